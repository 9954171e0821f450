/*
 * Wraps NetworkModule.provideCommonRetrofit so an OkHttpClient becomes a Retrofit. get() pulls the
 * client from a provider, while the static proxy takes one the caller already holds, and both
 * reject a null result.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the common Retrofit. The client is fetched from the provider on each get(), so
 * sharing depends on the provider supplied to the constructor.
 */
public final class NetworkModule_ProvideCommonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Asked again on every get(). The factory keeps no client or Retrofit between calls.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCommonRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module method runs. If the module returns null,
    // checkNotNull throws NullPointerException with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCommonRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCommonRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCommonRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * The same null check as get(), but no provider is consulted, so the caller picks the exact
   * client.
   */
  public static Retrofit proxyProvideCommonRetrofit(
      NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideCommonRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
