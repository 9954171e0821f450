/*
 * Callback for a device scan, reporting its start, its end and each discovered device.
 */
package com.syrorio.behive.externaldevice;

public interface ExternalDeviceScanListener {
    void onDeviceDiscovered(ExternalDevice device);
    void onScanStarted();
    void onScanFinished();
}
