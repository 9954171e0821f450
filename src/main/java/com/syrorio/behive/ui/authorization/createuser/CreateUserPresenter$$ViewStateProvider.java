package com.syrorio.behive.ui.authorization.createuser;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Represent the ViewStateProvider that creates the view state
 * for the presenter annotated with @InjectViewState.
 */
public class CreateUserPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * A new CreateUserView$$State is created on every call, so presenters never share one view
     * state.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateUserView$$State();
    }
}
