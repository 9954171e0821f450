/*
 * Carries one Like, passed into the constructor and handed back unchanged by getLike.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.comment_like.Like;

public class AddLikeMessage {
    private Like like;

    public AddLikeMessage(Like like) {
        this.like = like;
    }

    public Like getLike() {
        return like;
    }
}
