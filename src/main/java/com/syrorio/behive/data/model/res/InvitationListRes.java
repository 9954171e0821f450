/*
 * Response envelope whose "data" array Gson reads into InvitationRes entries, one per pending
 * invitation.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The pending invitations of a company.
 */
public class InvitationListRes extends BaseResponse {
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("data")
    @Expose
    public List<InvitationRes> data;
}
