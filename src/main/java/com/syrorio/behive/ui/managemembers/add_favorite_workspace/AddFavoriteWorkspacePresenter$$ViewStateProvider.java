/*
 * Supplies Moxy with the view state for AddFavoriteWorkspacePresenter: a fresh
 * AddWorkspaceView$$State, so view commands go through the parent screen's view-state type.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView$$State;

public class AddFavoriteWorkspacePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
      return new AddWorkspaceView$$State();
  }
}
