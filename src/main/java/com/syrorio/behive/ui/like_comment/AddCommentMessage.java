package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.data.model.clean.comment_like.Comment;

/**
 * Bus event: a comment was added to a chat message.
 */
public class AddCommentMessage {

    private final Comment comment;

    public AddCommentMessage(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
