/*
 * Adds PIN-error and progress show/hide calls to MvpBaseView; the interface-level SkipStrategy
 * means none is replayed when a view reattaches.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface CompCodeVerifyView extends MvpBaseView {

  void showPinValidationError();

  void hidePinValidationError();

  void showProgress();

  void hideProgress();
}
