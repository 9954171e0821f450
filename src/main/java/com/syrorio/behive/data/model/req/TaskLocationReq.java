/*
 * Location block nested in a task request, filled through setters.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The location part of a task create or update request.
 */
public class TaskLocationReq {
    /**
     * Both coordinates default to 0.0, so an unset location cannot be told apart from the point at
     * 0,0.
     */
    @SerializedName("latitude")
    @Expose
    public double latitude;
    @SerializedName("longitude")
    @Expose
    public double longitude;
    @SerializedName("address")
    @Expose
    public String address;
    /**
     * Extra text shown with the address; may stay null.
     */
    @SerializedName("additionalInfo")
    @Expose
    public String additionalInfo;

    public TaskLocationReq() {
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
