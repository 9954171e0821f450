/*
 * Gson fills one entry of a user's company roles list with the company id and the role id held
 * there.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One role of a user in a company.
 */
public class BranchRole {
    /**
     * An absent key leaves 0, as it does for branchRoleId.
     */
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("branchRoleId")
    @Expose
    public int branchRoleId;

    public int getBranchId() {
        return branchId;
    }

    public int getBranchRoleId() {
        return branchRoleId;
    }
}
