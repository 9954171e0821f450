/*
 * Declares the calls a presenter can make on the splash screen. SplashView$$State records each
 * call and forwards it to the attached views.
 */
package com.syrorio.behive.ui.splash;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.AppVersion;

/**
 * AddToEndSingleStrategy is the default strategy here, so the replay queue keeps only the latest
 * command of each kind.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SplashView extends MvpBaseView {
    void initBranchIO();

    void showAppUpdateDialog(AppVersion appVersion);

    void showAlert();

    void showAuthError(String authError);

    void showAuthScreenWithInvitation(int inviteId, boolean shouldShowMessage);

    void showInvitationAcceptedAlert();

    void showInvitationNotAvailableAlert();

    void showProgress();

    void hideProgress();

    void showNoNetworkException();
}
