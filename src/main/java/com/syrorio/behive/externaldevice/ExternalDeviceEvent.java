/*
 * Carries the DeviceManager that reported an action together with that action, so the listener can
 * handle both.
 */
package com.syrorio.behive.externaldevice;

class ExternalDeviceEvent {
    private DeviceManager source;
    private ExternalDeviceAction action;

    ExternalDeviceEvent(DeviceManager source, ExternalDeviceAction action) {
        this.source = source;
        this.action = action;
    }

    public DeviceManager getSource() {
        return source;
    }

    public ExternalDeviceAction getAction() {
        return action;
    }
}
