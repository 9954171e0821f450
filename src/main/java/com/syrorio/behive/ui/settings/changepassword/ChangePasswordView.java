/*
 * Declares what the change-password screen can be told to do: show or hide progress, go back, and
 * show or hide the password error states.
 */
package com.syrorio.behive.ui.settings.changepassword;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

/**
 * Gives every method declared here the one-execution strategy, so a call waits only until one view
 * has received it.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ChangePasswordView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void back();

    void showPassNotMatchError();

    void hidePassNotMatchError();

    void showCurrentPassIncorrectError();

    void hideCurrentPassIncorrectError();

    void showPasswordValidationError();

    void showNewPasswordEmptyError();

    void showConfirmPasswordEmptyError();

    void showCurrentPasswordEmptyError();
}
