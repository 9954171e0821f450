/*
 * Relays each JoinCompView call from the presenter to every attached view while keeping a command
 * queue that can be replayed to views that attach later. Each interface method wraps its arguments
 * in a matching inner ViewCommand and passes it to mViewCommands.beforeApply, so the command's
 * state strategy can update the stored queue. It then calls the same method on every view in
 * mViews and finishes with afterApply. mViews and mViewCommands are inherited from MvpViewState
 * and shared by all methods. Every command uses SkipStrategy, which stores nothing, except
 * ShowErrorCommand, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import android.content.DialogInterface.OnClickListener;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements JoinCompView itself so a presenter can call it as if it were a view. The overridden
 * methods that JoinCompView does not declare reach it through MvpBaseView, the only interface
 * JoinCompView extends.
 */
public class JoinCompView$$State extends MvpViewState<JoinCompView> implements JoinCompView {
    /**
     * Every method below takes the same four steps: build the command, let its strategy update the
     * stored queue, deliver the call to each attached view, then let the strategy finish.
     */
    @Override
    public void showPinValidationError() {
        // The command is built before the view check, so the strategy sees the call even when no
        // view is attached.
        JoinCompView$$State.ShowPinValidationErrorCommand command = new JoinCompView$$State.ShowPinValidationErrorCommand();
        // With SkipStrategy the stored queue is left unchanged, so this call is never replayed to
        // a view that attaches later.
        mViewCommands.beforeApply(command);
        // With no attached views the method returns before afterApply; for a skip-strategy command
        // like this one, the call is then lost rather than deferred.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each attached view gets the call directly; with two views attached, both receive it.
        for (JoinCompView view : mViews) {
            view.showPinValidationError();
        }
        // The strategy's after-step runs only once delivery to the attached views has happened.
        mViewCommands.afterApply(command);
    }

    /**
     * Like the show call above, a hide made while no view is attached is dropped, so show and hide
     * pairs are never replayed to a later view.
     */
    @Override
    public void hidePinValidationError() {
        JoinCompView$$State.HidePinValidationErrorCommand command = new JoinCompView$$State.HidePinValidationErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.hidePinValidationError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Progress show and hide are not stored, so a view that attaches between showProgress and
     * hideProgress receives only the hide.
     */
    @Override
    public void showProgress() {
        JoinCompView$$State.ShowProgressCommand command = new JoinCompView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        JoinCompView$$State.HideProgressCommand command = new JoinCompView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * A finish request made while no view is attached is discarded rather than held until one
     * attaches.
     */
    @Override
    public void finish() {
        JoinCompView$$State.FinishCommand command = new JoinCompView$$State.FinishCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.finish();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showCompanyCodeValidationError() {
        JoinCompView$$State.ShowCompanyCodeValidationErrorCommand command = new JoinCompView$$State.ShowCompanyCodeValidationErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showCompanyCodeValidationError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The progress dialog pair behaves like showProgress and hideProgress: delivered only to views
     * attached at the moment of the call.
     */
    @Override
    public void showProgressDialog() {
        JoinCompView$$State.ShowProgressDialogCommand command = new JoinCompView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showProgressDialog();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        JoinCompView$$State.HideProgressDialogCommand command = new JoinCompView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.hideProgressDialog();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * This command uses OneExecutionStateStrategy, which adds it to the stored queue in
     * beforeApply and removes it in afterApply.
     */
    @Override
    public void showError(@StringRes int messageId) {
        JoinCompView$$State.ShowErrorCommand command = new JoinCompView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply, so the error command stays queued and is shown to the
        // next view that attaches, then removed once applied there.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showError(messageId);
        }
        // With views attached, this removes the queued command again, so a later attachment does
        // not repeat the same error.
        mViewCommands.afterApply(command);
    }

    /**
     * The company and both role strings are passed to each view unchanged; because SkipStrategy
     * stores nothing, they are not kept once this call returns.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        JoinCompView$$State.ShowRoleChangedMessageCommand command = new JoinCompView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The same callback instance is handed to every attached view, so each of them receives the
     * identical listener.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, OnClickListener callback) {
        JoinCompView$$State.ShowRemovedFromBranchMessageCommand command = new JoinCompView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The outgoing and incoming paging notifications each have their own show and hide methods,
     * and all four are dropped when no view is attached.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        JoinCompView$$State.ShowExternalPagingStartedNotificationCommand command = new JoinCompView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        JoinCompView$$State.ShowIncomingPagingStartedNotificationCommand command = new JoinCompView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        JoinCompView$$State.HideIncomingPagingStartedNotificationCommand command = new JoinCompView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        JoinCompView$$State.HideExternalPagingStartedNotificationCommand command = new JoinCompView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The task and callback reach only views attached at this moment; nothing is kept for views
     * attached later.
     */
    @Override
    public void showCheckOutMessage(Task assignedTask, OnClickListener callback) {
        JoinCompView$$State.ShowCheckOutMessageCommand command = new JoinCompView$$State.ShowCheckOutMessageCommand(assignedTask, callback);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showCheckOutMessage(assignedTask, callback);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The views receive locationName directly here; the command only keeps it, under the field
     * name address, for apply.
     */
    @Override
    public void showLocationEnteredAlert(String locationName, OnClickListener callback) {
        JoinCompView$$State.ShowLocationEnteredAlertCommand command = new JoinCompView$$State.ShowLocationEnteredAlertCommand(locationName, callback);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JoinCompView view : mViews) {
            view.showLocationEnteredAlert(locationName, callback);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Captures a location-alert call; apply hands the stored values back to a view in the original
     * parameter order.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<JoinCompView> {
        /**
         * Holds the locationName argument of showLocationEnteredAlert under this name.
         */
        public final String address;
        public final OnClickListener callback;

        /**
         * The first argument to super is the tag that strategies use to match commands; the second
         * selects SkipStrategy.
         */
        ShowLocationEnteredAlertCommand(String address, OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        /**
         * Used when the stored queue is replayed to a view; the live path in
         * showLocationEnteredAlert calls the views directly instead.
         */
        public void apply(JoinCompView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<JoinCompView> {
        /**
         * Set from the assignedTask parameter of showCheckOutMessage.
         */
        public final Task task;
        public final OnClickListener callback;

        ShowCheckOutMessageCommand(Task assignedTask, OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = assignedTask;
            this.callback = callback;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    /**
     * Hide commands carry no arguments, so replaying one needs only its tag and strategy.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<JoinCompView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<JoinCompView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Keeps the sender and workspace names in the order apply passes them back to the view.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<JoinCompView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    /**
     * Mirrors the incoming notification command, but with the receiver's name in place of the
     * sender's.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<JoinCompView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    /**
     * Stores the company together with the listener, so apply gives a view both at once.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<JoinCompView> {
        public final Company company;
        public final OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    /**
     * Keeps the three arguments in the order apply passes them back: company, old role, new role.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<JoinCompView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    /**
     * The only command here built with OneExecutionStateStrategy, which lets an error raised while
     * no view is attached survive until one attaches.
     */
    public class ShowErrorCommand extends ViewCommand<JoinCompView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // The tag showError matches the method name, as every command tag here does.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showError(this.messageId);
        }
    }

    /**
     * Carries no data; apply repeats the hideProgressDialog call on the view it is given.
     */
    public class HideProgressDialogCommand extends ViewCommand<JoinCompView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<JoinCompView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class ShowCompanyCodeValidationErrorCommand extends ViewCommand<JoinCompView> {
        ShowCompanyCodeValidationErrorCommand() {
            super("showCompanyCodeValidationError", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showCompanyCodeValidationError();
        }
    }

    /**
     * Carries no data; apply repeats the finish call on the view it is given.
     */
    public class FinishCommand extends ViewCommand<JoinCompView> {
        FinishCommand() {
            super("finish", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.finish();
        }
    }

    public class HideProgressCommand extends ViewCommand<JoinCompView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Paired with HideProgressCommand; both use SkipStrategy, so neither is stored.
     */
    public class ShowProgressCommand extends ViewCommand<JoinCompView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HidePinValidationErrorCommand extends ViewCommand<JoinCompView> {
        HidePinValidationErrorCommand() {
            super("hidePinValidationError", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.hidePinValidationError();
        }
    }

    /**
     * Paired with HidePinValidationErrorCommand; each only repeats its call on the given view.
     */
    public class ShowPinValidationErrorCommand extends ViewCommand<JoinCompView> {
        ShowPinValidationErrorCommand() {
            super("showPinValidationError", SkipStrategy.class);
        }

        public void apply(JoinCompView mvpView) {
            mvpView.showPinValidationError();
        }
    }
}
