/*
 * Replays change-password view calls to every attached view and keeps the calls that no view has
 * received yet. Each interface method builds a command object holding its arguments and registers
 * it with the command queue through beforeApply. It then forwards the call straight to each view
 * in mViews and finally calls afterApply. Every command uses OneExecutionStateStrategy, so a
 * command stays queued only until it has run once. A call made while no view is attached is kept
 * and later delivered through the command's apply method, in the order the calls were made.
 */
package com.syrorio.behive.ui.settings.changepassword;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Sits between presenter and views: the presenter calls these methods as if this object were the
 * view. The inherited mViews set and mViewCommands queue are the shared state used by every method
 * below.
 */
public class ChangePasswordView$$State
        extends MvpViewState<ChangePasswordView>
        implements ChangePasswordView {

    @Override
    public void showProgress() {
        // A new command instance is created on every call, so each call is queued and removed as
        // its own entry, even when the same method is called twice in a row.
        ShowProgressCommand command = new ShowProgressCommand();
        // The command is registered before any view is touched. This is why a call made while
        // detached is not lost.
        mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, so the command stays queued
        // and is replayed via apply once a view attaches; a null mViews is treated the same as an
        // empty one.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly rather than through command.apply. The live call
        // and any later replay therefore pass the same values.
        for (ChangePasswordView view : mViews) {
            view.showProgress();
        }

        // Runs only after every attached view has been called; under the one-execution strategy
        // this drops the command from the queue so a reattaching view does not see it again.
        mViewCommands.afterApply(command);
    }

    /**
     * Replay form of showProgress: apply is what the queue invokes for a view that attaches after
     * the call was made.
     */
    public class ShowProgressCommand extends ViewCommand<ChangePasswordView> {
        ShowProgressCommand() {
            // The string names the command and the class picks its queueing rule; every command in
            // this class passes the one-execution strategy.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Queued separately from showProgress. For example, calling showProgress and then hideProgress
     * while detached keeps both commands, and a view attaching later receives showProgress
     * followed by hideProgress, ending with progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ChangePasswordView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void back() {
        // A back call made while no view is attached is not dropped; it is carried out on the
        // first view that attaches, not on later ones.
        BackCommand command = new BackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(command);
    }

    public class BackCommand extends ViewCommand<ChangePasswordView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.back();
        }
    }

    @Override
    public void showPassNotMatchError() {
        // Show and hide error calls are independent queue entries; the queue does not cancel a
        // show against a later hide, so both are replayed in call order.
        ShowPassNotMatchErrorCommand command = new ShowPassNotMatchErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showPassNotMatchError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPassNotMatchErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowPassNotMatchErrorCommand() {
            super("showPassNotMatchError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showPassNotMatchError();
        }
    }

    @Override
    public void hidePassNotMatchError() {
        // Pairs with showPassNotMatchError; when replayed after it, the view ends with the error
        // hidden.
        HidePassNotMatchErrorCommand command = new HidePassNotMatchErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hidePassNotMatchError();
        }

        mViewCommands.afterApply(command);
    }

    public class HidePassNotMatchErrorCommand extends ViewCommand<ChangePasswordView> {
        HidePassNotMatchErrorCommand() {
            super("hidePassNotMatchError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hidePassNotMatchError();
        }
    }

    @Override
    public void showCurrentPassIncorrectError() {
        // Same flow as the other no-argument methods: queue, forward to each attached view, then
        // dequeue.
        ShowCurrentPassIncorrectErrorCommand command = new ShowCurrentPassIncorrectErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showCurrentPassIncorrectError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCurrentPassIncorrectErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowCurrentPassIncorrectErrorCommand() {
            super("showCurrentPassIncorrectError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showCurrentPassIncorrectError();
        }
    }

    @Override
    public void hideCurrentPassIncorrectError() {
        // Pairs with showCurrentPassIncorrectError and is replayed in the order the two were
        // called.
        HideCurrentPassIncorrectErrorCommand command = new HideCurrentPassIncorrectErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hideCurrentPassIncorrectError();
        }

        mViewCommands.afterApply(command);
    }

    public class HideCurrentPassIncorrectErrorCommand extends ViewCommand<ChangePasswordView> {
        HideCurrentPassIncorrectErrorCommand() {
            super("hideCurrentPassIncorrectError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideCurrentPassIncorrectError();
        }
    }

    @Override
    public void showPasswordValidationError() {
        // Has no matching hide method in this class, so the view itself must clear this error when
        // needed.
        ShowPasswordValidationErrorCommand command = new ShowPasswordValidationErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showPasswordValidationError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPasswordValidationErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowPasswordValidationErrorCommand() {
            super("showPasswordValidationError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showPasswordValidationError();
        }
    }

    @Override
    public void showNewPasswordEmptyError() {
        // Like the other empty-field errors, it carries no field value; the view decides how to
        // show it.
        ShowNewPasswordEmptyErrorCommand command = new ShowNewPasswordEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showNewPasswordEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNewPasswordEmptyErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowNewPasswordEmptyErrorCommand() {
            super("showNewPasswordEmptyError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showNewPasswordEmptyError();
        }
    }

    @Override
    public void showConfirmPasswordEmptyError() {
        // A call made with no view attached waits in the queue until one attaches.
        ShowConfirmPasswordEmptyErrorCommand command = new ShowConfirmPasswordEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showConfirmPasswordEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowConfirmPasswordEmptyErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowConfirmPasswordEmptyErrorCommand() {
            super("showConfirmPasswordEmptyError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showConfirmPasswordEmptyError();
        }
    }

    @Override
    public void showCurrentPasswordEmptyError() {
        // Forwarded to each attached view and then removed from the queue once all have been
        // called.
        ShowCurrentPasswordEmptyErrorCommand command = new ShowCurrentPasswordEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showCurrentPasswordEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCurrentPasswordEmptyErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowCurrentPasswordEmptyErrorCommand() {
            super("showCurrentPasswordEmptyError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showCurrentPasswordEmptyError();
        }
    }

    @Override
    public void showProgressDialog() {
        // Separate from showProgress and queued separately, so the two progress forms do not
        // replace each other in the queue.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<ChangePasswordView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Pairs with showProgressDialog; if both are called while detached, the dialog is shown
        // and then hidden on replay.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressDialogCommand extends ViewCommand<ChangePasswordView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The message resource id is stored in the command so a replayed call shows the same
        // message as the live one.
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Kept as a raw int; it is passed on unchanged to the view, which resolves it as a string
         * resource.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showError(this.messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings are captured at call time, so a later replay shows the
        // values from this call, not any newer ones.
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Holds the same object reference the presenter passed in, so any later change to that
         * company object is visible when the command is replayed.
         */
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The listener is stored with the command, so a view attaching later is given the same
        // callback as one attached now.
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ChangePasswordView> {
        public final Company company;
        /**
         * Keeping this listener reference in a queued command keeps it reachable until the command
         * has run on a view.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The receiver and workspace names are stored so a delayed view gets the same notification
        // text.
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ChangePasswordView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Mirrors the external-paging method but passes a sender name instead of a receiver name.
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ChangePasswordView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Queued independently of the show call; both replay in order, so the notification ends up
        // hidden.
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ChangePasswordView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Matches showExternalPagingStartedNotification and is replayed after it if both were
        // called while detached.
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ChangePasswordView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and listener are captured together so the replayed dialog acts on the same task
        // as the live one.
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<ChangePasswordView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and callback are stored unchanged; the view decides how to show the
        // address.
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChangePasswordView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Like every command here, it is removed from the queue after its first run, so a view that
     * attaches later does not see the alert again.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<ChangePasswordView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }
}
