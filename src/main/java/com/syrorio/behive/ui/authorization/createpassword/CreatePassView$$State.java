/*
 * Relays presenter calls to every attached create-password view, and keeps a queue of calls to
 * replay to views that attach later. Each interface method wraps its arguments in a ViewCommand,
 * hands it to the shared mViewCommands queue through beforeApply, calls the same method on each
 * view in mViews, and then reports completion through afterApply. The strategy class that each
 * command passes to its constructor decides what the queue keeps. SkipStrategy commands are never
 * stored, so they are lost when no view is attached. The OneExecutionStateStrategy error command
 * stays queued until a view has received it once. The inner command classes hold the call's
 * arguments so that apply can repeat the call on a single view during replay.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * MvpViewState supplies mViews, the currently attached views, and mViewCommands, the queue
 * replayed to a view when it attaches. Every override below follows the same order: create the
 * command, call beforeApply, return early if no view is attached, call the method on each view,
 * then call afterApply.
 */
public class CreatePassView$$State extends MvpViewState<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> implements com.syrorio.behive.ui.authorization.createpassword.CreatePassView
{
    @Override
    public void showActivePasswordToggle() {
        ShowActivePasswordToggleCommand showActivePasswordToggleCommand = new ShowActivePasswordToggleCommand();
        // beforeApply runs before the attached-view check so that a strategy that stores state
        // could record the command even when nothing is attached. For SkipStrategy this call
        // leaves the queue unchanged.
        mViewCommands.beforeApply(showActivePasswordToggleCommand);

        // With no attached view the call reaches nobody and afterApply is skipped. Because
        // SkipStrategy queued nothing, a view that attaches later never sees this toggle.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showActivePasswordToggle();
        }

        // afterApply comes only after every attached view has received the call, which lets a
        // strategy remove a command once it has been delivered.
        mViewCommands.afterApply(showActivePasswordToggleCommand);
    }

    @Override
    public void showInactivePasswordToggle() {
        ShowInactivePasswordToggleCommand showInactivePasswordToggleCommand = new ShowInactivePasswordToggleCommand();
        // Same sequence as the active toggle, under a different command tag. The two toggle calls
        // are independent in the queue, and neither is queued, so the latest one is not restored
        // on a view that attaches later.
        mViewCommands.beforeApply(showInactivePasswordToggleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showInactivePasswordToggle();
        }

        mViewCommands.afterApply(showInactivePasswordToggleCommand);
    }

    @Override
    public void showPasswordValidationError() {
        ShowPasswordValidationErrorCommand showPasswordValidationErrorCommand = new ShowPasswordValidationErrorCommand();
        // The validation error is not queued. A view that attaches after this call does not show
        // the error unless the presenter calls this method again.
        mViewCommands.beforeApply(showPasswordValidationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showPasswordValidationError();
        }

        mViewCommands.afterApply(showPasswordValidationErrorCommand);
    }

    @Override
    public void hidePasswordValidationError() {
        HidePasswordValidationErrorCommand hidePasswordValidationErrorCommand = new HidePasswordValidationErrorCommand();
        // Nothing from the show/hide validation pair is stored, so a hide that runs while no view
        // is attached cannot cancel an error that an attached view already shows.
        mViewCommands.beforeApply(hidePasswordValidationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.hidePasswordValidationError();
        }

        mViewCommands.afterApply(hidePasswordValidationErrorCommand);
    }

    @Override
    public void showPasswordEmptyError() {
        ShowPasswordEmptyErrorCommand showPasswordEmptyErrorCommand = new ShowPasswordEmptyErrorCommand();
        // Under SkipStrategy the empty-password error reaches only the views attached right now.
        mViewCommands.beforeApply(showPasswordEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showPasswordEmptyError();
        }

        mViewCommands.afterApply(showPasswordEmptyErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The progress indicator state is not replayed. A view that attaches between showProgress
        // and hideProgress gets neither call, so it shows whatever its own initial state is.
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Hiding progress follows the same non-queued path, so it acts only on the views attached
        // now.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        // The progress dialog is also SkipStrategy. It appears only on views attached at call
        // time, and it is not shown again after a view re-attaches.
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        // If no view is attached when this runs, a dialog shown earlier on that view is not told
        // to close by this class.
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // messageId is an Android string resource id. The command keeps it so that a queued replay
        // can pass the same id to a view attached later.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        // Returning here skips afterApply, so the OneExecutionStateStrategy command added by
        // beforeApply stays in the queue. The next view to attach receives this error once.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showError(messageId);
        }

        // Removes the error from the queue now that the attached views have shown it, so a view
        // that re-attaches does not show the same error a second time.
        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
        // The company and both role strings are captured unchanged. The command holds references
        // to them, not copies made here.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(com.syrorio.behive.data.model.clean.company.Company company, DialogInterface.OnClickListener callback) {
        // The click listener travels with the command and reaches each attached view, and each
        // view may wire it into the dialog it builds. With no view attached the listener is never
        // handed out.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The receiver and workspace names go to every attached view in order. With no view
        // attached the notification is dropped.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // This is the incoming counterpart of the external paging notification, with the sender's
        // name in place of the receiver's. It follows the same non-queued delivery.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // The hide call is not queued. A view that was detached when it ran keeps any
        // incoming-paging notification it showed earlier.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Same as hideIncomingPagingStartedNotification, but for the external notification.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(com.syrorio.behive.data.model.clean.task.Task task, DialogInterface.OnClickListener callback) {
        // The task and the listener are passed to every attached view, so with several views
        // attached the same listener may be attached to more than one dialog.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and the listener are forwarded untouched. The command objects below
        // store them only for replay, which SkipStrategy does not perform.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.createpassword.CreatePassView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * The tag string passed to super names the command in the queue, and SkipStrategy.class
     * selects its queue behaviour. apply repeats the original call on one view whenever the queue
     * replays this command.
     */
    public class ShowActivePasswordToggleCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowActivePasswordToggleCommand() {
            super("showActivePasswordToggle", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showActivePasswordToggle();
        }
    }

    /**
     * Carries no arguments, so apply only repeats the inactive-toggle call on the given view.
     */
    public class ShowInactivePasswordToggleCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowInactivePasswordToggleCommand() {
            super("showInactivePasswordToggle", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showInactivePasswordToggle();
        }
    }

    /**
     * Like the other argument-free commands, it is rebuilt on every call and holds no state beyond
     * its tag and strategy.
     */
    public class ShowPasswordValidationErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowPasswordValidationErrorCommand() {
            super("showPasswordValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showPasswordValidationError();
        }
    }

    public class HidePasswordValidationErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        HidePasswordValidationErrorCommand() {
            super("hidePasswordValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.hidePasswordValidationError();
        }
    }

    /**
     * Wraps showPasswordEmptyError for the queue; its SkipStrategy matches the interface default.
     */
    public class ShowPasswordEmptyErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowPasswordEmptyErrorCommand() {
            super("showPasswordEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showPasswordEmptyError();
        }
    }

    /**
     * showProgress and hideProgress use separate command classes with distinct tags, so a strategy
     * could tell them apart.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * This command and its hide counterpart cover the dialog form of progress, separately from the
     * inline progress commands above.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Of all the commands in this class, only this one uses OneExecutionStateStrategy. That makes
     * it the only call that waits in the queue for a view to attach and is then delivered once.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        /**
         * Public and final, so the resource id read by apply is the one captured when showError
         * was called.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The three fields are final and set once, so a replay would show the same company and role
     * pair as the original call.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;

        public final String oldRole;

        public final String newRole;

        ShowRoleChangedMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;

            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Holds the listener next to the company so that apply can give both to the view.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;

        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * receiverName and workspaceName are kept in argument order, and apply passes them back in
     * that same order.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final String receiverName;

        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Mirrors the external notification command, with senderName in place of receiverName.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final String senderName;

        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Carries no arguments; it only repeats the hide call for incoming paging notifications.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Argument-free counterpart to ShowExternalPagingStartedNotificationCommand.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Keeps the task and its listener so that apply can reproduce the check-out prompt on one
     * view.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final com.syrorio.behive.data.model.clean.task.Task task;

        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(com.syrorio.behive.data.model.clean.task.Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * address and callback are both final, so every apply of this command uses the same pair.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.authorization.createpassword.CreatePassView> {
        public final String address;

        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.createpassword.CreatePassView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
