/*
 * Hands Moxy a new AddMembersView$$State for AddFavoriteMemberPresenter on each call, so this
 * presenter keeps view commands with the same state class as its parent's view.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State;

/**
 * View State provider class Генерируется аннотацией {@link com.arellomobile.mvp.InjectViewState}
 */
public class AddFavoriteMemberPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddMembersView$$State();
    }
}
