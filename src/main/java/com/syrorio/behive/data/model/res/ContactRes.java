package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company member as listed in contacts and workspace member lists.
 */
public class ContactRes {
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    /**
     * Last time seen online, as the server's UTC "yyyy-MM-dd'T'HH:mm:ss" text; null when unknown.
     */
    @SerializedName("disconnectedAt")
    @Expose
    public String disconnectedAt;
    /**
     * The member's role in the company; 0 when the key is absent.
     */
    @SerializedName("branchRoleId")
    @Expose
    public int branchRoleId;

    /**
     * The member's role id, with the same fallback as UserRes: a missing role (0) counts as a team
     * member (3).
     */
    public int getRoleId() {
        return branchRoleId > 0 ? branchRoleId : 3;
    }
}
