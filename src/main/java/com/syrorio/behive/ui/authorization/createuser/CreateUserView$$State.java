/*
 * Stands between a presenter and its CreateUserView screens: each interface method wraps its call
 * in a command object, hands it to the inherited mViewCommands queue with beforeApply, forwards it
 * to every view in mViews, then passes it to afterApply. The strategy class given to each command
 * decides whether the call is remembered for views that attach later. Every command here uses
 * SkipStrategy, which keeps nothing, except ShowErrorCommand, which uses OneExecutionStateStrategy
 * so an error raised while no view is attached is replayed once on the next attach. The nested
 * command classes hold the call's arguments so apply can repeat the exact call on a view.
 */
package com.syrorio.behive.ui.authorization.createuser;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

public class CreateUserView$$State extends MvpViewState<CreateUserView> implements CreateUserView {
    /**
     * Every method below repeats this pattern, and the order beforeApply, fan-out, afterApply
     * matters because a strategy can add the command to the queue in beforeApply and remove it in
     * afterApply.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Under SkipStrategy this records nothing, so a call made while the screen is detached is
        // lost rather than replayed.
        mViewCommands.beforeApply(showProgressCommand);

        // Returning before afterApply is what lets a strategy that queued the command in
        // beforeApply keep it for the next view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the call directly; with two views attached, both get
        // showProgress.
        for (CreateUserView view : mViews) {
            view.showProgress();
        }

        // Runs only after the fan-out, so a one-shot strategy can drop the command once it has
        // reached a view.
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Paired with showProgress but a separate command; since neither is queued, a view attaching
     * between the two calls sees neither.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Field-validation errors take the same skip path, so a validation message raised while
     * detached is not shown when the screen returns.
     */
    @Override
    public void showUsersFirstNameEmptyError() {
        ShowUsersFirstNameEmptyErrorCommand showUsersFirstNameEmptyErrorCommand = new ShowUsersFirstNameEmptyErrorCommand();
        mViewCommands.beforeApply(showUsersFirstNameEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showUsersFirstNameEmptyError();
        }

        mViewCommands.afterApply(showUsersFirstNameEmptyErrorCommand);
    }

    @Override
    public void showUsersLastNameEmptyError() {
        ShowUsersLastNameEmptyErrorCommand showUsersLastNameEmptyErrorCommand = new ShowUsersLastNameEmptyErrorCommand();
        mViewCommands.beforeApply(showUsersLastNameEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showUsersLastNameEmptyError();
        }

        mViewCommands.afterApply(showUsersLastNameEmptyErrorCommand);
    }

    /**
     * The dialog variants of progress are not declared in CreateUserView, so they are inherited
     * through MvpBaseView, yet are wrapped here the same way.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The only method whose command is queued: with no view attached, beforeApply keeps
     * ShowErrorCommand and the early return skips afterApply, so the message id is delivered once
     * to the next view that attaches and then removed. For example, two errors raised while
     * detached are both kept and replayed in the order they were raised.
     */
    @Override
    public void showError(@StringRes int messageId) {
        // The command captures messageId, a string resource id, so a replay uses the same value as
        // the original call.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The command keeps company and both role strings for apply, but under SkipStrategy it is
     * discarded after this call.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The listener is passed to views as is; if no view is attached it is dropped along with the
     * command and never invoked through this path.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Receiver and workspace names are passed straight through; nothing here checks them for null
     * or empty, that is left to each view.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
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

        for (CreateUserView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }
    /**
     * The hide calls for paging notifications are independent commands; since neither show nor
     * hide is queued, a view attaching later starts with neither applied.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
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

        for (CreateUserView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }
    /**
     * Like the other methods that carry a listener, the task and callback reach only the views
     * attached at this moment.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }
    /**
     * The address string and listener are forwarded unchanged to each attached view.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateUserView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command class stores its call's arguments in final fields and repeats the call through
     * apply; the queue and its strategy, not the command, decide when apply runs.
     */
    public class ShowProgressCommand extends ViewCommand<CreateUserView> {
        ShowProgressCommand() {
            // The tag is the method name, which tag-matching strategies use to group calls of one
            // method; SkipStrategy means the command never enters the queue.
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CreateUserView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowUsersFirstNameEmptyErrorCommand extends ViewCommand<CreateUserView> {
        ShowUsersFirstNameEmptyErrorCommand() {
            super("showUsersFirstNameEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showUsersFirstNameEmptyError();
        }
    }

    public class ShowUsersLastNameEmptyErrorCommand extends ViewCommand<CreateUserView> {
        ShowUsersLastNameEmptyErrorCommand() {
            super("showUsersLastNameEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showUsersLastNameEmptyError();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CreateUserView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CreateUserView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Can stay in the queue across a detach, so its public messageId is the only argument state
     * here that outlives the original call.
     */
    public class ShowErrorCommand extends ViewCommand<CreateUserView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // Switching this class to SkipStrategy would drop errors raised while no view is
            // attached instead of replaying them.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The three fields are captured together so apply reproduces the call with the same company
     * and roles.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<CreateUserView> {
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
        public void apply(CreateUserView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Holds the listener reference only as long as the command exists; with SkipStrategy that is
     * the span of one call.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CreateUserView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * Receiver name first, workspace second, matching the parameter order of the view method that
     * apply calls.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CreateUserView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Stores the sender name where the external-paging command stores the receiver, and is
     * otherwise built the same way.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CreateUserView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }
    /**
     * No arguments, so apply needs only the view.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CreateUserView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CreateUserView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }
    /**
     * Carries the Task and listener for showCheckOutMessage.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<CreateUserView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }
    /**
     * Like the other commands that hold a listener, it keeps the address and callback only for the
     * single pass over attached views.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CreateUserView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CreateUserView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
