// Stand-in for the Twilio Video SDK (com.twilio.video.Room): a video room made by Video.connect.
// There is no video service here: rooms live in this process (per Application), and connections
// to the same room name meet as each other's remote participants. Listener calls run on the main looper.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Connects rooms within this process rather than through the Twilio service: connect() posts a
 * task that files the room under its application, then its name, and pairs it both ways with every
 * room already there before onConnected and the others' onParticipantConnected run. disconnect()
 * unfiles it, drops the name once no room is left, and posts onParticipantDisconnected to the
 * remaining rooms before its own onDisconnected. fail() sets DISCONNECTED at once, so a connect
 * task still queued does nothing, and getLocalParticipant gives null outside CONNECTED.
 */
public class Room {

    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        /** twilioException is null after disconnect(). */
        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Connected rooms by application (a host may make a new Application per run), then by name. */
    private static final Map<Context, Map<String, List<Room>>> ROOMS = new WeakHashMap<>();

    private final Context scope;
    private final String sid;
    private final String name;
    private final Listener listener;
    private final LocalParticipant localParticipant;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private volatile State state = State.CONNECTING;

    Room(Context context, String sid, String name, LocalParticipant localParticipant, Listener listener) {
        this.scope = context.getApplicationContext();
        this.sid = sid;
        this.name = name;
        this.localParticipant = localParticipant;
        this.listener = listener;
    }

    void connect() {
        MAIN.post(() -> {
            if (state != State.CONNECTING) {
                return;
            }
            List<Room> others;
            synchronized (ROOMS) {
                Map<String, List<Room>> rooms = ROOMS.get(scope);
                if (rooms == null) {
                    rooms = new HashMap<>();
                    ROOMS.put(scope, rooms);
                }
                List<Room> named = rooms.get(name);
                if (named == null) {
                    named = new ArrayList<>();
                    rooms.put(name, named);
                }
                others = new ArrayList<>(named);
                named.add(this);
                state = State.CONNECTED;
                for (Room other : others) {
                    synchronized (this) {
                        remoteParticipants.add(new RemoteParticipant(other.localParticipant));
                    }
                    synchronized (other) {
                        other.remoteParticipants.add(new RemoteParticipant(localParticipant));
                    }
                }
            }
            listener.onConnected(this);
            for (Room other : others) {
                RemoteParticipant joined = other.findRemote(localParticipant);
                if (joined != null) {
                    other.listener.onParticipantConnected(other, joined);
                }
            }
        });
    }

    void fail(TwilioException exception) {
        state = State.DISCONNECTED;
        MAIN.post(() -> listener.onConnectFailure(this, exception));
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    /** Null until connected. */
    public LocalParticipant getLocalParticipant() {
        return state == State.CONNECTED ? localParticipant : null;
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return Collections.unmodifiableList(new ArrayList<>(remoteParticipants));
    }

    /** Leaves the room; the others get onParticipantDisconnected. A second call does nothing. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        boolean wasConnected = state == State.CONNECTED;
        state = State.DISCONNECTED;
        List<Room> others = new ArrayList<>();
        if (wasConnected) {
            synchronized (ROOMS) {
                Map<String, List<Room>> rooms = ROOMS.get(scope);
                List<Room> named = rooms == null ? null : rooms.get(name);
                if (named != null) {
                    named.remove(this);
                    others.addAll(named);
                    if (named.isEmpty()) {
                        rooms.remove(name);
                    }
                }
            }
        }
        synchronized (this) {
            remoteParticipants.clear();
        }
        for (Room other : others) {
            RemoteParticipant left = other.findRemote(localParticipant);
            if (left != null) {
                synchronized (other) {
                    other.remoteParticipants.remove(left);
                }
                MAIN.post(() -> other.listener.onParticipantDisconnected(other, left));
            }
        }
        MAIN.post(() -> listener.onDisconnected(this, null));
    }

    private synchronized RemoteParticipant findRemote(LocalParticipant participant) {
        for (RemoteParticipant remote : remoteParticipants) {
            if (remote.getSource() == participant) {
                return remote;
            }
        }
        return null;
    }
}
