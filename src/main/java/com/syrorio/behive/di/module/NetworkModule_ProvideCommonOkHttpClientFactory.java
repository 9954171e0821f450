package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.interceptors.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the common OkHttpClient. The interceptor fetched here is added to that client and runs
 * on every request the client sends.
 */
public final class NetworkModule_ProvideCommonOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public NetworkModule_ProvideCommonOkHttpClientFactory(
      NetworkModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideCommonOkHttpClient(requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCommonOkHttpClientFactory create(
      NetworkModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
    return new NetworkModule_ProvideCommonOkHttpClientFactory(module, requestInterceptorProvider);
  }

  /**
   * Static path taking a ready interceptor. Each call builds a new client, and a null result fails
   * here.
   */
  public static OkHttpClient proxyProvideCommonOkHttpClient(
      NetworkModule instance, RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideCommonOkHttpClient(requestInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
