/*
 * Response envelope whose "data" array Gson reads into MessageRes entries for one page.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of chat messages.
 */
public class MessageListRes extends BaseResponse {
    /**
     * Null when the key is absent, e.g. on failure.
     */
    @SerializedName("data")
    @Expose
    public List<MessageRes> data;
}
