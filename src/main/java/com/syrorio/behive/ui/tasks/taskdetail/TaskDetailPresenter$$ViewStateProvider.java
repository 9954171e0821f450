/*
 * Returns a new TaskDetailView$$State on each call, giving the task-detail presenter a view-state
 * that records and forwards its view commands.
 */
package com.syrorio.behive.ui.tasks.taskdetail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TaskDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskDetailView$$State();
    }
}
