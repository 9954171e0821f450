package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gives a user a role in a company.
 */
public class AddUserRoleReq {
    @SerializedName("branchRoleId")
    @Expose
    public int branchRoleId;
    @SerializedName("branchId")
    @Expose
    public int branchId;
    @SerializedName("userId")
    @Expose
    public String userId;

    /**
     * Role first, then company, then user. Two int arguments in a row: swapping them still compiles
     * and sends the wrong ids.
     */
    public static AddUserRoleReq newInstance(int branchRoleId, int branchId, String userId) {
        AddUserRoleReq r = new AddUserRoleReq();
        r.branchRoleId = branchRoleId;
        r.branchId = branchId;
        r.userId = userId;
        return r;
    }
}
