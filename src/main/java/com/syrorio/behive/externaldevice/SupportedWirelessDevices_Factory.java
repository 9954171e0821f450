/*
 * Supplies SupportedWirelessDevices instances for dependency injection, taking a Context and a
 * MediaSessionManager from their providers on each call to get. Each call constructs a new
 * catalogue, with new data sources inside it, so sharing a single instance depends on the scope
 * that wraps this factory.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedWirelessDevices_Factory implements Factory<SupportedWirelessDevices> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  public SupportedWirelessDevices_Factory(Provider<Context> contextProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
  }

  @Override
  public SupportedWirelessDevices get() {
    return new SupportedWirelessDevices(contextProvider.get(), mediaSessionManagerProvider.get());
  }

  public static SupportedWirelessDevices_Factory create(Provider<Context> contextProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider) {
    return new SupportedWirelessDevices_Factory(contextProvider, mediaSessionManagerProvider);
  }

  /**
   * The manager arrives as Object and is cast, so passing anything other than a
   * MediaSessionManager fails at runtime with a ClassCastException.
   */
  public static SupportedWirelessDevices newSupportedWirelessDevices(Context context,
      Object mediaSessionManager) {
    return new SupportedWirelessDevices(context, (MediaSessionManager) mediaSessionManager);
  }
}
