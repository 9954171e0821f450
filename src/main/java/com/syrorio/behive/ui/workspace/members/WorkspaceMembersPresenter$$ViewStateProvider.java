/*
 * Hands the MVP framework a new WorkspaceMembersView$$State to hold view commands for the
 * workspace members presenter.
 */
package com.syrorio.behive.ui.workspace.members;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WorkspaceMembersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state object is built on each call.
        return new WorkspaceMembersView$$State();
    }
}
