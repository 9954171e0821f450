/*
 * Pairs a send code with a Task in two public final fields that the constructor assigns.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.task.Task;

public class DeleteTaskMessage {

    public final int sendCode;
    public final Task task;

    public DeleteTaskMessage(int sendCode, Task task) {
        this.sendCode = sendCode;
        this.task = task;
    }
}
