/*
 * Holds a GATT descriptor UUID string in a shared, non-final static field.
 */
package com.syrorio.behive.externaldevice;

class SampleGattAttributes {
    static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}
