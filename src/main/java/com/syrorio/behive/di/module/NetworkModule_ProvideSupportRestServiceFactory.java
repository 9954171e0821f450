/*
 * Builds the support REST service by passing a Retrofit to NetworkModule's
 * provideSupportRestService and rejecting a null result. get() serves injection, while the static
 * proxy method serves callers that already hold a Retrofit.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.SupportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the support REST service. The Retrofit is fetched from the provider on each get(), so
 * the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideSupportRestServiceFactory
    implements Factory<SupportApi.SupportRestService> {
  /**
   * The module whose provides method builds the service; get() calls that method again on every
   * request.
   */
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupportRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi.SupportRestService get() {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideSupportRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSupportRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupportRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Applies the same null rule as get(), but uses the Retrofit passed in and never touches a
   * provider.
   */
  public static SupportApi.SupportRestService proxyProvideSupportRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideSupportRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
