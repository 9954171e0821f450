/*
 * Declares the like-list calls a view must handle, alongside those inherited from MvpBaseView,
 * which LikesView$$State records and forwards to attached views.
 */
package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.common.base.MvpBaseView;

import java.util.List;

interface LikesView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showLikeslist(List<com.syrorio.behive.data.model.clean.comment_like.Like> list, boolean isFirstTime);

    void addLike(com.syrorio.behive.data.model.clean.comment_like.Like like);

    void removeLike(com.syrorio.behive.data.model.clean.comment_like.Like like);
}
