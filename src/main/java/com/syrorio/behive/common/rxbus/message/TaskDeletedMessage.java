/*
 * Pairs a task id with a user id, both fixed when the object is constructed and read back by
 * getters.
 */
package com.syrorio.behive.common.rxbus.message;

public class TaskDeletedMessage {

    private int taskId;
    private String userId;

    public TaskDeletedMessage(int taskId, String userId) {
        this.taskId = taskId;
        this.userId = userId;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

}
