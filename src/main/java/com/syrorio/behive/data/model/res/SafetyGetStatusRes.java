/*
 * Gson fills one workspace's safety status from an entry of a company's list, and the setters let
 * code build or change an entry without JSON.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The safety status of one workspace: 1 safe, 2 moderate emergency, 3 extreme emergency.
 */
public class SafetyGetStatusRes {
    @SerializedName("workspaceId")
    @Expose
    public int workspaceId;
    @SerializedName("branchId")
    @Expose
    public int branchId;
    /**
     * Not checked against 1 to 3 here; an absent key leaves 0, which is none of the listed
     * statuses.
     */
    @SerializedName("statusId")
    @Expose
    public int statusId;

    /**
     * A no-argument constructor lets Gson create the object through it before setting the fields.
     */
    public SafetyGetStatusRes() {
    }

    public int getWorkspaceId() {
        return workspaceId;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setWorkspaceId(int workspaceId) {
        this.workspaceId = workspaceId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
