/*
 * Handles a push-to-talk accessory that reports its buttons as vendor-specific Bluetooth headset
 * events over the RC connection type rather than through GATT, so its characteristic hooks return
 * null or do nothing. Starting paired-device handling turns on Bluetooth SCO audio and registers a
 * broadcast receiver, and stopping reverses both steps. The receiver maps TALK with 1 to start
 * paging, TALK with 0 to end paging, and SOS with 0 to panic.
 */
package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

class WandfuDeviceDataSource extends ExternalDeviceDataSource {

    private static final String EVENT_NAME_TALK = "TALK";

    private static final String EVENT_NAME_SOS = "SOS";

    WandfuDeviceDataSource(Context context, MediaSessionManager mediaSessionManager) {
        super(context, mediaSessionManager);
    }

    @Override
    List<WirelessDeviceConnectionType> getSupportedConnectionTypes() {
        return Collections.singletonList(WirelessDeviceConnectionType.RC);
    }

    @Override
    void startPairedDeviceHandling() {
        mediaSessionManager.setBluetoothSCOEnabled(true);
        IntentFilter intentFilter =
            new IntentFilter(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
        // Vendor-specific headset events for company id 85
        intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.85");
        context.registerReceiver(vendorSpecificHeadsetEventReceiver, intentFilter);
    }

    @Override
    void stopPairedDeviceHandling() {
        mediaSessionManager.setBluetoothSCOEnabled(false);
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so each stop must follow a matching start.
        context.unregisterReceiver(vendorSpecificHeadsetEventReceiver);
    }

    @Override
    List<String> getCharacteristicsUUID() {
        return null;
    }

    @Override
    void onCharacteristicsChanged(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    List<String> getServiceUUID() {
        return null;
    }

    private final BroadcastReceiver vendorSpecificHeadsetEventReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT.equals(intent.getAction())) {
                Bundle b = intent.getExtras();
                // The event arguments arrive as an object array whose first element is the event
                // name and whose second is its value.
                Object[] args = (Object[]) b.get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
                String eventName = (String) args[0];
                // args[1].equals(1) compares against a boxed Integer, so a value carried as any
                // other type never matches.
                if (EVENT_NAME_TALK.equals(eventName) && args[1].equals(1)) {
                    notifyDeviceAction(ExternalDeviceAction.START_PAGING);
                } else if (EVENT_NAME_TALK.equals(eventName) && args[1].equals(0)) {
                    notifyDeviceAction(ExternalDeviceAction.END_PAGING);
                } else if (EVENT_NAME_SOS.equals(eventName) && args[1].equals(0)) {
                    notifyDeviceAction(ExternalDeviceAction.SEND_PANIC);
                }
            }
        }
    };
}
