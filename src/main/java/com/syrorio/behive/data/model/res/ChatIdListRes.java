/*
 * Response whose data key is a plain list of chat ids, kept in chatListIds and read or replaced
 * whole through the accessors.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatIdListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<Integer> chatListIds;

    public List<Integer> getChatListIds() {
        return chatListIds;
    }

    public void setChatListIds(List<Integer> chatListIds) {
        this.chatListIds = chatListIds;
    }
}
