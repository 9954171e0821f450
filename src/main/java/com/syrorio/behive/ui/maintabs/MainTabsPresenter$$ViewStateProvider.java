/*
 * Supplies Moxy with the view state for MainTabsPresenter; each getViewState call creates a new
 * MainTabsView$$State.
 */
package com.syrorio.behive.ui.maintabs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainTabsPresenter$$ViewStateProvider
		extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new MainTabsView$$State();
		}
}
