/*
 * Supplies Moxy with the view state for LikesPresenter. Each call builds a new LikesView$$State
 * that takes view commands for LikesView.
 */
package com.syrorio.behive.ui.like_comment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LikesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LikesView$$State();
    }

}
