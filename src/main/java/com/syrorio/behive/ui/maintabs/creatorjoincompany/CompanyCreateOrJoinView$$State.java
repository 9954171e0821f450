/*
 * Records each call made on the company create-or-join screen's view so that calls made while no
 * view is attached are not simply lost. Each view method wraps its arguments in a command and
 * passes it to the inherited mViewCommands queue through beforeApply. It then calls the same
 * method on every view in mViews and finally calls afterApply. The command's strategy decides what
 * is kept. With OneExecutionStateStrategy the command is queued in beforeApply and removed in
 * afterApply, so it runs exactly once, either now or on the next attach. With SkipStrategy the
 * command is never queued.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Stands in for CompanyCreateOrJoinView so the presenter can call view methods at any time. It
 * implements the interface's own methods and also those that come through MvpBaseView, such as
 * showError and the paging notifications. All of them follow the same order: create the command,
 * beforeApply, the loop over views, then afterApply.
 */
public class CompanyCreateOrJoinView$$State extends MvpViewState<CompanyCreateOrJoinView> implements CompanyCreateOrJoinView {

    /**
     * SkipStrategy leaves the queue unchanged in beforeApply. If no view is attached, this scanner
     * request is discarded instead of being replayed on a later attach.
     */
    @Override
    public void openQrScannerScreen() {
        OpenQrScannerScreenCommand openQrScannerScreenCommand = new OpenQrScannerScreenCommand();
        // beforeApply has to come before the null and empty check, so the strategy can queue the
        // command even when no view is present to receive it now.
        mViewCommands.beforeApply(openQrScannerScreenCommand);

        // Returning here, before afterApply, is what keeps a queued command waiting. The next view
        // that attaches receives it through the command's apply method.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly, so a presenter shared by several views
        // updates all of them in a single pass.
        for(CompanyCreateOrJoinView view : mViews) {
            view.openQrScannerScreen();
        }

        // For OneExecutionStateStrategy, this removes the command so a view attached later does
        // not run it again. For SkipStrategy, there is nothing to remove.
        mViewCommands.afterApply(openQrScannerScreenCommand);
    }

    /**
     * Queued under OneExecutionStateStrategy. If the alert is requested while the screen is
     * detached, for example during a configuration change, it is shown once when a view attaches.
     */
    @Override
    public void showNoValidCodeAlert() {
        ShowNoValidCodeAlertCommand showNoValidCodeAlertCommand = new ShowNoValidCodeAlertCommand();
        mViewCommands.beforeApply(showNoValidCodeAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showNoValidCodeAlert();
        }

        mViewCommands.afterApply(showNoValidCodeAlertCommand);
    }

    /**
     * showProgress and hideProgress are separate one-shot commands. If both are issued while
     * detached, both wait in the queue in call order, show then hide, and are replayed in that
     * order, so the indicator ends up hidden.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * A queued hideProgress does not remove an earlier queued showProgress. Both stay in the queue
     * until each has been applied once.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * A back request made while detached is kept and performed once on the next attach; it is not
     * dropped and not repeated on later attaches.
     */
    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * A request to open the join screen made while detached is still carried out exactly once when
     * a view returns.
     */
    @Override
    public void openJoinScreen() {
        OpenJoinScreenCommand openJoinScreenCommand = new OpenJoinScreenCommand();
        mViewCommands.beforeApply(openJoinScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.openJoinScreen();
        }

        mViewCommands.afterApply(openJoinScreenCommand);
    }

    /**
     * Like openJoinScreen, this navigation follows the one-shot rule, so repeated attaches after
     * it has run do not reopen the create screen.
     */
    @Override
    public void openCreateScreen() {
        OpenCreateScreenCommand openCreateScreenCommand = new OpenCreateScreenCommand();
        mViewCommands.beforeApply(openCreateScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.openCreateScreen();
        }

        mViewCommands.afterApply(openCreateScreenCommand);
    }

    /**
     * The company code validation error is queued and shown once, whether or not a view is
     * attached at the moment it is reported.
     */
    @Override
    public void showCompanyCodeValidationError() {
        ShowCompanyCodeValidationErrorCommand showCompanyCodeValidationErrorCommand = new ShowCompanyCodeValidationErrorCommand();
        mViewCommands.beforeApply(showCompanyCodeValidationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showCompanyCodeValidationError();
        }

        mViewCommands.afterApply(showCompanyCodeValidationErrorCommand);
    }

    /**
     * The dialog progress uses its own command pair, independent of showProgress and hideProgress.
     * A queued hideProgress leaves a queued showProgressDialog in place.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Pairs with showProgressDialog. If both are queued while detached, they are replayed in call
     * order.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The string resource id is stored in the command, so a replay after reattaching shows the
     * same message. It stays a plain int here, with no resource lookup.
     */
    @Override
    public void showError(@StringRes int messageId) {
        // The argument is captured at call time. Two showError calls made while detached create
        // two queued commands, and each message is shown once.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * All three values are stored in the command. Only the Company reference is kept, so a replay
     * reads that object's state as it is at replay time.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The click listener travels inside the command. While the command waits in the queue, it
     * keeps the listener, and anything the listener references, reachable.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Carries the receiver and workspace names for an outgoing page. The command is queued and
     * applied once, like the other OneExecutionStateStrategy calls.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * The incoming variant carries the sender's name instead of a receiver's. It is tracked
     * separately from the external notification, so each can be queued on its own.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hiding is a separate command rather than a removal of the queued show command. A show
     * followed by a hide while detached replays both, in order.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Same pattern for the external paging notification: the hide is queued alongside any pending
     * show and applied after it.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The task and the callback are both held by the command until a view applies it, so the
     * dialog a later view shows uses the same callback.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The address string and the callback are captured together, so the alert a reattached view
     * shows reports the location given at call time.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CompanyCreateOrJoinView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command pairs a tag string with a strategy class and replays one stored call on a
     * single view through apply. The queue calls apply when a view attaches.
     */
    public class OpenQrScannerScreenCommand extends ViewCommand<CompanyCreateOrJoinView> {
        OpenQrScannerScreenCommand() {
            // The only command here registered with SkipStrategy, matching the annotation on
            // openQrScannerScreen in the view interface.
            super("openQrScannerScreen", SkipStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.openQrScannerScreen();
        }
    }

    /**
     * The tag passed to super is the view method's name, giving each command type its own label in
     * the queue.
     */
    public class ShowNoValidCodeAlertCommand extends ViewCommand<CompanyCreateOrJoinView> {
        ShowNoValidCodeAlertCommand() {
            super("showNoValidCodeAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showNoValidCodeAlert();
        }
    }

    /**
     * Holds no arguments, so every instance replays the same call.
     */
    public class ShowProgressCommand extends ViewCommand<CompanyCreateOrJoinView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CompanyCreateOrJoinView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Used by back to replay navigation on a view that attaches after the request was made.
     */
    public class BackCommand extends ViewCommand<CompanyCreateOrJoinView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.back();
        }
    }

    public class OpenJoinScreenCommand extends ViewCommand<CompanyCreateOrJoinView> {
        OpenJoinScreenCommand() {
            super("openJoinScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.openJoinScreen();
        }
    }

    public class OpenCreateScreenCommand extends ViewCommand<CompanyCreateOrJoinView> {
        OpenCreateScreenCommand() {
            super("openCreateScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.openCreateScreen();
        }
    }

    /**
     * Like the other argument-free commands, apply just repeats the single view call.
     */
    public class ShowCompanyCodeValidationErrorCommand extends ViewCommand<CompanyCreateOrJoinView> {
        ShowCompanyCodeValidationErrorCommand() {
            super("showCompanyCodeValidationError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showCompanyCodeValidationError();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CompanyCreateOrJoinView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CompanyCreateOrJoinView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Holds the message id so that apply can reissue exactly the error originally requested.
     */
    public class ShowErrorCommand extends ViewCommand<CompanyCreateOrJoinView> {
        /**
         * Final and public, so the payload can be read after construction but cannot be changed.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Its three final fields mirror showRoleChangedMessage's parameters, in the same order they
     * are passed back in apply.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<CompanyCreateOrJoinView> {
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
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Keeps both the company and the listener, so the dialog shown on replay uses the listener
     * supplied with the original call.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CompanyCreateOrJoinView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * The field order matches the view method's parameter order, receiver first and then
     * workspace, which apply relies on when it passes them back.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CompanyCreateOrJoinView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Stores the sender name where the external variant stores a receiver name. The workspace name
     * is stored in both.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CompanyCreateOrJoinView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Holds no arguments; the matching hide for the incoming notification.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CompanyCreateOrJoinView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Holds no arguments; the matching hide for the external notification.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CompanyCreateOrJoinView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Holds the task and callback until apply hands them to a view.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<CompanyCreateOrJoinView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * The last command type. It stores the address and callback for showLocationEnteredAlert and
     * replays them unchanged.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CompanyCreateOrJoinView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CompanyCreateOrJoinView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
