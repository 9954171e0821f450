/*
 * Supplies the view state for UserProfilePresenter, building a new UserProfileView$$State on each
 * call to getViewState.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserProfilePresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new UserProfileView$$State();
	}
}
