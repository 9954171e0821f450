/*
 * Supplies GlobalNavigator instances. get takes a Context from the stored provider and builds a
 * new navigator each time it is called, while create only wraps the provider.
 */
package com.syrorio.behive.common.navigator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalNavigator_Factory implements Factory<GlobalNavigator> {
  private final Provider<Context> contextProvider;

  public GlobalNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalNavigator get() {
    return new GlobalNavigator(contextProvider.get());
  }

  public static GlobalNavigator_Factory create(Provider<Context> contextProvider) {
    return new GlobalNavigator_Factory(contextProvider);
  }
}
