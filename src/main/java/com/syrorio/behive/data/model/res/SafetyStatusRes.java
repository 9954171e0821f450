/*
 * Gson fills the user's own safety status and location from the status and location keys; equals
 * and hashCode compare two statuses by value.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's own safety status (1 safe, 2 moderate emergency, 3 extreme emergency) and
 * the location they reported with it.
 */
public class SafetyStatusRes {
    @SerializedName("statusId")
    private int statusId;
    @SerializedName("location")
    private String location;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Two statuses are equal when statusId and location both match, with two null locations
     * counting as equal, e.g. (2, null) equals (2, null) but not (2, "").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SafetyStatusRes that = (SafetyStatusRes) o;
        if (statusId != that.statusId) return false;
        return location != null ? location.equals(that.location) : that.location == null;
    }

    /**
     * Built from the same two fields as equals, so equal statuses hash alike: statusId 2 with a
     * null location gives 31 * 2 + 0 = 62.
     */
    @Override
    public int hashCode() {
        int result = statusId;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafetyStatusRes{" + "statusId=" + statusId + ", location='" + location + '\'' + '}';
    }
}
