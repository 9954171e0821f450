/*
 * Sends a task id with an int status code. Both are set through the constructor and written by
 * Gson.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskStatusReq {

	@Expose
	@SerializedName("taskId")
	public int taskId;

	@Expose
	@SerializedName("status")
	public int status;

	public TaskStatusReq(int taskId, int status) {
		this.taskId = taskId;
		this.status = status;
	}
}
