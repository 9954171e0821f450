/*
 * Supplies Moxy with a new generated view state for AddWorkspacePresenter, which records view
 * commands and replays them to attached views.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class AddWorkspacePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AddWorkspaceView$$State();
  }
}
