// Stand-in for the Twilio Voice SDK (com.twilio.voice.CallInvite): an incoming call found by
// Voice.handleMessage. An invite is answered once: after accept, reject or its cancellation
// (by call sid, process-wide), accept fails with EXCEPTION_CALL_INVITE_NOT_PENDING.
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class CallInvite implements Parcelable {

    private static final Set<String> ANSWERED = new HashSet<>();

    private final String callSid;
    private final String from;
    private final String to;

    CallInvite(String callSid, String from, String to) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
    }

    public String getCallSid() {
        return callSid;
    }

    /** The caller, e.g. "client:alice". */
    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The returned call connects (listener.onConnected) on the main looper. */
    public Call accept(Context context, Call.Listener listener) {
        if (context == null || listener == null) {
            throw new NullPointerException("context and listener must not be null");
        }
        Call call = new Call(callSid, from, to, listener);
        if (markAnswered(callSid)) {
            call.connect();
        } else {
            call.fail(new CallException(CallException.EXCEPTION_CALL_INVITE_NOT_PENDING,
                    "Call invite " + callSid + " was already answered or cancelled"));
        }
        return call;
    }

    public void reject(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        markAnswered(callSid);
    }

    /** Returns false if the invite was already answered or cancelled. */
    static boolean markAnswered(String callSid) {
        synchronized (ANSWERED) {
            return ANSWERED.add(callSid);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeString(from);
        dest.writeString(to);
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            return new CallInvite(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };

    @Override
    public String toString() {
        return "CallInvite{callSid=" + callSid + ", from=" + from + ", to=" + to + "}";
    }
}
