/*
 * Supplies NotificationApi.NotificationRestService by handing a Retrofit to
 * NetworkModule.provideNotificationRestService. get() asks a provider for the Retrofit each time,
 * whereas the static proxy accepts one from the caller. Both paths throw NullPointerException when
 * the module yields null.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.NotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the notification REST service. The Retrofit is fetched from the provider on each get(),
 * so the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideNotificationRestServiceFactory
    implements Factory<NotificationApi.NotificationRestService> {
  private final NetworkModule module;

  /**
   * Read on each get() rather than once at construction. A provider that returns different
   * Retrofits will therefore lead to services built on different Retrofits.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNotificationRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi.NotificationRestService get() {
    // The Retrofit is obtained first and the module's result is then null-checked. checkNotNull
    // returns the same object it was given when it is not null.
    return Preconditions.checkNotNull(
        module.provideNotificationRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNotificationRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNotificationRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Skips the provider entirely. The Retrofit argument goes straight to the module, and the result
   * is checked like in get().
   */
  public static NotificationApi.NotificationRestService proxyProvideNotificationRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNotificationRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
