/*
 * Gson response model that reads the JSON data object into a SafetyStatusRes. Equality, hash code
 * and text form are based only on that object, not on any inherited BaseResponse fields.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class UserSafetyStatusRes extends BaseResponse {

    @SerializedName("data")
    private SafetyStatusRes safetyStatus;

    public SafetyStatusRes getSafetyStatus() {
        return safetyStatus;
    }

    public void setSafetyStatus(SafetyStatusRes safetyStatus) {
        this.safetyStatus = safetyStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserSafetyStatusRes that = (UserSafetyStatusRes) o;
        // Delegates to SafetyStatusRes.equals; two responses with null status are equal whatever
        // their other fields hold.
        return safetyStatus != null ? safetyStatus.equals(that.safetyStatus) : that.safetyStatus == null;
    }

    @Override
    public int hashCode() {
        // A null status hashes to 0, in line with equals.
        return safetyStatus != null ? safetyStatus.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuffer("UserSafetyStatusRes{")
        .append("safetyStatus=").append(safetyStatus)
        .append('}')
        .toString();
    }
}
