/*
 * Records each view call the presenter makes as a command object and forwards it to every attached
 * CancelRequestView, so the library's command queue can bring views that attach later up to date.
 * Each public method builds its command, hands it to mViewCommands.beforeApply, and returns early
 * when no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. The nested command classes carry the call's arguments and a strategy class that
 * decides whether the queue keeps the command. All of them use SkipStrategy except
 * ShowErrorCommand, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Stands between the presenter and its views. The presenter calls these methods in place of a real
 * view, and mViews and mViewCommands come from MvpViewState.
 */
public class CancelRequestView$$State extends MvpViewState<CancelRequestView> implements CancelRequestView {
    @Override
    public void showProgressDialog() {
        // The command is built before the view check because the queue must see every call, even
        // one made while no view is attached.
        ViewCommand<CancelRequestView> command_showProgressDialog = new ShowProgressDialogCommand();
        // beforeApply lets the command's strategy update the queue. Under SkipStrategy the command
        // is not stored, so a view that attaches later never receives this call.
        mViewCommands.beforeApply(command_showProgressDialog);

        // With no attached view the method stops here and afterApply is never reached; a skipped
        // command is then lost.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each attached view gets the call directly, in the order mViews yields them.
        for(CancelRequestView view : mViews) {
            view.showProgressDialog();
        }

        // afterApply gives the strategy a chance to remove the command once the attached views
        // have received it.
        mViewCommands.afterApply(command_showProgressDialog);
    }

    @Override
    public void hideProgressDialog() {
        // Follows the same pattern as showProgressDialog and is also skipped. Show and hide calls
        // therefore reach only the views attached at the moment of the call.
        ViewCommand<CancelRequestView> command_hideProgressDialog = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command_hideProgressDialog);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command_hideProgressDialog);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // This is the only command here with OneExecutionStateStrategy. beforeApply keeps it in
        // the queue, so an error raised while no view is attached is delivered when one attaches,
        // and afterApply removes it once it has been shown. Example: showError is called while the
        // screen is being recreated; mViews is empty, so the method returns before afterApply, and
        // the error stays queued for the new view.
        ViewCommand<CancelRequestView> command_showError = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command_showError);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(command_showError);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings go into the command as the same references the caller
        // passed, and the views receive those references.
        ViewCommand<CancelRequestView> command_showRoleChangedMessage = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command_showRoleChangedMessage);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command_showRoleChangedMessage);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The click listener travels inside the command unchanged, so the caller's code runs
        // whenever the view triggers it.
        ViewCommand<CancelRequestView> command_showRemovedFromBranchMessage = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command_showRemovedFromBranchMessage);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command_showRemovedFromBranchMessage);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // receiverName and workspaceName keep this argument order all the way to the view method,
        // so swapping them here would swap the names the view receives.
        ViewCommand<CancelRequestView> command_showExternalPagingStartedNotification = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command_showExternalPagingStartedNotification);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command_showExternalPagingStartedNotification);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // senderName takes the first position here, where the external notification passes
        // receiverName.
        ViewCommand<CancelRequestView> command_showIncomingPagingStartedNotification = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command_showIncomingPagingStartedNotification);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command_showIncomingPagingStartedNotification);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Hide commands carry no arguments. Like the show commands, they reach only the views
        // attached at the moment of the call.
        ViewCommand<CancelRequestView> command_hideIncomingPagingStartedNotification = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command_hideIncomingPagingStartedNotification);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command_hideIncomingPagingStartedNotification);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Same as the incoming variant, but for the external notification. The two hides are
        // independent, so hiding one leaves the other as it is.
        ViewCommand<CancelRequestView> command_hideExternalPagingStartedNotification = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command_hideExternalPagingStartedNotification);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command_hideExternalPagingStartedNotification);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and its callback are passed through together; the view decides what the
        // callback is attached to.
        ViewCommand<CancelRequestView> command_showCheckOutMessage = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command_showCheckOutMessage);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command_showCheckOutMessage);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and listener are forwarded unchanged to each attached view.
        ViewCommand<CancelRequestView> command_showLocationEnteredAlert = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command_showLocationEnteredAlert);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for(CancelRequestView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command_showLocationEnteredAlert);
    }

    /**
     * Each command passes its method name as a tag and its strategy class to ViewCommand. apply
     * replays the call on a single view, which is how the queue delivers a kept command to a view
     * that attaches later.
     */
    public class ShowProgressDialogCommand extends ViewCommand<CancelRequestView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CancelRequestView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CancelRequestView> {
        /**
         * Stored so that a queued error can be replayed later with the same string resource id.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // Passing OneExecutionStateStrategy here overrides the SkipStrategy that the view
            // interface declares by default.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<CancelRequestView> {
        /**
         * The arguments are held in final fields, so a replay calls the view with exactly what the
         * presenter passed.
         */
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
        public void apply(CancelRequestView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CancelRequestView> {
        /**
         * The listener is held by reference for as long as the command exists.
         */
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CancelRequestView> {
        /**
         * Both names are kept together so apply can call the view with them in the original order.
         */
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CancelRequestView> {
        /**
         * Mirrors the external notification command, with the sender's name in place of the
         * receiver's.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Carries no data; apply only repeats the hide call.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CancelRequestView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Carries no data; apply only repeats the hide call for the external notification.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CancelRequestView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<CancelRequestView> {
        /**
         * Task and listener are captured together so a replay shows the same task with the same
         * click handling.
         */
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<CancelRequestView> {
        /**
         * The address and listener are kept exactly as given to showLocationEnteredAlert.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CancelRequestView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
