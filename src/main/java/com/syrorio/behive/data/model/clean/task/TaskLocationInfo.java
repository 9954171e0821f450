package com.syrorio.behive.data.model.clean.task;

import com.google.gson.annotations.SerializedName;

/**
 * The check-in state of the signed-in user at one task's location. Also read by Gson from the
 * real-time "updateTaskCheckInStatus" payload. Identity is the taskId alone, so an update replaces
 * the entry of the same task in a list.
 */
public class TaskLocationInfo {

    @SerializedName("branchId")
    private int branchId;
    @SerializedName("taskId")
    private int taskId;
    /**
     * Real-time payloads name it "checked", REST responses "isChecked"; both are read.
     */
    @SerializedName(value = "checked", alternate = {"isChecked"})
    private boolean checked;
    @SerializedName("taskLocation")
    private TaskLocation taskLocation;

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
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public TaskLocation getTaskLocation() {
        return taskLocation;
    }

    public void setTaskLocation(TaskLocation taskLocation) {
        this.taskLocation = taskLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskLocationInfo that = (TaskLocationInfo) o;
        return taskId == that.taskId;
    }

    @Override
    public int hashCode() {
        return taskId;
    }

    @Override
    public String toString() {
        return "TaskLocationInfo{" +
                "branchId=" + branchId +
                ", taskId=" + taskId +
                ", checked=" + checked +
                ", taskLocation=" + taskLocation +
                '}';
    }
}
