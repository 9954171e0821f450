/*
 * Records each call the presenter makes on the create-or-join screen as a command object and
 * forwards it to every attached view. Each method builds its command with the call's arguments. It
 * passes the command to mViewCommands.beforeApply, where the command's strategy decides whether it
 * is kept. It then calls the same method on each view in mViews and finishes with afterApply. When
 * no view is attached the method returns early, so a kept command waits in the queue and is
 * replayed through its apply method once a view attaches.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * The presenter holds this object as its view, so every call lands here first; mViews and
 * mViewCommands are inherited from MvpViewState and shared by all methods below.
 */
public class CreateOrJoinView$$State extends MvpViewState<CreateOrJoinView> implements CreateOrJoinView {

    @Override
    public void openQrScannerScreen() {
        OpenQrScannerScreenCommand openQrScannerScreenCommand = new OpenQrScannerScreenCommand();
        // beforeApply runs before the view check so the strategy always sees the command; under
        // SkipStrategy nothing is stored, so a QR scanner request made while no view is attached
        // is simply lost.
        mViewCommands.beforeApply(openQrScannerScreenCommand);

        // Returning here skips afterApply, which is what keeps a queued command pending for the
        // next view that attaches; a null mViews is treated the same as an empty one.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.openQrScannerScreen();
        }

        // afterApply gives the strategy its chance to remove the command after delivery; for a
        // SkipStrategy command nothing was stored, so this has no effect.
        mViewCommands.afterApply(openQrScannerScreenCommand);
    }

    @Override
    public void showAppVersion(String appVersion) {
        // The version string is captured in the command so a replay passes exactly the value given
        // here, not a later one.
        ShowAppVersionCommand showAppVersionCommand = new ShowAppVersionCommand(appVersion);
        mViewCommands.beforeApply(showAppVersionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showAppVersion(appVersion);
        }

        mViewCommands.afterApply(showAppVersionCommand);
    }

    @Override
    public void showNoValidCodeAlert() {
        ShowNoValidCodeAlertCommand showNoValidCodeAlertCommand = new ShowNoValidCodeAlertCommand();
        // Unlike the methods above, this command uses OneExecutionStateStrategy, so beforeApply
        // queues it; if no view is attached the alert waits and is shown once a view attaches.
        mViewCommands.beforeApply(showNoValidCodeAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showNoValidCodeAlert();
        }

        // For one-execution commands this removes the command after delivery, so a view that
        // attaches later does not see the alert a second time.
        mViewCommands.afterApply(showNoValidCodeAlertCommand);
    }

    @Override
    public void showProgress() {
        // Show and hide progress are separate one-shot commands; if both are called while
        // detached, both stay queued and a later view receives them in call order, ending with
        // progress hidden.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Nothing pairs this hide with an earlier show; if showProgress already reached the view
        // and was removed, only this hide is pending.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showCompanyCodeValidationError() {
        ShowCompanyCodeValidationErrorCommand showCompanyCodeValidationErrorCommand = new ShowCompanyCodeValidationErrorCommand();
        // Queued like the other one-execution commands, so a validation error raised with no view
        // attached is still reported once a view attaches.
        mViewCommands.beforeApply(showCompanyCodeValidationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showCompanyCodeValidationError();
        }

        mViewCommands.afterApply(showCompanyCodeValidationErrorCommand);
    }

    @Override
    public void showProgressDialog() {
        // The dialog commands use SkipStrategy, unlike showProgress and hideProgress, so a dialog
        // requested with no view attached is never shown later, and neither is its matching hide.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        // Dropped when no view is attached, so a view that was detached while the dialog was up
        // never gets this hide call.
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // messageId is a string resource id, not text; the view resolves it, and the one-execution
        // strategy delivers it once.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRoleName, String  newRoleName) {
        // The method's oldRoleName and newRoleName arguments are stored in the command's oldRole
        // and newRole fields.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRoleName, newRoleName);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showRoleChangedMessage(company, oldRoleName, newRoleName);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener okClickListener) {
        // The listener is held only by this command, and SkipStrategy does not store the command,
        // so the reference is not kept beyond this call.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, okClickListener);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showRemovedFromBranchMessage(company, okClickListener);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // Paging notifications all use SkipStrategy, so one started while no view is attached is
        // not shown when a view returns.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // senderName and workspaceName go straight to the views and into the command unchanged.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Because show and hide are both skipped when detached, a view that misses the show also
        // misses the hide, and a view attached between the two gets only the hide.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Mirrors the incoming hide for the external notification.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener okListener) {
        // The task and its OK listener are passed through unchanged to each attached view.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, okListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showCheckOutMessage(task, okListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener yesListener) {
        // address is shown to the user, and yesListener receives the dialog's button callback.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, yesListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CreateOrJoinView view : mViews) {
            view.showLocationEnteredAlert(address, yesListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command pairs a tag string, equal to its method name, with a strategy class given to
     * the ViewCommand constructor; apply repeats the original call on a view during replay.
     */
    public class OpenQrScannerScreenCommand extends ViewCommand<CreateOrJoinView> {
        OpenQrScannerScreenCommand() {
            // SkipStrategy here is the interface's type-level default.
            super("openQrScannerScreen", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.openQrScannerScreen();
        }
    }

    public class ShowAppVersionCommand extends ViewCommand<CreateOrJoinView> {
        /**
         * The argument is kept in a final field so the replayed call uses the value from the
         * original call.
         */
        public final String appVersion;

        ShowAppVersionCommand(String appVersion) {
            super("showAppVersion", SkipStrategy.class);
            this.appVersion = appVersion;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showAppVersion(appVersion);
        }
    }

    public class ShowNoValidCodeAlertCommand extends ViewCommand<CreateOrJoinView> {
        ShowNoValidCodeAlertCommand() {
            // OneExecutionStateStrategy matches the method-level annotation on the interface for
            // this call.
            super("showNoValidCodeAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showNoValidCodeAlert();
        }
    }

    public class ShowProgressCommand extends ViewCommand<CreateOrJoinView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CreateOrJoinView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowCompanyCodeValidationErrorCommand extends ViewCommand<CreateOrJoinView> {
        ShowCompanyCodeValidationErrorCommand() {
            super("showCompanyCodeValidationError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showCompanyCodeValidationError();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CreateOrJoinView> {
        ShowProgressDialogCommand() {
            // These dialog commands take the SkipStrategy default rather than the one-execution
            // strategy used by the progress commands.
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CreateOrJoinView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateOrJoinView> {
        /**
         * messageId holds a string resource id as passed to showError.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<CreateOrJoinView> {
        public final Company company;
        /**
         * oldRole and newRole hold the role names exactly as passed to showRoleChangedMessage.
         */
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String  newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CreateOrJoinView> {
        public final Company company;
        /**
         * The callback is kept so apply can hand the same listener to the view.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CreateOrJoinView> {
        public final String receiverName;
        /**
         * workspaceName is stored alongside the receiver so both reach the view together.
         */
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CreateOrJoinView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CreateOrJoinView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CreateOrJoinView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<CreateOrJoinView> {
        public final Task task;
        /**
         * The task object is held by reference, so apply passes the same instance to the view.
         */
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<CreateOrJoinView> {
        public final String address;
        /**
         * callback holds the yes listener passed to showLocationEnteredAlert.
         */
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CreateOrJoinView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
