/*
 * Supplies the upload REST service by handing a Retrofit to NetworkModule's
 * provideUploadRestService. get() reads its Retrofit from the provider given at construction,
 * while the static proxy method accepts one as an argument. Either path throws rather than return
 * null.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the upload REST service. The Retrofit is fetched from the provider on each get(), so
 * the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideUploadRestServiceFactory
    implements Factory<UploadApi.UploadRestService> {
  /**
   * Both fields are set once in the constructor and never reassigned.
   */
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUploadRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadApi.UploadRestService get() {
    // A null returned by provideUploadRestService is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideUploadRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments.
   */
  public static NetworkModule_ProvideUploadRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUploadRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Skips the provider, and the same non-null check still applies.
   */
  public static UploadApi.UploadRestService proxyProvideUploadRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUploadRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
