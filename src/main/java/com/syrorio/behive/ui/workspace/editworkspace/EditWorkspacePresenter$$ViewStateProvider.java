/*
 * Supplies the view-state object for the edit-workspace presenter: each getViewState call returns
 * a new EditWorkspaceView$$State, with no caching here.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditWorkspacePresenter$$ViewStateProvider
        extends ViewStateProvider
{

    public EditWorkspacePresenter$$ViewStateProvider()
    {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new EditWorkspaceView$$State();
    }
}
