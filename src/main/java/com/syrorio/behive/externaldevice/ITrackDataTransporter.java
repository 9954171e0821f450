/*
 * Runs a chain of GATT writes for the device, each started from the callback of the step before.
 * Once the client characteristic config descriptor is written, a fixed password goes to the fff4
 * characteristic of the fff0 service. When that write completes, ALERT_VALUE is written to the
 * immediate alert characteristic so the device sounds. When that write completes carrying
 * ALERT_VALUE, the thread waits 3 s and then writes 0 to silence it. Starting each step from the
 * previous callback keeps only one write outstanding at a time.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import java.util.UUID;

/**
 * Provides {@link BluetoothGattCharacteristic} transactions (e.g. write to stop ringing) for
 * iTrack devices.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class ITrackDataTransporter extends DefaultBluetoothDataTransporter {

    private static final String TAG = "ITrackDataTransporter";

    /**
     * Written to sound the device, and checked in the write callback to tell the start write from
     * the stop write of 0.
     */
    private static final byte ALERT_VALUE = 2;

    ITrackDataTransporter(BluetoothGatt gattClient, ExternalDeviceDataSource dataSource) {
        super(gattClient, dataSource);
    }

    @Override
    void onDescriptorWrite(BluetoothGattDescriptor gattDescriptor, int status) {
        // after the client characteristic config descriptor is written, write a password to
        // the password characteristic.
        if (gattDescriptor.getUuid().equals(
                UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG))) {
            writePassword();
        }

    }

    @Override
    void onCharacteristicWrite(BluetoothGattCharacteristic gattCharacteristic, int status) {
        // handle alert characteristic write
        if (gattCharacteristic.getUuid().equals(
                UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"))) {
            playAlertSound();
        }

        // handle alert on value written (is used to stop the sound)
        else if (gattCharacteristic.getUuid().equals(
                UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb"))) {
            byte[] value = gattCharacteristic.getValue();
            if (value.length > 0 && value[0] == ALERT_VALUE) {
                stopSoundAlert();
            }
        }

    }

    private void writePassword() {
        BluetoothGattService alertService = gattClient.getService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic alertCharacteristic = alertService.getCharacteristic(
                UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
        alertCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // A fixed byte sequence sent as the password, written with WRITE_TYPE_DEFAULT, that is,
        // with a response.
        byte[] passwordBytes = new byte[]{(byte) -95, (byte) -94, (byte) -93, (byte) -92};
        alertCharacteristic.setValue(passwordBytes);
        gattClient.writeCharacteristic(alertCharacteristic);
    }

    private void playAlertSound() {
        BluetoothGattService immediateAlertService = gattClient.getService(
                UUID.fromString("00001802-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic alertOnValueCharacteristic = immediateAlertService.getCharacteristic(
                UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb"));

        byte[] alertOnValueBytes = new byte[]{(byte) ALERT_VALUE};
        alertOnValueCharacteristic.setValue(alertOnValueBytes);

        gattClient.writeCharacteristic(alertOnValueCharacteristic);
    }

    private void stopSoundAlert() {
        try {
            // Blocks the calling thread for 3 s while the device sounds; if interrupted, the trace
            // is printed and the stop write goes out at once.
            Thread.sleep((long) 3000.0f);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BluetoothGattService immediateAlertService = gattClient.getService(
                UUID.fromString("00001802-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic alertOffValueCharacteristic = immediateAlertService.getCharacteristic(
                UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb"));

        byte[] alertOnValueBytes = new byte[]{(byte) 0};
        alertOffValueCharacteristic.setValue(alertOnValueBytes);

        gattClient.writeCharacteristic(alertOffValueCharacteristic);
    }
}
