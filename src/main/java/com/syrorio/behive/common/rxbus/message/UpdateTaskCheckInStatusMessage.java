/*
 * Carries one TaskLocationInfo, the only state of the object, set in the constructor and returned
 * unchanged by getTaskLocationInfo.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;

public class UpdateTaskCheckInStatusMessage {

    private TaskLocationInfo taskLocationInfo;

    public UpdateTaskCheckInStatusMessage(TaskLocationInfo taskLocationInfo) {
        this.taskLocationInfo = taskLocationInfo;
    }

    public TaskLocationInfo getTaskLocationInfo() {
        return taskLocationInfo;
    }

}
