/*
 * Gives the MVP library a new CancelRequestView$$State whenever the presenter needs a view state,
 * which records view commands and replays them when a view attaches.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("all")
public class CancelRequestPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CancelRequestView$$State();
    }
}
