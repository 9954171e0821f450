/*
 * Returns a new ChangePasswordView$$State on each call, for the MVP library to use as the
 * presenter's view state.
 */
package com.syrorio.behive.ui.settings.changepassword;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChangePasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangePasswordView$$State();
    }
}
