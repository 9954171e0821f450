/*
 * Supplies a new WorkspaceView$$State on each getViewState call, giving Moxy the view-state object
 * that WorkspacePresenter uses.
 */
package com.syrorio.behive.ui.workspace;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WorkspacePresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new WorkspaceView$$State();
	}
}
