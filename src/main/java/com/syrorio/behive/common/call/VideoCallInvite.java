/*
 * Holds a video call invite as a plain mutable value that can travel inside Intents as a
 * Parcelable. writeToParcel and the Parcel constructor move the six fields in the same fixed
 * order. equals and hashCode both cover all six fields, so equal invites hash alike.
 */
package com.syrorio.behive.common.call;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCallInvite implements Parcelable {

    /**
     * Android unmarshals the invite through this CREATOR, which hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<VideoCallInvite> CREATOR = new Creator<VideoCallInvite>() {
        @Override
        public VideoCallInvite createFromParcel(Parcel in) {
            return new VideoCallInvite(in);
        }

        @Override
        public VideoCallInvite[] newArray(int size) {
            return new VideoCallInvite[size];
        }
    };


    private int chatId;
    private String roomName;
    private String uuId;
    private int callStatus;
    private String callerId;
    private String callerName;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoCallInvite that = (VideoCallInvite) o;

        if (chatId != that.chatId) return false;
        if (callStatus != that.callStatus) return false;
        // Null-tolerant comparison: two null names are equal, while null against a non-null value
        // is not.
        if (roomName != null ? !roomName.equals(that.roomName) : that.roomName != null)
            return false;
        if (uuId != null ? !uuId.equals(that.uuId) : that.uuId != null) return false;
        if (callerId != null ? !callerId.equals(that.callerId) : that.callerId != null)
            return false;
        return callerName != null ? callerName.equals(that.callerName) : that.callerName == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with null strings adding 0. For
        // example, chatId 1 with every other field null or 0 gives 1, 31, 961, 29791, 923521 and
        // then 28629151.
        int result = chatId;
        result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
        result = 31 * result + (uuId != null ? uuId.hashCode() : 0);
        result = 31 * result + callStatus;
        result = 31 * result + (callerId != null ? callerId.hashCode() : 0);
        result = 31 * result + (callerName != null ? callerName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("VideoCallInvite{");
        sb.append("chatId=").append(chatId);
        sb.append(", roomName='").append(roomName).append('\'');
        sb.append(", uuId='").append(uuId).append('\'');
        sb.append(", callStatus=").append(callStatus);
        sb.append(", callerId='").append(callerId).append('\'');
        sb.append(", callerName='").append(callerName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (int, string, string, int, string, string) must match the reads in the
        // Parcel constructor, or the fields are read into the wrong slots.
        dest.writeInt(this.chatId);
        dest.writeString(this.roomName);
        dest.writeString(this.uuId);
        dest.writeInt(this.callStatus);
        dest.writeString(this.callerId);
        dest.writeString(this.callerName);
    }

    /**
     * Leaves both ints at 0 and all strings null until the setters run.
     */
    public VideoCallInvite() {

    }

    /**
     * Protected, and reached through CREATOR; it reads in exactly the order writeToParcel wrote.
     */
    protected VideoCallInvite(Parcel in) {
        this.chatId = in.readInt();
        this.roomName = in.readString();
        this.uuId = in.readString();
        this.callStatus = in.readInt();
        this.callerId = in.readString();
        this.callerName = in.readString();
    }
}
