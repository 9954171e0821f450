/*
 * Records every call a presenter makes on the safety settings screen so that it reaches any view
 * attached now and can be replayed on views attached later. Each interface method builds a command
 * object holding its arguments, hands it to the inherited command queue through beforeApply,
 * forwards the call to each attached view, and then calls afterApply. The command's strategy
 * decides what the queue keeps: AddToEndStrategy keeps each command for replay, while
 * OneExecutionStateStrategy drops it once it has been applied. The commands are inner classes, so
 * each one also holds a reference to this state object.
 */
package com.syrorio.behive.ui.safety;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Stands between presenter and views: each method both forwards the call and queues a command, so
 * the queue and mViews are the shared state every method touches.
 */
public class SafetySettingsView$$State extends MvpViewState<SafetySettingsView> implements SafetySettingsView {
    @Override
    public void setSafeState() {
        // A new command is built on each call, so the queue gains one entry per call rather than
        // reusing earlier ones.
        SetSafeStateCommand setSafeStateCommand = new SetSafeStateCommand();
        // Queueing happens before the attached-view check, so a call made while no view is
        // attached is still recorded and reaches the next view that attaches.
        mViewCommands.beforeApply(setSafeStateCommand);

        // With no view attached the method stops here, after queueing; afterApply is skipped, so
        // nothing is removed from the queue for this call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the direct call with the same arguments that went into the
        // command, so live views and later replays see the same values.
        for (SafetySettingsView view : mViews) {
            view.setSafeState();
        }

        // Runs only after the call has reached at least one view; under AddToEndStrategy it leaves
        // the queue as it is, so the command stays for later replay.
        mViewCommands.afterApply(setSafeStateCommand);
    }

    /**
     * Command replayed on views that attach later; the tag string and strategy class passed to the
     * base constructor are all it carries.
     */
    public class SetSafeStateCommand extends ViewCommand<SafetySettingsView> {
        SetSafeStateCommand() {
            // AddToEndStrategy appends without removing older entries, so repeated calls pile up:
            // three setSafeState calls leave three commands, each replayed in turn.
            super("setSafeState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            // Replay path: the queue calls this on a newly attached view, reaching the same view
            // method the live loop above uses.
            view.setSafeState();
        }
    }

    @Override
    public void setModerateEmergencyState() {
        // Level commands do not replace each other: setSafeState then setModerateEmergencyState
        // leaves both queued, and a view attached later runs safe then moderate, ending on
        // moderate.
        SetModerateEmergencyStateCommand setModerateEmergencyStateCommand = new SetModerateEmergencyStateCommand();
        mViewCommands.beforeApply(setModerateEmergencyStateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.setModerateEmergencyState();
        }

        mViewCommands.afterApply(setModerateEmergencyStateCommand);
    }

    public class SetModerateEmergencyStateCommand extends ViewCommand<SafetySettingsView> {
        SetModerateEmergencyStateCommand() {
            super("setModerateEmergencyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.setModerateEmergencyState();
        }
    }

    @Override
    public void setExtremeEmergencyState() {
        // Same queueing as the other two levels; the last level called before a view attaches is
        // the one that view ends on after replay.
        SetExtremeEmergencyStateCommand setExtremeEmergencyStateCommand = new SetExtremeEmergencyStateCommand();
        mViewCommands.beforeApply(setExtremeEmergencyStateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.setExtremeEmergencyState();
        }

        mViewCommands.afterApply(setExtremeEmergencyStateCommand);
    }

    public class SetExtremeEmergencyStateCommand extends ViewCommand<SafetySettingsView> {
        SetExtremeEmergencyStateCommand() {
            super("setExtremeEmergencyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.setExtremeEmergencyState();
        }
    }

    @Override
    public void showSafetyStatusChangedConfirmation() {
        // The confirmation stays in the queue under AddToEndStrategy, so each view that attaches
        // later is shown it again.
        ShowSafetyStatusChangedConfirmationCommand showSafetyStatusChangedConfirmationCommand = new ShowSafetyStatusChangedConfirmationCommand();
        mViewCommands.beforeApply(showSafetyStatusChangedConfirmationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showSafetyStatusChangedConfirmation();
        }

        mViewCommands.afterApply(showSafetyStatusChangedConfirmationCommand);
    }

    public class ShowSafetyStatusChangedConfirmationCommand extends ViewCommand<SafetySettingsView> {
        ShowSafetyStatusChangedConfirmationCommand() {
            super("showSafetyStatusChangedConfirmation", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showSafetyStatusChangedConfirmation();
        }
    }

    @Override
    public void showLocationInputDialog() {
        // The location dialog command is kept for replay, so every later attach asks the view to
        // show the dialog again.
        ShowLocationInputDialogCommand showLocationInputDialogCommand = new ShowLocationInputDialogCommand();
        mViewCommands.beforeApply(showLocationInputDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showLocationInputDialog();
        }

        mViewCommands.afterApply(showLocationInputDialogCommand);
    }

    public class ShowLocationInputDialogCommand extends ViewCommand<SafetySettingsView> {
        ShowLocationInputDialogCommand() {
            super("showLocationInputDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showLocationInputDialog();
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are queued as separate commands; calling show then hide
        // leaves both, and a new view replays show and then hide, ending hidden.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<SafetySettingsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Pairs with showProgress; keeping both in order is what lets a replay end in the right
        // progress state.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<SafetySettingsView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog commands follow the same ordering rule as the plain progress pair: show then
        // hide replays as show then hide.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<SafetySettingsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Only the ordering against showProgressDialog in the queue decides whether a reattached
        // view ends with the dialog shown.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<SafetySettingsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The resource id is captured in the command, so a replay shows the same message the live
        // call did.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SafetySettingsView> {
        /**
         * Kept so that a deferred replay can pass the same id that was given to showError.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy removes the command once it has been applied, so an error
            // reaches one view once; if none is attached it waits in the queue for the first
            // attach and is then dropped.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(SafetySettingsView view) {
            // After this replay the command is removed from the queue, so a later attach does not
            // repeat the error.
            view.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings go into the command as given, so replay uses the same
        // values the live views received.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<SafetySettingsView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            // AddToEndStrategy keeps this message for every later attach, like the other kept
            // commands.
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener okClickListener) {
        // The listener passed in is stored in the command, so it outlives this call and is reused
        // for each later replay.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, okClickListener);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showRemovedFromBranchMessage(company, okClickListener);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<SafetySettingsView> {
        public final Company company;
        /**
         * The same listener instance is handed to every view the message is replayed on.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener okClickListener) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = okClickListener;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The receiver and workspace names are held in the command, so a view attached later is
        // shown the same notification.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<SafetySettingsView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Show and hide calls for the incoming notification are separate queue entries; show then
        // hide replays as show then hide.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<SafetySettingsView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Appended after any earlier show command, so on replay the hide runs last and a view that
        // attaches later ends without the notification.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<SafetySettingsView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Hides the outgoing notification and is queued after any earlier show, so replay order
        // decides what a reattached view ends with.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<SafetySettingsView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener okClickListener) {
        // Both the task and the OK listener are stored, so each replayed dialog gets the same task
        // and the same listener.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, okClickListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showCheckOutMessage(task, okClickListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<SafetySettingsView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener okClickListener) {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = okClickListener;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener yesClickListener) {
        // The address text and yes listener are kept together, so a replayed alert calls back into
        // the same listener.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, yesClickListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SafetySettingsView view : mViews) {
            view.showLocationEnteredAlert(address, yesClickListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<SafetySettingsView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener yesClickListener) {
            // AddToEndStrategy keeps this alert after it has been shown, so each later attach
            // shows it once more.
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = yesClickListener;
        }

        @Override
        public void apply(SafetySettingsView view) {
            view.showLocationEnteredAlert(address, callback);
        }
    }
}
