/*
 * Supplies a new CreateOrJoinView$$State on each call, through which CreateOrJoinPresenter's
 * getViewState routes commands to the view.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateOrJoinPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateOrJoinView$$State();
    }
}
