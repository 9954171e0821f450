/*
 * Reports a single connected flag, true or false, fixed when the object is built.
 */
package com.syrorio.behive.common.rxbus.message;

public class ConnectionStateChangedMessage {

    private boolean connected;

    public ConnectionStateChangedMessage(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

}
