package com.syrorio.behive.data.model.clean.userlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syrorio.behive.data.model.clean.task.TaskLocation;

/**
 * Where a user was when they sent an SOS alert. An SOS message carries it as JSON in its content;
 * each of the three parts may be missing.
 */
public class UserLocationInfo implements Parcelable {

    /**
     * The task location the user was checked in at.
     */
    @SerializedName("taskLocation")
    private TaskLocation taskLocation;
    @SerializedName("hotSosUser")
    private HotSosLocation hotSosUser;
    /**
     * The device position.
     */
    @SerializedName("userLocation")
    private UserGeolocation userLocation;

    public UserLocationInfo() {
    }

    protected UserLocationInfo(Parcel in) {
        taskLocation = in.readParcelable(TaskLocation.class.getClassLoader());
        hotSosUser = in.readParcelable(HotSosLocation.class.getClassLoader());
        userLocation = in.readParcelable(UserGeolocation.class.getClassLoader());
    }

    public TaskLocation getTaskLocation() {
        return taskLocation;
    }

    public HotSosLocation getHotSosUser() {
        return hotSosUser;
    }

    public UserGeolocation getUserLocation() {
        return userLocation;
    }

    /**
     * True when at least one part can be shown: a task location, a device position, or a HotSOS
     * room that is not blank.
     */
    public boolean hasLocationInfo() {
        boolean hasRoom = hotSosUser != null
                && hotSosUser.getCurrentRoom() != null
                && !hotSosUser.getCurrentRoom().trim().isEmpty();
        return taskLocation != null || userLocation != null || hasRoom;
    }

    @Override
    public String toString() {
        return "UserLocationInfo{" +
                "taskLocation=" + taskLocation +
                ", hotSosUser=" + hotSosUser +
                ", userLocation=" + userLocation +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(taskLocation, flags);
        dest.writeParcelable(hotSosUser, flags);
        dest.writeParcelable(userLocation, flags);
    }

    public static final Parcelable.Creator<UserLocationInfo> CREATOR = new Parcelable.Creator<UserLocationInfo>() {
        @Override
        public UserLocationInfo createFromParcel(Parcel source) {
            return new UserLocationInfo(source);
        }

        @Override
        public UserLocationInfo[] newArray(int size) {
            return new UserLocationInfo[size];
        }
    };
}
