/*
 * Gives Moxy a new UsernameVerifyView$$State on each call. The presenter's getViewState() commands
 * go through that object to the attached view.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UsernameVerifyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UsernameVerifyView$$State();
    }
}
