/*
 * Records every call a presenter makes on the panic device settings view and forwards it to each
 * attached view. Each call becomes a command object in the MVP library's command queue, so a view
 * that attaches later has the queued commands replayed through the command's apply. Every public
 * method follows the same order: build the command, call beforeApply, stop if no view is attached,
 * call each attached view, then call afterApply. Most commands use AddToEndStrategy and pile up in
 * call order, while showError uses OneExecutionStateStrategy so that each error reaches a view
 * once.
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
 * The presenter talks to this object instead of a real view; it implements the whole view
 * interface, and the methods not declared in PanicDeviceSettingsView come from its parent
 * interface. mViews and mViewCommands are inherited from MvpViewState and are shared by every
 * method here.
 */
public class PanicDeviceSettingsView$$State extends MvpViewState<PanicDeviceSettingsView> implements PanicDeviceSettingsView
{
    @Override
    public void showEnableBluetoothDialog()
    {
        ShowEnableBluetoothDialogCommand command = new ShowEnableBluetoothDialogCommand();
        // beforeApply runs before the attached-view check so the command is queued even when no
        // view is attached; if the order were swapped, a call made while the screen is detached
        // would be lost instead of replayed on attach.
        this.mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, so the strategy's
        // post-delivery step is skipped and the queued command waits for the next view that
        // attaches.
        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        // Live views get the method call directly; apply on the command is used only when the
        // queue is replayed to a newly attached view.
        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showEnableBluetoothDialog();
        }

        // afterApply lets the strategy react once delivery is done; AddToEndStrategy leaves the
        // command in place, so it is replayed on every later attach.
        this.mViewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command's tag, which strategies use to find commands in
     * the queue; apply repeats the original call on a view during replay.
     */
    public class ShowEnableBluetoothDialogCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        ShowEnableBluetoothDialogCommand()
        {
            // Under AddToEndStrategy each call adds another entry, so two calls made while
            // detached make a reattached view open this dialog twice.
            super("showEnableBluetoothDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showEnableBluetoothDialog();
        }
    }

    @Override
    public void showBluetoothRequiredDialog()
    {
        // Works like showEnableBluetoothDialog: queued first, then sent to each attached view,
        // then handed to afterApply.
        ShowBluetoothRequiredDialogCommand command = new ShowBluetoothRequiredDialogCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showBluetoothRequiredDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowBluetoothRequiredDialogCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        ShowBluetoothRequiredDialogCommand()
        {
            super("showBluetoothRequiredDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showBluetoothRequiredDialog();
        }
    }

    @Override
    public void showBluetoothNotSupportedDialog()
    {
        // Queued under AddToEndStrategy, so a view that attaches later receives this dialog call
        // again in its original position among the other commands.
        ShowBluetoothNotSupportedDialogCommand command = new ShowBluetoothNotSupportedDialogCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showBluetoothNotSupportedDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowBluetoothNotSupportedDialogCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        ShowBluetoothNotSupportedDialogCommand()
        {
            super("showBluetoothNotSupportedDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showBluetoothNotSupportedDialog();
        }
    }

    @Override
    public void requestLocationAccess()
    {
        // Replay also repeats this call, so a view that attaches later is asked again for location
        // access.
        RequestLocationAccessCommand command = new RequestLocationAccessCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.requestLocationAccess();
        }

        this.mViewCommands.afterApply(command);
    }

    public class RequestLocationAccessCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        RequestLocationAccessCommand()
        {
            super("requestLocationAccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.requestLocationAccess();
        }
    }

    @Override
    public void setPttSwitchState(boolean enabled)
    {
        // The flag is captured in the command so a replay uses the value from this call, not a
        // later one; calls with true then false while detached replay in that order, leaving the
        // switch off.
        SetPttSwitchStateCommand command = new SetPttSwitchStateCommand(enabled);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.setPttSwitchState(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetPttSwitchStateCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        /**
         * Value replayed to the view; public and final so the strategy and apply read the exact
         * argument of the original call.
         */
        public final boolean enabled;

        SetPttSwitchStateCommand(boolean enabled)
        {
            super("setPttSwitchState", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.setPttSwitchState(enabled);
        }
    }

    @Override
    public void showDeviceInfo(ExternalDevice externalDevice)
    {
        // The command keeps the same ExternalDevice reference, so any change made to that object
        // before a replay is what the reattached view sees.
        ShowDeviceInfoCommand command = new ShowDeviceInfoCommand(externalDevice);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showDeviceInfo(externalDevice);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowDeviceInfoCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        /**
         * Reference to the device passed to showDeviceInfo, handed unchanged to the view on
         * replay.
         */
        public final ExternalDevice externalDevice;

        ShowDeviceInfoCommand(ExternalDevice externalDevice)
        {
            super("showDeviceInfo", AddToEndStrategy.class);
            this.externalDevice = externalDevice;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showDeviceInfo(externalDevice);
        }
    }

    @Override
    public void cleanDeviceList()
    {
        // cleanDeviceList and showDeviceInfo both use AddToEndStrategy, so a reattached view
        // receives clear and show calls in the same relative order: clear, device A, clear, device
        // B ends with only device B shown.
        CleanDeviceListCommand command = new CleanDeviceListCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.cleanDeviceList();
        }

        this.mViewCommands.afterApply(command);
    }

    public class CleanDeviceListCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        CleanDeviceListCommand()
        {
            super("cleanDeviceList", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.cleanDeviceList();
        }
    }

    @Override
    public void onScanFinished()
    {
        // Because onScanStarted and onScanFinished both append, a reattached view replays them in
        // order; a started call with no later finished call leaves the view in its scanning state.
        OnScanFinishedCommand command = new OnScanFinishedCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.onScanFinished();
        }

        this.mViewCommands.afterApply(command);
    }

    public class OnScanFinishedCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        OnScanFinishedCommand()
        {
            super("onScanFinished", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.onScanFinished();
        }
    }

    @Override
    public void onScanStarted()
    {
        // Queued before delivery, so a view that attaches mid-scan is still told that the scan
        // started.
        OnScanStartedCommand command = new OnScanStartedCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.onScanStarted();
        }

        this.mViewCommands.afterApply(command);
    }

    public class OnScanStartedCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        OnScanStartedCommand()
        {
            super("onScanStarted", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.onScanStarted();
        }
    }

    @Override
    public void showProgressDialog()
    {
        // showProgressDialog and hideProgressDialog are queued separately; a view attaching after
        // both were called replays show then hide and ends with no dialog.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog()
    {
        // Same dispatch order as showProgressDialog; this hide call is itself added to the queue
        // rather than removing the earlier show command.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class HideProgressDialogCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId)
    {
        // messageId is an Android string resource id, as the StringRes annotation marks; the view
        // turns it into text.
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showError(messageId);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply, so an error shown to a live view is not replayed later; when no view is
            // attached the early return skips removal and the error waits for the next attach.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        // All three values are stored in the command, so a replay shows the same company and role
        // pair as the original call.
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        /**
         * Company and role strings kept for replay; apply passes them back in the same argument
         * order.
         */
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
    {
        // The listener is stored with the command, so a view that attaches later gets the same
        // callback object and its click handling still reaches the original listener.
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showRemovedFromBranchMessage(company, callback);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        public final Company company;
        /**
         * Listener handed unchanged to every view that receives this command, live or replayed.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        // receiverName and workspaceName are captured in the command so a replay shows the same
        // notification text as the first call.
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        // Same dispatch pattern; incoming and outgoing paging notifications are separate commands
        // with separate tags, and a replay keeps their relative order.
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification()
    {
        // Under AddToEndStrategy this hide call does not remove the earlier show command, so a
        // reattached view replays show then hide in that order.
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.hideIncomingPagingStartedNotification();
        }

        this.mViewCommands.afterApply(command);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification()
    {
        // Paired with showExternalPagingStartedNotification; a reattached view replays both, so
        // the notification ends hidden when this call came last.
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(command);
        
        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }
        
        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.hideExternalPagingStartedNotification();
        }
        
        this.mViewCommands.afterApply(command);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
    {
        // The Task and callback are stored together so a replay asks a new view about the same
        // task and reports the click to the same listener.
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showCheckOutMessage(task, callback);
        }

        this.mViewCommands.afterApply(command);
    }


    public class ShowCheckOutMessageCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
    {
        // The address string and callback are captured in the command; every attach replays the
        // alert as long as the command stays in the queue.
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (PanicDeviceSettingsView view : this.mViews)
        {
            view.showLocationEnteredAlert(address, callback);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<PanicDeviceSettingsView>
    {
        /**
         * Values passed back to showLocationEnteredAlert during replay, in the same order as the
         * original call.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(PanicDeviceSettingsView mvpView)
        {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
