/*
 * Supplies the presenter's view state: each getViewState call builds a new InvitationView$$State,
 * through which the presenter's view commands travel.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Moxy view state provider
 */
public class InvitationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvitationView$$State();
    }
}
