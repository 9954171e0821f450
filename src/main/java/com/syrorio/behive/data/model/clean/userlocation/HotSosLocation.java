/*
 * Wraps a single room string that Gson reads from the "currentRoom" key. The object passes through
 * a Parcel as that one string. There is no setter, so the room is fixed once construction, Gson or
 * the Parcel path has set it.
 */
package com.syrorio.behive.data.model.clean.userlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The room a user was in according to the HotSOS service when an SOS alert was sent.
 */
public class HotSosLocation implements Parcelable {

    @SerializedName("currentRoom")
    private String currentRoom;

    /**
     * Leaves the room null until Gson fills it.
     */
    public HotSosLocation() {
    }

    public HotSosLocation(String currentRoom) {
        this.currentRoom = currentRoom;
    }

    /**
     * Reads the one string writeToParcel writes; a null room comes back as null.
     */
    protected HotSosLocation(Parcel in) {
        currentRoom = in.readString();
    }

    public String getCurrentRoom() {
        return currentRoom;
    }

    @Override
    public String toString() {
        return "HotSosLocation{" + "currentRoom='" + currentRoom + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentRoom);
    }

    public static final Parcelable.Creator<HotSosLocation> CREATOR = new Parcelable.Creator<HotSosLocation>() {
        @Override
        public HotSosLocation createFromParcel(Parcel source) {
            return new HotSosLocation(source);
        }

        @Override
        public HotSosLocation[] newArray(int size) {
            return new HotSosLocation[size];
        }
    };
}
