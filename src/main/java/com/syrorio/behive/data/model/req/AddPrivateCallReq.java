/*
 * Call-history body for a one-to-one call, filled field by field through setters before it is
 * sent.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Call-history entry of a one-to-one call. Dates stay out of the JSON while unset.
 */
public class AddPrivateCallReq {
    /**
     * The company the call belongs to; 0 when setBranchId is never called.
     */
    @SerializedName("branchId")
    @Expose
    public int branchId;
    /**
     * Held as a String, unlike the int ids beside it.
     */
    @SerializedName("receiverId")
    @Expose
    public String receiverId;
    /**
     * Type and status are plain ints with no range check here; both stay 0 unless set.
     */
    @SerializedName("callType")
    @Expose
    public int callType;
    @SerializedName("callStatus")
    @Expose
    public int callStatus;
    /**
     * Free-form strings; nothing here checks their format or that the end comes after the start.
     */
    @SerializedName("startDateTime")
    @Expose
    public String startDateTime;
    @SerializedName("endDateTime")
    @Expose
    public String endDateTime;

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
