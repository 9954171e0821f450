package com.syrorio.behive.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device when registering it for push notifications.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The Android id of the device, stable for this app signing key and user. An empty string is
     * returned when the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
