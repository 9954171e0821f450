package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends a panic alert to the admins of one company.
 */
public class SendPanicAlertReq {
    @SerializedName("branchId")
    @Expose
    public int branchId;

    public SendPanicAlertReq() {
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
}
