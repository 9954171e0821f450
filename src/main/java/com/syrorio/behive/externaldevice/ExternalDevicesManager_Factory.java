/*
 * A Provider-based factory that builds ExternalDevicesManager from eight dependencies. It holds
 * one Provider per constructor argument. Each get() call asks every provider for a value and
 * constructs a new manager, and the factory keeps no instance itself. The static create method
 * wraps a set of providers in a factory. newExternalDevicesManager builds a manager directly from
 * ready values.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.repository.SupportRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalDevicesManager_Factory implements Factory<ExternalDevicesManager> {
  /**
   * Each field is fixed at construction and read only in get(); the order matches the manager's
   * constructor parameters.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SupportRepo> supportRepoProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<HeadsetDeviceManager> headsetDeviceManagerProvider;

  private final Provider<WirelessDeviceManager> wirelessDeviceManagerProvider;

  private final Provider<UserLocationRepo> userLocationRepoProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  /**
   * Stores the providers only; no provider is called until get().
   */
  public ExternalDevicesManager_Factory(
      Provider<RxBus> busProvider,
      Provider<Context> contextProvider,
      Provider<SupportRepo> supportRepoProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<HeadsetDeviceManager> headsetDeviceManagerProvider,
      Provider<WirelessDeviceManager> wirelessDeviceManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.supportRepoProvider = supportRepoProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.headsetDeviceManagerProvider = headsetDeviceManagerProvider;
    this.wirelessDeviceManagerProvider = wirelessDeviceManagerProvider;
    this.userLocationRepoProvider = userLocationRepoProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
  }

  /**
   * Calls all eight providers in constructor order on every call, so any per-call behaviour of a
   * provider applies each time; two calls give two distinct managers.
   */
  @Override
  public ExternalDevicesManager get() {
    return new ExternalDevicesManager(
        busProvider.get(),
        contextProvider.get(),
        supportRepoProvider.get(),
        pagingManagerProvider.get(),
        headsetDeviceManagerProvider.get(),
        wirelessDeviceManagerProvider.get(),
        userLocationRepoProvider.get(),
        locationTrackingManagerProvider.get()
    );
  }

  /**
   * Equivalent to the constructor; it exists so callers can obtain a factory through a static
   * method.
   */
  public static ExternalDevicesManager_Factory create(
      Provider<RxBus> busProvider,
      Provider<Context> contextProvider,
      Provider<SupportRepo> supportRepoProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<HeadsetDeviceManager> headsetDeviceManagerProvider,
      Provider<WirelessDeviceManager> wirelessDeviceManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider) {
    return new ExternalDevicesManager_Factory(
            busProvider,
            contextProvider,
            supportRepoProvider,
            pagingManagerProvider,
            headsetDeviceManagerProvider,
            wirelessDeviceManagerProvider,
            userLocationRepoProvider,
            locationTrackingManagerProvider);
  }

  /**
   * The headset and wireless managers arrive as Object and are cast here, so passing any other
   * type fails with a ClassCastException at this call rather than at compile time.
   */
  public static ExternalDevicesManager newExternalDevicesManager(
      RxBus bus,
      Context context,
      SupportRepo supportRepo,
      PagingManager pagingManager,
      Object headsetDeviceManager,
      Object wirelessDeviceManager,
      UserLocationRepo userLocationRepo,
      LocationTrackingManager locationTrackingManager) {
    return new ExternalDevicesManager(
        bus,
        context,
        supportRepo,
        pagingManager,
        (HeadsetDeviceManager) headsetDeviceManager,
        (WirelessDeviceManager) wirelessDeviceManager,
        userLocationRepo,
        locationTrackingManager);
  }
}
