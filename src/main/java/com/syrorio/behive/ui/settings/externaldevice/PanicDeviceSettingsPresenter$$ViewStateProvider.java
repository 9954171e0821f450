/*
 * Gives Moxy the view-state object for the presenter, returning a new
 * PanicDeviceSettingsView$$State on every getViewState call.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PanicDeviceSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    public PanicDeviceSettingsPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PanicDeviceSettingsView$$State();
    }
}
