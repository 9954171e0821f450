/*
 * Supplies the view-state object for FilterPresenter, returning a new FilterView$$State on every
 * call to getViewState.
 */
package com.syrorio.behive.ui.tasks.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FilterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FilterView$$State();
    }
}
