/*
 * Carries a connected flag and a will-reconnect flag, both set by the constructor.
 */
package com.syrorio.behive.common.rxbus.message;

public class SignalRConnectionStateChangeMessage {

    private boolean connected;
    /**
     * The false initializer is always overwritten, because the sole constructor assigns this
     * field.
     */
    private boolean willReconnect = false;

    public SignalRConnectionStateChangeMessage(boolean connected, boolean willReconnect) {
        this.connected = connected;
        this.willReconnect = willReconnect;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean willReconnect() {
        return willReconnect;
    }

}
