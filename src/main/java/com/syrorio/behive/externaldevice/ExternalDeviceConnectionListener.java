/*
 * Receives connection state changes, each naming the affected ExternalDevice.
 */
package com.syrorio.behive.externaldevice;

public interface ExternalDeviceConnectionListener {

    void onDeviceConnecting(ExternalDevice externalDevice);

    void onDeviceConnected(ExternalDevice externalDevice);

    void onDeviceDisconnected(ExternalDevice externalDevice);
}
