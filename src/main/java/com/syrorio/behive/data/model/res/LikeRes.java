package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * One like of a chat message, with the liker's name and picture.
 */
public class LikeRes {
    @SerializedName("chatMessageId")
    @Expose
    public String chatMessageId;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    /**
     * Read by Gson's default date adapter, so the server sends ISO 8601 with a zone, e.g.
     * "2020-05-01T10:00:00Z".
     */
    @SerializedName("createdDate")
    @Expose
    public Date createdDate;
}
