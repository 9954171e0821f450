package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Checks the signed-in user in at, or out of, a task's location.
 */
public class TaskLocationCheckinReq {
    @SerializedName("taskId")
    @Expose
    public int taskId;

    public TaskLocationCheckinReq() {
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
