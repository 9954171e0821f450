/*
 * Gives the Moxy framework a new SendInvitationView$$State, the object the presenter's
 * getViewState() calls go through.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendInvitationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SendInvitationView$$State();
    }

}
