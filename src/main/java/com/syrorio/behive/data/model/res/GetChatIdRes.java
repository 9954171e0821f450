package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The private chat with one user (also used to look a chat up by id).
 */
public class GetChatIdRes extends BaseResponse {
    /**
     * Null when the data key is absent or null.
     */
    @SerializedName("data")
    @Expose
    public ChatItemRes data;
}
