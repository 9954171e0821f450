package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the users of a company who are online now.
 */
public class OnlineUserListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<String> data;

    /**
     * Never null: a missing list reads as an empty one.
     */
    public List<String> getOnlineUsers() {
        return data == null ? new ArrayList<>() : data;
    }
}
