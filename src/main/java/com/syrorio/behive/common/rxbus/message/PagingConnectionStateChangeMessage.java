/*
 * Carries one connected flag, given to the constructor and returned by isConnected.
 */
package com.syrorio.behive.common.rxbus.message;

public class PagingConnectionStateChangeMessage {

    private boolean connected;

    public PagingConnectionStateChangeMessage(boolean connected){
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

}
