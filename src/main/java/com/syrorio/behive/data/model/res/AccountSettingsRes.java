/*
 * Account settings read from the server as two int codes, dndType and intercomOptimization, with
 * value equality, hashing and a log string. Both are primitives, so a key missing from the JSON
 * reads as 0.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class AccountSettingsRes {

    @SerializedName("dndType")
    private int dndType;
    @SerializedName("intercomOptimization")
    private int intercomOptimization;

    public int getDndType() {
        return dndType;
    }

    public void setDndType(int dndType) {
        this.dndType = dndType;
    }

    public int getIntercomOptimization() {
        return intercomOptimization;
    }

    public void setIntercomOptimization(int intercomOptimization) {
        this.intercomOptimization = intercomOptimization;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountSettingsRes that = (AccountSettingsRes) o;

        // Plain == suffices for ints, and no null handling is needed.
        if (dndType != that.dndType) return false;
        return intercomOptimization == that.intercomOptimization;
    }

    @Override
    public int hashCode() {
        // The hash is dndType*31 + intercomOptimization. For example, dndType 1 and
        // intercomOptimization 2 give 33.
        int result = dndType;
        result = 31 * result + intercomOptimization;
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AccountSettingsRes{");
        sb.append("dndType=").append(dndType);
        sb.append(", intercomOptimization=").append(intercomOptimization);
        sb.append('}');
        return sb.toString();
    }
}
