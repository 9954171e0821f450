/*
 * Sits between the login presenter and its attached views, so that view calls can be handled while
 * views come and go. Every method follows the same four steps. It wraps the call and its arguments
 * in a command object and offers it to the mViewCommands queue through beforeApply. It then
 * forwards the call to each view in mViews and reports it through afterApply. The strategy class
 * each command passes to ViewCommand decides what the queue keeps: SkipStrategy commands are never
 * stored, while the OneExecutionStateStrategy command behind showError is held until it has
 * reached a view once. The inner command classes carry the arguments so the queue can replay a
 * stored call onto a newly attached view through apply.
 */
package com.syrorio.behive.ui.authorization.login;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Inherits the mViews set and the mViewCommands queue from MvpViewState. It implements LoginView
 * itself, so the presenter calls it exactly as it would call a view.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void showActivePasswordToggle() {
        // A new command is built on every call, even when no view is attached, because the queue
        // has to see it before the view check.
        ShowActivePasswordToggleCommand showActivePasswordToggleCommand = new ShowActivePasswordToggleCommand();
        // Under SkipStrategy this stores nothing, so the toggle state is not restored on a view
        // that attaches later.
        this.mViewCommands.beforeApply(showActivePasswordToggleCommand);

        // With no attached views the method returns before afterApply. For a skipped command
        // nothing was queued, so the call is simply lost.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // The live path passes the method's own arguments straight to each attached view; the
        // command object is used only by the queue.
        for (LoginView view : this.mViews) {
            view.showActivePasswordToggle();
        }

        // Runs only after every attached view has been updated. SkipStrategy ignores it, but the
        // same placement is what lets the showError command below be removed only once it has been
        // shown.
        this.mViewCommands.afterApply(showActivePasswordToggleCommand);
    }

    /**
     * Records one showActivePasswordToggle call for the queue. The string passed to super is the
     * command's tag. The constructor is package-private, so only code in this package can create
     * it.
     */
    public class ShowActivePasswordToggleCommand extends ViewCommand<LoginView> {
        ShowActivePasswordToggleCommand() {
            super("showActivePasswordToggle", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showActivePasswordToggle();
        }
    }

    /**
     * Follows the same steps as showActivePasswordToggle. Both toggle commands are skipped, so a
     * newly attached view gets neither the active nor the inactive toggle replayed.
     */
    @Override
    public void showInactivePasswordToggle() {
        ShowInactivePasswordToggleCommand showInactivePasswordToggleCommand = new ShowInactivePasswordToggleCommand();
        this.mViewCommands.beforeApply(showInactivePasswordToggleCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showInactivePasswordToggle();
        }

        this.mViewCommands.afterApply(showInactivePasswordToggleCommand);
    }

    public class ShowInactivePasswordToggleCommand extends ViewCommand<LoginView> {
        ShowInactivePasswordToggleCommand() {
            super("showInactivePasswordToggle", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showInactivePasswordToggle();
        }
    }

    /**
     * Validation errors reach only the views attached at the moment of the call. Because neither
     * the show nor the hide command is stored, the queue never holds a stale error to replay after
     * it has been hidden.
     */
    @Override
    public void showPasswordValidationError() {
        ShowPasswordValidationErrorCommand showPasswordValidationErrorCommand = new ShowPasswordValidationErrorCommand();
        this.mViewCommands.beforeApply(showPasswordValidationErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showPasswordValidationError();
        }

        this.mViewCommands.afterApply(showPasswordValidationErrorCommand);
    }

    public class ShowPasswordValidationErrorCommand extends ViewCommand<LoginView> {
        ShowPasswordValidationErrorCommand() {
            super("showPasswordValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showPasswordValidationError();
        }
    }

    @Override
    public void hidePasswordValidationError() {
        HidePasswordValidationErrorCommand hidePasswordValidationErrorCommand = new HidePasswordValidationErrorCommand();
        this.mViewCommands.beforeApply(hidePasswordValidationErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.hidePasswordValidationError();
        }

        this.mViewCommands.afterApply(hidePasswordValidationErrorCommand);
    }

    public class HidePasswordValidationErrorCommand extends ViewCommand<LoginView> {
        HidePasswordValidationErrorCommand() {
            super("hidePasswordValidationError", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.hidePasswordValidationError();
        }
    }

    /**
     * The empty-password error is also skipped, so it does not survive a view being recreated.
     */
    @Override
    public void showPasswordIsEmptyError() {
        ShowPasswordIsEmptyErrorCommand showPasswordIsEmptyErrorCommand = new ShowPasswordIsEmptyErrorCommand();
        this.mViewCommands.beforeApply(showPasswordIsEmptyErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showPasswordIsEmptyError();
        }

        this.mViewCommands.afterApply(showPasswordIsEmptyErrorCommand);
    }

    public class ShowPasswordIsEmptyErrorCommand extends ViewCommand<LoginView> {
        ShowPasswordIsEmptyErrorCommand() {
            super("showPasswordIsEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showPasswordIsEmptyError();
        }
    }

    /**
     * showProgress and hideProgress are both skipped. A view recreated during this window starts
     * without the progress indicator unless showProgress is called again.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<LoginView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<LoginView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * The progress dialog pair works the same way: neither call is stored, so dialog visibility is
     * not restored on a new view.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<LoginView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<LoginView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * LoginView does not declare this method itself, so the override comes through its supertype
     * MvpBaseView. It is the only command in this class that uses OneExecutionStateStrategy.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        // Here beforeApply does store the command, so the error is remembered before the view
        // check runs.
        this.mViewCommands.beforeApply(showErrorCommand);

        // With no attached view, this early return skips afterApply and the command stays queued.
        // The next view to attach gets the error replayed once through apply. Example:
        // showError(id) called while the screen is being recreated shows id on the new view
        // instead of losing it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showError(messageId);
        }

        // Removes the stored command once the attached views have shown it, so a view attaching
        // later does not get the same error again.
        this.mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        /**
         * Kept so that a replayed apply passes the same string resource id as the live call.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The company and both role strings are captured as given, with no null check, and passed
     * unchanged to each view.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        this.mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<LoginView> {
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
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Every attached view receives the same listener instance. If more than one view is attached,
     * that one listener can be invoked once per view.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * The callback is held by reference, together with the company, so apply can pass the exact
     * listener the presenter supplied.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<LoginView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * The external notification carries receiverName, while the incoming one below carries
     * senderName. Both pass workspaceName second, and the constructor and apply must keep that
     * argument order.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Arguments are stored in public final fields, set once in the constructor and read back
     * unchanged by apply.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<LoginView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Takes the sender rather than the receiver but otherwise mirrors
     * showExternalPagingStartedNotification, including SkipStrategy.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<LoginView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Each hide command stands on its own in the queue. Hiding the incoming notification does not
     * affect the external one, and neither hide is stored.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<LoginView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Like the other hide calls, it reaches only views attached right now, and nothing replays it
     * later.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.hideExternalPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<LoginView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * The task and callback go to each attached view as given. The command keeps them only for
     * apply.
     */
    @Override
    public void showCheckOutMessage(Task currentTask, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(currentTask, callback);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showCheckOutMessage(currentTask, callback);
        }

        this.mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<LoginView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        /**
         * The parameter is named currentTask but stored in the field task, which apply passes back
         * to showCheckOutMessage, so the two must stay in step if either is renamed.
         */
        ShowCheckOutMessageCommand(Task currentTask, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = currentTask;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Forwards the address string and listener as received; nothing here checks or alters the
     * address.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LoginView view : this.mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * apply reads the command's fields, whereas the live path above uses the method arguments. A
     * change to how these fields are stored therefore affects only replays through the queue.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<LoginView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(@NonNull LoginView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
