/*
 * Supplies MediaSessionManager instances for dependency injection, building each one from a
 * Context taken from the given provider. Every call to get creates a new manager, and the static
 * helpers build either a factory or a manager directly.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionManager_Factory implements Factory<MediaSessionManager> {
  private final Provider<Context> contextProvider;

  public MediaSessionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSessionManager get() {
    return new MediaSessionManager(contextProvider.get());
  }

  public static MediaSessionManager_Factory create(Provider<Context> contextProvider) {
    return new MediaSessionManager_Factory(contextProvider);
  }

  public static MediaSessionManager newMediaSessionManager(Context context) {
    return new MediaSessionManager(context);
  }
}
