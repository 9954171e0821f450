/*
 * Relays every call made on the settings view to the attached views, and keeps calls that arrive
 * while no view is attached. Each public method wraps its arguments in a matching nested command
 * and hands it to mViewCommands before delivery. It then calls the same method on each attached
 * view and hands the command back after delivery. Every command uses OneExecutionStateStrategy,
 * which queues a command on beforeApply and drops it on afterApply, so a call made with views
 * present runs once and is then forgotten. A call made while mViews is null or empty returns
 * before afterApply, so its command stays queued and is replayed through apply when a view
 * attaches.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * A presenter calls these methods in place of a real view; the inherited mViews holds the attached
 * views and mViewCommands holds the commands still waiting to be delivered.
 */
public class PttSettingsView$$State extends MvpViewState<PttSettingsView> implements PttSettingsView {

    /**
     * Captures one switch update so that apply can replay it on a view that attaches after the
     * call was queued.
     */
    public class SetAnnounceReceiverSwitchStateCommand extends ViewCommand<PttSettingsView> {
        /**
         * Final, so a queued command replays exactly the value given at call time, even if later
         * calls queue other values.
         */
        public final boolean announceReceiverEnabled;

        SetAnnounceReceiverSwitchStateCommand(boolean announceReceiverEnabled) {
            // The string tags the command, and the strategy class decides when mViewCommands keeps
            // or drops it.
            super("setAnnounceReceiverSwitchState", OneExecutionStateStrategy.class);
            this.announceReceiverEnabled = announceReceiverEnabled;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.setAnnounceReceiverSwitchState(announceReceiverEnabled);
        }
    }

    @Override
    public void setAnnounceReceiverSwitchState(boolean state) {
        SetAnnounceReceiverSwitchStateCommand command = new SetAnnounceReceiverSwitchStateCommand(state);
        // Recorded before delivery, so the command is already queued if no view is there to
        // receive it.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued. Example: setAnnounceReceiverSwitchState(true) then
        // setAnnounceReceiverSwitchState(false) with no view queues both, and a view attaching
        // later receives true and then false, ending switched off.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Calls the view method directly rather than through command.apply; both reach the same
        // method with the same argument.
        for (PttSettingsView mvpView : mViews) {
            mvpView.setAnnounceReceiverSwitchState(state);
        }

        // Under the one-execution strategy this removes the command, so a view attaching later
        // does not receive this update again.
        mViewCommands.afterApply(command);
    }

    public class SetBeepVolumeCommand extends ViewCommand<PttSettingsView> {
        /**
         * Passed to the view unchanged; no range is checked at this point.
         */
        public final int volume;

        SetBeepVolumeCommand(int volume) {
            super("setBeepVolume", OneExecutionStateStrategy.class);
            this.volume = volume;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.setBeepVolume(volume);
        }
    }

    @Override
    public void setBeepVolume(int volume) {
        SetBeepVolumeCommand command = new SetBeepVolumeCommand(volume);
        // Same queue-then-deliver order as the switch update. Two volume calls made with no view,
        // say 3 then 7, both replay in that order, and the view ends at 7.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.setBeepVolume(volume);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; each showProgress call made without a view queues its own instance.
     */
    public class ShowProgressCommand extends ViewCommand<PttSettingsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        // Returning here leaves the show queued; a later hideProgress with no view queues behind
        // it, so an attaching view gets show and then hide in call order.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<PttSettingsView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Navigation is treated like any other view call, so it is queued rather than lost when no
     * view is attached.
     */
    public class BackCommand extends ViewCommand<PttSettingsView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.back();
        }
    }

    @Override
    public void back() {
        BackCommand command = new BackCommand();
        mViewCommands.beforeApply(command);

        // A back call made with no view is held and performed as soon as a view attaches, which
        // can navigate away right after the screen appears.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.back();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<PttSettingsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog() {
        // Follows the same order as showProgress, with its own command tag.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showProgressDialog();
        }

        mViewCommands.afterApply(command);

    }

    public class HideProgressDialogCommand extends ViewCommand<PttSettingsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        // A hide queued without a view replays after any earlier queued showProgressDialog,
        // because queued commands replay in the order they were queued.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.hideProgressDialog();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorCommand extends ViewCommand<PttSettingsView> {
        public final int messageId;
        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The command is built from the id alone, so replaying it later shows the same message.
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showError(messageId);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<PttSettingsView> {
        /**
         * The constructor stores the references it is given, so a queued command keeps these
         * objects reachable until it is delivered and removed.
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
        public void apply(PttSettingsView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // All three arguments travel together in one command, so a replay passes the same company
        // and role pair that the presenter supplied.
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<PttSettingsView> {
        public final Company company;
        /**
         * The listener stays referenced by the queued command until delivery, so a dialog shown on
         * a later attaching view still reports clicks to the presenter's listener.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // If no view is attached, the listener does not run until a view attaches and shows the
        // message.
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<PttSettingsView> {
        /**
         * Stored together with workspaceName, so a replay shows the notification with both names
         * as they were at call time.
         */
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // Show and the matching hide are separate commands; neither removes the other from the
        // queue.
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<PttSettingsView> {
        /**
         * Same shape as the external notification command, but the first argument names the sender
         * rather than the receiver.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Queued like the others when no view is attached, so an incoming paging notice raised
        // while detached still appears after attaching.
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; applied after an earlier queued show, it undoes that show on the attaching
     * view.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<PttSettingsView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // If show and hide are both called while detached, both stay queued and an attaching view
        // briefly receives both, in call order.
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Hides the notification raised through showExternalPagingStartedNotification and follows the
     * same queuing rules as the incoming variant.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<PttSettingsView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Delivered to every attached view, not just the most recent one.
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<PttSettingsView> {
        /**
         * The task reference is stored as given and handed to the view unchanged when the command
         * is applied.
         */
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The callback travels in the same command as the task, so the task and its listener
        // always reach a view together.
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<PttSettingsView> {
        /**
         * Kept as a plain string and passed to the view without parsing or formatting here.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(PttSettingsView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // Same before-deliver-after order as the other calls, so this alert also waits in the
        // queue when no view is attached.
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PttSettingsView mvpView : mViews) {
            mvpView.showLocationEnteredAlert(address, callback);
        }

        // Reached only when at least one view received the alert, so the command is dropped only
        // after it has been delivered.
        mViewCommands.afterApply(command);
    }
}
