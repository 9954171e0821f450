/*
 * Pairs a Task with a user id; both are stored as given and exposed through their getters.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.task.Task;

public class UpdateTaskMessage {
    private Task task;
    private String userId;


    public UpdateTaskMessage(Task task, String userId){
        this.task =task;
        this.userId = userId;
    }

    public Task getTask() {
        return task;
    }

    public String getUserId() {
        return  userId;
    }

}
