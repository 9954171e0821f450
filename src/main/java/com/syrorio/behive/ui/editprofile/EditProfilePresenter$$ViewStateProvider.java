/*
 * Supplies the MVP library with a new EditProfileView$$State on every getViewState call for
 * EditProfilePresenter.
 */
package com.syrorio.behive.ui.editprofile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditProfileView$$State();
    }
}
