/*
 * Supplies RequestInterceptor instances, pulling a TokenHolder and a NetworkStatusChecker from
 * their providers at each get call.
 */
package com.syrorio.behive.data.api.interceptors;

import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<TokenHolder> tokenHolderProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public RequestInterceptor_Factory(
      Provider<TokenHolder> tokenHolderProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Each call builds a new interceptor; the providers are resolved now, not when the factory is
    // constructed.
    return new RequestInterceptor(tokenHolderProvider.get(), networkStatusCheckerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static RequestInterceptor_Factory create(
      Provider<TokenHolder> tokenHolderProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new RequestInterceptor_Factory(tokenHolderProvider, networkStatusCheckerProvider);
  }
}
