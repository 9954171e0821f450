/*
 * Supplies the Moxy view state for RequestDetailPresenter: each call to getViewState builds a new
 * RequestDetailView$$State and returns it, with nothing cached between calls.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RequestDetailPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		RequestDetailView$$State viewState = new RequestDetailView$$State();
		return viewState;
	}
}
