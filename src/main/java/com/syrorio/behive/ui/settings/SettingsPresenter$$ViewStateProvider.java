/*
 * Returns a new SettingsView$$State on each call; that object queues and forwards the view
 * commands of SettingsPresenter.
 */
package com.syrorio.behive.ui.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SettingsView$$State();
	}
}
