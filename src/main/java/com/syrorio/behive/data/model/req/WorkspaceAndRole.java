/*
 * One workspace-to-role pair, held in UpdateInviteRequest's list. newInstance copies the two ints,
 * and since neither can be null, both keys are always written.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkspaceAndRole {
    @SerializedName("workspaceId")
    @Expose
    public int workspaceId;
    @SerializedName("workspaceRoleId")
    @Expose
    public int workspaceRoleId;

    public static WorkspaceAndRole newInstance(int id, int role) {
        WorkspaceAndRole d = new WorkspaceAndRole();
        d.workspaceId = id;
        d.workspaceRoleId = role;
        return d;
    }
}
