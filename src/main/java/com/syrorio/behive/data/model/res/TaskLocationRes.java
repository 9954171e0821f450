/*
 * Gson fills a task's map position, address and extra text, and the getters only read them back,
 * since the class has no setters.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * A task's location as the server sends it: map position, address and optional additional text.
 */
public class TaskLocationRes {
    /**
     * Degrees; an absent key leaves 0.0, the same value as a point on the equator.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("address")
    private String address;
    /**
     * Null when the server sends none.
     */
    @SerializedName("additionalInfo")
    private String additionalInfo;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Prints all four fields, so a null address or additionalInfo shows as null.
     */
    @Override
    public String toString() {
        return "TaskLocationRes{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", additionalInfo='" + additionalInfo + '\'' +
                '}';
    }
}
