/*
 * Request body for a new workspace, built with the no-argument constructor and then filled through
 * setters.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Creates a workspace in a company, optionally with its first members.
 */
public class CreateWorkspaceReq {
    /**
     * Stays 0 when setBranchId is never called, which does not name a real company.
     */
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("initials")
    @Expose
    public String initials;
    /**
     * The picture is given by URL here, unlike company creation, which sends base64 data.
     */
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    /**
     * Left out of the JSON when never set.
     */
    @SerializedName("userAndRoles")
    @Expose
    public List<UserAndRoles> userAndRoles;

    public CreateWorkspaceReq() {
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Holds the caller's list itself; an empty list still sends an empty array, unlike null.
     */
    public void setUserAndRoles(List<UserAndRoles> userAndRoles) {
        this.userAndRoles = userAndRoles;
    }
}
