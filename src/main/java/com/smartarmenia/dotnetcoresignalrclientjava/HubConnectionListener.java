package com.smartarmenia.dotnetcoresignalrclientjava;

public interface HubConnectionListener {

    /**
     * @param reconnect true when this connection follows an unexpected drop.
     */
    void onConnected(boolean reconnect);

    /**
     * @param willReconnect true when the drop was unexpected and a reconnect follows.
     */
    void onDisconnected(boolean willReconnect);

    void onMessage(HubMessage message);

    void onError(Exception exception);
}
