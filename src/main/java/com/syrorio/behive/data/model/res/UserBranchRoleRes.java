/*
 * Gson model linking a user id to a branch id and the numeric role the user holds in that branch.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBranchRoleRes {

    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("branchId")
    @Expose
    public int branchId;

    @SerializedName("branchRoleId")
    @Expose
    public int branchRoleId;
}
