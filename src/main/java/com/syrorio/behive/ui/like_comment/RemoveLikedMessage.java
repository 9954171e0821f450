package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.data.model.clean.comment_like.Like;

/**
 * Bus event: a like was taken back from a chat message.
 */
public class RemoveLikedMessage {

    private final Like like;

    public RemoveLikedMessage(Like like) {
        this.like = like;
    }

    public Like getLike() {
        return like;
    }
}
