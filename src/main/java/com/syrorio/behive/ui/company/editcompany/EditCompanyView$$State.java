/*
 * Buffers and forwards calls for the company-editing screen. Each view method wraps its arguments
 * in a command object and passes it to the inherited command queue through beforeApply. It then
 * calls the same method on every attached view and finally calls afterApply. What the queue keeps
 * depends on the strategy class given to each command's constructor: most use SkipStrategy and are
 * lost when no view is attached, while showError uses OneExecutionStateStrategy so it can wait for
 * a view. Commands kept in the queue are later replayed through their apply methods, which repeat
 * the call with the saved arguments.
 */
package com.syrorio.behive.ui.company.editcompany;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

public class EditCompanyView$$State extends MvpViewState<EditCompanyView> implements EditCompanyView {
    /**
     * Captures the task and the dialog click listener so that a replayed showCheckOutMessage hands
     * the view the same listener object that was first passed in.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<EditCompanyView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            // The first argument is the command's tag and the second picks its state strategy.
            // With SkipStrategy the command is not stored, so a call made while no view is
            // attached is lost rather than shown later.
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showCheckOutMessage(task, callback);
        }
    }
    public class ShowLocationEnteredAlertCommand extends ViewCommand<EditCompanyView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showLocationEnteredAlert(address, callback);
        }
    }
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<EditCompanyView> {
        /**
         * Commands with no arguments carry only their tag and strategy, so a replay needs no saved
         * state.
         */
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.hideExternalPagingStartedNotification();
        }
    }
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<EditCompanyView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.hideIncomingPagingStartedNotification();
        }
    }
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<EditCompanyView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<EditCompanyView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<EditCompanyView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showRemovedFromBranchMessage(company, callback);
        }
    }
    /**
     * Keeps both role names so that a replay shows the same old and new values that were passed to
     * showRoleChangedMessage.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<EditCompanyView> {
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
        public void apply(EditCompanyView view) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
    }
    /**
     * Unlike the other commands here, this one uses OneExecutionStateStrategy. beforeApply appends
     * it to the queue and afterApply removes it once it has reached the views, so an error raised
     * with no view attached appears when the next view attaches and is then dropped.
     */
    public class ShowErrorCommand extends ViewCommand<EditCompanyView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showError(messageId);
        }
    }
    public class HideProgressDialogCommand extends ViewCommand<EditCompanyView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.hideProgressDialog();
        }
    }
    public class ShowProgressDialogCommand extends ViewCommand<EditCompanyView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showProgressDialog();
        }
    }
    public class ShowNameErrorCommand extends ViewCommand<EditCompanyView> {
        ShowNameErrorCommand() {
            super("showNameError", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showNameError();
        }
    }
    public class SetCompanyDataCommand extends ViewCommand<EditCompanyView> {
        /**
         * Holds the company passed to setCompanyData; the field name differs from the method's
         * parameter name, but it holds the same reference.
         */
        public final Company obj;

        SetCompanyDataCommand(Company obj) {
            super("setCompanyData", SkipStrategy.class);
            this.obj = obj;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.setCompanyData(obj);
        }
    }
    public class BackCommand extends ViewCommand<EditCompanyView> {
        /**
         * Because of SkipStrategy, a back request issued while no view is attached is not queued,
         * so a view that attaches later does not navigate away.
         */
        BackCommand() {
            super("back", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.back();
        }
    }
    public class HideProgressCommand extends ViewCommand<EditCompanyView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.hideProgress();
        }
    }
    public class ShowProgressCommand extends ViewCommand<EditCompanyView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showProgress();
        }
    }
    public class HideCompanyNameCheckErrorCommand extends ViewCommand<EditCompanyView> {
        HideCompanyNameCheckErrorCommand() {
            super("hideCompanyNameCheckError", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.hideCompanyNameCheckError();
        }
    }
    public class ShowCompanyNameCheckErrorCommand extends ViewCommand<EditCompanyView> {
        ShowCompanyNameCheckErrorCommand() {
            super("showCompanyNameCheckError", SkipStrategy.class);
        }

        @Override
        public void apply(EditCompanyView view) {
            view.showCompanyNameCheckError();
        }
    }
    public class SetCompanyImageCommand extends ViewCommand<EditCompanyView> {
        /**
         * Stores the Uri reference as given; nothing here opens or checks it.
         */
        public final Uri uri;

        SetCompanyImageCommand(Uri uri) {
            super("setCompanyImage", SkipStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(EditCompanyView view) {
            view.setCompanyImage(uri);
        }
    }

    /**
     * Each public method below follows the same sequence; the comments in this method explain why
     * that order matters.
     */
    @Override
    public void setCompanyImage(Uri uri) {
        SetCompanyImageCommand command = new SetCompanyImageCommand(uri);
        // beforeApply must run before the empty-view check so that the strategy can record the
        // command even when no view is there to receive it.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so a command the strategy queued in beforeApply stays
        // queued until a view attaches. For SkipStrategy commands like this one nothing was
        // queued, so the call simply has no effect.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            // The view is called directly instead of through command.apply; the command object
            // exists only for the queue.
            view.setCompanyImage(uri);
        }

        // Runs only after every attached view has been called, so the strategy can treat the
        // command as delivered.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showCompanyNameCheckError() {
        ShowCompanyNameCheckErrorCommand command = new ShowCompanyNameCheckErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showCompanyNameCheckError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideCompanyNameCheckError() {
        HideCompanyNameCheckErrorCommand command = new HideCompanyNameCheckErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.hideCompanyNameCheckError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void back() {
        // A back call with views attached reaches each of them; with none attached, nothing is
        // recorded for later.
        BackCommand command = new BackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setCompanyData(Company company) {
        // The same Company reference goes both into the command and to each view.
        SetCompanyDataCommand command = new SetCompanyDataCommand(company);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.setCompanyData(company);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNameError() {
        ShowNameErrorCommand command = new ShowNameErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showNameError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        // With an empty view list, the error stays in the queue from beforeApply and is delivered
        // on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showError(messageId);
        }

        // Removes the queued error after delivery, so a view attaching later does not show it a
        // second time.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The arguments are stored in the same order the view method takes them, which apply
        // relies on when replaying.
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The listener reaches the views unchanged. If no view is attached, the call is skipped
        // and the listener is never handed to any view.
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The external and incoming notifications use separate commands and tags, even though both
        // carry a name and a workspace name.
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Hiding is not queued either, so a hide request made while no view is attached does not
        // reach a view that attaches afterwards.
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and listener pass through without inspection; a null value is forwarded to the
        // views as it is.
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditCompanyView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        // Reached only when at least one view has received the alert.
        mViewCommands.afterApply(command);
    }
}
