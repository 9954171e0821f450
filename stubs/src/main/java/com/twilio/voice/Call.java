// Stand-in for the Twilio Voice SDK (com.twilio.voice.Call): one call, without media. Its
// listener hears about state changes on the main looper. An outgoing call (Voice.connect) rings,
// then connects; an accepted invite (CallInvite.accept) connects at once; disconnect() ends it.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

public class Call {

    public enum State {
        CONNECTING,
        RINGING,
        CONNECTED,
        DISCONNECTED
    }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        /** callException is null when the call was ended normally. */
        void onDisconnected(Call call, CallException callException);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String sid;
    private final String from;
    private final String to;
    private final Listener listener;
    private volatile State state = State.CONNECTING;
    private volatile boolean muted;

    Call(String sid, String from, String to, Listener listener) {
        this.sid = sid;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    /** Outgoing: RINGING, then CONNECTED, unless disconnected in between. */
    void ringThenConnect() {
        MAIN.post(() -> {
            if (state != State.CONNECTING) {
                return;
            }
            state = State.RINGING;
            listener.onRinging(this);
            MAIN.post(this::connectNow);
        });
    }

    /** Incoming: CONNECTED, unless disconnected first. */
    void connect() {
        MAIN.post(this::connectNow);
    }

    private void connectNow() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.CONNECTED;
        listener.onConnected(this);
    }

    void fail(CallException exception) {
        state = State.DISCONNECTED;
        MAIN.post(() -> listener.onConnectFailure(this, exception));
    }

    public String getSid() {
        return sid;
    }

    /** For an outgoing call, null. */
    public String getFrom() {
        return from;
    }

    /** For an outgoing call, the "to" parameter of its ConnectOptions. */
    public String getTo() {
        return to;
    }

    public State getState() {
        return state;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    /** Ends the call; the listener gets onDisconnected with no exception. A second call does nothing. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        MAIN.post(() -> listener.onDisconnected(this, null));
    }
}
