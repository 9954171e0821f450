/*
 * Declares the comment screen calls: progress on and off, showing a whole comment list with a
 * first-time flag, and adding one comment.
 */
package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.comment_like.Comment;

import java.util.List;

public interface CommentsView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showCommentsList(List<Comment> comments, boolean isFirsTime);

    void addComment(Comment comment);
}
