package com.smartarmenia.dotnetcoresignalrclientjava;

import android.util.Log;

import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.di.ComponentManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Hub connection over an OkHttp WebSocket speaking the JSON hub protocol: every message is a JSON
 * text terminated by the record separator 0x1E. The access token of the injected TokenHolder is
 * sent as a bearer Authorization header. An unexpected drop is followed by reconnect attempts
 * until disconnect is called.
 */
public class WebSocketHubConnection implements HubConnection {

    private static final String TAG = "WebSocketHubConnection";

    private static final char RECORD_SEPARATOR = '\u001e';

    private static final int TYPE_INVOCATION = 1;
    private static final int TYPE_PING = 6;
    private static final int TYPE_CLOSE = 7;

    private static final long PING_INTERVAL_MS = 15000;
    private static final long RECONNECT_DELAY_MS = 3000;

    /**
     * Each connection has its own client: an open web socket holds one of its dispatcher's
     * per-host slots for as long as it lives.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "hub-connection-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    @Inject
    TokenHolder tokenHolder;

    private final String hubUrl;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private final List<HubConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<HubEventListener>> eventListeners = new ConcurrentHashMap<>();

    /**
     * The socket of the current attempt; callbacks of any other socket are stale and ignored.
     */
    private WebSocket webSocket;
    private boolean handshakeDone;
    private volatile boolean connected;
    private volatile boolean reconnecting;
    private boolean disconnectedByUser;
    private ScheduledFuture<?> pingTask;
    private ScheduledFuture<?> reconnectTask;

    public WebSocketHubConnection(String hubUrl) {
        this.hubUrl = hubUrl;
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
    }

    @Override
    public void connect() {
        synchronized (this) {
            if (webSocket != null || reconnectTask != null) {
                return;
            }
            disconnectedByUser = false;
            openSocket();
        }
    }

    @Override
    public void disconnect() {
        WebSocket socket;
        boolean wasActive;
        synchronized (this) {
            disconnectedByUser = true;
            wasActive = webSocket != null || connected || reconnecting;
            cancelTasks();
            socket = webSocket;
            webSocket = null;
            connected = false;
            reconnecting = false;
        }
        if (socket != null) {
            socket.send("{\"type\":" + TYPE_CLOSE + "}" + RECORD_SEPARATOR);
            socket.close(1000, null);
        }
        if (wasActive) {
            for (HubConnectionListener listener : listeners) {
                listener.onDisconnected(false);
            }
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isReconnect() {
        return reconnecting;
    }

    @Override
    public void invoke(String method, Object... args) {
        WebSocket socket;
        synchronized (this) {
            socket = connected ? webSocket : null;
        }
        if (socket == null) {
            Log.w(TAG, "invoke: not connected, dropping " + method);
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", TYPE_INVOCATION);
        message.addProperty("target", method);
        message.add("arguments", args == null ? new JsonArray() : gson.toJsonTree(args));
        socket.send(gson.toJson(message) + RECORD_SEPARATOR);
    }

    @Override
    public void subscribeToEvent(String event, HubEventListener eventListener) {
        List<HubEventListener> list = eventListeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            eventListeners.put(event, list);
        }
        list.add(eventListener);
    }

    @Override
    public void addListener(HubConnectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unsubscribeFromAll() {
        eventListeners.clear();
    }

    @Override
    public void removeAllListeners() {
        listeners.clear();
    }

    /**
     * Must be called holding the lock.
     */
    private void openSocket() {
        Request.Builder builder = new Request.Builder().url(toWebSocketUrl(hubUrl));
        String token = tokenHolder.getAccessToken();
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        handshakeDone = false;
        webSocket = client.newWebSocket(builder.build(), new SocketListener());
    }

    private static String toWebSocketUrl(String url) {
        if (url.regionMatches(true, 0, "https:", 0, 6)) {
            return "wss:" + url.substring(6);
        }
        if (url.regionMatches(true, 0, "http:", 0, 5)) {
            return "ws:" + url.substring(5);
        }
        return url;
    }

    private void cancelTasks() {
        if (pingTask != null) {
            pingTask.cancel(false);
            pingTask = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel(false);
            reconnectTask = null;
        }
    }

    private void handleText(WebSocket socket, String text) {
        int start = 0;
        int end;
        while ((end = text.indexOf(RECORD_SEPARATOR, start)) >= 0) {
            String record = text.substring(start, end);
            start = end + 1;
            if (!record.trim().isEmpty()) {
                handleRecord(socket, record);
            }
        }
    }

    private void handleRecord(WebSocket socket, String record) {
        JsonObject json;
        try {
            json = JsonParser.parseString(record).getAsJsonObject();
        } catch (RuntimeException e) {
            Log.e(TAG, "handleRecord: unreadable message " + record, e);
            return;
        }

        boolean justConnected = false;
        boolean reconnect = false;
        boolean closed = false;
        Exception handshakeError = null;
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            if (!handshakeDone) {
                if (json.has("error") && !json.get("error").isJsonNull()) {
                    handshakeError = new Exception("Handshake failed: " + json.get("error").getAsString());
                } else {
                    handshakeDone = true;
                    connected = true;
                    justConnected = true;
                    reconnect = reconnecting;
                    reconnecting = false;
                    pingTask = SCHEDULER.scheduleAtFixedRate(() -> sendPing(socket),
                            PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
                }
            } else {
                int type = json.has("type") ? json.get("type").getAsInt() : 0;
                if (type == TYPE_CLOSE) {
                    closed = true;
                } else if (type != TYPE_INVOCATION || !json.has("target")) {
                    // Pings and anything else (completions, stream items) need no action.
                    return;
                }
            }
        }

        if (handshakeError != null || closed) {
            socket.close(1000, null);
            handleDrop(socket, handshakeError);
            return;
        }
        if (justConnected) {
            for (HubConnectionListener listener : listeners) {
                listener.onConnected(reconnect);
            }
            return;
        }

        HubMessage message = toHubMessage(json);
        for (HubConnectionListener listener : listeners) {
            listener.onMessage(message);
        }
        List<HubEventListener> subscribed = eventListeners.get(message.getTarget());
        if (subscribed != null) {
            for (HubEventListener eventListener : subscribed) {
                eventListener.onEventMessage(message);
            }
        }
    }

    private HubMessage toHubMessage(JsonObject json) {
        String invocationId = json.has("invocationId") && !json.get("invocationId").isJsonNull()
                ? json.get("invocationId").getAsString() : null;
        JsonElement[] arguments;
        if (json.has("arguments") && json.get("arguments").isJsonArray()) {
            JsonArray array = json.getAsJsonArray("arguments");
            arguments = new JsonElement[array.size()];
            for (int i = 0; i < array.size(); i++) {
                arguments[i] = array.get(i);
            }
        } else {
            arguments = new JsonElement[0];
        }
        return new HubMessage(invocationId, json.get("target").getAsString(), arguments);
    }

    private void sendPing(WebSocket socket) {
        socket.send("{\"type\":" + TYPE_PING + "}" + RECORD_SEPARATOR);
    }

    /**
     * The socket closed or failed without disconnect being called: report it and try again after
     * a short delay.
     */
    private void handleDrop(WebSocket socket, Throwable error) {
        boolean wasConnected;
        synchronized (this) {
            if (socket != webSocket || disconnectedByUser) {
                return;
            }
            wasConnected = connected;
            cancelTasks();
            webSocket = null;
            connected = false;
            reconnecting = true;
            reconnectTask = SCHEDULER.schedule(this::reconnect, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
        }
        if (error != null) {
            notifyError(error instanceof Exception ? (Exception) error : new Exception(error));
        }
        if (wasConnected) {
            for (HubConnectionListener listener : listeners) {
                listener.onDisconnected(true);
            }
        }
    }

    private void reconnect() {
        synchronized (this) {
            reconnectTask = null;
            if (disconnectedByUser || webSocket != null) {
                return;
            }
            try {
                openSocket();
            } catch (RuntimeException e) {
                Log.e(TAG, "reconnect: ", e);
                reconnectTask = SCHEDULER.schedule(this::reconnect, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void notifyError(Exception e) {
        for (HubConnectionListener listener : listeners) {
            listener.onError(e);
        }
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send("{\"protocol\":\"json\",\"version\":1}" + RECORD_SEPARATOR);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            handleText(socket, text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            handleDrop(socket, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            handleDrop(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.e(TAG, "onFailure: ", t);
            handleDrop(socket, t);
        }
    }
}
