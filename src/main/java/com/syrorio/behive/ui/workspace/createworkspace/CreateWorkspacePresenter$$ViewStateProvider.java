/*
 * Gives Moxy a new CreateWorkspaceView$$State on every getViewState call, to serve as the view
 * state of the @InjectViewState presenter.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateWorkspacePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateWorkspaceView$$State();
    }
}
