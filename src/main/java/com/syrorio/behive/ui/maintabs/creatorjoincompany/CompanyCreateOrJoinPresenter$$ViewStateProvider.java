/*
 * Supplies the Moxy view-state object for CompanyCreateOrJoinPresenter, returning a new
 * CompanyCreateOrJoinView$$State on every getViewState call.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CompanyCreateOrJoinPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinView$$State();
  }
}
