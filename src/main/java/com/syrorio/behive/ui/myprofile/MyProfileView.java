/*
 * Defines the profile screen's view contract, adding initViews and back to the base view, with the
 * methods declared here using the one-execution state strategy.
 */
package com.syrorio.behive.ui.myprofile;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface MyProfileView extends MvpBaseView {

    void initViews(User user);

    void back();
}
