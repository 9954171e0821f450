package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.List;

/**
 * Represents a type of external BLE device supported by the app. Each device type provides
 * implementation for a unique button click flow by transforming raw data from the Bluetooth
 * service and characteristics changes to standard {@link ExternalDeviceAction} values.
 */
abstract class ExternalDeviceDataSource {

    /**
     * Receives the standard actions this source derives from raw device input.
     */
    interface DeviceActionListener {
        void onDeviceAction(ExternalDeviceAction action);
    }

    private DeviceActionListener deviceActionListener;

    Context context;
    MediaSessionManager mediaSessionManager;

    ExternalDeviceDataSource(Context context, MediaSessionManager mediaSessionManager) {
        this.context = context;
        this.mediaSessionManager = mediaSessionManager;
    }
    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops
     * notifications.
     */
    void setDeviceActionListener(DeviceActionListener listener) {
        deviceActionListener = listener;
    }
    /**
     * With no listener set, the action is dropped without error.
     */
    void notifyDeviceAction(ExternalDeviceAction action) {
        if (deviceActionListener != null) {
            deviceActionListener.onDeviceAction(action);
        }
    }

    abstract List<String> getServiceUUID();
    abstract List<String> getCharacteristicsUUID();
    abstract List<WirelessDeviceConnectionType> getSupportedConnectionTypes();
    abstract void startPairedDeviceHandling();
    abstract void stopPairedDeviceHandling();
    abstract void onCharacteristicsChanged(BluetoothGattCharacteristic characteristic);

}
