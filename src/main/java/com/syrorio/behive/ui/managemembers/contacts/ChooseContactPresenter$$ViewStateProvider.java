/*
 * Gives ChooseContactPresenter the ContactsView$$State view state, through which its
 * getViewState() commands reach the attached ContactsView.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChooseContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactsView$$State();
    }
}
