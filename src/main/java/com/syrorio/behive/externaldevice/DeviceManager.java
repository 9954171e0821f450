/*
 * Base for device managers that report external device actions to a single listener.
 * reportExternalDeviceAction wraps each action in an ExternalDeviceEvent whose source is this
 * manager.
 */
package com.syrorio.behive.externaldevice;

abstract class DeviceManager {

    private ExternalDeviceEventListener externalDeviceActionListener;

    abstract void initManager();

    /**
     * Specify listener which notified when an external device event detected
     */
    void setExternalDeviceActionListener(ExternalDeviceEventListener listener) {
        externalDeviceActionListener = listener;
    }

    void reportExternalDeviceAction(ExternalDeviceAction action) {
        // With no listener set, the action is dropped.
        if (externalDeviceActionListener != null) {
            ExternalDeviceEvent externalDeviceEvent = new ExternalDeviceEvent(DeviceManager.this, action);
            externalDeviceActionListener.onExternalDeviceEvent(externalDeviceEvent);
        }
    }
}
