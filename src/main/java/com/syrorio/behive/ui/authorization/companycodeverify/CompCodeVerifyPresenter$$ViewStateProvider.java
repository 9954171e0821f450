/*
 * Gives Moxy a new CompCodeVerifyView$$State for the presenter. getViewState() commands reach the
 * attached view through that object.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CompCodeVerifyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CompCodeVerifyView$$State();
    }
}
