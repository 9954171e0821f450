/*
 * Lets the Moxy framework obtain a view state for ContactsPresenter, whose InjectViewState
 * annotation asks for one, as the MvpViewState type that getViewState declares.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives each presenter its own new ContactsView$$State.
 */
public class ContactsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactsView$$State();
    }

}
