/*
 * Adds no methods to MvpBaseView; its annotation sets SkipStrategy as the default queueing rule
 * for this view.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface CancelRequestView extends MvpBaseView {

}
