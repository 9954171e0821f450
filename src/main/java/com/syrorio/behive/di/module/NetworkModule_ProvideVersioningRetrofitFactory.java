/*
 * Produces the versioning Retrofit by handing an OkHttpClient to NetworkModule's
 * provideVersioningRetrofit. It sits one level below the service factories: here the input is an
 * HTTP client rather than a Retrofit. Both get() and the static proxy refuse a null result.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the versioning Retrofit. The client is fetched from the provider on each get(), so
 * sharing depends on the provider supplied to the constructor.
 */
public final class NetworkModule_ProvideVersioningRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Asked for a client on every get(), right before the module builds the Retrofit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideVersioningRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVersioningRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, offered as a static method.
   */
  public static NetworkModule_ProvideVersioningRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVersioningRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * Uses the given client directly instead of asking a provider, with the same null check.
   */
  public static Retrofit proxyProvideVersioningRetrofit(
      NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideVersioningRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
