/*
 * Buffers and forwards every RequestDetailView call, so UI commands can be issued whether or not a
 * view is attached. Each interface method wraps its arguments in a matching ViewCommand subclass
 * and registers it with the inherited mViewCommands queue through beforeApply. It then calls the
 * same method on every view in mViews and calls afterApply only if at least one view received it.
 * Every command uses OneExecutionStateStrategy, so a command stays queued until it has been
 * delivered once and is then dropped. A call made while no view is attached is therefore kept and
 * replayed, through the command's apply, when a view attaches.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;

public class RequestDetailView$$State extends MvpViewState<RequestDetailView> implements RequestDetailView {
    @Override
    public void showWorkspaceListText(String text) {
        // The command is built before the view check because it must be queued even when no view
        // is attached.
        RequestDetailView$$State.ShowWorkspaceListTextCommand showWorkspaceListTextCommand = new RequestDetailView$$State.ShowWorkspaceListTextCommand(text);
        // beforeApply must run before delivery so the strategy records the command first; under
        // OneExecutionStateStrategy this appends it to the end of the queue.
        this.mViewCommands.beforeApply(showWorkspaceListTextCommand);
        // With mViews null or empty, nothing is delivered and afterApply is skipped, so the
        // command stays queued and its apply shows the text on the next view that attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Every attached view receives the same text. With two views, both get the call before
            // the single afterApply removes the command.
            for (RequestDetailView view : this.mViews) {
                view.showWorkspaceListText(text);
            }

            // Under OneExecutionStateStrategy this removes the command from the queue, so a view
            // attaching later does not receive it a second time.
            this.mViewCommands.afterApply(showWorkspaceListTextCommand);
        }
    }

    @Override
    public void back() {
        // Navigation is queued like any other command, so a back request made while detached is
        // carried out on the next attached view.
        RequestDetailView$$State.BackCommand backCommand = new RequestDetailView$$State.BackCommand();
        this.mViewCommands.beforeApply(backCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.back();
            }

            this.mViewCommands.afterApply(backCommand);
        }
    }

    @Override
    public void openAddWorkspaceScreen(ArrayList<Workspace> workspaceList) {
        // The command keeps the list reference as passed, not a copy. Changes made to that list
        // before a delayed replay are seen by the view that finally receives it.
        RequestDetailView$$State.OpenAddWorkspaceScreenCommand openAddWorkspaceScreenCommand = new RequestDetailView$$State.OpenAddWorkspaceScreenCommand(workspaceList);
        this.mViewCommands.beforeApply(openAddWorkspaceScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.openAddWorkspaceScreen(workspaceList);
            }

            this.mViewCommands.afterApply(openAddWorkspaceScreenCommand);
        }
    }

    @Override
    public void showSetRoleError() {
        // Takes no arguments, so each call queues a separate BackCommand-style entry. Two calls
        // while detached replay two error displays.
        RequestDetailView$$State.ShowSetRoleErrorCommand showSetRoleErrorCommand = new RequestDetailView$$State.ShowSetRoleErrorCommand();
        this.mViewCommands.beforeApply(showSetRoleErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showSetRoleError();
            }

            this.mViewCommands.afterApply(showSetRoleErrorCommand);
        }
    }

    @Override
    public void showProgress() {
        // Show and hide are separate commands rather than one toggled value. If both are queued
        // while detached, both replay in call order, so a later hide still ends up after the show.
        RequestDetailView$$State.ShowProgressCommand showProgressCommand = new RequestDetailView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showProgress();
            }

            this.mViewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        // Queued independently of showProgress. Calling hide without an earlier show still
        // delivers the call.
        RequestDetailView$$State.HideProgressCommand hideProgressCommand = new RequestDetailView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.hideProgress();
            }

            this.mViewCommands.afterApply(hideProgressCommand);
        }
    }

    @Override
    public void showRequestAcceptedMessage() {
        // Each accepted, declined or canceled message is its own command type, so the view learns
        // the outcome only from which method is replayed.
        RequestDetailView$$State.ShowRequestAcceptedMessageCommand showRequestAcceptedMessageCommand = new RequestDetailView$$State.ShowRequestAcceptedMessageCommand();
        this.mViewCommands.beforeApply(showRequestAcceptedMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showRequestAcceptedMessage();
            }

            this.mViewCommands.afterApply(showRequestAcceptedMessageCommand);
        }
    }

    @Override
    public void showRequestDeclinedMessage() {
        RequestDetailView$$State.ShowRequestDeclinedMessageCommand showRequestDeclinedMessageCommand = new RequestDetailView$$State.ShowRequestDeclinedMessageCommand();
        this.mViewCommands.beforeApply(showRequestDeclinedMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showRequestDeclinedMessage();
            }

            this.mViewCommands.afterApply(showRequestDeclinedMessageCommand);
        }
    }

    @Override
    public void showRequestCanceledMessage() {
        // Follows the same queue-then-deliver order as the accepted and declined messages.
        RequestDetailView$$State.ShowRequestCanceledMessageCommand showRequestCanceledMessageCommand = new RequestDetailView$$State.ShowRequestCanceledMessageCommand();
        this.mViewCommands.beforeApply(showRequestCanceledMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showRequestCanceledMessage();
            }

            this.mViewCommands.afterApply(showRequestCanceledMessageCommand);
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog pair mirrors showProgress and hideProgress but uses its own commands, so the
        // inline and dialog indicators are queued separately.
        RequestDetailView$$State.ShowProgressDialogCommand showProgressDialogCommand = new RequestDetailView$$State.ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showProgressDialog();
            }

            this.mViewCommands.afterApply(showProgressDialogCommand);
        }
    }

    @Override
    public void hideProgressDialog() {
        // A hide queued while detached replays even if its show was already delivered earlier,
        // which keeps the pair balanced on the view side.
        RequestDetailView$$State.HideProgressDialogCommand hideProgressDialogCommand = new RequestDetailView$$State.HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.hideProgressDialog();
            }

            this.mViewCommands.afterApply(hideProgressDialogCommand);
        }
    }

    @Override
    public void showError(@StringRes int message) {
        // The queued value is the @StringRes id, not resolved text, so the view resolves the
        // string when the command is finally applied.
        RequestDetailView$$State.ShowErrorCommand showErrorCommand = new RequestDetailView$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showError(message);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String role, String message) {
        // role and message are stored positionally in the command's oldRole and newRole fields.
        // apply passes them back in the same order, so the view receives the original arguments
        // unchanged.
        RequestDetailView$$State.ShowRoleChangedMessageCommand showRequestRoleChangedCommand = new RequestDetailView$$State.ShowRoleChangedMessageCommand(company, role, message);
        this.mViewCommands.beforeApply(showRequestRoleChangedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showRoleChangedMessage(company, role, message);
            }

            this.mViewCommands.afterApply(showRequestRoleChangedCommand);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
        // The OnClickListener is held by the queued command, so a listener passed while no view is
        // attached stays referenced until the command is delivered.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new RequestDetailView$$State.ShowRemovedFromBranchMessageCommand(company, onClickListener);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showRemovedFromBranchMessage(company, onClickListener);
            }

            this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receivers, String workspace) {
        // receivers is stored in the command's receiverName field and workspace in workspaceName,
        // then replayed in that order.
        ShowExternalPagingStartedNotificationCommand showExternalPagingIsStartedCommand = new RequestDetailView$$State.ShowExternalPagingStartedNotificationCommand(receivers, workspace);
        this.mViewCommands.beforeApply(showExternalPagingIsStartedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showExternalPagingStartedNotification(receivers, workspace);
            }

            this.mViewCommands.afterApply(showExternalPagingIsStartedCommand);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspace) {
        // senderName and workspace are captured as plain strings, so a replay shows the values
        // from the time of the call.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedCommand = new RequestDetailView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspace);
        this.mViewCommands.beforeApply(showIncomingPagingStartedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.showIncomingPagingStartedNotification(senderName, workspace);
            }

            this.mViewCommands.afterApply(showIncomingPagingStartedCommand);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Unqualified field access here reaches the same inherited mViews and mViewCommands as the
        // this-qualified form in the other methods.
        HideIncomingPagingStartedNotificationCommand command = new RequestDetailView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RequestDetailView view : mViews) {
                view.hideIncomingPagingStartedNotification();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Hiding the external notification is its own command, so it is queued and replayed
        // separately from the incoming one.
        HideExternalPagingStartedNotificationCommand hideExternalPagingIsStartedCommand = new RequestDetailView$$State.HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingIsStartedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (RequestDetailView view : this.mViews) {
                view.hideExternalPagingStartedNotification();
            }

            this.mViewCommands.afterApply(hideExternalPagingIsStartedCommand);
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener) {
        // Both the Task and its listener stay referenced by the queued command until a view
        // receives it.
        ShowCheckOutMessageCommand command = new RequestDetailView$$State.ShowCheckOutMessageCommand(task, onClickListener);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RequestDetailView view : mViews) {
                view.showCheckOutMessage(task, onClickListener);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLocationEnteredAlert(String workspaceName, DialogInterface.OnClickListener callback) {
        // workspaceName is held in the command under the field name address and passed back as the
        // first argument on replay.
        ShowLocationEnteredAlertCommand command = new RequestDetailView$$State.ShowLocationEnteredAlertCommand(workspaceName, callback);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RequestDetailView view : mViews) {
                view.showLocationEnteredAlert(workspaceName, callback);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Like every command here, this is a non-static inner class, so each instance also keeps a
     * reference to the enclosing state object.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<RequestDetailView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // The first super argument is the tag that identifies the command; it matches the view
            // method that apply calls.
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            // Replays the stored arguments on the view passed in by the state when a view
            // attaches.
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    /**
     * Carries the Task and callback from showCheckOutMessage for delayed delivery.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<RequestDetailView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Has no fields, so every instance replays identically.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<RequestDetailView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Paired with ShowIncomingPagingStartedNotificationCommand. Both are queued in call order, so
     * a show followed by a hide replays in that order.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<RequestDetailView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Field order matches the view method's parameter order, which apply relies on.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<RequestDetailView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    /**
     * receiverName holds the receivers string passed to showExternalPagingStartedNotification.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<RequestDetailView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }


    /**
     * Keeps the Company and callback so the removal dialog can be shown with its listener after a
     * delay.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<RequestDetailView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * oldRole and newRole hold the second and third arguments of showRoleChangedMessage, in that
     * order.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<RequestDetailView> {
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
        public void apply(RequestDetailView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * messageId carries the string resource id unchanged from showError.
     */
    public class ShowErrorCommand extends ViewCommand<RequestDetailView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Without arguments, this only tells the view to dismiss its progress dialog when applied.
     */
    public class HideProgressDialogCommand extends ViewCommand<RequestDetailView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Counterpart of HideProgressDialogCommand; the two are queued independently.
     */
    public class ShowProgressDialogCommand extends ViewCommand<RequestDetailView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Each outcome message has its own tag, so the strategy treats them as distinct commands.
     */
    public class ShowRequestCanceledMessageCommand extends ViewCommand<RequestDetailView> {
        ShowRequestCanceledMessageCommand() {
            super("showRequestCanceledMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showRequestCanceledMessage();
        }
    }

    public class ShowRequestDeclinedMessageCommand extends ViewCommand<RequestDetailView> {
        ShowRequestDeclinedMessageCommand() {
            super("showRequestDeclinedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showRequestDeclinedMessage();
        }
    }

    /**
     * Replays the accepted-request message on the attached view.
     */
    public class ShowRequestAcceptedMessageCommand extends ViewCommand<RequestDetailView> {
        ShowRequestAcceptedMessageCommand() {
            super("showRequestAcceptedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showRequestAcceptedMessage();
        }
    }

    /**
     * Counterpart of ShowProgressCommand; both use OneExecutionStateStrategy.
     */
    public class HideProgressCommand extends ViewCommand<RequestDetailView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<RequestDetailView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Replays the set-role error with no extra data.
     */
    public class ShowSetRoleErrorCommand extends ViewCommand<RequestDetailView> {
        ShowSetRoleErrorCommand() {
            super("showSetRoleError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showSetRoleError();
        }
    }

    /**
     * Holds the same ArrayList reference that was passed to openAddWorkspaceScreen.
     */
    public class OpenAddWorkspaceScreenCommand extends ViewCommand<RequestDetailView> {
        public final ArrayList<Workspace> workspaces;

        OpenAddWorkspaceScreenCommand(ArrayList<Workspace> workspaces) {
            super("openAddWorkspaceScreen", OneExecutionStateStrategy.class);
            this.workspaces = workspaces;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.openAddWorkspaceScreen(workspaces);
        }
    }

    /**
     * Replays navigation back on whichever view receives it first.
     */
    public class BackCommand extends ViewCommand<RequestDetailView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.back();
        }
    }

    /**
     * text is replayed exactly as captured when showWorkspaceListText was called.
     */
    public class ShowWorkspaceListTextCommand extends ViewCommand<RequestDetailView> {
        public final String text;

        ShowWorkspaceListTextCommand(String text) {
            super("showWorkspaceListText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RequestDetailView mvpView) {
            mvpView.showWorkspaceListText(this.text);
        }
    }
}
