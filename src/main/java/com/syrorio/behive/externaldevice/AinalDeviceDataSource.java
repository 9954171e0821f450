/*
 * Interprets notifications from one BLE device type as paging and panic actions. It offers only
 * the LE connection type and names one service and one monitored characteristic. Those UUIDs are
 * what the transporter looks up when enabling notifications. Paired-device handling is a no-op for
 * this source.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class AinalDeviceDataSource extends ExternalDeviceDataSource {

    /**
     * Lowercase matters: DefaultBluetoothDataTransporter compares characteristic UUIDs by exact
     * string, and UUID.toString yields lowercase hex.
     */
    static final String SERVICE_UUID = "127face1-cb21-11e5-93d0-0002a5d5c51b";
    static final String MONITOR_CHARACTERISTIC_UUID = "127fbeef-cb21-11e5-93d0-0002a5d5c51b";

    @Override
    List<WirelessDeviceConnectionType> getSupportedConnectionTypes() {
        return Arrays.asList(WirelessDeviceConnectionType.LE);
    }

    AinalDeviceDataSource(Context context, MediaSessionManager mediaSessionManager) {
        super(context, mediaSessionManager);
    }

    @Override
    void startPairedDeviceHandling() {

    }

    @Override
    void stopPairedDeviceHandling() {

    }

    @Override
    List<String> getServiceUUID() {
        return Collections.singletonList(SERVICE_UUID);
    }

    @Override
    List<String> getCharacteristicsUUID() {
        return Collections.singletonList(MONITOR_CHARACTERISTIC_UUID);
    }

    /*
    * Report device actions when the monitoring characteristic changes
    * */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    void onCharacteristicsChanged(BluetoothGattCharacteristic characteristic) {
        // Changes on any other characteristic are ignored. The comparison ignores case, unlike the
        // exact match used when notifications are enabled.
        if (characteristic.getUuid().toString().equalsIgnoreCase(MONITOR_CHARACTERISTIC_UUID)) {
            // Reads the first byte as an unsigned value in 0..255.
            final int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);

            // Flags 1 and 4 both start paging, 2 sends panic and 0 ends paging. Any other value,
            // for example 3, reports nothing.
            switch (flag) {
                case 1:
                case 4:
                    notifyDeviceAction(ExternalDeviceAction.START_PAGING);
                    break;
                case 2:
                    notifyDeviceAction(ExternalDeviceAction.SEND_PANIC);
                    break;
                case 0:
                    notifyDeviceAction(ExternalDeviceAction.END_PAGING);
                    break;
                default:
                    break;
            }
        }
    }
}
