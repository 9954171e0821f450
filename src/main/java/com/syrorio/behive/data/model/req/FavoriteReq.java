package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds or removes a chat in the favourites (quick list).
 */
public class FavoriteReq {
    @SerializedName("chatId")
    @Expose
    public int chatId;
    @SerializedName("branchId")
    @Expose
    public Integer branchId;

    /**
     * branchId may be null; it is then left out of the JSON.
     */
    public static FavoriteReq newInstance(int chatId, Integer branchId) {
        FavoriteReq r = new FavoriteReq();
        r.chatId = chatId;
        r.branchId = branchId;
        return r;
    }
}
