/*
 * Gives Moxy a new ResetPasswordView$$State on each call. Moxy uses it as the view state of
 * ResetPasswordPresenter, which is marked @InjectViewState.
 */
package com.syrorio.behive.ui.authorization.password;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ResetPasswordView$$State();
  }
}
