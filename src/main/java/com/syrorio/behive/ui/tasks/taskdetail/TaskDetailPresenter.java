/*
 * Task-detail presenter with no logic of its own; @InjectViewState routes its view calls through
 * the view-state.
 */
package com.syrorio.behive.ui.tasks.taskdetail;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;

@InjectViewState
public class TaskDetailPresenter extends MvpBasePresenter<TaskDetailView> {
}
