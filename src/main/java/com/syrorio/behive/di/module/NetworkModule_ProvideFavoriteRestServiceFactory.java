/*
 * Produces FavoriteApi.FavoriteRestService from a Retrofit through
 * NetworkModule.provideFavoriteRestService. get() and the static proxy differ only in where the
 * Retrofit comes from, and both throw NullPointerException rather than hand out a null service.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.FavoriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the favorite REST service. The Retrofit is fetched from the provider on each get(), so
 * the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideFavoriteRestServiceFactory
    implements Factory<FavoriteApi.FavoriteRestService> {
  private final NetworkModule module;

  /**
   * Consulted once per get(). The factory holds no service between calls, so a second get() means
   * a second call into the module.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFavoriteRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteApi.FavoriteRestService get() {
    // The argument is evaluated before the module method, and checkNotNull is applied to the
    // module's result, not to the Retrofit passed in.
    return Preconditions.checkNotNull(
        module.provideFavoriteRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFavoriteRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFavoriteRestServiceFactory(module, retrofitProvider);
  }

  /**
   * A direct path taking a ready Retrofit. The null rule matches get().
   */
  public static FavoriteApi.FavoriteRestService proxyProvideFavoriteRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
