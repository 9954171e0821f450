/*
 * Supplies the MVP library with a new SafetySettingsView$$State to serve as
 * SafetySettingsPresenter's view state, the object its getViewState() returns.
 */
package com.syrorio.behive.ui.safety;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SafetySettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SafetySettingsView$$State();
  }
}
