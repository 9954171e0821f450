/*
 * Stands in for every AddWorkspaceView attached to a presenter. Each view method wraps its
 * arguments in a ViewCommand, registers it in the inherited mViewCommands queue, forwards the call
 * to each view currently in mViews, and then reports the command as applied. Every command here
 * uses OneExecutionStateStrategy, under which Moxy keeps a command only until it has been applied
 * once. A call made while no view is attached therefore waits in the queue and is replayed through
 * the command's apply when a view attaches. A call delivered live is not repeated on a later
 * attach.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

/**
 * The methods from showProgressDialog onward override declarations that AddWorkspaceView receives
 * through MvpBaseView rather than from its own body. They still follow the same queue-then-forward
 * steps as the screen's own methods.
 */
public class AddWorkspaceView$$State extends MvpViewState<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> implements com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The command is registered before the check for views, so a call made with no view
        // attached can still reach the next view that attaches.
        mViewCommands.beforeApply(showProgressCommand);

        // With no attached views the method returns before afterApply, so the command stays
        // queued. For example, a showProgress issued while mViews is null or empty is applied to
        // the first view that attaches and then removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Live delivery calls the view method directly instead of going through the command's
        // apply. With two attached views, each receives exactly one call.
        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showProgress();
        }

        // Marks the command as applied so the strategy removes it from the queue. Without this
        // step, showProgress would be replayed on every later attach.
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Replays showProgress on a view that attaches after the call. It carries no arguments, so
     * every queued instance does the same thing.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        ShowProgressCommand() {
            // The first argument is the tag the queue uses to identify the command, and the
            // strategy class decides how long the command stays queued.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Follows the same steps as showProgress. If both are issued while detached, both stay queued
     * and are replayed in call order, so the view ends with progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Both lists are passed by reference, and the command stores the same List objects. Changes
     * made to them after this call therefore show up if the command is replayed later.
     */
    @Override
    public void showWorkspaceList(List<Workspace> dataList, List<Workspace> checkedArray) {
        ShowWorkspaceListCommand showWorkspaceListCommand = new ShowWorkspaceListCommand(dataList, checkedArray);
        mViewCommands.beforeApply(showWorkspaceListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showWorkspaceList(dataList, checkedArray);
        }

        mViewCommands.afterApply(showWorkspaceListCommand);
    }

    public class ShowWorkspaceListCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        /**
         * Held exactly as given, without a copy or a null check.
         */
        public final List<Workspace> dataList;
        public final List<Workspace> checkedArray;
        ShowWorkspaceListCommand( List<Workspace> dataList, List<Workspace> checkedArray) {
            super("showWorkspaceList", OneExecutionStateStrategy.class);
            this.dataList = dataList;
            this.checkedArray = checkedArray;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showWorkspaceList(dataList, checkedArray);
        }
    }

    /**
     * This single-list overload has its own command class, so a queued call replays the
     * one-argument view method rather than the two-list one.
     */
    @Override
    public void showWorkspaceList(List<Workspace> dataList) {
        ShowWorkspaceList1Command showWorkspaceList1Command = new ShowWorkspaceList1Command(dataList);
        mViewCommands.beforeApply(showWorkspaceList1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showWorkspaceList(dataList);
        }

        mViewCommands.afterApply(showWorkspaceList1Command);
    }

    public class ShowWorkspaceList1Command extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final List<Workspace> dataList;
        ShowWorkspaceList1Command( List<Workspace> dataList) {
            // Shares the tag showWorkspaceList with the two-list command even though the classes
            // differ, so anything that matches commands by tag cannot tell the two overloads
            // apart.
            super("showWorkspaceList", OneExecutionStateStrategy.class);
            this.dataList = dataList;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showWorkspaceList(dataList);
        }
    }

    /**
     * Navigation back is queued like any other call. If no view is attached, back is applied to
     * the next view that attaches rather than being lost.
     */
    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    public class BackCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.back();
        }
    }

    /**
     * The dialog pair is separate from showProgress and hideProgress. The two pairs are
     * independent commands, so hiding one does not cancel the other in the queue.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * If hideProgressDialog is issued while detached after a queued showProgressDialog, both are
     * replayed in order, so the dialog ends hidden.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * The argument is an Android string resource id, not text. The view resolves it, so the id
     * must name a string resource.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        /**
         * Stored as the raw int id. No lookup happens until apply or live delivery reaches a view.
         */
        public final int messageId;
        ShowErrorCommand( @StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Both role values are plain strings, stored unchanged alongside the company for replay.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;
        ShowRoleChangedMessageCommand( Company company,  String oldRole,  String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The listener is stored in the command. If the command is replayed to a later view, that view
     * receives the same listener object captured at call time, together with everything the
     * listener references.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company,  DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;
        ShowRemovedFromBranchMessageCommand( Company company,  DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * External and incoming paging notifications are separate command types, each with its own
     * hide command further down. A show and its hide issued while detached are both replayed, in
     * order.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final String receiverName;
        public final String workspaceName;
        ShowExternalPagingStartedNotificationCommand( String receiverName,  String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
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

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final String senderName;
        public final String workspaceName;
        ShowIncomingPagingStartedNotificationCommand( String senderName,  String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Issued alone while detached, this hide is still replayed to the next view even if no
     * matching show was ever queued.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Clears the external paging notification. Like the incoming one, it is queued and replayed
     * independently of any earlier show.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Stores the Task and the listener by reference until the command has been applied to a view
     * once.
     */
    @Override
    public void showCheckOutMessage(Task task,  DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;
        ShowCheckOutMessageCommand( Task task,  DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * The address string and listener are kept in the command until its first application. Each
     * attached view receives the call directly, and a later view receives it only if none was
     * attached at call time.
     */
    @Override
    public void showLocationEnteredAlert(String address,  DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;
        ShowLocationEnteredAlertCommand( String address,  DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
