/*
 * Sits in front of the attached AuthView objects and records each view call as a command object,
 * so that Moxy can replay it to a view that attaches later. Every method takes the same path:
 * build a command that holds the arguments, let mViewCommands.beforeApply store or ignore it
 * according to the command's strategy, forward the call to each attached view, then call
 * afterApply. A OneExecutionStateStrategy command is queued by beforeApply and removed by
 * afterApply, so it is delivered once, either now or when a view attaches. A SkipStrategy command
 * is never queued, so a call made while no view is attached is lost.
 */
package com.syrorio.behive.ui.authorization;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements AuthView itself so that presenters can call it as if it were a view; apart from
 * showStatusLine, the methods come from MvpBaseView through AuthView.
 */
public class AuthView$$State extends MvpViewState<AuthView> implements AuthView {

    @Override
    public void showStatusLine() {
        ShowStatusLineCommand showStatusLineCommand = new ShowStatusLineCommand();
        // beforeApply runs before the attached-views check, so a one-shot command is already
        // queued when the early return below is taken; that queued copy is what later reaches a
        // newly attached view.
        mViewCommands.beforeApply(showStatusLineCommand);

        // Returning here skips afterApply, which leaves this command in the queue. For example,
        // calling showStatusLine with zero views attached and then attaching one view shows the
        // status line once, on that view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // The live call goes straight to each view; the command object is not used for it and
        // serves only as the record.
        for (AuthView view : mViews) {
            view.showStatusLine();
        }

        // afterApply takes the one-shot command out of the queue once the live views have handled
        // it, so a view that attaches later does not get it again.
        mViewCommands.afterApply(showStatusLineCommand);
    }

    /**
     * Moxy calls apply() when it restores queued commands to a newly attached view; the string
     * passed to super is the method's name, used as the command's tag.
     */
    public class ShowStatusLineCommand extends ViewCommand<AuthView> {
        ShowStatusLineCommand() {
            super("showStatusLine", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showStatusLine();
        }
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        // SkipStrategy: beforeApply records nothing, so a progress dialog requested while no view
        // is attached is never shown, not even after a view attaches.
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<AuthView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        // Also SkipStrategy, so a hide request made with no view attached is dropped rather than
        // replayed; this state object does not pair show calls with hide calls.
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<AuthView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        // Uses OneExecutionStateStrategy like showStatusLine. An error raised while no view is
        // attached is held, shown once when a view attaches, and then removed.
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<AuthView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        // The command holds the company and both role strings, but under SkipStrategy it is never
        // queued, so those references last only for this call.
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<AuthView> {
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
        public void apply(AuthView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        // The same callback object is forwarded unchanged to every attached view; with two views
        // attached, both receive one shared listener.
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<AuthView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        // Reaches only views attached at the moment of the call; receiverName and workspaceName
        // are passed through without any check, including null values.
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<AuthView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        // Handled like the external variant under SkipStrategy, except that the first argument is
        // the sender's name rather than the receiver's.
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<AuthView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        // Takes no arguments, so the command carries only its tag; it affects only the views
        // attached now.
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<AuthView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        // Same no-argument SkipStrategy handling: a hide request with no view attached is lost.
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<AuthView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        // The Task and callback are passed by reference, so views receive the exact objects the
        // caller supplied.
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<AuthView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        // The address and callback are forwarded as given; if no view is attached, the alert is
        // dropped and never replayed.
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<AuthView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
