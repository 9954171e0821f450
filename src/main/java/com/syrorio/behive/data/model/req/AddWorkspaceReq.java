/*
 * Names one company, one user and the workspace-role pairs that user should get, filled only
 * through the factory.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Adds one user to several workspaces of a company, each with a workspace role.
 */
public class AddWorkspaceReq {
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("workspaceAndRoles")
    @Expose
    public List<WorkspaceAndRole> workspaceAndRoles;

    /**
     * Arguments go straight into the fields; the list is held, not copied.
     */
    public static AddWorkspaceReq newInstance(int branchId, String userId, List<WorkspaceAndRole> workspaceAndRoles) {
        AddWorkspaceReq r = new AddWorkspaceReq();
        r.branchId = branchId;
        r.userId = userId;
        r.workspaceAndRoles = workspaceAndRoles;
        return r;
    }
}
