/*
 * Handles a push-to-talk accessory over both LE and the RC connection type: an LE characteristic
 * byte of 1 starts paging and 0 ends it, while a released play media button sends panic. While a
 * paired device is being handled, this source registers itself with the shared media session
 * manager, so the session stays active and its key events arrive in onKeyEvent.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class PrymeDeviceDataSource extends ExternalDeviceDataSource implements MediaButtonEventReceiver {

    PrymeDeviceDataSource(Context context, MediaSessionManager mediaSessionManager) {
        super(context, mediaSessionManager);
    }

    @Override
    List<WirelessDeviceConnectionType> getSupportedConnectionTypes() {
        return Arrays.asList(WirelessDeviceConnectionType.LE, WirelessDeviceConnectionType.RC);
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
        if (characteristic.getUuid().toString().equalsIgnoreCase("0000ffe1-0000-1000-8000-00805f9b34fb")) {
            // Only the first byte is read as unsigned; values other than 0 or 1, such as 2, cause
            // no action.
            Integer dataValue = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            if (dataValue == 1) {
                notifyDeviceAction(ExternalDeviceAction.START_PAGING);
            } else if (dataValue == 0) {
                notifyDeviceAction(ExternalDeviceAction.END_PAGING);
            }
        }
    }

    @Override
    void startPairedDeviceHandling() {
        // stopPairedDeviceHandling removes this receiver again, and if it was the last one the
        // manager stops the session.
        mediaSessionManager.registerMediaButtonEventReceiver(this);
    }

    @Override
    void stopPairedDeviceHandling() {
        mediaSessionManager.unregisterMediaButtonEventReceiver(this);
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        // Because only ACTION_UP counts, one press and release sends one panic instead of one for
        // each of the down and up events.
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            notifyDeviceAction(ExternalDeviceAction.SEND_PANIC);
        }
    }
}
