/*
 * Implements CompCodeVerifyView as a Moxy view-state proxy: each view call becomes a ViewCommand,
 * goes through its strategy with beforeApply, is forwarded to every currently attached view, then
 * finishes with afterApply. The nested command classes keep the call's arguments plus a tag and a
 * strategy class, and their apply methods repeat the call on a view, which is how the command
 * queue replays stored calls when a view attaches. Almost all commands use SkipStrategy, so they
 * reach only views attached at the moment of the call. showError uses OneExecutionStateStrategy,
 * which keeps it queued until it has been delivered once. When no view is attached each method
 * returns before afterApply, which for showError leaves the command waiting for the next attach.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Methods that CompCodeVerifyView does not declare itself, such as showError, the dialog calls and
 * the paging notifications, come through its MvpBaseView supertype and are proxied the same way;
 * mViews and mViewCommands are inherited from MvpViewState.
 */
public class CompCodeVerifyView$$State extends MvpViewState<CompCodeVerifyView> implements CompCodeVerifyView {
    @Override
    public void showPinValidationError() {
        // The command is built before checking for views so the strategy sees every call, whether
        // or not a view is attached.
        ShowPinValidationErrorCommand showPinValidationErrorCommand = new ShowPinValidationErrorCommand();
        // Lets the strategy decide whether the command enters the queue; SkipStrategy leaves the
        // queue untouched, so nothing is stored for later.
        mViewCommands.beforeApply(showPinValidationErrorCommand);

        // With no view attached (null or empty set) the call ends here without reaching
        // afterApply; for this skip command that means the call is simply lost.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call, in the set's iteration order.
        for (CompCodeVerifyView view : mViews) {
            view.showPinValidationError();
        }

        // Runs only after delivery; under SkipStrategy it changes nothing, while under other
        // strategies this is where a delivered command may be dropped from the queue.
        mViewCommands.afterApply(showPinValidationErrorCommand);
    }

    /**
     * Same wrap, forward, finish sequence as showPinValidationError; since neither the show nor
     * the hide is queued, a view that attaches later receives neither.
     */
    @Override
    public void hidePinValidationError() {
        HidePinValidationErrorCommand hidePinValidationErrorCommand = new HidePinValidationErrorCommand();
        mViewCommands.beforeApply(hidePinValidationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.hidePinValidationError();
        }

        mViewCommands.afterApply(hidePinValidationErrorCommand);
    }

    /**
     * Progress uses SkipStrategy, so a view that attaches while a request is running gets no
     * progress call replayed; only views attached at call time show it.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Also unqueued: a view that missed showProgress and attaches later receives neither
     * showProgress nor hideProgress.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Dialog form of the progress pair; the show and hide here are independent of showProgress and
     * hideProgress and follow the same skip behaviour.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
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

        for (CompCodeVerifyView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The only OneExecutionStateStrategy call here: beforeApply queues the command, so if no view
     * is attached the early return keeps it queued and it is applied when a view next attaches.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showError(messageId);
        }

        // Under OneExecutionStateStrategy this removes the command from the queue once the
        // attached views have shown it, so a later attach does not show the same error again.
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Company and both role strings are captured in the command; under SkipStrategy the message is
     * lost if no view is attached at the moment of the call.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The click listener travels with the command unchanged; with no view attached, neither the
     * message nor its listener is delivered, and nothing here keeps the listener afterwards.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Receiver and workspace names are forwarded as given; no null check is made here, so nulls
     * pass straight to the views.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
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

        for (CompCodeVerifyView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * The incoming and external paging hides are separate commands; hiding one does not touch the
     * other notification.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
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

        for (CompCodeVerifyView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * Task and listener go unchanged to each attached view; an unattached call is dropped like
     * every other skip command.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompCodeVerifyView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command class stores its call's arguments in public final fields and passes the method
     * name as its tag, which the queue's strategies use to tell command kinds apart.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CompCodeVerifyView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            // apply is what the queue calls when replaying, so it must make exactly the proxied
            // call with the stored arguments, or a replay would show something other than what the
            // presenter asked for.
            view.showLocationEnteredAlert(address, callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<CompCodeVerifyView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showCheckOutMessage(task, callback);
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CompCodeVerifyView> {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CompCodeVerifyView> {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CompCodeVerifyView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CompCodeVerifyView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CompCodeVerifyView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<CompCodeVerifyView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Holds only the string resource id, so the attached view, including one that receives the
     * call on replay, resolves the text itself.
     */
    public class ShowErrorCommand extends ViewCommand<CompCodeVerifyView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            // Unlike every other command in this class, this strategy keeps the command in the
            // queue until it has been delivered once.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showError(messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CompCodeVerifyView> {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CompCodeVerifyView> {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressCommand extends ViewCommand<CompCodeVerifyView> {
        HideProgressCommand()
        {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<CompCodeVerifyView> {
        ShowProgressCommand()
        {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showProgress();
        }
    }

    public class HidePinValidationErrorCommand extends ViewCommand<CompCodeVerifyView> {
        HidePinValidationErrorCommand()
        {
            super("hidePinValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.hidePinValidationError();
        }
    }

    /**
     * Argument-free commands carry only tag and strategy, yet a new instance is still created on
     * every call to showPinValidationError.
     */
    public class ShowPinValidationErrorCommand extends ViewCommand<CompCodeVerifyView> {
        ShowPinValidationErrorCommand()
        {
            super("showPinValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull CompCodeVerifyView view) {
            view.showPinValidationError();
        }
    }
}
