/*
 * Gives Moxy a new CreateCompView$$State for the presenter; the presenter's getViewState calls go
 * to that object.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateCompPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateCompView$$State();
    }
}
