/*
 * Returns a new CreateCompanyView$$State on each call; the MVP library uses it as the presenter's
 * view state, which records view commands and replays them to attached views.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * This class provides view state for {@link CreateCompanyPresenter}
 */

public class CreateCompanyPresenter$$ViewStateProvider extends ViewStateProvider {

    @SuppressWarnings("unchecked")
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateCompanyView$$State();
    }
}
