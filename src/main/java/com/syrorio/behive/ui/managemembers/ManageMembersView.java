/*
 * Declares the manage-members screen view, whose commands by default are not kept for views
 * attaching later; only the join-request badge keeps its latest value.
 */
package com.syrorio.behive.ui.managemembers;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface ManageMembersView extends MvpBaseView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateJoinRequestBadge(int joinRequestsCount);
}
