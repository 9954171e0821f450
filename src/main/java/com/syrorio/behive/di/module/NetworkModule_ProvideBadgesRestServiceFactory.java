/*
 * Supplies BadgesRestService to Dagger. get() draws a Retrofit from the held provider and lets
 * NetworkModule create the service from it, throwing if null comes back. The static proxy follows
 * the same path with a Retrofit supplied by the caller.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.BadgesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBadgesRestServiceFactory
    implements Factory<BadgesApi.BadgesRestService> {
  private final NetworkModule module;

  /**
   * Expected to yield the common Retrofit, so badge requests go through RequestInterceptor and
   * never get the auth client's network check.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBadgesRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BadgesApi.BadgesRestService get() {
    // The service proxy is created anew on each call; sharing one instance relies on the scoping
    // around this factory.
    return Preconditions.checkNotNull(
        module.provideBadgesRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideBadgesRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBadgesRestServiceFactory(module, retrofitProvider);
  }

  public static BadgesApi.BadgesRestService proxyProvideBadgesRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideBadgesRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
