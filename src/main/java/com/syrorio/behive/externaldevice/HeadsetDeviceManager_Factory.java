/*
 * A Provider-based factory for HeadsetDeviceManager with one provider per constructor argument.
 * get() pulls a context, a media session manager and a permissions dispatcher and builds a new
 * manager on every call, keeping no instance itself. newHeadsetDeviceManager builds one from ready
 * values.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import com.syrorio.behive.data.permission.PermissionsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadsetDeviceManager_Factory implements Factory<HeadsetDeviceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public HeadsetDeviceManager_Factory(
      Provider<Context> contextProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  /**
   * Every call constructs a separate manager, and with it a separate plug receiver and click
   * counter.
   */
  @Override
  public HeadsetDeviceManager get() {
    return new HeadsetDeviceManager(
        contextProvider.get(),
        mediaSessionManagerProvider.get(),
        permissionsDispatcherProvider.get());
  }

  public static HeadsetDeviceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new HeadsetDeviceManager_Factory(
        contextProvider, mediaSessionManagerProvider, permissionsDispatcherProvider);
  }

  /**
   * The media session manager is passed as Object and cast here, so a wrong type fails with a
   * ClassCastException at this call.
   */
  public static HeadsetDeviceManager newHeadsetDeviceManager(
      Context context,
      Object mediaSessionManager,
      PermissionsDispatcher permissionsDispatcher) {
    return new HeadsetDeviceManager(
        context,
        (MediaSessionManager) mediaSessionManager,
        permissionsDispatcher);
  }
}
