/*
 * Declares the calls that can be made on the tasks screen: progress, quick add, list and
 * placeholder visibility, paging, and single-task changes. Each call is recorded and replayed by
 * TasksView$$State.
 */
package com.syrorio.behive.ui.tasks;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

/**
 * Applies to every method here, so each call is delivered once to the attached views, or held
 * until a view attaches.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface TasksView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showQuickAdd();

    void hideQuickAdd();

    void showTaskList(List<Task> tasks);

    void addTask(Task task);

    void showListView();

    void hideListView();

    void hidePlaceHolderText();

    void showPlaceHolderText();

    void paginationFinished();

    void addTaskList(List<Task> tasks);

    void resetPage();

    void removeTask(Task task);

    void updateTask(Task task);

    void clearDescriptionText();

    void updateList();
}
