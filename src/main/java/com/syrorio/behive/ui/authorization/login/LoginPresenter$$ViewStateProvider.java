/*
 * Tells the MVP library which view state to pair with the login presenter; that state object
 * stands between the presenter and LoginView.
 */
package com.syrorio.behive.ui.authorization.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives each presenter its own new LoginView$$State.
 */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // No argument or field is read, so each call builds an unconfigured state.
        return new LoginView$$State();
    }

}
