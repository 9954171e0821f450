/*
 * Supplies the Moxy view state for this presenter, returning a new
 * ExternalPttDeviceSettingsView$$State on every call.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ExternalPttDeviceSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ExternalPttDeviceSettingsView$$State();
  }
}
