/*
 * Gives the MVP library a new SignInView$$State each time it asks for this presenter's view state.
 */
package com.syrorio.behive.ui.authorization.signin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SignInPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SignInView$$State();
    }

}
