/*
 * Declares the login screen's own view calls for password toggle state, password errors and a
 * progress indicator, on top of those inherited from MvpBaseView.
 */
package com.syrorio.behive.ui.authorization.login;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

/**
 * Makes SkipStrategy the default for this interface's methods, so calls without their own strategy
 * reach only the views attached at that moment.
 */
@StateStrategyType(SkipStrategy.class)
public interface LoginView extends MvpBaseView {

    void showActivePasswordToggle();

    void showInactivePasswordToggle();

    void showPasswordValidationError();

    void hidePasswordValidationError();

    void showPasswordIsEmptyError();

    void showProgress();

    void hideProgress();
}
