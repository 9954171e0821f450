/*
 * Fans out each presenter call to every attached workspace view, and records the call as a command
 * object so a view that attaches later can receive what it missed. Each public method builds a
 * ViewCommand that holds its arguments. It hands the command to the inherited mViewCommands queue
 * through beforeApply, calls the same method on each view in mViews, and then calls afterApply
 * once if at least one view received it. The nested command classes carry the arguments and a
 * strategy: OneExecutionStateStrategy keeps a command queued until it has run once, while
 * SkipStrategy never queues it.
 */
package com.syrorio.behive.ui.workspace;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Iterator;
import java.util.List;

/**
 * mViews, the set of attached views, and mViewCommands, the queue of pending commands, both come
 * from MvpViewState; every method below reads both, and MvpViewState replays the queue into a view
 * when it attaches.
 */
public class WorkspaceView$$State extends MvpViewState<WorkspaceView> implements WorkspaceView {
    /**
     * Shows the loading indicator on all attached views; a call made while no view is attached is
     * held and delivered to the next view that attaches.
     */
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // beforeApply must run before delivery so the strategy can store the command first;
        // afterApply below then has a queued command to remove.
        this.mViewCommands.beforeApply(command);
        // A null or empty view set skips both delivery and afterApply, so a one-execution command
        // stays queued; for example, a showProgress call made while the screen is detached is
        // replayed once the next view attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showProgress();
            }

            // afterApply runs once per call, not once per view, after every attached view has
            // handled it; for a one-execution command this removes it from the queue so a later
            // attach does not repeat it.
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * If showProgress and then hideProgress are both called while detached, both stay queued and
     * the next view receives them in call order, so it ends with the indicator hidden.
     */
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * This uses SkipStrategy, so beforeApply stores nothing: with no view attached the workspace
     * is never delivered later, and afterApply has nothing to remove.
     */
    public void addWorkspace(Workspace workspace) {
        AddWorkspaceCommand command = new AddWorkspaceCommand(workspace);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.addWorkspace(workspace);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The workspace object itself, not an id, is captured in the command and passed unchanged to
     * each view.
     */
    public void deleteWorkspace(Workspace workspace) {
        DeleteWorkspaceCommand command = new DeleteWorkspaceCommand(workspace);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.deleteWorkspace(workspace);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Several updates made while detached are queued separately and all replayed in order; nothing
     * merges them by workspace.
     */
    public void updateWorkspace(Workspace workspace) {
        UpdateWorkspaceCommand command = new UpdateWorkspaceCommand(workspace);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.updateWorkspace(workspace);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Each call is its own queued command, so three increments made while detached replay as three
     * separate incrementMembersCount calls rather than one.
     */
    public void incrementMembersCount(int workspaceId) {
        IncrementMembersCountCommand command = new IncrementMembersCountCommand(workspaceId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.incrementMembersCount(workspaceId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Interleaved calls made while detached replay in call order; for example increment,
     * decrement, increment on one id arrive at the next view as three calls in that sequence.
     */
    public void decrementMembersCount(int workspaceId) {
        DecrementMembersCountCommand command = new DecrementMembersCountCommand(workspaceId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.decrementMembersCount(workspaceId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Both ints are passed through as given; no range check is made here, so zero or negative
     * values reach the view unchanged.
     */
    public void updateWorkspaceById(int id, int count) {
        UpdateWorkspaceByIdCommand command = new UpdateWorkspaceByIdCommand(id, count);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.updateWorkspaceById(id, count);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The list reference is stored in the command, not copied, so if the caller changes the list
     * before a queued command is replayed, the view sees the changed contents.
     */
    public void addWorkspaceList(List<Workspace> list) {
        AddWorkspaceListCommand command = new AddWorkspaceListCommand(list);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.addWorkspaceList(list);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Uses SkipStrategy like addWorkspace, so this error reaches only views attached at the moment
     * of the call and is dropped otherwise.
     */
    public void showFavoriteLimitError() {
        ShowFavoriteLimitErrorCommand command = new ShowFavoriteLimitErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showFavoriteLimitError();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Carries no arguments; when called while detached it is delivered once, to the next view that
     * attaches.
     */
    public void setAdapterAdminMode() {
        SetAdapterAdminModeCommand command = new SetAdapterAdminModeCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.setAdapterAdminMode();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Queued like the other one-execution calls, so this confirmation is still shown after a
     * detached period.
     */
    public void showSafetyStatusChangedConfirmation() {
        ShowSafetyStatusChangedConfirmationCommand command = new ShowSafetyStatusChangedConfirmationCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showSafetyStatusChangedConfirmation();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Repeated calls while detached are not collapsed; each queued updateHighlights command is
     * replayed separately.
     */
    public void updateHighlights() {
        UpdateHighlightsCommand command = new UpdateHighlightsCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.updateHighlights();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * A leave failure reported while no view is attached is kept and shown when a view returns.
     */
    public void showLeaveWorkspaceError() {
        ShowLeaveWorkspaceErrorCommand command = new ShowLeaveWorkspaceErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showLeaveWorkspaceError();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The workspace reference is held by the command until it runs, as in updateWorkspace.
     */
    public void updateWorkspaceFavorite(Workspace workspace) {
        UpdateWorkspaceFavoriteCommand command = new UpdateWorkspaceFavoriteCommand(workspace);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.updateWorkspaceFavorite(workspace);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * A hide followed by a show while detached replays in that order, so the view ends with the
     * placeholder visible and the text from the show.
     */
    public void hidePlaceHolderText(String text) {
        HidePlaceHolderTextCommand command = new HidePlaceHolderTextCommand(text);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.hidePlaceHolderText(text);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The text is stored as given, including null, and passed through unchanged.
     */
    public void showPlaceHolderText(String text) {
        ShowPlaceHolderTextCommand command = new ShowPlaceHolderTextCommand(text);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showPlaceHolderText(text);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Both flags are captured alongside the list and replayed unchanged; the list reference is
     * shared with the caller, as in addWorkspaceList.
     */
    public void showWorkspaceList(List<Workspace> list, boolean isSearch, boolean isFirstTime) {
        ShowWorkspaceListCommand command = new ShowWorkspaceListCommand(list, isSearch, isFirstTime);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showWorkspaceList(list, isSearch, isFirstTime);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The id list is held by reference until the command runs, so later changes by the caller are
     * visible to a replay.
     */
    public void updateFavoriteStatus(List<Integer> workspaceIds) {
        UpdateFavoriteStatusCommand command = new UpdateFavoriteStatusCommand(workspaceIds);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.updateFavoriteStatus(workspaceIds);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The reselection message object is kept in the command and delivered as is.
     */
    public void fragmentReselected(ReselectedFragment fragment) {
        FragmentReselectedCommand command = new FragmentReselectedCommand(fragment);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.fragmentReselected(fragment);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Has its own command class separate from showProgress, so the dialog and the indicator are
     * queued and replayed independently.
     */
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showProgressDialog();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Pairs with showProgressDialog; a show and hide queued while detached replay in order and
     * leave the dialog hidden.
     */
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.hideProgressDialog();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public void showError(@StringRes int messageId) {
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showError(messageId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The company and both role strings travel unchanged inside the command; null values are not
     * checked here.
     */
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showRoleChangedMessage(company, oldRole, newRole);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The click listener is stored in the command and handed to whichever view receives it,
     * including a view that attaches later, so the listener is kept until the command runs.
     */
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showRemovedFromBranchMessage(company, callback);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * External and incoming paging notifications use separate command classes, so calls to both
     * while detached are each kept and replayed in call order.
     */
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showExternalPagingStartedNotification(receiverName, workspaceName);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The sender name and workspace name are stored in that order and passed to the view in the
     * same order.
     */
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showIncomingPagingStartedNotification(senderName, workspaceName);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Queued even when nothing was shown; the view receives the hide call regardless of whether a
     * matching show was delivered.
     */
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.hideIncomingPagingStartedNotification();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Like the incoming variant, this hide is queued independently of any earlier
     * showExternalPagingStartedNotification.
     */
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.hideExternalPagingStartedNotification();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The task and listener are captured together, so a view that receives the command later gets
     * the same listener object.
     */
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showCheckOutMessage(task, callback);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * With several alerts queued while detached, the next view receives each one in turn, each
     * with its own address and listener.
     */
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<WorkspaceView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                WorkspaceView view = iterator.next();
                view.showLocationEnteredAlert(address, callback);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * apply is not used by showLocationEnteredAlert above, which calls views directly; it runs
     * when the queue is replayed into a newly attached view.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<WorkspaceView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // The first argument is the command's tag; the strategy class decides how beforeApply
            // and afterApply treat this command in the queue.
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }

    /**
     * Holds the task and listener until replay; the fields are final, so a queued command always
     * replays the values it was created with.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<WorkspaceView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    /**
     * Has no fields, so each replay is identical regardless of when the command was queued.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<WorkspaceView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Stateless like the external variant; queued copies replay as repeated hide calls.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<WorkspaceView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * The constructor parameter order matches the view method, so apply passes senderName first
     * and workspaceName second.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<WorkspaceView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    /**
     * receiverName fills the first argument on replay, matching
     * showExternalPagingStartedNotification.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<WorkspaceView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    /**
     * Keeps both the company and the listener until apply runs on a newly attached view.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<WorkspaceView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    /**
     * Stores all three arguments; apply passes them in the same order as the view method.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<WorkspaceView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    /**
     * Stores only the resource id, not resolved text, so the view resolves it when apply runs.
     */
    public class ShowErrorCommand extends ViewCommand<WorkspaceView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        public void apply(WorkspaceView mvpView) { mvpView.showError(this.messageId); }
    }

    public class HideProgressDialogCommand extends ViewCommand<WorkspaceView> {
        HideProgressDialogCommand() { super("hideProgressDialog", OneExecutionStateStrategy.class); }

        public void apply(WorkspaceView mvpView) { mvpView.hideProgressDialog(); }
    }

    public class ShowProgressDialogCommand extends ViewCommand<WorkspaceView> {
        ShowProgressDialogCommand() { super("showProgressDialog", OneExecutionStateStrategy.class); }

        public void apply(WorkspaceView mvpView) { mvpView.showProgressDialog(); }
    }

    /**
     * The field is named reselectedFragment while the public method's parameter is fragment; apply
     * passes it through unchanged.
     */
    public class FragmentReselectedCommand extends ViewCommand<WorkspaceView> {
        public final ReselectedFragment reselectedFragment;

        FragmentReselectedCommand(ReselectedFragment reselectedFragment) {
            super("fragmentReselected", OneExecutionStateStrategy.class);
            this.reselectedFragment = reselectedFragment;
        }

        public void apply(WorkspaceView mvpView) { mvpView.fragmentReselected(this.reselectedFragment); }
    }

    /**
     * Holds the caller's list by reference, not a copy.
     */
    public class UpdateFavoriteStatusCommand extends ViewCommand<WorkspaceView> {
        public final List<Integer> workspaceIds;

        UpdateFavoriteStatusCommand(List<Integer> workspaceIds) {
            super("updateFavoriteStatus", OneExecutionStateStrategy.class);
            this.workspaceIds = workspaceIds;
        }

        public void apply(WorkspaceView mvpView) { mvpView.updateFavoriteStatus(this.workspaceIds); }
    }

    /**
     * Keeps the list and both flags so a replay reproduces the exact call, for example a search
     * result list with isSearch true.
     */
    public class ShowWorkspaceListCommand extends ViewCommand<WorkspaceView> {
        public final List<Workspace> list;
        public final boolean isSearch;
        public final boolean isFirstTime;

        ShowWorkspaceListCommand(
                List<Workspace> list, boolean isSearch, boolean isFirstTime
        ) {
            super("showWorkspaceList", OneExecutionStateStrategy.class);
            this.list = list;
            this.isSearch = isSearch;
            this.isFirstTime = isFirstTime;
        }

        public void apply(WorkspaceView mvpView) { mvpView.showWorkspaceList(this.list, this.isSearch, this.isFirstTime); }
    }

    /**
     * The text field is final and set only in the constructor.
     */
    public class ShowPlaceHolderTextCommand extends ViewCommand<WorkspaceView> {
        public final String text;

        ShowPlaceHolderTextCommand(String text) {
            super("showPlaceHolderText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        public void apply(WorkspaceView mvpView) { mvpView.showPlaceHolderText(this.text); }
    }

    /**
     * Carries text even though it hides, because the view method takes it.
     */
    public class HidePlaceHolderTextCommand extends ViewCommand<WorkspaceView> {
        public final String text;

        HidePlaceHolderTextCommand(String text) {
            super("hidePlaceHolderText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        public void apply(WorkspaceView mvpView) { mvpView.hidePlaceHolderText(this.text); }
    }

    /**
     * Replays the favorite change with the workspace reference captured at call time.
     */
    public class UpdateWorkspaceFavoriteCommand extends ViewCommand<WorkspaceView> {
        public final Workspace workspace;

        UpdateWorkspaceFavoriteCommand(Workspace workspace) {
            super("updateWorkspaceFavorite", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        public void apply(WorkspaceView mvpView) { mvpView.updateWorkspaceFavorite(this.workspace); }
    }

    /**
     * No arguments; each queued instance replays one error.
     */
    public class ShowLeaveWorkspaceErrorCommand extends ViewCommand<WorkspaceView> {
        ShowLeaveWorkspaceErrorCommand() {
            super("showLeaveWorkspaceError", OneExecutionStateStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showLeaveWorkspaceError();
        }
    }

    /**
     * No fields; queued instances replay as repeated updateHighlights calls.
     */
    public class UpdateHighlightsCommand extends ViewCommand<WorkspaceView> {
        UpdateHighlightsCommand() { super("updateHighlights", OneExecutionStateStrategy.class); }

        public void apply(WorkspaceView mvpView) { mvpView.updateHighlights(); }
    }

    /**
     * No fields; the confirmation is replayed once per queued instance.
     */
    public class ShowSafetyStatusChangedConfirmationCommand extends ViewCommand<WorkspaceView> {
        ShowSafetyStatusChangedConfirmationCommand() {
            super("showSafetyStatusChangedConfirmation", OneExecutionStateStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showSafetyStatusChangedConfirmation();
        }
    }

    /**
     * No fields; a queued instance replays a single setAdapterAdminMode call.
     */
    public class SetAdapterAdminModeCommand extends ViewCommand<WorkspaceView> {
        SetAdapterAdminModeCommand() {
            super("setAdapterAdminMode", OneExecutionStateStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.setAdapterAdminMode();
        }
    }

    /**
     * SkipStrategy here matches the annotation on WorkspaceView.showFavoriteLimitError, so this
     * command is never added to the queue and is not replayed.
     */
    public class ShowFavoriteLimitErrorCommand extends ViewCommand<WorkspaceView> {
        ShowFavoriteLimitErrorCommand() {
            super("showFavoriteLimitError", SkipStrategy.class);
        }

        public void apply(WorkspaceView mvpView) {
            mvpView.showFavoriteLimitError();
        }
    }

    /**
     * The list is stored as given, without copying or null check.
     */
    public class AddWorkspaceListCommand extends ViewCommand<WorkspaceView> {
        public final List<Workspace> list;

        AddWorkspaceListCommand(List<Workspace> list) {
            super("addWorkspaceList", OneExecutionStateStrategy.class);
            this.list = list;
        }

        public void apply(WorkspaceView mvpView) { mvpView.addWorkspaceList(this.list); }
    }

    /**
     * Both values are final ints, so the replayed call always uses the numbers from the original
     * call.
     */
    public class UpdateWorkspaceByIdCommand extends ViewCommand<WorkspaceView> {
        public final int id;
        public final int count;

        UpdateWorkspaceByIdCommand(int id, int count) {
            super("updateWorkspaceById", OneExecutionStateStrategy.class);
            this.id = id;
            this.count = count;
        }

        public void apply(WorkspaceView mvpView) { mvpView.updateWorkspaceById(this.id, this.count); }
    }

    /**
     * Holds only the id; each instance replays one decrement.
     */
    public class DecrementMembersCountCommand extends ViewCommand<WorkspaceView> {
        public final int workspaceId;

        DecrementMembersCountCommand(int workspaceId) {
            super("decrementMembersCount", OneExecutionStateStrategy.class);
            this.workspaceId = workspaceId;
        }

        public void apply(WorkspaceView mvpView) { mvpView.decrementMembersCount(this.workspaceId); }
    }

    /**
     * Holds only the id; each instance replays one increment.
     */
    public class IncrementMembersCountCommand extends ViewCommand<WorkspaceView> {
        public final int workspaceId;

        IncrementMembersCountCommand(int workspaceId) {
            super("incrementMembersCount", OneExecutionStateStrategy.class);
            this.workspaceId = workspaceId;
        }

        public void apply(WorkspaceView mvpView) { mvpView.incrementMembersCount(this.workspaceId); }
    }

    /**
     * Holds the workspace reference until replay.
     */
    public class UpdateWorkspaceCommand extends ViewCommand<WorkspaceView> {
        public final Workspace workspace;

        UpdateWorkspaceCommand(Workspace workspace) {
            super("updateWorkspace", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        public void apply(WorkspaceView mvpView) { mvpView.updateWorkspace(this.workspace); }
    }

    /**
     * The workspace reference is kept until a view receives the deletion.
     */
    public class DeleteWorkspaceCommand extends ViewCommand<WorkspaceView> {
        public final Workspace workspace;

        DeleteWorkspaceCommand(Workspace workspace) {
            super("deleteWorkspace", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        public void apply(WorkspaceView mvpView) { mvpView.deleteWorkspace(this.workspace); }
    }

    /**
     * SkipStrategy matches the interface annotation on addWorkspace, so this command is never
     * queued for later views.
     */
    public class AddWorkspaceCommand extends ViewCommand<WorkspaceView> {
        public final Workspace workspace;

        AddWorkspaceCommand(Workspace workspace) {
            super("addWorkspace", SkipStrategy.class);
            this.workspace = workspace;
        }

        public void apply(WorkspaceView mvpView) { mvpView.addWorkspace(this.workspace); }
    }

    /**
     * One-execution: kept only until one replay delivers it.
     */
    public class HideProgressCommand extends ViewCommand<WorkspaceView> {
        HideProgressCommand() { super("hideProgress", OneExecutionStateStrategy.class); }

        public void apply(WorkspaceView mvpView) { mvpView.hideProgress(); }
    }

    /**
     * One-execution: removed from the queue after the first delivery, so a second attach does not
     * show progress again.
     */
    public class ShowProgressCommand extends ViewCommand<WorkspaceView> {
        ShowProgressCommand() { super("showProgress", OneExecutionStateStrategy.class); }

        public void apply(WorkspaceView mvpView) { mvpView.showProgress(); }
    }
}
