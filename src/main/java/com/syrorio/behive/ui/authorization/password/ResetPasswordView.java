/*
 * Lists the reset-password screen's own view calls, and the class-level SkipStrategy makes each
 * one reach only views attached when it is made.
 */
package com.syrorio.behive.ui.authorization.password;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface ResetPasswordView extends MvpBaseView {
  void showProgress();
  void hideProgress();
  void showInstructionsSentAlert();
  void showUsernameEmptyError();
  void showCheckUsernameError();
  void hideCheckUsernameError();
  void showEmailValidationError();
}
