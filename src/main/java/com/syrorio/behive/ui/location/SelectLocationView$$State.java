/*
 * Stands between the presenter and any number of attached SelectLocationView instances, and
 * records each view call as a command so it can be replayed later. Each interface method wraps its
 * arguments in a ViewCommand, registers it with mViewCommands, forwards the call to each attached
 * view, then signals completion. When no view is attached, it stops right after registering. Each
 * nested command class pairs a method name with a strategy and repeats the call in apply. All
 * commands use AddToEndStrategy except showError, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.location;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * mViews and mViewCommands come from MvpViewState. This class only decides, per method, which
 * command to record and which view method to call.
 */
public class SelectLocationView$$State extends MvpViewState<SelectLocationView> implements SelectLocationView
{
    @Override
    public void showLocationAddress(String address) {
        ShowLocationAddressCommand showLocationAddressCommand = new ShowLocationAddressCommand(address);
        // Registering before the view check lets a call made while no view is attached still reach
        // a view that attaches later, because the command stays in mViewCommands and is replayed
        // through its apply.
        mViewCommands.beforeApply(showLocationAddressCommand);

        // A null or an empty set both mean nothing is attached. Returning here also skips
        // afterApply, so the command stays as beforeApply recorded it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same call in iteration order. If a view throws, the loop
        // stops and afterApply is never reached.
        for (SelectLocationView view : mViews) {
            view.showLocationAddress(address);
        }

        // afterApply runs only after a live delivery, which lets the strategy keep or drop the
        // command once it has been shown.
        mViewCommands.afterApply(showLocationAddressCommand);
    }

    @Override
    public void moveCameraToPosition(double newLat, double newLng) {
        // Under AddToEndStrategy every camera move is kept. A view that attaches after moves to
        // (1, 2) and then (3, 4) replays both and ends at (3, 4).
        MoveCameraToPositionCommand moveCameraToPositionCommand = new MoveCameraToPositionCommand(newLat, newLng);
        mViewCommands.beforeApply(moveCameraToPositionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.moveCameraToPosition(newLat, newLng);
        }

        mViewCommands.afterApply(moveCameraToPositionCommand);
    }

    @Override
    public void sendResult(double lat, double lng, String selectedLocationName) {
        // The result is recorded like any other command, so under AddToEndStrategy a view that
        // attaches later receives sendResult again during replay.
        SendResultCommand sendResultCommand = new SendResultCommand(lat, lng, selectedLocationName);
        mViewCommands.beforeApply(sendResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.sendResult(lat, lng, selectedLocationName);
        }

        mViewCommands.afterApply(sendResultCommand);
    }

    @Override
    public void showProgressDialog() {
        // Show and hide are separate commands, and both are appended to the queue. Replay runs
        // them in order, so a show followed by a hide leaves a newly attached view with no dialog,
        // while a lone show replays as an open dialog.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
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

        for (SelectLocationView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // showError is the only call using OneExecutionStateStrategy. A message delivered to an
        // attached view is removed in afterApply and not shown again on reattach, while one raised
        // with no view attached waits and is shown once on the next attach.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The listener is stored inside the command, so it stays referenced for as long as the command
     * is kept and goes to whichever view receives the replay.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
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

        for (SelectLocationView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * The hide is recorded as its own command rather than cancelling the earlier show, so both
     * stay queued and replay reaches the hidden state only by running the whole sequence.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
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

        for (SelectLocationView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // Replay passes the original address and listener unchanged, so a later view gets the same
        // alert and the same click handling.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectLocationView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command keeps its arguments in final fields at creation, so apply can repeat the exact
     * call later on a view that may not have existed when the command was made.
     */
    public class ShowLocationAddressCommand extends ViewCommand<SelectLocationView> {
        public final String address;

        ShowLocationAddressCommand(String address) {
            // The first argument is the command's tag and the second is the strategy class that
            // decides how mViewCommands keeps the command.
            super("showLocationAddress", AddToEndStrategy.class);

            this.address = address;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showLocationAddress(address);
        }
    }

    public class MoveCameraToPositionCommand extends ViewCommand<SelectLocationView> {
        public final double lat;
        public final double lng;

        MoveCameraToPositionCommand(double lat, double lng) {
            super("moveCameraToPosition", AddToEndStrategy.class);

            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.moveCameraToPosition(lat, lng);
        }
    }

    /**
     * selectedLocationLongitude receives the lat argument and selectedLocationLongitude1 receives
     * the lng argument, in the order sendResult passes them.
     */
    public class SendResultCommand extends ViewCommand<SelectLocationView> {
        public final double selectedLocationLongitude;
        public final double selectedLocationLongitude1;
        public final String selectedLocationName;

        SendResultCommand(double selectedLocationLongitude, double selectedLocationLongitude1, String selectedLocationName) {
            super("sendResult", AddToEndStrategy.class);

            this.selectedLocationLongitude = selectedLocationLongitude;
            this.selectedLocationLongitude1 = selectedLocationLongitude1;
            this.selectedLocationName = selectedLocationName;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            // The two values go back in the same positions, so the view still gets lat first and
            // lng second.
            mvpView.sendResult(selectedLocationLongitude, selectedLocationLongitude1, selectedLocationName);
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy, and apply just calls the
     * matching view method.
     */
    public class ShowProgressDialogCommand extends ViewCommand<SelectLocationView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<SelectLocationView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SelectLocationView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // Unlike every other command here, this one is not kept for later replay once it has
            // been applied to a view.
            super("showError", OneExecutionStateStrategy.class);

            this.messageId = messageId;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<SelectLocationView> {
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
        public void apply(SelectLocationView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<SelectLocationView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);

            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<SelectLocationView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);

            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<SelectLocationView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);

            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<SelectLocationView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<SelectLocationView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<SelectLocationView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", AddToEndStrategy.class);

            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<SelectLocationView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", AddToEndStrategy.class);

            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(SelectLocationView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
