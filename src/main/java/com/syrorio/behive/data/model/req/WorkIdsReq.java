/*
 * Wraps workspace ids as a request body. The constructor stores the caller's list itself, so later
 * edits to that list show up here.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkIdsReq {
    @SerializedName("workspaceIds")
    @Expose
    public List<Integer> workspaceIds = null;

    public WorkIdsReq(List<Integer> workflow) {
        workspaceIds = workflow;
    }
}
