/*
 * Turns a Retrofit into the task locations REST service through NetworkModule's
 * provideTaskLocationsRestService. The instance method get() pulls its Retrofit from the stored
 * provider; the static proxy takes one directly. Both paths throw instead of returning null.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.TaskLocationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the task locations REST service. The Retrofit is fetched from the provider on each
 * get(), so the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideTaskLocationsRestServiceFactory
    implements Factory<TaskLocationsApi.TaskLocationsRestService> {
  private final NetworkModule module;

  /**
   * Queried once per get() call, before the module method runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaskLocationsRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskLocationsApi.TaskLocationsRestService get() {
    // The provider is asked first, and its Retrofit is handed to the module; a null service ends
    // in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTaskLocationsRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, for callers that wire factories statically.
   */
  public static NetworkModule_ProvideTaskLocationsRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskLocationsRestServiceFactory(module, retrofitProvider);
  }

  /**
   * For callers that already hold both the module and a Retrofit: the service is built at once,
   * and a null result throws.
   */
  public static TaskLocationsApi.TaskLocationsRestService proxyProvideTaskLocationsRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTaskLocationsRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
