/*
 * Supplies the MVP library with a new EditCompanyView$$State for the presenter, which records view
 * commands and replays them to attached views.
 */
package com.syrorio.behive.ui.company.editcompany;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditCompanyPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditCompanyView$$State();
    }

}
