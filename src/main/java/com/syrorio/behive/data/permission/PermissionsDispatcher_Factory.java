/*
 * Supplies PermissionsDispatcher instances to Dagger. Each get asks the Context provider again and
 * builds a new dispatcher, so no instance is shared between callers.
 */
package com.syrorio.behive.data.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsDispatcher_Factory implements Factory<PermissionsDispatcher> {
  private final Provider<Context> contextProvider;

  public PermissionsDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsDispatcher get() {
    return new PermissionsDispatcher(contextProvider.get());
  }

  public static PermissionsDispatcher_Factory create(Provider<Context> contextProvider) {
    return new PermissionsDispatcher_Factory(contextProvider);
  }
}
