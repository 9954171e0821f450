/*
 * Pairs a user id with a workspace role id for a request. newInstance just copies both arguments,
 * and the role is a primitive, so it is never null.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAndRoles {
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("workspaceRoleId")
    @Expose
    public int workspaceRoleId;

    public static UserAndRoles newInstance(String user, int role) {
        UserAndRoles d = new UserAndRoles();
        d.userId = user;
        d.workspaceRoleId = role;
        return d;
    }
}
