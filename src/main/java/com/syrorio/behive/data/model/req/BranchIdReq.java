/*
 * Wraps a single company id for endpoints that need nothing else.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that names one company (branch).
 */
public class BranchIdReq {
    @SerializedName("branchId")
    @Expose
    public int branchId;

    /**
     * Any int is accepted, including 0 or negative ids.
     */
    public static BranchIdReq newInstance(int branchId) {
        BranchIdReq r = new BranchIdReq();
        r.branchId = branchId;
        return r;
    }
}
