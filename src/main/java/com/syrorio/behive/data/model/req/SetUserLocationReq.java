/*
 * Sends one latitude and longitude pair as doubles.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the device position of the signed-in user.
 */
public class SetUserLocationReq {
    @SerializedName("latitude")
    @Expose
    public double latitude;
    @SerializedName("longitude")
    @Expose
    public double longitude;

    /**
     * Values are stored as given, with no range check on either coordinate.
     */
    public SetUserLocationReq(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
