/*
 * Task-detail view contract that declares no methods of its own and sets SkipStrategy as the
 * default strategy for its commands.
 */
package com.syrorio.behive.ui.tasks.taskdetail;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface TaskDetailView extends MvpBaseView {

}
