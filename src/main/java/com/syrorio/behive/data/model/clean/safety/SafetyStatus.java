/*
 * Mutable value holder pairing an integer id with a location string, compared by value: equals and
 * hashCode both use the id and the location, and two null locations count as equal.
 */
package com.syrorio.behive.data.model.clean.safety;

public class SafetyStatus {

    private int safetyStatusId;
    private String location;

    public int getSafetyStatusId() {
        return safetyStatusId;
    }
    public void setSafetyStatusId(int safetyStatusId) {
        this.safetyStatusId = safetyStatusId;
    }

    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SafetyStatus that = (SafetyStatus) o;

        if (safetyStatusId != that.safetyStatusId) {
            return false;
        }
        return location != null ? location.equals(that.location) : that.location == null;

    }

    @Override
    public int hashCode() {
        int result = safetyStatusId;
        // Combines the two fields with the usual 31 multiplier, e.g. id 2 with a null location
        // hashes to 31 * 2 + 0 = 62.
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafetyStatus{" +
                "safetyStatusId=" + safetyStatusId +
                ", location='" + location + '\'' +
                '}';
    }
}
