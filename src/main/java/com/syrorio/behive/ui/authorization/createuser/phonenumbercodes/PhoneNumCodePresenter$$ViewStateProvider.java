/*
 * Supplies the view state for PhoneNumCodePresenter. Each call returns a new
 * PhoneNumCodeView$$State, so each presenter records and replays its own commands.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PhoneNumCodePresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PhoneNumCodeView$$State();
  }
}
