/*
 * Supplies the MVP library with the profile presenter's view state. Each call creates a new
 * MyProfileView$$State, through which the presenter's view commands pass.
 */
package com.syrorio.behive.ui.myprofile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MyProfilePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    MyProfileView$$State viewState = new MyProfileView$$State();
    return viewState;
  }
}
