/*
 * Declares the calls a presenter makes to show the email state, progress and the invalid-email
 * error on this settings screen.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

/**
 * The interface-level OneExecutionStateStrategy means each call is delivered once and then
 * dropped.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface VerifyEmailView extends MvpBaseView {

    void back();

    void showProgress();

    void showAdd();
    
    void showRemove();

    void showResend();

    void showNoEmailMode();

    void showNoVerifiedEmailMode(String email);

    void showVerifiedEmailMode(String email);

    void hideProgress();

    void showInvalidEmailError();

    void hideInvalidEmailError();
}
