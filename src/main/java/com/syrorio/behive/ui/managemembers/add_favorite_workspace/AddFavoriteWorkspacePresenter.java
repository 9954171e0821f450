/*
 * Presenter for the favourite-workspace picker that adds no behaviour of its own. It receives a
 * workspace interactor and an RxBus through an injectable constructor and hands both to
 * AddWorkspacePresenter.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;

import javax.inject.Inject;

@InjectViewState
public class AddFavoriteWorkspacePresenter extends AddWorkspacePresenter {

    @Inject
    public AddFavoriteWorkspacePresenter(WorkspaceInteractor workspaceInteractor, RxBus rxBus) {
        super(workspaceInteractor, rxBus);
    }
}
