/*
 * Declares the username-registration screen's calls for validation errors and progress. Its
 * class-level SkipStrategy makes the view state drop these calls when no view is attached instead
 * of replaying them.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface UsernameRegView extends MvpBaseView {
    void showUsernameCheckError();
    void showUsernameNoValidError();
    void hideUsernameError();
    void showProgress();
    void hideProgress();
    void showUsernameLengthError();
    void showEmailNoValidError();
    void showUsernameSpacedError();
    void showUsernameIsEmptyError();
    void hideCheckUsernameError();
}
