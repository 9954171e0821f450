/*
 * Stands in for UsernameVerifyView between the presenter and the attached views. Each view method
 * wraps its arguments in a ViewCommand and passes it to mViewCommands.beforeApply so the command's
 * strategy can record it. It then forwards the call to every attached view and lets afterApply
 * settle the record. Commands built with SkipStrategy leave no trace, so a view attached later
 * sees nothing from them; the showError command uses OneExecutionStateStrategy, so it is kept
 * until some view receives it once. The nested command classes serve replay, where apply repeats
 * the original call on one view.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

public class UsernameVerifyView$$State extends MvpViewState<UsernameVerifyView> implements UsernameVerifyView {

    /**
     * Typical path: with two attached views, both receive showCheckUsernameError and the skip
     * strategy keeps nothing before or after. With no view attached, the call is simply lost.
     */
    @Override
    public void showCheckUsernameError() {
        ShowCheckUsernameErrorCommand showCheckUsernameErrorCommand = new ShowCheckUsernameErrorCommand();
        mViewCommands.beforeApply(showCheckUsernameErrorCommand);

        // The early return skips afterApply, so any command that beforeApply recorded stays queued
        // whenever no view is attached; a later replay is what delivers it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called in mViews iteration order, and every attached view receives the same
        // arguments.
        for (UsernameVerifyView view : mViews) {
            view.showCheckUsernameError();
        }

        // afterApply runs only after every view has been called. An exception from one view stops
        // the loop and leaves the command in whatever state beforeApply put it.
        mViewCommands.afterApply(showCheckUsernameErrorCommand);
    }

    @Override
    public void hideCheckUsernameError() {
        HideCheckUsernameErrorCommand hideCheckUsernameErrorCommand = new HideCheckUsernameErrorCommand();
        mViewCommands.beforeApply(hideCheckUsernameErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.hideCheckUsernameError();
        }

        mViewCommands.afterApply(hideCheckUsernameErrorCommand);
    }

    /**
     * Progress show and hide both skip, so a view that attaches during loading gets no progress
     * state replayed from this class.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Show and hide are separate commands with the same strategy, so nothing here reorders them;
     * attached views see them in call order.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * A fresh command object is built on every call even though nothing keeps it; it exists only
     * to be offered to the strategy.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The only command here with OneExecutionStateStrategy. If showError(id) arrives while no view
     * is attached, the command stays queued, and the first view to attach shows it once and
     * removes it. With a view attached, afterApply removes it right after delivery.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The branch argument is stored in the command's company field; both refer to the same Company
     * passed in.
     */
    @Override
    public void showRoleChangedMessage(Company branch, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(branch, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showRoleChangedMessage(branch, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The callback travels inside the command, so every attached view gets the same listener
     * object; with several views, clicks in any of their dialogs reach that one listener.
     */
    @Override
    public void showRemovedFromBranchMessage(Company branch, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(branch, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showRemovedFromBranchMessage(branch, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * userToPage and branchName are stored in the command as receiverName and workspaceName, in
     * that order.
     */
    @Override
    public void showExternalPagingStartedNotification(String userToPage, String branchName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(userToPage, branchName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showExternalPagingStartedNotification(userToPage, branchName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Stored as senderName and workspaceName. Incoming and external notifications use separate
     * commands, so hiding one never touches the other.
     */
    @Override
    public void showIncomingPagingStartedNotification(String userToPage, String branchName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(userToPage, branchName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showIncomingPagingStartedNotification(userToPage, branchName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hiding takes the same path as showing. With no view attached the hide is dropped, so a view
     * attached afterwards gets neither the earlier show nor this hide from here.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The task and callback are held by reference inside the command; under the skip strategy used
     * here, the command is dropped once this method returns.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The locationName argument becomes the command's address field.
     */
    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(locationName, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UsernameVerifyView view : mViews) {
            view.showLocationEnteredAlert(locationName, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command passes its method name as the tag to super, which lets tag-based strategies
     * find earlier commands of the same kind.
     */
    public class ShowProgressCommand extends ViewCommand<UsernameVerifyView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        /**
         * apply repeats the original call on one view; it is used during replay, while the direct
         * path above calls the views itself.
         */
        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<UsernameVerifyView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<UsernameVerifyView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<UsernameVerifyView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * messageId is final and public, so a queued command keeps the string resource id unchanged
     * until it is replayed.
     */
    public class ShowErrorCommand extends ViewCommand<UsernameVerifyView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Fields are set once in the constructor and read only by apply, so a replay shows exactly the
     * values of the original call.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<UsernameVerifyView> {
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
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The callback is kept so that a replayed dialog wires its buttons to the same listener as the
     * original call.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<UsernameVerifyView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<UsernameVerifyView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<UsernameVerifyView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<UsernameVerifyView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<UsernameVerifyView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Holds the Task itself rather than a snapshot of its data, so a replay shows the task as it
     * is at replay time if that object has changed.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<UsernameVerifyView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<UsernameVerifyView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    /**
     * Uses SkipStrategy, as the annotation on UsernameVerifyView sets, so the username error is
     * not replayed to a view that attaches later.
     */
    public class ShowCheckUsernameErrorCommand extends ViewCommand<UsernameVerifyView> {
        ShowCheckUsernameErrorCommand() {
            super("showCheckUsernameError", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.showCheckUsernameError();
        }
    }

    /**
     * Paired with ShowCheckUsernameErrorCommand. Neither is kept, so show and hide never cancel
     * each other in a queue; each reaches only the views attached at call time.
     */
    public class HideCheckUsernameErrorCommand extends ViewCommand<UsernameVerifyView> {
        HideCheckUsernameErrorCommand() {
            super("hideCheckUsernameError", SkipStrategy.class);
        }

        @Override
        public void apply(UsernameVerifyView mvpView) {
            mvpView.hideCheckUsernameError();
        }
    }
}
