/*
 * Sits between the presenter and every attached ManageMembersView, turning each view call into a
 * Moxy ViewCommand. Each method builds a command, lets mViewCommands record it in beforeApply
 * according to its strategy, forwards the call to every attached view, and then calls afterApply.
 * The strategy named in each command's constructor decides what a view attaching later receives.
 * updateJoinRequestBadge keeps only its latest value, showError is held until it has been
 * delivered once, and every other command is not kept at all.
 */
package com.syrorio.behive.ui.managemembers;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * The attached views live in mViews and the command queue in mViewCommands, both inherited from
 * MvpViewState. Every method follows the same record, forward, finish sequence, so a new view
 * method needs its own command class and a method of the same shape.
 */
public class ManageMembersView$$State
        extends MvpViewState<ManageMembersView>
        implements ManageMembersView {
    @Override
    public void updateJoinRequestBadge(int joinRequestsCount) {
        // Example: calls with 3 and then 5 while no view is attached leave a single queued command
        // with count 5. Add-to-end-single drops the earlier command of the same kind, so a view
        // that attaches next gets only 5.
        UpdateJoinRequestBadgeCommand updateJoinRequestBadgeCommand = new UpdateJoinRequestBadgeCommand(joinRequestsCount);
        mViewCommands.beforeApply(updateJoinRequestBadgeCommand);

        // Returning here skips afterApply. This add-to-end-single command stays queued, so the
        // latest badge count reaches a view attached later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // With views attached, each one gets the call directly; the queued command then matters
        // only for views that attach afterwards.
        for (ManageMembersView view : mViews) {
            view.updateJoinRequestBadge(joinRequestsCount);
        }

        mViewCommands.afterApply(updateJoinRequestBadgeCommand);
    }

    public class UpdateJoinRequestBadgeCommand extends ViewCommand<ManageMembersView> {
        /**
         * The count is fixed when the command is made, so a replay shows the value from that call,
         * not a newer one.
         */
        public final int count;

        UpdateJoinRequestBadgeCommand(int count) {
            super("updateJoinRequestBadge", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.updateJoinRequestBadge(count);
        }
    }

    @Override
    public void showProgressDialog() {
        // Skip strategy records nothing, so with no view attached this call is simply lost and a
        // view attaching later never sees the dialog.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<ManageMembersView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Also skipped, so show and hide are not paired in the queue; a view that attaches between
        // the two calls sees neither, and one attached only for the show keeps its dialog until a
        // later hide reaches it.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<ManageMembersView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int textId) {
        // One-execution strategy queues the command here; with no view attached it waits and goes
        // to the next view that attaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(textId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showError(textId);
        }

        // afterApply drops the one-execution command once the attached views have had it, so a
        // view attaching later does not see the same error again.
        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ManageMembersView> {
        public final int messageId;

        /**
         * messageId is a string resource id, not the message text.
         */
        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // Skip strategy keeps no reference to the company or role strings after this call, so a
        // view attaching later never sees the message.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<ManageMembersView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The listener only reaches views attached right now; because the command is skipped, a
        // view that attaches later never shows this dialog, and this path never calls the listener
        // for it.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ManageMembersView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // All show and hide notification calls for paging are skipped, so a view attaching after a
        // show does not learn that a notification is up.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ManageMembersView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ManageMembersView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Like the show call, nothing is queued, so a hide that arrives while no view is attached
        // is lost.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ManageMembersView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ManageMembersView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // Same pattern as the removed-from-branch dialog: the task and listener reach only views
        // attached now and are not kept for later ones.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<ManageMembersView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener onClickListener) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(locationName, onClickListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManageMembersView view : mViews) {
            view.showLocationEnteredAlert(locationName, onClickListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<ManageMembersView> {
        /**
         * Holds the locationName argument despite its name, and apply passes it back as the first
         * argument of showLocationEnteredAlert.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(ManageMembersView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
