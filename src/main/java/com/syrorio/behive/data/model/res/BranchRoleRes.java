/*
 * A branch role with its id, name and a permissions flag; missing keys read as 0, null and false.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchRoleRes {
    @SerializedName("hasPermissions")
    @Expose
    public boolean hasPermissions;
    @SerializedName("branchRoleId")
    @Expose
    public int branchRoleId;
    @SerializedName("name")
    @Expose
    public String name;
}
