/*
 * Dependency-injection factory for WirelessDeviceManager: it holds one provider per constructor
 * argument, and get() builds a new manager from the current provider values. create() is the
 * static way to build the factory from providers. newWirelessDeviceManager builds a manager
 * directly, taking its two Bluetooth-related arguments as Object and casting them to the
 * constructor's types.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WirelessDeviceManager_Factory implements Factory<WirelessDeviceManager> {
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider;
  private final Provider<SupportedWirelessDevices> supportedWirelessDevicesProvider;

  public WirelessDeviceManager_Factory(
      Provider<Context> contextProvider,
      Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider,
      Provider<SupportedWirelessDevices> supportedWirelessDevicesProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothConnectionManagerProvider = bluetoothConnectionManagerProvider;
    this.supportedWirelessDevicesProvider = supportedWirelessDevicesProvider;
  }

  /**
   * Each call asks every provider for a value and constructs a separate manager; this method keeps
   * no instance.
   */
  @Override
  public WirelessDeviceManager get() {
    return new WirelessDeviceManager(
        contextProvider.get(),
        bluetoothConnectionManagerProvider.get(),
        supportedWirelessDevicesProvider.get());
  }

  public static WirelessDeviceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider,
      Provider<SupportedWirelessDevices> supportedWirelessDevicesProvider) {
    return new WirelessDeviceManager_Factory(
        contextProvider,
        bluetoothConnectionManagerProvider,
        supportedWirelessDevicesProvider);
  }

  /**
   * The Object parameters are cast to the constructor types, so passing the wrong kind of object
   * fails with ClassCastException.
   */
  public static WirelessDeviceManager newWirelessDeviceManager(
      Context context,
      Object bluetoothConnectionManager,
      Object supportedWirelessDevices) {
    return new WirelessDeviceManager(
        context,
        (BluetoothConnectionManager) bluetoothConnectionManager,
        (SupportedWirelessDevices) supportedWirelessDevices);
  }
}
