/*
 * Relays each FilterView call from a presenter to every attached view, and records it for views
 * that attach later. Each overriding method wraps its arguments in a matching inner command object
 * and hands it to mViewCommands.beforeApply. It then calls the same method on each view in mViews
 * and finally calls afterApply. Every command here names OneExecutionStateStrategy, under which
 * beforeApply queues the command and afterApply removes it. A call made while no view is attached
 * therefore stays queued, runs once when a view attaches, and is then dropped.
 */
package com.syrorio.behive.ui.tasks.filter;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

/**
 * The attached-view set mViews and the replay queue mViewCommands are both inherited from
 * MvpViewState. This class declares no fields of its own, only one relay method and one command
 * class per view method.
 */
public class FilterView$$State extends MvpViewState<com.syrorio.behive.ui.tasks.filter.FilterView> implements com.syrorio.behive.ui.tasks.filter.FilterView {


    /**
     * Sends the back() navigation to attached views; if none is attached, the call is deferred
     * rather than lost.
     */
    @Override
    public void back() {
        // The command is built before the attached-view check, so a call made with no view
        // attached is still recorded. This create, beforeApply, dispatch, afterApply shape repeats
        // unchanged in every relay method below.
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.BackCommand backCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.BackCommand();
        // beforeApply must come before dispatch because it is what puts the command in the queue.
        // If no view is attached, the early return below leaves it there for replay on the next
        // attach.
        mViewCommands.beforeApply(backCommand);

        // Returning here skips afterApply, which is what keeps the command queued; a null mViews
        // is handled the same way as an empty set.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // With two views attached, back() runs on both, in the set's iteration order, before the
        // command leaves the queue.
        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.back();
        }

        // afterApply removes the command only after the attached views have run it, so a view
        // attaching later does not navigate back a second time.
        mViewCommands.afterApply(backCommand);
    }

    /**
     * Deferred like back(): a view that attaches after this call was queued gets configAdminMode
     * applied once on attach.
     */
    @Override
    public void configAdminMode() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ConfigAdminModeCommand configAdminModeCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ConfigAdminModeCommand();
        mViewCommands.beforeApply(configAdminModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.configAdminMode();
        }

        mViewCommands.afterApply(configAdminModeCommand);
    }

    /**
     * The visibility value is captured in the command before dispatch, so a deferred replay passes
     * the same number. For example, a call with 8 while detached later reaches the view as
     * showTaskFilterCheckIcon(8).
     */
    @Override
    public void showTaskFilterCheckIcon(int visibility) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowTaskFilterCheckIconCommand showTaskFilterCheckIconCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowTaskFilterCheckIconCommand(visibility);
        mViewCommands.beforeApply(showTaskFilterCheckIconCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showTaskFilterCheckIcon(visibility);
        }

        mViewCommands.afterApply(showTaskFilterCheckIconCommand);
    }

    /**
     * The command carries no arguments. Two calls made while detached queue two separate command
     * objects, and both run on attach, because the one-execution queue keeps each added command.
     */
    @Override
    public void checkAssigneeFilterAll() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckAssigneeFilterAllCommand checkAssigneeFilterAllCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckAssigneeFilterAllCommand();
        mViewCommands.beforeApply(checkAssigneeFilterAllCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.checkAssigneeFilterAll();
        }

        mViewCommands.afterApply(checkAssigneeFilterAllCommand);
    }

    /**
     * Relayed and queued exactly like checkAssigneeFilterAll, through its own command class.
     */
    @Override
    public void checkWorkspaceFilterAll() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckWorkspaceFilterAllCommand checkWorkspaceFilterAllCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckWorkspaceFilterAllCommand();
        mViewCommands.beforeApply(checkWorkspaceFilterAllCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.checkWorkspaceFilterAll();
        }

        mViewCommands.afterApply(checkWorkspaceFilterAllCommand);
    }

    /**
     * Each call queues its own command, and replay keeps call order. If 3 and then 5 are sent
     * while detached, the attaching view receives showAssignedCount(3) then showAssignedCount(5),
     * and ends showing 5.
     */
    @Override
    public void showAssignedCount(int assignedNumber) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowAssignedCountCommand showAssignedCountCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowAssignedCountCommand(assignedNumber);
        mViewCommands.beforeApply(showAssignedCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showAssignedCount(assignedNumber);
        }

        mViewCommands.afterApply(showAssignedCountCommand);
    }

    /**
     * Same deferred ordering as showAssignedCount; the value reaches views through the command's
     * count field.
     */
    @Override
    public void showWorkspaceCount(int workspaceNumber) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowWorkspaceCountCommand showWorkspaceCountCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowWorkspaceCountCommand(workspaceNumber);
        mViewCommands.beforeApply(showWorkspaceCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showWorkspaceCount(workspaceNumber);
        }

        mViewCommands.afterApply(showWorkspaceCountCommand);
    }

    /**
     * The command stores the list reference it was given, not a copy. If the caller changes
     * tempWorkspace before a deferred replay, the view opens with the changed contents.
     */
    @Override
    public void openAddWorkspaceScreen(List<Workspace> tempWorkspace) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.OpenAddWorkspaceScreenCommand openAddWorkspaceScreenCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.OpenAddWorkspaceScreenCommand(tempWorkspace);
        mViewCommands.beforeApply(openAddWorkspaceScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.openAddWorkspaceScreen(tempWorkspace);
        }

        mViewCommands.afterApply(openAddWorkspaceScreenCommand);
    }

    /**
     * Same handling as openAddWorkspaceScreen, with the users list reference held by the command.
     * Because the command is one-shot, the screen opens once per call and not again on a later
     * re-attach.
     */
    @Override
    public void openAddUserScreen(List<User> users) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.OpenAddUserScreenCommand openAddUserScreenCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.OpenAddUserScreenCommand(users);
        mViewCommands.beforeApply(openAddUserScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.openAddUserScreen(users);
        }

        mViewCommands.afterApply(openAddUserScreenCommand);
    }

    /**
     * Queued alongside the other check commands, so its effect on the view depends on where it
     * falls in call order relative to them.
     */
    @Override
    public void checkAssigneeToMe() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckAssigneeToMeCommand checkAssigneeToMeCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckAssigneeToMeCommand();
        mViewCommands.beforeApply(checkAssigneeToMeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.checkAssigneeToMe();
        }

        mViewCommands.afterApply(checkAssigneeToMeCommand);
    }

    /**
     * Replayed in call order with checkAssigneeToMe and resetChecks when several are queued while
     * detached.
     */
    @Override
    public void checkUnassigned() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckUnassignedCommand checkUnassignedCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.CheckUnassignedCommand();
        mViewCommands.beforeApply(checkUnassignedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.checkUnassigned();
        }

        mViewCommands.afterApply(checkUnassignedCommand);
    }

    /**
     * If checkUnassigned and then resetChecks are queued while detached, both replay in that
     * order, so the reset issued last determines the final check state.
     */
    @Override
    public void resetChecks() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ResetChecksCommand resetChecksCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ResetChecksCommand();
        mViewCommands.beforeApply(resetChecksCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.resetChecks();
        }

        mViewCommands.afterApply(resetChecksCommand);
    }

    /**
     * Show and hide travel as separate one-shot commands. If both are queued while detached,
     * replay follows call order: show then hide leaves no dialog, while hide then show leaves one
     * showing.
     */
    @Override
    public void showProgressDialog() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowProgressDialogCommand showProgressDialogCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Relayed independently of showProgressDialog; neither command cancels the other in the queue.
     */
    @Override
    public void hideProgressDialog() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideProgressDialogCommand hideProgressDialogCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowErrorCommand showErrorCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The argument order company, oldRole, currentRole is kept into the command, where currentRole
     * is stored in the newRole field.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String currentRole) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowRoleChangedMessageCommand(company, oldRole, currentRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, currentRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The command keeps the positive-button listener object, so a deferred replay hands the view
     * the same listener instance the presenter passed.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener positiveCallback) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowRemovedFromBranchMessageCommand(company, positiveCallback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showRemovedFromBranchMessage(company, positiveCallback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * receiverName and workspaceName are captured in this order and replayed unchanged.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Mirrors the external variant, but with the sender's name as the first argument.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Queued separately from the matching show call. If show and hide are both queued while
     * detached, both run on attach in call order.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Same ordering rule as hideIncomingPagingStartedNotification, applied to the external
     * notification.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The command holds the task and listener references it received, and reuses them unchanged on
     * replay.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener positiveListener) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowCheckOutMessageCommand(task, positiveListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showCheckOutMessage(task, positiveListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The locName argument is stored in the command's address field and passed back from there on
     * replay.
     */
    @Override
    public void showLocationEnteredAlert(String locName, DialogInterface.OnClickListener positiveListener) {
        com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new com.syrorio.behive.ui.tasks.filter.FilterView$$State.ShowLocationEnteredAlertCommand(locName, positiveListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.tasks.filter.FilterView view : mViews) {
            view.showLocationEnteredAlert(locName, positiveListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Command for showLocationEnteredAlert that carries the name under the field address together
     * with the positive listener. Like every command class here it is an inner class, so each
     * instance also keeps a reference to the enclosing FilterView$$State.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // The tag string matches the view method name. The strategy class passed alongside it
            // decides when the command leaves the queue.
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        /**
         * Used for replay on a view that attaches after queuing; it reads only the stored fields.
         */
        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }


    /**
     * Holds the task and positive listener for a deferred showCheckOutMessage call.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }


    /**
     * Argument-free command; an instance exists only so the call can wait in the queue.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }


    /**
     * Argument-free counterpart for hiding the incoming notification.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }


    /**
     * Keeps senderName and workspaceName for replay in the same order as the view method's
     * parameters.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }


    /**
     * Same shape as the incoming command, with receiverName in first position.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }


    /**
     * Keeps the company and the dialog callback, which apply passes back together.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }


    /**
     * Field newRole carries the value the relay method received as currentRole.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }


    /**
     * Stores the resource id as a plain int, annotated at the constructor parameter.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showError(messageId);
        }
    }


    /**
     * Paired with ShowProgressDialogCommand only through call order in the queue.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.hideProgressDialog();
        }
    }


    /**
     * Argument-free command that reopens the progress dialog on a late-attaching view if still
     * queued.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showProgressDialog();
        }
    }


    /**
     * Argument-free command; its position in the queue relative to check commands decides the
     * final state.
     */
    public class ResetChecksCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        ResetChecksCommand() {
            super("resetChecks", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.resetChecks();
        }
    }


    /**
     * Argument-free command for checkUnassigned.
     */
    public class CheckUnassignedCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        CheckUnassignedCommand() {
            super("checkUnassigned", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.checkUnassigned();
        }
    }


    /**
     * Argument-free command for checkAssigneeToMe.
     */
    public class CheckAssigneeToMeCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        CheckAssigneeToMeCommand() {
            super("checkAssigneeToMe", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.checkAssigneeToMe();
        }
    }


    /**
     * Holds the users list reference without copying it.
     */
    public class OpenAddUserScreenCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final List<User> users;

        OpenAddUserScreenCommand(List<User> users) {
            super("openAddUserScreen", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.openAddUserScreen(users);
        }
    }


    /**
     * Holds the tempWorkspace list reference without copying it.
     */
    public class OpenAddWorkspaceScreenCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final List<Workspace> tempWorkspace;

        OpenAddWorkspaceScreenCommand(List<Workspace> tempWorkspace) {
            super("openAddWorkspaceScreen", OneExecutionStateStrategy.class);
            this.tempWorkspace = tempWorkspace;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.openAddWorkspaceScreen(tempWorkspace);
        }
    }


    /**
     * count holds the workspaceNumber value passed to the relay method.
     */
    public class ShowWorkspaceCountCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final int count;

        ShowWorkspaceCountCommand(int count) {
            super("showWorkspaceCount", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showWorkspaceCount(count);
        }
    }


    /**
     * count holds the assignedNumber value passed to the relay method.
     */
    public class ShowAssignedCountCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final int count;

        ShowAssignedCountCommand(int count) {
            super("showAssignedCount", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showAssignedCount(count);
        }
    }


    /**
     * Argument-free command for checkWorkspaceFilterAll.
     */
    public class CheckWorkspaceFilterAllCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        CheckWorkspaceFilterAllCommand() {
            super("checkWorkspaceFilterAll", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.checkWorkspaceFilterAll();
        }
    }


    /**
     * Argument-free command for checkAssigneeFilterAll.
     */
    public class CheckAssigneeFilterAllCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        CheckAssigneeFilterAllCommand() {
            super("checkAssigneeFilterAll", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.checkAssigneeFilterAll();
        }
    }


    /**
     * Field integer holds the visibility value and is passed back unchanged by apply.
     */
    public class ShowTaskFilterCheckIconCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        public final int integer;

        ShowTaskFilterCheckIconCommand(int integer) {
            super("showTaskFilterCheckIcon", OneExecutionStateStrategy.class);
            this.integer = integer;
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.showTaskFilterCheckIcon(integer);
        }
    }


    /**
     * Argument-free command for configAdminMode.
     */
    public class ConfigAdminModeCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        ConfigAdminModeCommand() {
            super("configAdminMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.configAdminMode();
        }
    }


    /**
     * Argument-free navigation command. Because it is one-shot, back() fires once per call even
     * across re-attaches.
     */
    public class BackCommand extends ViewCommand<com.syrorio.behive.ui.tasks.filter.FilterView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.tasks.filter.FilterView mvpView) {
            mvpView.back();
        }
    }

}
