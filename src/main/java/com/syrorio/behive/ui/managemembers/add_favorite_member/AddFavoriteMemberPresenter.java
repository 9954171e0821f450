/*
 * Presenter for the favorite-member picker that adds no behavior to AddMembersPresenter.
 * @InjectViewState makes Moxy route its view calls through a view state, and the @Inject
 * constructor lets Dagger build it.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;

import javax.inject.Inject;

@InjectViewState
public class AddFavoriteMemberPresenter extends AddMembersPresenter {

    @Inject
    public AddFavoriteMemberPresenter(UserInteractor userInteractor, RealTimeUpdateManager userStatusManager, RxBus bus) {
        super(userInteractor, userStatusManager, bus);
    }

}
