/*
 * Builds CompanyApi.CompanyRestService by passing a Retrofit to
 * NetworkModule.provideCompanyRestService. The instance path asks a provider for that Retrofit on
 * each get(), and the static path takes one directly. Either way, a null service ends in
 * NullPointerException.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.CompanyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the company REST service. The Retrofit is fetched from the provider on each get(), so
 * the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideCompanyRestServiceFactory
    implements Factory<CompanyApi.CompanyRestService> {
  private final NetworkModule module;

  /**
   * The only source of the Retrofit for get(). The factory itself stores no service, so each get()
   * calls the module again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCompanyRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanyApi.CompanyRestService get() {
    // retrofitProvider.get() runs first. Any exception from the provider therefore surfaces before
    // the module is reached.
    return Preconditions.checkNotNull(
        module.provideCompanyRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCompanyRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCompanyRestServiceFactory(module, retrofitProvider);
  }

  /**
   * For a caller that already holds a Retrofit. It applies the same non-null rule without touching
   * a provider.
   */
  public static CompanyApi.CompanyRestService proxyProvideCompanyRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCompanyRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
