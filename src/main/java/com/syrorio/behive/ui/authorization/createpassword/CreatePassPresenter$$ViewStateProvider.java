/*
 * Gives Moxy a new CreatePassView$$State to use as CreatePassPresenter's view state each time one
 * is requested.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreatePassPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CreatePassView$$State();
	}
}
