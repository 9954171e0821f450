/*
 * Gives Moxy a new InvitationDetailsView$$State whenever it asks: the object that records view
 * commands and replays them to attached views.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InvitationDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvitationDetailsView$$State();
    }

}
