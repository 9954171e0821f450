/*
 * Supplies ChatRestService to Dagger. get() obtains a Retrofit from its provider, asks
 * NetworkModule.provideChatRestService to create the service and fails on a null result. The
 * static proxy runs the same module call for a caller holding its own Retrofit.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChatRestServiceFactory
    implements Factory<ChatApi.ChatRestService> {
  private final NetworkModule module;

  /**
   * Should yield the common Retrofit, so chat calls use BASE_URL and the Gson that carries the
   * AuthRes deserializer.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChatRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi.ChatRestService get() {
    // The provider is read lazily here, on each call, not when the factory is constructed, so the
    // Retrofit is built only when a chat service is first requested.
    return Preconditions.checkNotNull(
        module.provideChatRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideChatRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChatRestServiceFactory(module, retrofitProvider);
  }

  public static ChatApi.ChatRestService proxyProvideChatRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideChatRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
