package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A request of a user to join a company. statusCode: 1 cancelled, 2 and 3 pending, 4 accepted,
 * 5 and 6 declined.
 */
public class RequestRes {
    @SerializedName("joinRequestId")
    @Expose
    public int joinRequestId;
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("statusCode")
    @Expose
    public int statusCode;
    /**
     * May be absent, e.g. in the requests of the signed-in user.
     */
    @SerializedName("user")
    @Expose
    public UserRes user;
    @SerializedName("branch")
    @Expose
    public BranchRes branch;
}
