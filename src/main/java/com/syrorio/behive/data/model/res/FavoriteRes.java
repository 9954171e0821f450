package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite: a user's private chat (type 0) or a workspace chat (type 1), at a position
 * in the quick list.
 */
public class FavoriteRes {
    @SerializedName("chatId")
    @Expose
    public int chatId;
    /**
     * Position in the quick list; null when the server gives none.
     */
    @SerializedName("index")
    @Expose
    public Integer index;
    /**
     * 1 for a workspace chat, any other value for a private chat.
     */
    @SerializedName("type")
    @Expose
    public int type;
}
