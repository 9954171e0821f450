/*
 * Supplies the MVP framework with a new FavouriteView$$State whenever it asks for this presenter's
 * view state.
 */
package com.syrorio.behive.ui.favourite;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FavouritePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FavouriteView$$State();
  }
}
