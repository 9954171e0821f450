/*
 * Gson model for a user profile: identity, contact and name fields, activity flags, branch roles
 * and workspaces. getRoleId reduces the branch role list to a single role id.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRes {
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("emailConfirmed")
    @Expose
    public boolean emailConfirmed;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("isActive")
    @Expose
    public boolean isActive;
    /**
     * Kept as the raw string from the JSON, not parsed into a time.
     */
    @SerializedName("disconnectedAt")
    @Expose
    public String disconnectedAt;
    @SerializedName("branchRoles")
    @Expose
    public List<BranchRole> branchRoles = null;

    @SerializedName("workspaces")
    @Expose
    public List<WorkspaceRes> workspaces;

    /**
     * Uses only the first branch role, even when several are present. For example, a list of roles
     * with ids 2 then 5 gives 2, while a null or empty list goes to the else branch.
     */
    public int getRoleId() {
        if (branchRoles != null && !branchRoles.isEmpty()) {
            return branchRoles.get(0).getBranchRoleId();
        } else {
            // fallback role id when no branch roles are present
            return 3;
        }
    }

}
