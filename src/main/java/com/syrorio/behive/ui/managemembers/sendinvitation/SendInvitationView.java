/*
 * Declares the send-invitation screen's view calls, adding error, progress and navigation calls to
 * those inherited from MvpBaseView; SendInvitationView$$State implements each of them by queuing
 * the call and forwarding it.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

public interface SendInvitationView extends MvpBaseView {

    /**
     * The only method annotated here, so its text goes out once rather than replaying on every
     * reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWorkspaceListText(final String workspaceListText);

    void showInvalidEmailError();

    void back();

    void showProgress();

    void hideProgress();

    void hideInvalidEmailError();

    void showEmailIsAlreadySentError();

    void hideEmailIsAlreadySentError();

    void showFieldsAreEmptyError();

    void hideFeildsAreEmptyError();
}
