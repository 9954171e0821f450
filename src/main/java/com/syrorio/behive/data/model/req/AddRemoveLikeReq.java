package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a like or unlike of one chat message.
 */
public class AddRemoveLikeReq {
    @SerializedName("chatMessageId")
    @Expose
    public String chatMessageId;

    public AddRemoveLikeReq(String chatMessageId) {
        this.chatMessageId = chatMessageId;
    }
}
