/*
 * Declares the create-password screen's view calls on top of MvpBaseView. The interface-wide
 * SkipStrategy means each call reaches only the views attached when it is made.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface CreatePassView extends MvpBaseView {

    void showActivePasswordToggle();

    void showInactivePasswordToggle();

    void showPasswordValidationError();

    void hidePasswordValidationError();

    void showPasswordEmptyError();

    void showProgress();

    void hideProgress();
}
