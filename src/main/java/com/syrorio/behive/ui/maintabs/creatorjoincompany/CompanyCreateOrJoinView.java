/*
 * Declares this screen's view contract. The class-level OneExecutionStateStrategy makes each call
 * run once on an attached view and wait in the queue while no view is attached. SkipStrategy on
 * openQrScannerScreen drops that call instead when no view is attached.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface CompanyCreateOrJoinView extends MvpBaseView {
    @StateStrategyType(SkipStrategy.class)
    void openQrScannerScreen();

    void showNoValidCodeAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCompanyCodeValidationError();

    void showProgress();

    void hideProgress();

    void back();

    void openJoinScreen();

    void openCreateScreen();
}
