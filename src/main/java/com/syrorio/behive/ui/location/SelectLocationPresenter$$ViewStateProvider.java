/*
 * Supplies SelectLocationPresenter with its view state, a new SelectLocationView$$State, which its
 * getViewState() calls go through.
 */
package com.syrorio.behive.ui.location;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectLocationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectLocationView$$State();
    }
}
