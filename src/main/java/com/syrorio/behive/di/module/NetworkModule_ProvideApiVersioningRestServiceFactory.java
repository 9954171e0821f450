/*
 * Supplies ApiVersioningRestService to Dagger. get() pulls a Retrofit from its provider, has
 * NetworkModule create the service from it and rejects a null result. The static proxy does the
 * same with a Retrofit given by the caller.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.AppVersioningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiVersioningRestServiceFactory
    implements Factory<AppVersioningApi.ApiVersioningRestService> {
  private final NetworkModule module;

  /**
   * Must yield the versioning Retrofit; otherwise the service's paths would resolve against
   * BASE_URL instead of VERSIONING_BASE_URL.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiVersioningRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersioningApi.ApiVersioningRestService get() {
    // Each call runs retrofit.create again and yields a new proxy. The @Singleton on the module
    // method is honoured by whatever wraps this factory, not by get() itself.
    return Preconditions.checkNotNull(
        module.provideApiVersioningRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideApiVersioningRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiVersioningRestServiceFactory(module, retrofitProvider);
  }

  public static AppVersioningApi.ApiVersioningRestService proxyProvideApiVersioningRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiVersioningRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
