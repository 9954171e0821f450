/*
 * Stands between a presenter and the screens attached to it, forwarding each view call and also
 * recording it so a screen that attaches later can be brought up to date. Every interface method
 * follows one pattern: wrap the arguments in a ViewCommand, pass it to mViewCommands.beforeApply
 * so its strategy can queue it, call the same method on every view in mViews, then call
 * afterApply. The nested command classes store the captured arguments and, through apply, repeat
 * the call on a view during replay. State shared across all calls lives in the two inherited
 * fields, mViews and mViewCommands.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.externaldevice.ExternalDevice;

/**
 * Implements the view interface so a presenter can call it exactly as it would a real screen; the
 * ten overrides beyond the methods declared in ExternalPttDeviceSettingsView reach it through
 * MvpBaseView.
 */
public class ExternalPttDeviceSettingsView$$State extends MvpViewState<ExternalPttDeviceSettingsView> implements ExternalPttDeviceSettingsView {

    /**
     * Template for every method below: the command is queued before anything else, so a call made
     * while no screen is attached is kept and reaches the next view that attaches.
     */
    @Override
    public void showEnableBluetoothDialog() {
        ShowEnableBluetoothDialogCommand showEnableBluetoothDialogCommand = new ShowEnableBluetoothDialogCommand();
        // beforeApply has to run ahead of the empty check; under AddToEndStrategy it appends the
        // command to the queue, which is the only record left when no view is attached.
        this.mViewCommands.beforeApply(showEnableBluetoothDialogCommand);

        // With no attached view the method returns before afterApply; nothing is shown now, and
        // the queued command reaches a view later through its apply during replay.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Currently attached views get the direct method call rather than the command's apply;
        // apply is used only when queued commands are replayed onto a view.
        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showEnableBluetoothDialog();
        }

        // Under AddToEndStrategy afterApply leaves the command in the queue, so this dialog is
        // shown again each time a view attaches, once for every call made so far.
        this.mViewCommands.afterApply(showEnableBluetoothDialogCommand);
    }

    /**
     * Like the other no-argument dialogs, each call adds one more queued command; two calls mean
     * the dialog is shown twice on a later replay.
     */
    @Override
    public void showBluetoothRequiredDialog() {
        ShowBluetoothRequiredDialogCommand showBluetoothRequiredDialogCommand = new ShowBluetoothRequiredDialogCommand();
        this.mViewCommands.beforeApply(showBluetoothRequiredDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showBluetoothRequiredDialog();
        }

        this.mViewCommands.afterApply(showBluetoothRequiredDialogCommand);
    }

    @Override
    public void showBluetoothNotSupportedDialog() {
        ShowBluetoothNotSupportedDialogCommand showBluetoothNotSupportedDialogCommand = new ShowBluetoothNotSupportedDialogCommand();
        this.mViewCommands.beforeApply(showBluetoothNotSupportedDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showBluetoothNotSupportedDialog();
        }

        this.mViewCommands.afterApply(showBluetoothNotSupportedDialogCommand);
    }

    /**
     * The permission request is replayed too, so a view that reattaches after this call asks for
     * location access again.
     */
    @Override
    public void requestLocationAccess() {
        RequestLocationAccessCommand requestLocationAccessCommand = new RequestLocationAccessCommand();
        this.mViewCommands.beforeApply(requestLocationAccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.requestLocationAccess();
        }

        this.mViewCommands.afterApply(requestLocationAccessCommand);
    }

    @Override
    public void setPttSwitchState(boolean isChecked) {
        // Each call appends one more command rather than replacing the previous one: calling with
        // true and then false queues both, and a view that attaches later is set to true and then
        // to false, ending unchecked as the presenter left it.
        SetPttSwitchStateCommand setPttSwitchStateCommand = new SetPttSwitchStateCommand(isChecked);
        this.mViewCommands.beforeApply(setPttSwitchStateCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.setPttSwitchState(isChecked);
        }

        this.mViewCommands.afterApply(setPttSwitchStateCommand);
    }

    @Override
    public void showDeviceInfo(ExternalDevice externalDevice) {
        // The command keeps the same ExternalDevice reference it was given, so a replay passes
        // that object as it stands at replay time, including any change made to it since.
        ShowDeviceInfoCommand showDeviceInfoCommand = new ShowDeviceInfoCommand(externalDevice);
        this.mViewCommands.beforeApply(showDeviceInfoCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showDeviceInfo(externalDevice);
        }

        this.mViewCommands.afterApply(showDeviceInfoCommand);
    }

    @Override
    public void onScanStarted() {
        // onScanStarted and onScanFinished queue separate commands; after one complete scan both
        // are queued, so a reattached view enters the started state and then the finished state,
        // in call order.
        OnScanStartedCommand onScanStartedCommand = new OnScanStartedCommand();
        this.mViewCommands.beforeApply(onScanStartedCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.onScanStarted();
        }

        this.mViewCommands.afterApply(onScanStartedCommand);
    }

    @Override
    public void onScanFinished() {
        // If onScanStarted was called with no matching finish yet, a replay leaves the view in the
        // scanning state.
        OnScanFinishedCommand onScanFinishedCommand = new OnScanFinishedCommand();
        this.mViewCommands.beforeApply(onScanFinishedCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.onScanFinished();
        }

        this.mViewCommands.afterApply(onScanFinishedCommand);
    }

    @Override
    public void cleanDeviceList() {
        // The clear is itself queued, so a replay applies earlier commands such as showDeviceInfo
        // first and then wipes them: with device A shown, a clear, then device B shown, a
        // reattached view ends listing only B.
        CleanDeviceListCommand cleanDeviceListCommand = new CleanDeviceListCommand();
        this.mViewCommands.beforeApply(cleanDeviceListCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.cleanDeviceList();
        }

        this.mViewCommands.afterApply(cleanDeviceListCommand);
    }

    @Override
    public void showConnectedDevice(ExternalDevice externalDevice) {
        // Like showDeviceInfo, the command holds the device reference rather than a copy of its
        // fields.
        ShowConnectedDeviceCommand showConnectedDeviceCommand = new ShowConnectedDeviceCommand(externalDevice);
        this.mViewCommands.beforeApply(showConnectedDeviceCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showConnectedDevice(externalDevice);
        }

        this.mViewCommands.afterApply(showConnectedDeviceCommand);
    }

    @Override
    public void showProgressDialog() {
        // Show and hide are separate queued commands; on replay the dialog ends hidden only if
        // hideProgressDialog was called after the last showProgressDialog, so an unmatched show
        // puts the dialog back up on reattach.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        // Queued like the show, so the queue grows by one entry per call; a long session of show
        // and hide pairs replays them all on reattach.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // Unlike its neighbours this uses OneExecutionStateStrategy, so an error reaches a view
        // once and is not repeated when the view reattaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(showErrorCommand);

        // When no view is attached the early return skips afterApply, so the error command stays
        // queued and is shown by the first view to attach, then removed.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showError(messageId);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        this.mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener clickListener) {
        // The click listener travels inside the queued command, so every replay of this dialog
        // wires up the same listener instance, and the listener stays referenced for as long as
        // the command stays queued.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, clickListener);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showRemovedFromBranchMessage(company, clickListener);
        }

        this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String otherPerson, String workspaceName) {
        // The otherPerson argument is stored in the command field named receiverName and is handed
        // back unchanged as the first argument on replay.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(otherPerson, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showExternalPagingStartedNotification(otherPerson, workspaceName);
        }

        this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String sender, String workspaceName) {
        // sender is kept as senderName; the workspace name travels beside it in the same command.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(sender, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showIncomingPagingStartedNotification(sender, workspaceName);
        }

        this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Hides are tied to their show commands only by queue order; replaying a show followed by
        // this hide leaves the incoming notification hidden, while a show queued after it stays
        // visible.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Same ordering rule as the incoming hide: only a show queued after this call survives a
        // replay as visible.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.hideExternalPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener clickListener) {
        // Task and listener are captured together, so a replayed check-out message calls back into
        // the same listener as the original one.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, clickListener);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showCheckOutMessage(task, clickListener);
        }

        this.mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String title, DialogInterface.OnClickListener clickListener) {
        // The title argument lands in the field named address; apply passes it back unchanged as
        // the first argument of showLocationEnteredAlert.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(title, clickListener);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ExternalPttDeviceSettingsView view : this.mViews) {
            view.showLocationEnteredAlert(title, clickListener);
        }

        this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command class passes a tag and a strategy to its super constructor and repeats its view
     * call from apply; this one carries no arguments, so every replay is identical.
     */
    public class ShowEnableBluetoothDialogCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        ShowEnableBluetoothDialogCommand() {
            // The string is the tag naming the method; the class argument selects the strategy
            // that decides what beforeApply and afterApply do with the queue.
            super("showEnableBluetoothDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showEnableBluetoothDialog();
        }
    }

    public class ShowBluetoothRequiredDialogCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        ShowBluetoothRequiredDialogCommand() {
            super("showBluetoothRequiredDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showBluetoothRequiredDialog();
        }
    }

    public class ShowBluetoothNotSupportedDialogCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        ShowBluetoothNotSupportedDialogCommand() {
            super("showBluetoothNotSupportedDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showBluetoothNotSupportedDialog();
        }
    }

    public class RequestLocationAccessCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        RequestLocationAccessCommand() {
            super("requestLocationAccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.requestLocationAccess();
        }
    }

    public class SetPttSwitchStateCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        /**
         * The captured switch value, replayed exactly as passed; the outer method calls it
         * isChecked.
         */
        public final boolean enabled;

        SetPttSwitchStateCommand(boolean enabled) {
            super("setPttSwitchState", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.setPttSwitchState(enabled);
        }
    }

    public class ShowDeviceInfoCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        /**
         * Public and final, so the captured device is fixed once the command is built.
         */
        public final ExternalDevice externalDevice;

        ShowDeviceInfoCommand(ExternalDevice externalDevice) {
            super("showDeviceInfo", AddToEndStrategy.class);
            this.externalDevice = externalDevice;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showDeviceInfo(externalDevice);
        }
    }

    public class OnScanStartedCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        OnScanStartedCommand() {
            super("onScanStarted", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.onScanStarted();
        }
    }

    public class OnScanFinishedCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        OnScanFinishedCommand() {
            super("onScanFinished", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.onScanFinished();
        }
    }

    public class CleanDeviceListCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        CleanDeviceListCommand() {
            super("cleanDeviceList", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.cleanDeviceList();
        }
    }

    public class ShowConnectedDeviceCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final ExternalDevice externalDevice;

        ShowConnectedDeviceCommand(ExternalDevice externalDevice) {
            super("showConnectedDevice", AddToEndStrategy.class);
            this.externalDevice = externalDevice;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showConnectedDevice(externalDevice);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * The only command in this class built with OneExecutionStateStrategy; messageId is a string
     * resource id kept as a plain int.
     */
    public class ShowErrorCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy adds the command in beforeApply and removes it in
            // afterApply, whether that afterApply comes from showError or from a replay.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        /**
         * The company reference and both role strings are passed back in the same order on each
         * replay.
         */
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final Company company;
        /**
         * Named callback here though the constructor parameter is clickListener; apply passes it
         * as the second argument.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener clickListener) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = clickListener;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final String receiverName;
        public final String workspaceName;

        /**
         * Parameter receiverName receives otherPerson from showExternalPagingStartedNotification,
         * in the same position.
         */
        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        /**
         * Filled from the sender parameter of showIncomingPagingStartedNotification.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        /**
         * The Task is stored by reference, so a replay shows it as it stands when the view
         * attaches.
         */
        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener clickListener) {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = clickListener;
        }

        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<ExternalPttDeviceSettingsView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener clickListener) {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = clickListener;
        }

        /**
         * Replays with the stored values, so the alert text and listener match the original call.
         */
        @Override
        public void apply(ExternalPttDeviceSettingsView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
