/*
 * Request body for editing a task. The constructor fixes the task id and description. Due date,
 * priority, assignees, workspaces and attachments are added through setters, and taskLocation only
 * by direct field access. Until they are set, the lists stay null and priority stays 0.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskReq {
    @SerializedName("taskId")
    @Expose
    public int taskId;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("taskLocation")
    @Expose
    public TaskLocationReq taskLocation;
    @SerializedName("dueDate")
    @Expose
    public String dueDate;
    @SerializedName("priority")
    @Expose
    public int priority;
    /**
     * The JSON key assigneeIds maps to assigneesUsers, and workspaceIds below maps to
     * workspacesAssign. Renaming these fields therefore leaves the wire names unchanged.
     */
    @SerializedName("assigneeIds")
    @Expose
    public List<String> assigneesUsers = null;
    @SerializedName("workspaceIds")
    @Expose
    public List<Integer> workspacesAssign = null;
    @SerializedName("attachments")
    @Expose
    public List<Attachment> attachments = null;

    public UpdateTaskReq(int taskId, String description) {
        this.taskId = taskId;
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setPriority(int priority){
        this.priority = priority;
    }

    public void setAssigneesUsers(List<String> assigneesUsers) {
        this.assigneesUsers = assigneesUsers;
    }

    public void setWorkspacesAssign(List<Integer> workspacesAssign) {
        this.workspacesAssign = workspacesAssign;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

}
