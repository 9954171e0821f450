/*
 * Callback that receives a device's reported action as an ExternalDeviceEvent.
 */
package com.syrorio.behive.externaldevice;

interface ExternalDeviceEventListener {
    void onExternalDeviceEvent(ExternalDeviceEvent event);
}
