package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to accepting an invitation: the company the user has joined.
 */
public class InvitesAcceptRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public InvitesAccept invitesAccept;

    public static class InvitesAccept {
        @SerializedName("branchId")
        @Expose
        public int branchId;
    }
}
