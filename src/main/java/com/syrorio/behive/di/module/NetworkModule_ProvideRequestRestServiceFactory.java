/*
 * Creates RequestApi.RequestRestService from a Retrofit via
 * NetworkModule.provideRequestRestService. The provider-backed get() and the static proxy share
 * the same rule: a null service is refused with NullPointerException.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.RequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the request REST service. The Retrofit is fetched from the provider on each get(), so
 * the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideRequestRestServiceFactory
    implements Factory<RequestApi.RequestRestService> {
  private final NetworkModule module;

  /**
   * Queried for a Retrofit on every get(). The factory holds no service of its own between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRequestRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RequestApi.RequestRestService get() {
    // The provider is called before the module, so any failure from the provider surfaces before
    // the service is built. A null service from the module throws here with the message shown.
    return Preconditions.checkNotNull(
        module.provideRequestRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRequestRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRequestRestServiceFactory(module, retrofitProvider);
  }

  /**
   * The static path for a caller that already has a Retrofit and a module instance. No provider is
   * involved.
   */
  public static RequestApi.RequestRestService proxyProvideRequestRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideRequestRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
