/*
 * Carries one Task given to the constructor and returns that same reference from getTask.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.task.Task;

public class AddTaskMessage {

    private Task task;

    public AddTaskMessage(Task t){
        this.task = t;
    }

    public Task getTask() {
        return task;
    }

}
