/*
 * Declares screen-specific view calls on top of MvpBaseView; the annotation gives each call
 * OneExecutionStateStrategy, so each call is delivered at most once.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface NotDisturbView extends MvpBaseView {
    void updateDndState(boolean dnd, boolean statusForBtn);

    void back();

    void reset();
}
