package com.syrorio.behive.util;

import android.util.Log;

import com.syrorio.behive.di.ApiConst;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps one asynchronous Paho client for the paging broker at ApiConst.MQTT_URL. It logs in with
 * the given user name and access token, reconnects on its own after a lost connection, and keeps
 * the set of topics it has subscribed to. Calls made while disconnected are dropped.
 */
public class MqttHelper {

    private static final String TAG = "MqttHelper";

    private static final int KEEP_ALIVE_INTERVAL_SECONDS = 30;

    private final String clientId;
    private final String user;
    private final String token;

    /**
     * One live client per client id: the broker drops the older connection of an id that connects
     * again, so two reconnecting clients of one id would keep dropping each other.
     */
    private static final Map<String, MqttAsyncClient> LIVE = new ConcurrentHashMap<>();

    private MqttAsyncClient client;

    private final Set<String> subscribedTopics = Collections.synchronizedSet(new HashSet<>());

    public MqttHelper(String clientId, String user, String token) {
        this.clientId = clientId;
        this.user = user;
        this.token = token;
        try {
            client = new MqttAsyncClient(ApiConst.MQTT_URL, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            Log.e(TAG, "MqttHelper: cannot create client", e);
        }
    }

    private static void retire(MqttAsyncClient old) {
        // an already closed client (e.g. after disconnect()) throws on each step: nothing left to do
        try {
            old.setCallback(null);
            old.disconnectForcibly(0, 0, false);
        } catch (MqttException | RuntimeException e) {
            Log.d(TAG, "retire: " + e);
        }
        try {
            old.close(true);
        } catch (MqttException | RuntimeException e) {
            Log.d(TAG, "retire: " + e);
        }
    }

    /**
     * Must be set before connect to receive connectComplete for the first connection.
     */
    public void setCallback(MqttCallbackExtended callback) {
        if (client != null) {
            client.setCallback(callback);
        }
    }

    public void connect() {
        if (client == null || client.isConnected()) {
            return;
        }
        MqttAsyncClient previous = LIVE.put(clientId, client);
        if (previous != null && previous != client) {
            retire(previous);
        }
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setKeepAliveInterval(KEEP_ALIVE_INTERVAL_SECONDS);
        options.setUserName(user);
        if (token != null) {
            options.setPassword(token.toCharArray());
        }
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "connect: connected as " + clientId);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "connect: failed", exception);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect: ", e);
        }
    }

    /**
     * Disconnects for good and releases the client; automatic reconnect does not follow.
     */
    public void disconnect() {
        subscribedTopics.clear();
        if (client == null) {
            return;
        }
        final MqttAsyncClient closingClient = client;
        LIVE.remove(clientId, closingClient);
        try {
            closingClient.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    close(closingClient);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    close(closingClient);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "disconnect: ", e);
            close(closingClient);
        }
    }

    private void close(MqttAsyncClient closingClient) {
        try {
            closingClient.setCallback(null);
            closingClient.close();
        } catch (MqttException e) {
            Log.e(TAG, "close: ", e);
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Returns the subscription token, or null when not connected or the request failed.
     */
    public IMqttToken subscribe(String topic, int qos) {
        if (!isConnected()) {
            return null;
        }
        try {
            IMqttToken subscribeToken = client.subscribe(topic, qos);
            subscribedTopics.add(topic);
            return subscribeToken;
        } catch (MqttException e) {
            Log.e(TAG, "subscribe: " + topic, e);
            return null;
        }
    }

    /**
     * Forgets the topic and unsubscribes from it on the broker when connected. Never returns
     * null: when no request could be sent the token returned never completes.
     */
    public IMqttToken unsubscribe(String topic) {
        subscribedTopics.remove(topic);
        if (isConnected()) {
            try {
                return client.unsubscribe(topic);
            } catch (MqttException e) {
                Log.e(TAG, "unsubscribe: " + topic, e);
            }
        }
        return new MqttToken(clientId);
    }

    /**
     * Forgets every topic. After a lost connection the broker has already dropped them (clean
     * session), so a request is sent only while connected.
     */
    public void unsubscribeFromAll() {
        List<String> topics;
        synchronized (subscribedTopics) {
            topics = new ArrayList<>(subscribedTopics);
            subscribedTopics.clear();
        }
        if (topics.isEmpty() || !isConnected()) {
            return;
        }
        try {
            client.unsubscribe(topics.toArray(new String[0]));
        } catch (MqttException e) {
            Log.e(TAG, "unsubscribeFromAll: ", e);
        }
    }

    public boolean isSubscribed(String topic) {
        return subscribedTopics.contains(topic);
    }

    public void publish(String topic, byte[] data, int qos) {
        if (!isConnected()) {
            Log.w(TAG, "publish: not connected, dropping message to " + topic);
            return;
        }
        try {
            client.publish(topic, data, qos, false);
        } catch (MqttException e) {
            Log.e(TAG, "publish: " + topic, e);
        }
    }
}
