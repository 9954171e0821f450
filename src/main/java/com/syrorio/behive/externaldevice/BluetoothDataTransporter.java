/*
 * Base for a transport bound to one GATT client and one data source. discoverServices starts
 * service discovery, and the remaining methods receive that connection's GATT events. Subclasses
 * decide which notifications to enable after discovery and how writes are sequenced.
 */
package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

abstract class BluetoothDataTransporter {

    ExternalDeviceDataSource dataSource;
    BluetoothGatt gattClient;

    BluetoothDataTransporter(BluetoothGatt gattClient, ExternalDeviceDataSource deviceDataSource) {
        this.gattClient = gattClient;
        this.dataSource = deviceDataSource;
    }

    abstract void discoverServices();

    abstract void onServicesDiscovered();

    abstract void onCharacteristicChanged(BluetoothGattCharacteristic characteristic);

    abstract void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);

    abstract void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);
}
