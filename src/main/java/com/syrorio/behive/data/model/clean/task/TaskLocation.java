/*
 * Holds one task's place as two coordinates and two optional texts. Gson fills the fields by their
 * serialized keys, and the Parcel path carries them between Android components. writeToParcel
 * writes latitude, longitude, address and additionalInfo in that order, and the Parcel constructor
 * reads them back in the same order. equals and hashCode both use all four fields, so two
 * locations match only when every coordinate and text matches.
 */
package com.syrorio.behive.data.model.clean.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a task takes place: a map position, its address and an optional free-text addition
 * (floor, room, ...). Also read by Gson from SOS message content and real-time payloads.
 */
public class TaskLocation implements Parcelable {

    /**
     * The JSON keys live in these annotations, so a field can be renamed without changing what
     * Gson reads or writes.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("address")
    private String address;
    @SerializedName("additionalInfo")
    private String additionalInfo;

    /**
     * Leaves both coordinates at 0.0 and both texts null until a setter or Gson fills them.
     */
    public TaskLocation() {
    }

    public TaskLocation(double latitude, double longitude, String address, String additionalInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Must mirror writeToParcel exactly: two doubles, then two strings; reordering one side alone
     * would shift values into the wrong fields.
     */
    protected TaskLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        additionalInfo = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskLocation that = (TaskLocation) o;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with the bit-based hashCode below.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        return additionalInfo != null ? additionalInfo.equals(that.additionalInfo) : that.additionalInfo == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves, so equal
        // doubles under Double.compare give equal hashes.
        temp = Double.doubleToLongBits(latitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // A null text adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (additionalInfo != null ? additionalInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TaskLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", additionalInfo='" + additionalInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // writeString accepts null, and the Parcel constructor reads such a value back as null.
        dest.writeString(address);
        dest.writeString(additionalInfo);
    }

    /**
     * Android calls this to rebuild a TaskLocation from a Parcel, or to make a typed array of
     * them.
     */
    public static final Parcelable.Creator<TaskLocation> CREATOR = new Parcelable.Creator<TaskLocation>() {
        @Override
        public TaskLocation createFromParcel(Parcel source) {
            return new TaskLocation(source);
        }

        @Override
        public TaskLocation[] newArray(int size) {
            return new TaskLocation[size];
        }
    };
}
