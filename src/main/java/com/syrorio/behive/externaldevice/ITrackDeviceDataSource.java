/*
 * Describes a Bluetooth LE data source that listens on one service and one characteristic and
 * turns a notified byte value of 2 into a panic action; it needs no paired-device setup, so its
 * start and stop hooks do nothing.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;

class ITrackDeviceDataSource extends ExternalDeviceDataSource {

    ITrackDeviceDataSource(Context context, MediaSessionManager mediaSessionManager) {
        super(context, mediaSessionManager);
    }

    @Override
    List<WirelessDeviceConnectionType> getSupportedConnectionTypes() {
        return Collections.singletonList(WirelessDeviceConnectionType.LE);
    }

    @Override
    List<String> getServiceUUID() {
        return Collections.singletonList("0000ffe0-0000-1000-8000-00805f9b34fb");
    }

    @Override
    List<String> getCharacteristicsUUID() {
        return Collections.singletonList("0000ffe1-0000-1000-8000-00805f9b34fb");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void onCharacteristicsChanged(BluetoothGattCharacteristic characteristic) {
        // The UUID's string form is compared case-insensitively, so changes on any other
        // characteristic of the device are ignored here.
        if (characteristic.getUuid().toString().equalsIgnoreCase("0000ffe1-0000-1000-8000-00805f9b34fb")) {
            // Only the first byte is read, as an unsigned value from 0 to 255; a payload starting
            // with 0x02 gives 2 and sends panic, and any other value, such as 1, is dropped.
            Integer dataValue =
                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            if (dataValue == 2) {
                notifyDeviceAction(ExternalDeviceAction.SEND_PANIC);
            }
        }
    }

    @Override
    void startPairedDeviceHandling() {

    }

    @Override
    void stopPairedDeviceHandling() {

    }
}
