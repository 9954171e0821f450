/*
 * Gives Moxy a new VerifyEmailView$$State on each request; the presenter's getViewState then
 * returns that state.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VerifyEmailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VerifyEmailView$$State();
    }
}
