/*
 * Supplies the view state object that the MVP library places between NotDisturbPresenter and its
 * view. Each call returns a new NotDisturbView$$State.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NotDisturbPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotDisturbView$$State();
    }
}
