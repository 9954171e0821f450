/*
 * Feeds a Retrofit into NetworkModule's provideUserLocationRestService to produce the user
 * location REST service. get() takes its Retrofit from the stored provider, while the static proxy
 * method takes it as a parameter. Both reject a null service with an exception.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.UserLocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the user location REST service. The Retrofit is fetched from the provider on each
 * get(), so the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideUserLocationRestServiceFactory
    implements Factory<UserLocationApi.UserLocationRestService> {
  private final NetworkModule module;

  /**
   * Read lazily: nothing is fetched from it until get() runs, and it is fetched again on each
   * call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserLocationRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserLocationApi.UserLocationRestService get() {
    // The module method runs on each get(); a null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideUserLocationRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static NetworkModule_ProvideUserLocationRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserLocationRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Builds the service straight from the given module and Retrofit; null still throws.
   */
  public static UserLocationApi.UserLocationRestService proxyProvideUserLocationRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUserLocationRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
