/*
 * Declares the filter-screen commands a presenter can send to its view, on top of MvpBaseView. The
 * interface-level OneExecutionStateStrategy makes each call run once on the views attached at that
 * moment, or wait in a queue until a view attaches.
 */
package com.syrorio.behive.ui.tasks.filter;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface FilterView extends MvpBaseView {
    void configAdminMode();

    void showTaskFilterCheckIcon(int visibility);

    void checkAssigneeFilterAll();

    void checkWorkspaceFilterAll();

    void showAssignedCount(int assignedNumber);

    void showWorkspaceCount(int workspaceNumber);

    /**
     * The list reference is forwarded by the relay as-is, not copied.
     */
    void openAddWorkspaceScreen(List<Workspace> tempWorkspace);

    void openAddUserScreen(List<User> users);

    void back();

    void checkAssigneeToMe();

    void checkUnassigned();

    void resetChecks();
}
