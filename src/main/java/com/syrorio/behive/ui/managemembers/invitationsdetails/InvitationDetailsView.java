/*
 * Declares the operations a presenter drives on an invitation details screen: progress and loading
 * states, showing the invitation, result messages and navigating back.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.invitation.Invitation;

public interface InvitationDetailsView extends MvpBaseView {

    /**
     * Only this method is marked one-execution, so its text reaches a view once instead of being
     * replayed on every reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWorkspaceListText(String text);

    void showProgress();
    void hideProgress();

    void showLoading();
    void showContent();

    void showInvitation(Invitation invitation);

    void showInvitationUpdatedMessage();
    void showInvitationAcceptedMessage();
    void showInvitationDeletedMessage();

    void back();
}
