/*
 * Gson model for a single task as the server sends it: text, numeric status and priority, creator,
 * assignees, workspace ids, due date, location and flags. All fields are public and filled
 * directly by Gson. Only attachments has a null-safe getter.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskRes {

    @SerializedName("taskId")
    @Expose
    public int taskId;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("priority")
    @Expose
    public int priority;

    @SerializedName("creator")
    @Expose
    public UserRes creator;

    @SerializedName("creatorId")
    @Expose
    public String creatorId;

    @SerializedName("assignees")
    @Expose
    public List<AssigneeRes> assignees = null;

    @SerializedName("workspaces")
    @Expose
    public List<Integer> workspaces = null;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("dueDate")
    @Expose
    public String dueDate;

    @SerializedName("taskLocation")
    @Expose
    public TaskLocationRes taskLocation;

    @SerializedName("isOverdue")
    @Expose
    public boolean isOverdue;

    @SerializedName("canChange")
    public boolean canChange;

    @SerializedName("attachments")
    @Expose
    public List<String> attachments = null;

    @SerializedName("isSeen")
    @Expose
    public boolean isSeen;

    /**
     * Never returns null. When the JSON had no attachments it hands back a new empty list each
     * call, so adding to that list does not change this object.
     */
    public List<String> getAttachments() {
        return attachments == null ? new ArrayList<>() : attachments;
    }

}
