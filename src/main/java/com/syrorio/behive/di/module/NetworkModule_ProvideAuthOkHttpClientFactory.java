/*
 * Supplies the auth OkHttpClient to Dagger. get() takes a NetworkStatusChecker from its provider
 * and has NetworkModule build a client around it, throwing on null. The static proxy builds one
 * from a checker passed in.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The checker obtained here is captured by the client's interceptor and queried before every
   * request that client sends.
   */
  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public NetworkModule_ProvideAuthOkHttpClientFactory(
      NetworkModule module, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.module = module;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client with its own interceptors and connection pool, so clients from
    // repeated calls share no connections.
    return Preconditions.checkNotNull(
        module.provideAuthOkHttpClient(networkStatusCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthOkHttpClientFactory create(
      NetworkModule module, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new NetworkModule_ProvideAuthOkHttpClientFactory(module, networkStatusCheckerProvider);
  }

  public static OkHttpClient proxyProvideAuthOkHttpClient(
      NetworkModule instance, NetworkStatusChecker networkStatusChecker) {
    return Preconditions.checkNotNull(
        instance.provideAuthOkHttpClient(networkStatusChecker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
