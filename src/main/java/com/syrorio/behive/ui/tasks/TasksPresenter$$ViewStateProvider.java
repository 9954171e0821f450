/*
 * Gives Moxy a new TasksView$$State each time a view state for the tasks presenter is needed.
 */
package com.syrorio.behive.ui.tasks;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TasksPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TasksView$$State();
  }
}
