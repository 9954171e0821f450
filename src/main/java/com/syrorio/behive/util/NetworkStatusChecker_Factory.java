package com.syrorio.behive.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new checker bound to the Context from the provider.
 */
public final class NetworkStatusChecker_Factory implements Factory<NetworkStatusChecker> {
  private final Provider<Context> contextProvider;

  public NetworkStatusChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusChecker get() {
    return new NetworkStatusChecker(contextProvider.get());
  }

  public static NetworkStatusChecker_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusChecker_Factory(contextProvider);
  }
}
