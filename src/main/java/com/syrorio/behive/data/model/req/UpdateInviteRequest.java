/*
 * Gson request body that changes a branch invite: the invite id, a list of per-workspace roles as
 * WorkspaceAndRole entries, and a branch role, set through plain getters and setters with no
 * checks.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateInviteRequest {
    /**
     * Primitive int, so it is always written and reads 0 if never set.
     */
    @SerializedName("branchInviteId")
    private int branchInviteId;
    @SerializedName("workspaceAndRoles")
    private List<WorkspaceAndRole> workspaceAndRoles = null;
    /**
     * Boxed Integer, so unlike the invite id it can stay null.
     */
    @SerializedName("branchRoleId")
    private Integer branchRoleId;

    public int getBranchInviteId() {
        return branchInviteId;
    }

    public void setBranchInviteId(int branchInviteId) {
        this.branchInviteId = branchInviteId;
    }

    public List<WorkspaceAndRole> getWorkspaceAndRoles() {
        return workspaceAndRoles;
    }

    public void setWorkspaceAndRoles(List<WorkspaceAndRole> workspaceAndRoles) {
        this.workspaceAndRoles = workspaceAndRoles;
    }

    public Integer getBranchRoleId() {
        return branchRoleId;
    }

    public void setBranchRoleId(Integer branchRoleId) {
        this.branchRoleId = branchRoleId;
    }

}
