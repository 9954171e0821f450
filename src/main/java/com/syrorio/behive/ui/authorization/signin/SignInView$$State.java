/*
 * Records and relays each call on the sign-in view for a Moxy presenter, so the presenter can call
 * its view whether or not one is attached. Each interface method builds a command holding its
 * arguments and passes it to mViewCommands.beforeApply. It then calls the same method on every
 * attached view and finally calls afterApply. The strategy class given to each command's
 * constructor decides what the queue keeps: the SkipStrategy commands are not queued, while the
 * OneExecutionStateStrategy command of showError stays queued until it has run once on a view. The
 * view set and the command queue are both inherited from MvpViewState.
 */
package com.syrorio.behive.ui.authorization.signin;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements SignInView by forwarding, so the presenter can hold this object as its view. Each
 * method is paired with a nested command class that can replay the same call later on a view
 * through apply.
 */
public class SignInView$$State extends MvpViewState<com.syrorio.behive.ui.authorization.signin.SignInView> implements com.syrorio.behive.ui.authorization.signin.SignInView {
    @Override
    public void showAppVersion(String appVersion) {
        // The command is built before the views are checked, so beforeApply sees it even when no
        // view is attached.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowAppVersionCommand showAppVersionCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowAppVersionCommand(appVersion);
        mViewCommands.beforeApply(showAppVersionCommand);

        // With no attached views the method returns before afterApply. Under SkipStrategy the
        // version text is then simply dropped and does not reach a view that attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same argument; no view is filtered out or handled
        // differently.
        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showAppVersion(appVersion);
        }

        // afterApply runs only once all views have been called, so the strategy reacts to a
        // finished delivery rather than a partial one.
        mViewCommands.afterApply(showAppVersionCommand);
    }

    /**
     * Holds the argument so the call can be replayed through apply. The field is final, so the
     * value cannot change after the command is created.
     */
    public class ShowAppVersionCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final String appVersion;

        ShowAppVersionCommand(String appVersion) {
            // The first argument is the tag given to ViewCommand and is set to the method name.
            // The second selects the strategy that decides whether the command is queued.
            super("showAppVersion", SkipStrategy.class);
            this.appVersion = appVersion;
        }

        /**
         * Used when the view state replays a queued command onto a view, rather than when the call
         * is first made.
         */
        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showAppVersion(appVersion);
        }
    }

    @Override
    public void showProgressDialog() {
        // Takes no arguments, so the command carries no fields.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowProgressDialogCommand showProgressDialogCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Paired with HideProgressDialogCommand. Both use SkipStrategy, so a view that attaches after
     * either call receives neither of them.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideProgressDialogCommand hideProgressDialogCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // messageId is an Android string resource id, as marked by @StringRes, and is passed
        // through unchanged.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowErrorCommand showErrorCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        // Unlike the SkipStrategy methods, returning here leaves the command in the queue where
        // beforeApply put it. The error is therefore shown by the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showError(messageId);
        }

        // afterApply lets OneExecutionStateStrategy drop the command, so a view that attaches
        // later does not show the same error a second time.
        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // This command alone uses OneExecutionStateStrategy; every other command in this class
            // uses SkipStrategy.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings are kept in the command by reference, exactly as
        // passed.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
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
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // Every attached view receives the same listener object, so a dialog on any of them
        // reports its clicks to one shared callback.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Keeps the listener alongside the company so that apply hands a view exactly the pair the
     * presenter passed.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // One of two show/hide pairs of paging notifications. This one is closed by
        // hideExternalPagingStartedNotification.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Closed by hideIncomingPagingStartedNotification. Both calls are skip-only, so a view
        // that attaches between them sees neither.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Carries no data; the view decides which notification to remove from the method alone.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and the listener are forwarded together, so the dialog's buttons act on the
        // task given here.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string is forwarded untouched for the view to display alongside its dialog.
        com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new com.syrorio.behive.ui.authorization.signin.SignInView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.signin.SignInView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.authorization.signin.SignInView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.signin.SignInView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
