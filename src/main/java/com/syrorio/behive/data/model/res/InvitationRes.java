package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrorio.behive.data.model.req.WorkspaceAndRole;
import java.util.List;

/**
 * An invitation to join a company: who (email), with which company role and into which
 * workspaces.
 */
public class InvitationRes {
    @SerializedName("branchInviteId")
    @Expose
    public int branchInviteId;
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("branchRoleId")
    @Expose
    public Integer branchRoleId;
    /**
     * Read without a null check by the mappers, so the server always sends it, empty if need be.
     */
    @SerializedName("workspaceAndRoles")
    @Expose
    public List<WorkspaceAndRole> workspaceAndRoles;
}
