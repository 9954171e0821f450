/*
 * View contract whose commands are skipped when no view is attached, except showStatusLine, which
 * is kept until delivered once.
 */
package com.syrorio.behive.ui.authorization;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

/**
 * Auth Interface
 */

@StateStrategyType(SkipStrategy.class)
public interface AuthView extends MvpBaseView {
    /**
     * Overrides the interface-wide SkipStrategy default for this method only.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStatusLine();
}
