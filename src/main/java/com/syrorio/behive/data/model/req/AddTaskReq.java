package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Request body for creating a task. The lists and the location stay out of the JSON until set.
 */
public class AddTaskReq {
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Boxed, so a null priority is left out and the server applies its default.
     */
    @SerializedName("priority")
    @Expose
    public Integer priority;
    @SerializedName("assigneeIds")
    @Expose
    public List<String> assignees;
    @SerializedName("workspaceIds")
    @Expose
    public List<Integer> workspaces;
    @SerializedName("dueDate")
    @Expose
    public String dueDate;
    @SerializedName("taskLocation")
    @Expose
    public TaskLocationReq taskLocation;
    @SerializedName("attachments")
    @Expose
    public List<Attachment> attachments;

    public AddTaskReq(int branchId, String description, Integer priority) {
        this.branchId = branchId;
        this.description = description;
        this.priority = priority;
    }

    public void setAssignees(List<String> assignees) {
        this.assignees = assignees;
    }

    public void setWorkspaces(List<Integer> workspaces) {
        this.workspaces = workspaces;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
