/*
 * One branch as returned by the server: id, name, code, image URL and two counts. The int fields
 * read as 0 when their keys are absent, and the strings stay null.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchRes {
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("badgesTotalCount")
    @Expose
    public int badgesTotalCount;
    @SerializedName("workspaceCount")
    @Expose
    public int workspaceCount;
}
