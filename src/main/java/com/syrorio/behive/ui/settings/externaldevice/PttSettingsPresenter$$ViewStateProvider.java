/*
 * Hands out a new PttSettingsView$$State each time a view state is requested for
 * PttSettingsPresenter.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PttSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PttSettingsView$$State();
    }
}
