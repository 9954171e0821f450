/*
 * Each getViewState call here builds a new CreateTaskView$$State for the presenter.
 */
package com.syrorio.behive.ui.tasks.createtask;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateTaskPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CreateTaskView$$State();
  }
}
