/*
 * Passes a Retrofit to NetworkModule.provideSafetyStatusRestService to obtain
 * SafetyStatusApi.SafetyStatusRestService. The Retrofit comes either from the provider held by an
 * instance or straight from the caller of the static proxy. In both cases a null service ends in
 * NullPointerException rather than being returned.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.SafetyStatusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the safety status REST service. The Retrofit is fetched from the provider on each
 * get(), so the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideSafetyStatusRestServiceFactory
    implements Factory<SafetyStatusApi.SafetyStatusRestService> {
  private final NetworkModule module;

  /**
   * The sole source of the Retrofit for get(). The factory caches neither the Retrofit nor the
   * service, so every get() repeats the module call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSafetyStatusRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SafetyStatusApi.SafetyStatusRestService get() {
    // Fetching the Retrofit comes first, then the module builds the service, then checkNotNull
    // rejects null. That check is what stops a null from reaching whoever asked for the service.
    return Preconditions.checkNotNull(
        module.provideSafetyStatusRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSafetyStatusRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSafetyStatusRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes the Retrofit as an argument, so no provider is touched. The non-null rule is the same as
   * in get().
   */
  public static SafetyStatusApi.SafetyStatusRestService proxyProvideSafetyStatusRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideSafetyStatusRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
