/*
 * Supplies the view state for UsernameRegPresenter, returning a new UsernameRegView$$State on
 * every getViewState call, so no state object is shared.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UsernameRegPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State();
    }
}
