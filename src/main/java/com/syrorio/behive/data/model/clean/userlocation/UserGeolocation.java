/*
 * Carries a latitude and longitude pair that Gson reads by key. It has no setters, so the
 * coordinates come only from a constructor, Gson or a Parcel. writeToParcel writes latitude then
 * longitude, and the Parcel constructor reads them back in that order. Without equals, two
 * instances compare by identity.
 */
package com.syrorio.behive.data.model.clean.userlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A device position reported with an SOS alert.
 */
public class UserGeolocation implements Parcelable {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    /**
     * Both coordinates stay 0.0 until Gson fills them, so an unfilled instance looks the same as a
     * real position at 0,0.
     */
    public UserGeolocation() {
    }

    public UserGeolocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Must read in the order writeToParcel writes, latitude first; swapping one side alone would
     * swap the coordinates.
     */
    protected UserGeolocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "UserGeolocation{" + "latitude=" + latitude + ", longitude=" + longitude + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Android uses this to rebuild a UserGeolocation from a Parcel or to make a typed array of
     * them.
     */
    public static final Parcelable.Creator<UserGeolocation> CREATOR = new Parcelable.Creator<UserGeolocation>() {
        @Override
        public UserGeolocation createFromParcel(Parcel source) {
            return new UserGeolocation(source);
        }

        @Override
        public UserGeolocation[] newArray(int size) {
            return new UserGeolocation[size];
        }
    };
}
