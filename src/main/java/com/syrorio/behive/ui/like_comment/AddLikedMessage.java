package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.data.model.clean.comment_like.Like;

/**
 * Bus event: a chat message was liked.
 */
public class AddLikedMessage {

    private final Like like;

    public AddLikedMessage(Like like) {
        this.like = like;
    }

    public Like getLike() {
        return like;
    }
}
