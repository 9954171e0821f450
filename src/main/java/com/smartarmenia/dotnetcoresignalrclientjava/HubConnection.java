package com.smartarmenia.dotnetcoresignalrclientjava;

/**
 * A connection to a real-time hub: server-to-client invocations are delivered to the listeners
 * subscribed to their target, client-to-server invocations are sent with invoke.
 */
public interface HubConnection {

    void connect();

    /**
     * Final: no reconnect follows.
     */
    void disconnect();

    boolean isConnected();

    /**
     * True while the connection dropped unexpectedly and a new attempt is pending or running.
     */
    boolean isReconnect();

    void invoke(String method, Object... args);

    void subscribeToEvent(String event, HubEventListener eventListener);

    void addListener(HubConnectionListener listener);

    void unsubscribeFromAll();

    void removeAllListeners();
}
