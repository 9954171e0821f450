/*
 * Gives Moxy a new AboutCompanyView$$State whenever AboutCompanyPresenter needs its view state,
 * the object behind the presenter's getViewState calls.
 */
package com.syrorio.behive.ui.company.about;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AboutCompanyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AboutCompanyView$$State();
    }
}
