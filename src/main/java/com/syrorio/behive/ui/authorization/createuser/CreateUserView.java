/*
 * Declares the create-user screen's own calls, progress and first- and last-name empty errors, on
 * top of MvpBaseView.
 */
package com.syrorio.behive.ui.authorization.createuser;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

/**
 * Makes SkipStrategy the default.
 */
@StateStrategyType(SkipStrategy.class)
public interface CreateUserView extends MvpBaseView {

    void showProgress();
    void hideProgress();

    void showUsersFirstNameEmptyError();
    void showUsersLastNameEmptyError();
}
