/*
 * Builds LocationTrackingManager instances for the dependency graph. get takes a context from the
 * stored provider and constructs a new manager on each call, while newLocationTrackingManager does
 * the same from a context the caller already has.
 */
package com.syrorio.behive.common.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTrackingManager_Factory implements Factory<LocationTrackingManager> {
  private final Provider<Context> contextProvider;

  public LocationTrackingManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTrackingManager get() {
    return new LocationTrackingManager(contextProvider.get());
  }

  public static LocationTrackingManager_Factory create(Provider<Context> contextProvider) {
    return new LocationTrackingManager_Factory(contextProvider);
  }

  public static LocationTrackingManager newLocationTrackingManager(Context context) {
    return new LocationTrackingManager(context);
  }
}
