/*
 * Supplies the MVP library with a new RequestView$$State, which records commands sent to the view
 * so they can be replayed when a view attaches.
 */
package com.syrorio.behive.ui.managemembers.request;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RequestPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RequestView$$State();
    }
}
