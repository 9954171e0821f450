/*
 * Adds progress, finish and company-code or PIN validation calls to MvpBaseView, with SkipStrategy
 * as the default so none are replayed to later views.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface JoinCompView extends
        MvpBaseView {

    void showProgress();
    void hideProgress();

    void finish();

    void showCompanyCodeValidationError();
    void showPinValidationError();
    void hidePinValidationError();


}
