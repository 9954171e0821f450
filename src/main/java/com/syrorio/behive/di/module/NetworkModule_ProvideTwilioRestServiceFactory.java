package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.CallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the call REST service. The Retrofit is fetched from the provider on each get(), so the
 * provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideTwilioRestServiceFactory
    implements Factory<CallApi.CallRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTwilioRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallApi.CallRestService get() {
    return Preconditions.checkNotNull(
        module.provideTwilioRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideTwilioRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTwilioRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path taking a ready Retrofit. It applies the same non-null rule as get().
   */
  public static CallApi.CallRestService proxyProvideTwilioRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTwilioRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
