/*
 * Records and forwards every call a presenter makes on NotDisturbView so that calls made while no
 * view is attached are not lost. Each method wraps its arguments in a matching ViewCommand and
 * registers it with the queue inherited from Moxy's MvpViewState. It then calls the same method
 * directly on each attached view. Every command uses OneExecutionStateStrategy, so a command stays
 * queued only until it has been applied once: either right away here, or later when a view
 * attaches and the queue is replayed through the command's apply method. The inner command classes
 * only hold the arguments and repeat the call.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements the view interface itself, so a presenter can hold this object in place of a real
 * view. The inherited mViews holds the attached views and mViewCommands holds the pending queue.
 */
public class NotDisturbView$$State extends MvpViewState<NotDisturbView> implements NotDisturbView
{
    @Override
    public void updateDndState(boolean dnd, boolean statusForBtn) {
        // Wraps the call first, because the queue stores commands rather than raw calls.
        UpdateDndStateCommand updateDndStateCommand = new UpdateDndStateCommand(dnd, statusForBtn);
        // beforeApply has to run before the attached-view check: under OneExecutionStateStrategy
        // it appends the command to the queue, so a call made while detached is stored rather than
        // dropped.
        mViewCommands.beforeApply(updateDndStateCommand);

        // With no attached view, the method returns before afterApply, so the command stays
        // queued. For example, updateDndState(true, false) issued while detached is replayed on
        // the next attach with enabled=true and notify=false, then removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly with the original arguments, not through the
        // command's apply.
        for (NotDisturbView view : mViews) {
            view.updateDndState(dnd, statusForBtn);
        }

        // afterApply removes the delivered command from the queue, so a view attaching later does
        // not receive the same update a second time.
        mViewCommands.afterApply(updateDndStateCommand);
    }

    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        // A back call made while detached stays queued and is performed once on whichever view
        // attaches next.
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    @Override
    public void reset() {
        ResetCommand resetCommand = new ResetCommand();
        // Like the other calls, a reset issued while detached is not merged with earlier queued
        // commands; replay applies them all in queue order.
        mViewCommands.beforeApply(resetCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.reset();
        }

        mViewCommands.afterApply(resetCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        // If both show and hide progress calls arrive while detached, both are queued and replayed
        // in call order, so the view ends in the state of the last call.
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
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

        for (NotDisturbView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes  int message) {
        // Only the int resource id is queued, not any resolved text.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String role) {
        // The three arguments are queued in call order and passed back in the same positions on
        // replay.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, role);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, role);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener okClicked) {
        // The click listener is stored by reference in the command, so a replayed dialog receives
        // the same listener object the presenter passed.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, okClicked);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showRemovedFromBranchMessage(company, okClicked);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String senderName, String branchName) {
        // The two names are passed back in the same positions on replay, whatever the command's
        // field names are.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(senderName, branchName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showExternalPagingStartedNotification(senderName, branchName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String branchName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, branchName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, branchName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // A hide issued while detached is queued too, so an earlier queued show and this hide both
        // reach the next view in that order.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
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

        for (NotDisturbView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener){
        // The task and the listener are kept by reference until the command is applied.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, onClickListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showCheckOutMessage(task, onClickListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener onClickListener){
        // The location name is queued as the command's address field and given back unchanged.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(locationName, onClickListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotDisturbView view : mViews) {
            view.showLocationEnteredAlert(locationName, onClickListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Holds the two flags of updateDndState: the first is kept in enabled and the second in
     * notify, and apply passes them back in that order.
     */
    public class UpdateDndStateCommand extends ViewCommand<NotDisturbView> {
        UpdateDndStateCommand(boolean dnd, boolean fromUser) {
            // The tag names the command, but OneExecutionStateStrategy does not use it to replace
            // earlier entries, so several of these commands can wait in the queue at once and are
            // applied in turn.
            super("updateDndState", OneExecutionStateStrategy.class);
            enabled = dnd;
            notify = fromUser;
        }
        public final boolean enabled, notify;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.updateDndState(enabled, notify);
        }
    }

    public class BackCommand extends ViewCommand<NotDisturbView> {
        /**
         * Carries no data, because back takes no arguments.
         */
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.back();
        }
    }

    public class ResetCommand extends ViewCommand<NotDisturbView> {
        ResetCommand() {
            super("reset", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.reset();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<NotDisturbView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<NotDisturbView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<NotDisturbView> {
        /**
         * Keeps the resource id the presenter passed.
         */
        ShowErrorCommand(@StringRes int message) {
            super("showError", OneExecutionStateStrategy.class);
            messageId = message;
        }
        public final int messageId;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<NotDisturbView> {
        /**
         * newRole holds the value the presenter passed as role.
         */
        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }
        public final Company company;
        public final String oldRole, newRole;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<NotDisturbView> {
        /**
         * The callback is the same listener object the presenter supplied, not a copy or wrapper.
         */
        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<NotDisturbView> {
        /**
         * The first argument, which the outer method calls senderName, is stored as receiverName.
         */
        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }
        public final String receiverName, workspaceName;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<NotDisturbView> {
        /**
         * Both names are stored as given and returned in the same order by apply.
         */
        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }
        public final String senderName, workspaceName;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<NotDisturbView> {
        /**
         * Carries no data; queued only so that the hide is not lost while detached.
         */
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<NotDisturbView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<NotDisturbView> {
        /**
         * The task and the callback reach the view unchanged when the command is replayed.
         */
        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<NotDisturbView> {
        /**
         * address holds the location name given to showLocationEnteredAlert.
         */
        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }
        public final String address;
        public final DialogInterface.OnClickListener callback;

        @Override
        public void apply(NotDisturbView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
