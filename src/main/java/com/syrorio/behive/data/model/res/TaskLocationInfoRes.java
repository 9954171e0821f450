/*
 * Gson model for one task location entry. It pairs a branch id and a task id with a checked flag
 * and a nested TaskLocationRes, all read and written through plain getters and setters. None of
 * its fields carry @Expose. A Gson instance set to exclude fields without @Expose would therefore
 * leave them all at their defaults.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class TaskLocationInfoRes {

    @SerializedName("branchId")
    private int branchId;

    @SerializedName("taskId")
    private int taskId;

    /**
     * Maps the JSON key isChecked; the accessors are named isChecked and setChecked, and it stays
     * false when the key is missing.
     */
    @SerializedName("isChecked")
    private boolean isChecked;

    @SerializedName("taskLocation")
    private TaskLocationRes taskLocation;


    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public TaskLocationRes getTaskLocation() {
        return taskLocation;
    }

    public void setTaskLocation(TaskLocationRes taskLocation) {
        this.taskLocation = taskLocation;
    }

}
