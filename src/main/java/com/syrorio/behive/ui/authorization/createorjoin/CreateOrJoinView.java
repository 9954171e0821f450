/*
 * Declares the operations a presenter can call on the create-or-join screen, with the type-level
 * SkipStrategy applying to every method that has no annotation of its own.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface CreateOrJoinView extends MvpBaseView {

    void showAppVersion(String appVersion);

    /**
     * These four one-shot methods are queued while no view is attached and delivered once a view
     * attaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showNoValidCodeAlert();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showProgress();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void hideProgress();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showCompanyCodeValidationError();

    void openQrScannerScreen();

}
