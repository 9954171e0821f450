/*
 * Pairs one workspace id with a list of user-and-role entries, built only through the factory
 * since there is no explicit constructor.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Adds users, each with a workspace role, to one workspace.
 */
public class AddMembersReq {
    @SerializedName("workspaceId")
    @Expose
    public int workspaceId;
    @SerializedName("userAndRoles")
    @Expose
    public List<UserAndRoles> userAndRoles;

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this request.
     */
    public static AddMembersReq newInstance(int workspaceId, List<UserAndRoles> userAndRoles) {
        AddMembersReq r = new AddMembersReq();
        r.workspaceId = workspaceId;
        r.userAndRoles = userAndRoles;
        return r;
    }
}
