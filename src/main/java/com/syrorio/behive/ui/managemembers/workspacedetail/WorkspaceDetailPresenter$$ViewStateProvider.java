/*
 * Gives the MVP library the view state for WorkspaceDetailPresenter: each getViewState call
 * returns a new WorkspaceDetailView$$State.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WorkspaceDetailPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new WorkspaceDetailView$$State();
  }
}
