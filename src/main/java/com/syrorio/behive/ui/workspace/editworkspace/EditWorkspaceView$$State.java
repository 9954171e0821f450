/*
 * Records each view call made by the edit-workspace presenter as a command object and forwards it
 * to every attached view, so that a view attaching later can be brought up to date by replaying
 * the queue. Each interface method builds its command and passes it to mViewCommands.beforeApply
 * so the command's strategy can queue it. If no view is attached it returns early; otherwise it
 * invokes the same method on each view in mViews and then calls afterApply. The inner command
 * classes hold the call's arguments and, through apply, repeat the call on one view during replay.
 * Every command uses AddToEndStrategy except ShowErrorCommand, which uses
 * OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

/**
 * mViews, the set of currently attached views, and mViewCommands, the queue replayed to a view
 * when it attaches, are both inherited from MvpViewState and managed there.
 */
public class EditWorkspaceView$$State extends MvpViewState<EditWorkspaceView> implements EditWorkspaceView {

    /**
     * The workspace is queued before any check for views, so a view that attaches after this call
     * still receives showWorkspace from the replayed queue. With AddToEndStrategy each call adds
     * another entry: three calls leave three showWorkspace commands, which a newly attached view
     * replays in that order.
     */
    @Override
    public void showWorkspace(Workspace workspace) {
        ShowWorkspaceCommand showWorkspaceCommand
                = new ShowWorkspaceCommand(workspace);
        // This must run first because it is what puts the command into the queue, and it runs even
        // when no view is attached.
        mViewCommands.beforeApply(showWorkspaceCommand);

        // With no attached view there is nobody to call now. The command already sits in the queue
        // and is applied on the next attach, and afterApply is skipped in this case.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly rather than through the queued command. A view
        // attached now therefore sees the call once, not twice.
        for(EditWorkspaceView view : mViews) {
            view.showWorkspace(workspace);
        }

        // This lets the strategy act on the delivered command. AddToEndStrategy leaves it queued,
        // so future attaches replay it too.
        mViewCommands.afterApply(showWorkspaceCommand);
    }

    /**
     * This follows the same record-then-forward steps as showWorkspace. The flag is stored in the
     * command, so calling with true then false queues two commands, and a late view replays both,
     * ending with the error hidden.
     */
    @Override
    public void showNameError(boolean show) {
        ShowNameErrorCommand showNameErrorCommand
                = new ShowNameErrorCommand(show);
        mViewCommands.beforeApply(showNameErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showNameError(show);
        }

        mViewCommands.afterApply(showNameErrorCommand);
    }

    /**
     * The boolean is queued per call. The last value queued decides what a replaying view ends up
     * showing.
     */
    @Override
    public void showInitialError(boolean show) {
        ShowInitialErrorCommand showInitialErrorCommand
                = new ShowInitialErrorCommand(show);
        mViewCommands.beforeApply(showInitialErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showInitialError(show);
        }

        mViewCommands.afterApply(showInitialErrorCommand);
    }

    /**
     * Show and hide progress are separate commands with their own tags, and the queue keeps both.
     * A replay of show followed by hide therefore leaves the indicator hidden.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * This is queued after any earlier showProgress, so replay order matches call order.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand
                = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * This is queued with AddToEndStrategy, so the error is shown again to every view that
     * attaches later, unlike showError, whose command is dropped once delivered.
     */
    @Override
    public void showLeaveWorkspaceError() {
        ShowLeaveWorkspaceErrorCommand showLeaveWorkspaceErrorCommand
                = new ShowLeaveWorkspaceErrorCommand();
        mViewCommands.beforeApply(showLeaveWorkspaceErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showLeaveWorkspaceError();
        }

        mViewCommands.afterApply(showLeaveWorkspaceErrorCommand);
    }

    /**
     * Like the other calls, back is queued, so a view attaching after back() was called also
     * replays the back navigation.
     */
    @Override
    public void back() {
        BackCommand backCommand
                = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * The Uri reference is kept in the command and handed unchanged to each attached view now and
     * to any view replaying it later.
     */
    @Override
    public void showImage(Uri uri) {
        ShowImageCommand showImageCommand
                = new ShowImageCommand(uri);
        mViewCommands.beforeApply(showImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showImage(uri);
        }

        mViewCommands.afterApply(showImageCommand);
    }

    /**
     * This takes no arguments. Once queued, every view that attaches later replays it.
     */
    @Override
    public void disableInitials() {
        DisableInitialsCommand disableInitialsCommand
                = new DisableInitialsCommand();
        mViewCommands.beforeApply(disableInitialsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.disableInitials();
        }

        mViewCommands.afterApply(disableInitialsCommand);
    }

    /**
     * This is a separate, argument-free command from showNameError(boolean), with its own tag.
     */
    @Override
    public void showWorkspaceNameError() {
        ShowWorkspaceNameErrorCommand showWorkspaceNameErrorCommand
                = new ShowWorkspaceNameErrorCommand();
        mViewCommands.beforeApply(showWorkspaceNameErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showWorkspaceNameError();
        }

        mViewCommands.afterApply(showWorkspaceNameErrorCommand);
    }

    /**
     * It pairs with hideProgressDialog. Both stay queued, so replay reproduces the show-then-hide
     * order.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand
                = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * If this is never called, a view attaching later replays only the show and is left with the
     * dialog displayed.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand
                = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * This is the only call whose command uses OneExecutionStateStrategy. When views are attached,
     * the early return is not taken and afterApply removes the command, so the error is not shown
     * again on a later attach. When no view is attached, the command stays queued until the next
     * attach delivers it.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        // Returning here keeps the error in the queue, because afterApply is the step that removes
        // a one-execution command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showError(messageId);
        }

        // This drops the command from the queue now that the attached views have shown it.
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * All three arguments are stored together in one command, so replay passes the same company
     * and role strings in their original order.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand
                = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The callback is stored in the command and stays in the queue, so a view attaching later
     * receives the same listener instance on replay.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand
                = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Receiver and workspace names are kept as given and repeated on replay.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand
                = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * This is queued separately from the external-paging notification; each has its own tag and
     * hide call.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand
                = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * This pairs with showIncomingPagingStartedNotification. Both remain queued, and replay
     * applies them in call order.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand
                = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * This pairs with showExternalPagingStartedNotification. Both remain queued, and replay
     * applies them in call order.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand
                = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The task and the listener are held in the command, so a replaying view is given the same
     * task and callback.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand
                = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * locationId is stored in the command's address field and passed back unchanged as the first
     * argument on replay.
     */
    @Override
    public void showLocationEnteredAlert(String locationId, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand
                = new ShowLocationEnteredAlertCommand(locationId, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditWorkspaceView view : mViews) {
            view.showLocationEnteredAlert(locationId, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * This is the replay form of showWorkspace. The tag passed to super identifies the command to
     * its strategy, and AddToEndStrategy makes beforeApply append it to the queue.
     */
    public class ShowWorkspaceCommand extends ViewCommand<EditWorkspaceView> {
        public final Workspace workspace;

        ShowWorkspaceCommand(Workspace workspace) {
            super("showWorkspace", AddToEndStrategy.class);
            this.workspace = workspace;
        }

        /**
         * This is called when the queue is replayed to a view, and it repeats the original call
         * with the stored workspace.
         */
        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showWorkspace(workspace);
        }
    }

    /**
     * The flag is final, so each queued command keeps the value from its own call.
     */
    public class ShowNameErrorCommand extends ViewCommand<EditWorkspaceView> {
        public final boolean show;

        ShowNameErrorCommand(boolean show) {
            super("showNameError", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showNameError(show);
        }
    }

    /**
     * Like ShowNameErrorCommand, it stores the flag given at call time.
     */
    public class ShowInitialErrorCommand extends ViewCommand<EditWorkspaceView> {
        public final boolean show;

        ShowInitialErrorCommand(boolean show) {
            super("showInitialError", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showInitialError(show);
        }
    }

    /**
     * There is no state to keep; the command only marks that progress was shown.
     */
    public class ShowProgressCommand extends ViewCommand<EditWorkspaceView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * There is no state to keep; its position in the queue relative to ShowProgressCommand decides
     * the replayed result.
     */
    public class HideProgressCommand extends ViewCommand<EditWorkspaceView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * It is appended to the queue and never removed by its strategy.
     */
    public class ShowLeaveWorkspaceErrorCommand extends ViewCommand<EditWorkspaceView> {
        ShowLeaveWorkspaceErrorCommand() {
            super("showLeaveWorkspaceError", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showLeaveWorkspaceError();
        }
    }

    /**
     * Replaying this runs back() on the newly attached view.
     */
    public class BackCommand extends ViewCommand<EditWorkspaceView> {
        BackCommand() {
            super("back", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.back();
        }
    }

    /**
     * It holds the Uri for replay.
     */
    public class ShowImageCommand extends ViewCommand<EditWorkspaceView> {
        public final Uri uri;

        ShowImageCommand(Uri uri) {
            super("showImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showImage(uri);
        }
    }

    /**
     * There is no state to keep; it is applied on each replay.
     */
    public class DisableInitialsCommand extends ViewCommand<EditWorkspaceView> {
        DisableInitialsCommand() {
            super("disableInitials", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.disableInitials();
        }
    }

    /**
     * There is no state to keep; it is appended to the queue on each call.
     */
    public class ShowWorkspaceNameErrorCommand extends ViewCommand<EditWorkspaceView> {
        ShowWorkspaceNameErrorCommand() {
            super("showWorkspaceNameError", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showWorkspaceNameError();
        }
    }

    /**
     * There is no state to keep; it is appended to the queue on each call.
     */
    public class ShowProgressDialogCommand extends ViewCommand<EditWorkspaceView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * There is no state to keep; it is appended to the queue on each call.
     */
    public class HideProgressDialogCommand extends ViewCommand<EditWorkspaceView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * OneExecutionStateStrategy takes this command out of the queue in afterApply once it has been
     * delivered, so it does not pile up the way the AddToEndStrategy commands do.
     */
    public class ShowErrorCommand extends ViewCommand<EditWorkspaceView> {
        public final int messageId;

        /**
         * messageId is a string resource id, as the annotation marks, and is stored unchanged.
         */
        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * It holds the three values from showRoleChangedMessage for replay.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<EditWorkspaceView> {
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
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * It keeps the listener reference, so it lives as long as the command stays queued.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<EditWorkspaceView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * It holds both names for replay.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<EditWorkspaceView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * It holds both names for replay.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<EditWorkspaceView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * There is no state to keep.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<EditWorkspaceView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * There is no state to keep.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<EditWorkspaceView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * It keeps the task and listener references for as long as the command is queued.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<EditWorkspaceView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * It stores the alert's first argument in address; apply passes it back as the first argument
     * of showLocationEnteredAlert.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<EditWorkspaceView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(EditWorkspaceView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
