/*
 * Declares the view calls for the username check screen; the four methods declared here default to
 * SkipStrategy, so none of them is replayed to a view attaching later.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface UsernameVerifyView extends MvpBaseView {

    void showCheckUsernameError();

    void hideCheckUsernameError();

    void showProgress();

    void hideProgress();
}
