/*
 * Stands in for the task-detail view, turning each call into a command object and passing it to
 * every attached view. Each method builds its command, hands it to mViewCommands.beforeApply, then
 * calls the same method with the same arguments on each view in mViews, and ends with afterApply.
 * When no view is attached, the method returns right after beforeApply, so the command's strategy
 * alone decides whether the call survives. The nested command classes hold the arguments and
 * repeat the call from apply, which lets a later view receive a kept command.
 */
package com.syrorio.behive.ui.tasks.taskdetail;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements TaskDetailView so a presenter can call it exactly like a real view; mViews and
 * mViewCommands come from MvpViewState.
 */
public class TaskDetailView$$State extends MvpViewState<TaskDetailView>
        implements TaskDetailView {

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        // beforeApply runs before any view sees the call so the command's strategy can update the
        // stored queue first; with SkipStrategy nothing is stored, so a view that attaches later
        // never receives this call.
        mViewCommands.beforeApply(showProgressDialogCommand);

        // With no attached views the method returns without calling afterApply, so the call
        // reaches no view and only what beforeApply recorded remains.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showProgressDialog();
        }

        // afterApply gives the strategy its second step once every attached view has run the call;
        // the early return above skips it.
        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        // hideProgressDialog reaches only the views attached right now; if none is attached the
        // hide is lost, because SkipStrategy keeps nothing.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // Its command uses OneExecutionStateStrategy, which keeps it queued in beforeApply and
        // removes it in afterApply once views have run it. With no attached view the early return
        // skips afterApply, so the error stays queued and is shown once when a view attaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings go into the command and on to each view as given;
        // nothing here checks for null.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The dialog listener travels with the command, so the view that shows the message wires
        // its button to the caller's listener.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The external and incoming paging notifications have separate show and hide methods with
        // distinct command tags, so hiding one leaves the other as it is.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Like the other hide calls, this uses SkipStrategy and reaches only views attached at the
        // moment of the call.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and callback are held only by this local command; SkipStrategy puts nothing in
        // the queue, so a later view does not get them.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address and callback are forwarded as they are, with no null or empty check at this
        // level.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(TaskDetailView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each nested command stores its call's arguments in public final fields, passes ViewCommand a
     * tag equal to the method name plus a strategy class, and apply repeats that call on the given
     * view.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<TaskDetailView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // SkipStrategy means beforeApply adds nothing to the queue, so this alert is never
            // replayed to a view that attaches afterwards.
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<TaskDetailView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy; apply just repeats the call.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<TaskDetailView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<TaskDetailView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<TaskDetailView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<TaskDetailView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<TaskDetailView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<TaskDetailView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TaskDetailView> {
        public final @StringRes
        int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy makes this the only command here that waits in the queue
            // for a view, so an error raised while the screen is detached is still delivered once.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<TaskDetailView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Show and hide progress are both Skip commands, so a view recreated in the middle of an
     * operation starts with no progress dialog, even if hide was never called.
     */
    public class ShowProgressDialogCommand extends ViewCommand<TaskDetailView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(TaskDetailView mvpView) {
            mvpView.showProgressDialog();
        }
    }
}
