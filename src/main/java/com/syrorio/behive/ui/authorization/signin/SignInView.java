/*
 * Moxy view contract for the sign-in screen. It adds showAppVersion to MvpBaseView, and its
 * methods default to SkipStrategy.
 */
package com.syrorio.behive.ui.authorization.signin;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface SignInView extends MvpBaseView {

    void showAppVersion(String appVersion);
}
