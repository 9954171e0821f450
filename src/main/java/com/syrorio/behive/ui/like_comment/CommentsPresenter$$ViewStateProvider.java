/*
 * Hands the MVP framework a new CommentsView$$State whenever it needs the view state that
 * CommentsPresenter drives.
 */
package com.syrorio.behive.ui.like_comment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsView$$State();
    }
}
