/*
 * Carries a comment text and the id of the message it belongs to, sent under the keys
 * chatMessageId and comment.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new comment on a chat message.
 */
public class AddCommentReq {
    @SerializedName("chatMessageId")
    @Expose
    public String chatMessageId;
    @SerializedName("comment")
    @Expose
    public String comment;

    /**
     * Stores both values as given, with no check for null or blank text.
     */
    public AddCommentReq(String chatMessageId, String comment) {
        this.chatMessageId = chatMessageId;
        this.comment = comment;
    }
}
