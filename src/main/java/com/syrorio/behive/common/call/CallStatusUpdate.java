/*
 * Carries a call's caller id, call sid, status and type as a mutable bean that can travel in a
 * Parcel. writeToParcel writes the four fields as two strings and then two ints. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.syrorio.behive.common.call;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of a one-to-one voice call, read with Gson from the "data" object of a push with
 * notificationType 13 and passed on in intents. Status 3 means the callee answered.
 */
public class CallStatusUpdate implements Parcelable {

    private String callerId;
    private String callSid;
    private int callStatus;
    private int callType;

    /**
     * Leaves both strings null and both ints 0, so Gson can fill the fields after it creates the
     * object.
     */
    public CallStatusUpdate() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CallStatusUpdate(Parcel in) {
        callerId = in.readString();
        callSid = in.readString();
        callStatus = in.readInt();
        callType = in.readInt();
    }

    public static final Creator<CallStatusUpdate> CREATOR = new Creator<CallStatusUpdate>() {
        @Override
        public CallStatusUpdate createFromParcel(Parcel in) {
            return new CallStatusUpdate(in);
        }

        @Override
        public CallStatusUpdate[] newArray(int size) {
            return new CallStatusUpdate[size];
        }
    };

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getCallSid() {
        return callSid;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    @Override
    public String toString() {
        return "CallStatusUpdate{" +
                "callerId='" + callerId + '\'' +
                ", callSid='" + callSid + '\'' +
                ", callStatus=" + callStatus +
                ", callType=" + callType +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: swapping callerId and callSid, or
        // moving an int before a string, would make the reader pick up the wrong values without
        // any error.
        dest.writeString(callerId);
        dest.writeString(callSid);
        dest.writeInt(callStatus);
        dest.writeInt(callType);
    }
}
