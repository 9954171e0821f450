/*
 * Supplies AccountSettingsRestService to Dagger. get() takes a Retrofit from the held provider,
 * passes it to NetworkModule.provideAccountSettingsService and throws if the result is null. The
 * static proxy runs the same call with a Retrofit the caller already has.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.AccountSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountSettingsServiceFactory
    implements Factory<AccountSettingsApi.AccountSettingsRestService> {
  private final NetworkModule module;

  /**
   * Carries no qualifier here, but the module method expects the common Retrofit, so the provider
   * handed to the constructor must yield that one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountSettingsServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsApi.AccountSettingsRestService get() {
    // Provider.get() runs on every call, so whether one Retrofit is reused depends on the provider
    // passed in, not on this factory.
    return Preconditions.checkNotNull(
        module.provideAccountSettingsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAccountSettingsServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountSettingsServiceFactory(module, retrofitProvider);
  }

  public static AccountSettingsApi.AccountSettingsRestService proxyProvideAccountSettingsService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAccountSettingsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
