/*
 * Extends ContactsPresenter so that a tapped contact is published on the app-wide RxBus as the
 * chosen contact, after which the view is told to go back.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;

import javax.inject.Inject;

@InjectViewState
public class ChooseContactPresenter extends ContactsPresenter {

    /**
     * Keeps its own reference to the bus given to the constructor, which is also passed on to the
     * parent.
     */
    private RxBus bus;

    @Inject
    public ChooseContactPresenter(RxBus bus, UserInteractor userInteractor, RealTimeUpdateManager realTimeUpdateManager,ChatInteractor chatInteractor) {
        super(bus, userInteractor, realTimeUpdateManager,chatInteractor);
        this.bus=bus;
    }

    void handleChooseContactAction(User contact) {
       // The choice is sent on the bus first, then the screen is closed through the view state.
       bus.sendChooseContactMessage(contact);
       getViewState().back();

    }

}
