/*
 * Gives Moxy an AddMembersView$$State instance, which the presenter's getViewState() returns to
 * replay commands to attached views.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddMembersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddMembersView$$State();
    }
}
