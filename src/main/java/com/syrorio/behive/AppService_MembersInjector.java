/*
 * Writes the four manager fields of AppService from providers. injectMembers takes one value from
 * each provider in a fixed order and hands it to a static helper. Each helper assigns one field
 * directly. That works only because those fields are package-visible and not private, so making
 * them private breaks this class. create returns the same object as the constructor.
 */
package com.syrorio.behive;

import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppService_MembersInjector implements MembersInjector<AppService> {
  /**
   * Each provider is queried on every injectMembers call, not once when this object is built.
   */
  private final Provider<ExternalDevicesManager> externalDeviceManagerProvider;

  private final Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  public AppService_MembersInjector(
      Provider<ExternalDevicesManager> externalDeviceManagerProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    this.externalDeviceManagerProvider = externalDeviceManagerProvider;
    this.realTimeUpdateManagerProvider = realTimeUpdateManagerProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
  }

  /**
   * Static shorthand for the constructor, with the same four providers in the same order.
   */
  public static MembersInjector<AppService> create(
      Provider<ExternalDevicesManager> externalDeviceManagerProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    return new AppService_MembersInjector(externalDeviceManagerProvider, realTimeUpdateManagerProvider, locationTrackingManagerProvider, inAppNotificationManagerProvider);
  }

  @Override
  public void injectMembers(AppService instance) {
    injectExternalDeviceManager(instance, externalDeviceManagerProvider.get());
    injectRealTimeUpdateManager(instance, realTimeUpdateManagerProvider.get());
    injectLocationTrackingManager(instance, locationTrackingManagerProvider.get());
    injectInAppNotificationManager(instance, inAppNotificationManagerProvider.get());
  }

  /**
   * These static setters take a ready value, so a caller can set one field without the providers.
   */
  public static void injectExternalDeviceManager(AppService instance,
      ExternalDevicesManager externalDeviceManager) {
    instance.externalDeviceManager = externalDeviceManager;
  }

  public static void injectRealTimeUpdateManager(AppService instance,
      RealTimeUpdateManager realTimeUpdateManager) {
    instance.realTimeUpdateManager = realTimeUpdateManager;
  }

  public static void injectLocationTrackingManager(AppService instance,
      LocationTrackingManager locationTrackingManager) {
    instance.locationTrackingManager = locationTrackingManager;
  }

  public static void injectInAppNotificationManager(AppService instance,
      InAppNotificationManager inAppNotificationManager) {
    instance.inAppNotificationManager = inAppNotificationManager;
  }
}
