/*
 * Supplies AuthRestService to Dagger. get() passes the Retrofit from its provider to
 * NetworkModule.provideAuthService, which creates the service proxy, and rejects a null result.
 * The static proxy takes the Retrofit directly.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthServiceFactory
    implements Factory<AuthApi.AuthRestService> {
  private final NetworkModule module;

  /**
   * Should yield the auth Retrofit, which points at BASE_URL through the client that checks the
   * network and adds api-version.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi.AuthRestService get() {
    // A null Retrofit from the provider fails inside the module's retrofit.create call, before
    // this null check is reached.
    return Preconditions.checkNotNull(
        module.provideAuthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthApi.AuthRestService proxyProvideAuthService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAuthService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
