/*
 * Keeps and delivers the workspace-detail screen's UI calls so that none is lost while no view is
 * attached. Each interface method wraps its arguments in a matching command object, registers it
 * with the shared command queue, forwards the call to every attached view, and then tells the
 * queue the command ran. Every command uses the one-execution strategy, so registering appends the
 * command to the queue and reporting it as run removes it. When no view is attached, the method
 * returns before that removal, so the command waits and is replayed once to the next view that
 * attaches.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

/**
 * Stands in for the real view on the presenter side. mViews and mViewCommands come from the
 * MvpViewState base class, which adds views to mViews when they attach and replays the queued
 * mViewCommands to them.
 */
public class WorkspaceDetailView$$State extends MvpViewState<WorkspaceDetailView> implements WorkspaceDetailView {
    @Override
    public void showProgress() {
        // The command is built before the attached-view check so that the call can be queued even
        // when nothing is on screen.
        ShowProgressCommand showCommand = new ShowProgressCommand();
        // Under the one-execution strategy this appends the command to the end of the queue, where
        // it stays until afterApply removes it.
        mViewCommands.beforeApply(showCommand);

        // With no view attached, returning here skips afterApply and leaves the command queued.
        // For example, if the presenter calls showProgress while the screen is being recreated and
        // zero views are attached, the queue holds one ShowProgressCommand and the next attaching
        // view receives showProgress once.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same call in iteration order. With two attached views the
        // call is made twice, but the command is still removed only once below.
        for (WorkspaceDetailView view : mViews) {
            view.showProgress();
        }

        // Removes the command from the queue now that it has been delivered, so a view that
        // attaches later does not receive this progress call again.
        mViewCommands.afterApply(showCommand);
    }

    @Override
    public void hideProgress() {
        // Follows the same register, forward and remove steps as showProgress. Show and hide are
        // separate commands, so if both arrive while detached, both are replayed in the order they
        // were called and the hide is applied last.
        HideProgressCommand hideCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideCommand);
    }

    @Override
    public void showSafetyStatusChangedConfirmation() {
        // This command captures no arguments, so repeated calls made while detached queue separate
        // commands, and each one is replayed to the next attaching view.
        ShowSafetyStatusChangedConfirmationCommand showSafetyStatusChangedConfirmationCommand = new ShowSafetyStatusChangedConfirmationCommand();
        mViewCommands.beforeApply(showSafetyStatusChangedConfirmationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showSafetyStatusChangedConfirmation();
        }

        mViewCommands.afterApply(showSafetyStatusChangedConfirmationCommand);
    }

    @Override
    public void startVoiceCall(Workspace workspace) {
        // The command keeps the Workspace reference it was given, not a copy. A replay made after
        // a period with no view passes that same object in whatever state it is in by then.
        StartVoiceCallCommand startVoiceCallCommand = new StartVoiceCallCommand(workspace);
        mViewCommands.beforeApply(startVoiceCallCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            // Attached views get the call directly here; the stored command is used only if the
            // queue is replayed.
            view.startVoiceCall(workspace);
        }

        mViewCommands.afterApply(startVoiceCallCommand);
    }

    @Override
    public void mutedWorkspace() {
        // Mute and unmute are independent commands with no link between them. If both are queued
        // while detached, both are replayed in call order, so the later call is applied last.
        MutedWorkspaceCommand mutedWorkspaceCommand = new MutedWorkspaceCommand();
        mViewCommands.beforeApply(mutedWorkspaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.mutedWorkspace();
        }

        mViewCommands.afterApply(mutedWorkspaceCommand);
    }

    @Override
    public void unMutedWorkspace() {
        // Mirrors mutedWorkspace; the queue does not merge it with a pending mute command.
        UnMutedWorkspaceCommand unMutedWorkspaceCommand = new UnMutedWorkspaceCommand();
        mViewCommands.beforeApply(unMutedWorkspaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.unMutedWorkspace();
        }

        mViewCommands.afterApply(unMutedWorkspaceCommand);
    }

    @Override
    public void favoriteWorkspace() {
        // Favorite and unfavorite follow the same pattern as mute and unmute, and pending commands
        // of both kinds replay in the order they were called.
        FavoriteWorkspaceCommand favoriteWorkspaceCommand = new FavoriteWorkspaceCommand();
        mViewCommands.beforeApply(favoriteWorkspaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.favoriteWorkspace();
        }

        mViewCommands.afterApply(favoriteWorkspaceCommand);
    }

    @Override
    public void unFavoriteWorkspace() {
        // Mirrors favoriteWorkspace with its own command type.
        UnFavoriteWorkspaceCommand unFavoriteWorkspaceCommand = new UnFavoriteWorkspaceCommand();
        mViewCommands.beforeApply(unFavoriteWorkspaceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.unFavoriteWorkspace();
        }

        mViewCommands.afterApply(unFavoriteWorkspaceCommand);
    }

    @Override
    public void setUserMode() {
        // Queued like the others, so a view that attaches after this call still receives
        // setUserMode once.
        SetUserModeCommand setUserModeCommand = new SetUserModeCommand();
        mViewCommands.beforeApply(setUserModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.setUserMode();
        }

        mViewCommands.afterApply(setUserModeCommand);
    }

    @Override
    public void showFavoriteProgress() {
        // Pairs with hideFavoriteProgress. If only the show call happens before a view attaches,
        // the replay shows the indicator, and hiding it needs a separate hideFavoriteProgress
        // call.
        ShowFavoriteProgressCommand showFavoriteProgressCommand = new ShowFavoriteProgressCommand();
        mViewCommands.beforeApply(showFavoriteProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showFavoriteProgress();
        }

        mViewCommands.afterApply(showFavoriteProgressCommand);
    }

    @Override
    public void hideFavoriteProgress() {
        // Delivered or queued exactly like the show call. A pending show and hide both replay, in
        // the order they were called.
        HideFavoriteProgressCommand hideFavoriteProgressCommand = new HideFavoriteProgressCommand();
        mViewCommands.beforeApply(hideFavoriteProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideFavoriteProgress();
        }

        mViewCommands.afterApply(hideFavoriteProgressCommand);
    }

    @Override
    public void showMuteProgress() {
        // Same pairing as the favorite progress calls, applied to the mute indicator.
        ShowMuteProgressCommand showMuteProgressCommand = new ShowMuteProgressCommand();
        mViewCommands.beforeApply(showMuteProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showMuteProgress();
        }

        mViewCommands.afterApply(showMuteProgressCommand);
    }

    @Override
    public void hideMuteProgress() {
        // Counterpart of showMuteProgress, with its own command type.
        HideMuteProgressCommand hideMuteProgressCommand = new HideMuteProgressCommand();
        mViewCommands.beforeApply(hideMuteProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideMuteProgress();
        }

        mViewCommands.afterApply(hideMuteProgressCommand);
    }

    @Override
    public void showLeaveWorkspaceError() {
        // Error commands are one-shot: once delivered to an attached view they are removed from
        // the queue, so the error does not reappear when a view attaches later.
        ShowLeaveWorkspaceErrorCommand showLeaveWorkspaceErrorCommand = new ShowLeaveWorkspaceErrorCommand();
        mViewCommands.beforeApply(showLeaveWorkspaceErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showLeaveWorkspaceError();
        }

        mViewCommands.afterApply(showLeaveWorkspaceErrorCommand);
    }

    @Override
    public void showFavoriteLimitError() {
        // Same one-shot delivery as showLeaveWorkspaceError; no arguments are captured.
        ShowFavoriteLimitErrorCommand showFavoriteLimitErrorCommand = new ShowFavoriteLimitErrorCommand();
        mViewCommands.beforeApply(showFavoriteLimitErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showFavoriteLimitError();
        }

        mViewCommands.afterApply(showFavoriteLimitErrorCommand);
    }

    @Override
    public void showProgressDialog() {
        // Queued if no view is attached, so a dialog requested while the screen is away is shown
        // once when a view attaches.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        // Counterpart of showProgressDialog. A pending show and hide replay in the order they were
        // called.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The message is passed as a string resource id and kept in the command as an int, so a
        // replay shows the same message id.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // All three values are captured as given and passed back unchanged on delivery or replay.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The listener is held by the command while it waits in the queue, so anything the
        // listener references stays reachable until the command is replayed and removed.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The external notification captures receiverName, while the incoming one captures
        // senderName. Both carry workspaceName through to the view unchanged.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Same delivery as the external paging notification, but with the sender's name.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Each hide command is independent of its show command. A queued show followed by a queued
        // hide replays both, in the order they were called.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Counterpart of showExternalPagingStartedNotification.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task activeTask, DialogInterface.OnClickListener callback) {
        // activeTask is stored in the command's task field, and the listener is kept alive in the
        // queue until replay.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(activeTask, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showCheckOutMessage(activeTask, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener callback) {
        // locationName is stored in the command's address field and handed back unchanged as the
        // first argument on replay.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(locationName, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WorkspaceDetailView view : mViews) {
            view.showLocationEnteredAlert(locationName, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Every command class has the same shape: the constructor passes a tag and a strategy class to
     * ViewCommand, and apply repeats the original call on the given view. The strategy here
     * matches the OneExecutionStateStrategy declared on WorkspaceDetailView.
     */
    public class ShowProgressCommand extends ViewCommand<WorkspaceDetailView> {
        ShowProgressCommand() {
            // The tag is the method name; strategies that group or replace commands by tag read it
            // through the command.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        /**
         * Runs when the queue is replayed to a view that has just attached. The live path above
         * calls the attached views directly instead of going through apply.
         */
        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Same shape as ShowProgressCommand, with no captured arguments.
     */
    public class HideProgressCommand extends ViewCommand<WorkspaceDetailView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Carries no arguments, so each instance replays an identical call.
     */
    public class ShowSafetyStatusChangedConfirmationCommand extends ViewCommand<WorkspaceDetailView> {
        ShowSafetyStatusChangedConfirmationCommand() {
            super("showSafetyStatusChangedConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showSafetyStatusChangedConfirmation();
        }
    }

    /**
     * The public final field exposes the captured workspace; it is fixed for the life of the
     * command.
     */
    public class StartVoiceCallCommand extends ViewCommand<WorkspaceDetailView> {
        public final Workspace workspace;

        StartVoiceCallCommand(Workspace workspace) {
            super("startVoiceCall", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.startVoiceCall(workspace);
        }
    }

    /**
     * The package-private constructor means these commands are created only inside this package,
     * which in practice means the methods above.
     */
    public class MutedWorkspaceCommand extends ViewCommand<WorkspaceDetailView> {
        MutedWorkspaceCommand() {
            super("mutedWorkspace", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.mutedWorkspace();
        }
    }

    public class UnMutedWorkspaceCommand extends ViewCommand<WorkspaceDetailView> {
        UnMutedWorkspaceCommand() {
            super("unMutedWorkspace", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.unMutedWorkspace();
        }
    }

    /**
     * Argument-free like the other toggle commands; its tag is favoriteWorkspace.
     */
    public class FavoriteWorkspaceCommand extends ViewCommand<WorkspaceDetailView> {
        FavoriteWorkspaceCommand() {
            super("favoriteWorkspace", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.favoriteWorkspace();
        }
    }

    public class UnFavoriteWorkspaceCommand extends ViewCommand<WorkspaceDetailView> {
        UnFavoriteWorkspaceCommand() {
            super("unFavoriteWorkspace", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.unFavoriteWorkspace();
        }
    }

    /**
     * Replays setUserMode with no arguments.
     */
    public class SetUserModeCommand extends ViewCommand<WorkspaceDetailView> {
        SetUserModeCommand() {
            super("setUserMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.setUserMode();
        }
    }

    /**
     * Replays the favorite indicator call; the matching hide is a separate command class.
     */
    public class ShowFavoriteProgressCommand extends ViewCommand<WorkspaceDetailView> {
        ShowFavoriteProgressCommand() {
            super("showFavoriteProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showFavoriteProgress();
        }
    }

    public class HideFavoriteProgressCommand extends ViewCommand<WorkspaceDetailView> {
        HideFavoriteProgressCommand() {
            super("hideFavoriteProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideFavoriteProgress();
        }
    }

    public class ShowMuteProgressCommand extends ViewCommand<WorkspaceDetailView> {
        ShowMuteProgressCommand() {
            super("showMuteProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showMuteProgress();
        }
    }

    public class HideMuteProgressCommand extends ViewCommand<WorkspaceDetailView> {
        HideMuteProgressCommand() {
            super("hideMuteProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideMuteProgress();
        }
    }

    /**
     * Replays the leave error once and is then dropped from the queue.
     */
    public class ShowLeaveWorkspaceErrorCommand extends ViewCommand<WorkspaceDetailView> {
        ShowLeaveWorkspaceErrorCommand() {
            super("showLeaveWorkspaceError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showLeaveWorkspaceError();
        }
    }

    public class ShowFavoriteLimitErrorCommand extends ViewCommand<WorkspaceDetailView> {
        ShowFavoriteLimitErrorCommand() {
            super("showFavoriteLimitError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showFavoriteLimitError();
        }
    }

    /**
     * Replays the progress dialog request; the dialog is dismissed only through
     * HideProgressDialogCommand or a direct hide call.
     */
    public class ShowProgressDialogCommand extends ViewCommand<WorkspaceDetailView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<WorkspaceDetailView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * messageId holds the resource id that was passed to showError, unchanged.
     */
    public class ShowErrorCommand extends ViewCommand<WorkspaceDetailView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The three fields keep the arguments in their original order for the replayed call.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<WorkspaceDetailView> {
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
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * callback is the same listener object that was passed in, so a replayed dialog reports clicks
     * to the original listener.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<WorkspaceDetailView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * receiverName and workspaceName are replayed in the same argument order in which they were
     * received.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<WorkspaceDetailView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * senderName comes first and workspaceName second, matching the interface call.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<WorkspaceDetailView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Replays the incoming-notification hide with no arguments.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<WorkspaceDetailView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<WorkspaceDetailView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * task holds the activeTask value from showCheckOutMessage and is returned as the first
     * argument on replay.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<WorkspaceDetailView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * address holds the locationName value from showLocationEnteredAlert, and callback is the
     * listener passed with it.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<WorkspaceDetailView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(WorkspaceDetailView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
