package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Asks for the accounts with the given user ids.
 */
public class GetAccountListReq {
    @SerializedName("userIds")
    @Expose
    public List<String> userIds;

    public GetAccountListReq(List<String> userIds) {
        this.userIds = userIds;
    }
}
