/*
 * Supplies BluetoothConnectionManager instances to Dagger from a Context provider. get() reads the
 * provider and builds a new manager on every call. newBluetoothConnectionManager lets code outside
 * the package reach the package-private constructor.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothConnectionManager_Factory implements Factory<BluetoothConnectionManager> {
  private final Provider<Context> contextProvider;

  public BluetoothConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothConnectionManager get() {
    return new BluetoothConnectionManager(contextProvider.get());
  }

  public static BluetoothConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new BluetoothConnectionManager_Factory(contextProvider);
  }

  /** Proxies {@link BluetoothConnectionManager#BluetoothConnectionManager} */
  public static BluetoothConnectionManager newBluetoothConnectionManager(Context context) {
    return new BluetoothConnectionManager(context);
  }
}
