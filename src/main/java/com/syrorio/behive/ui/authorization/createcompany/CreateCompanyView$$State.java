/*
 * Stands between the create-company presenter and any number of attached views, turning each view
 * call into a command object. Every method builds its command and hands it to
 * mViewCommands.beforeApply, so the command is recorded according to its strategy. Only if at
 * least one view is attached does it then call the same method on each view, finishing with
 * afterApply. With no view attached the method returns after recording, so the command waits in
 * the history and is replayed to a view that attaches later. Commands using AddToEndStrategy stay
 * in the history, while ShowErrorCommand uses OneExecutionStateStrategy and is dropped once
 * applied.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * mViews and mViewCommands come from MvpViewState. Every override below follows the same
 * record-then-dispatch order, and reversing it would lose commands for views that attach later.
 */
public class CreateCompanyView$$State extends MvpViewState<CreateCompanyView> implements CreateCompanyView {

    @Override
    public void setCompanyImage(Uri uri) {
        SetCompanyImageCommand setCompanyImageCommand = new SetCompanyImageCommand(uri);
        // The command is recorded before the emptiness check, so the image survives when no view
        // is attached. Because AddToEndStrategy keeps every call, setting three images and then
        // reattaching replays all three, and the last one ends on screen.
        mViewCommands.beforeApply(setCompanyImageCommand);

        // A null or empty mViews means there is no view to update. Returning here skips
        // afterApply, which changes nothing for AddToEnd commands and leaves one-shot commands
        // queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view is updated with the same Uri object, in the iteration order of
        // mViews.
        for (CreateCompanyView view : mViews) {
            view.setCompanyImage(uri);
        }

        // afterApply runs only after every view has been updated. For AddToEndStrategy it leaves
        // the history unchanged.
        mViewCommands.afterApply(setCompanyImageCommand);
    }

    @Override
    public void showCompanyNameCheckError() {
        ShowCompanyNameCheckErrorCommand showCompanyNameCheckErrorCommand = new ShowCompanyNameCheckErrorCommand();
        // The command is kept in the history like the image. A view recreated after this call
        // shows the check error again, unless a later hide command follows it in the queue.
        mViewCommands.beforeApply(showCompanyNameCheckErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showCompanyNameCheckError();
        }

        mViewCommands.afterApply(showCompanyNameCheckErrorCommand);
    }

    @Override
    public void showCompanyNameEmptyError() {
        // The empty-name error is separate from the check error. Both are queued independently,
        // and nothing here hides one when the other is shown.
        ShowCompanyNameEmptyErrorCommand showCompanyNameEmptyErrorCommand = new ShowCompanyNameEmptyErrorCommand();
        mViewCommands.beforeApply(showCompanyNameEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showCompanyNameEmptyError();
        }

        mViewCommands.afterApply(showCompanyNameEmptyErrorCommand);
    }

    @Override
    public void hideCompanyNameCheckError() {
        HideCompanyNameCheckErrorCommand hideCompanyNameCheckErrorCommand = new HideCompanyNameCheckErrorCommand();
        // Appending the hide does not remove the earlier show. On replay the view receives show
        // and then hide, and ends with the error hidden.
        mViewCommands.beforeApply(hideCompanyNameCheckErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.hideCompanyNameCheckError();
        }

        mViewCommands.afterApply(hideCompanyNameCheckErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // For example, showProgress, hideProgress and showProgress called with no view attached
        // leave three commands queued. A view that then attaches runs them in that order and ends
        // with progress visible.
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        // Pairs with showProgress only through queue order, and no count is kept. Two shows
        // followed by one hide still end hidden.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void hideCheckCompanyNameError() {
        // This command has a different tag from hideCompanyNameCheckError, so the two are queued
        // and replayed as different calls even though their names are close.
        HideCheckCompanyNameErrorCommand hideCheckCompanyNameErrorCommand = new HideCheckCompanyNameErrorCommand();
        mViewCommands.beforeApply(hideCheckCompanyNameErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.hideCheckCompanyNameError();
        }

        mViewCommands.afterApply(hideCheckCompanyNameErrorCommand);
    }

    @Override
    public void showProgressDialog() {
        // The dialog variant has its own show and hide commands, queued independently of
        // showProgress and hideProgress.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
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

        for (CreateCompanyView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageResId) {
        // This is the only one-shot command. OneExecutionStateStrategy removes it in afterApply,
        // so an error already shown to an attached view is not shown again after recreation.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageResId);
        mViewCommands.beforeApply(showErrorCommand);

        // If no view is attached, the error stays queued. It is shown once, to the next view that
        // attaches, and then removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showError(messageResId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The Company and both role strings are held by reference in the command and passed back
        // unchanged on replay.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
        // The listener is stored in the command and, under AddToEndStrategy, stays in the history.
        // A view that attaches later is handed the same listener object.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, onClickListener);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showRemovedFromBranchMessage(company, onClickListener);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // Both names are stored in command fields of the same names, so a replayed call receives
        // identical arguments.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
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

        for (CreateCompanyView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Hiding the incoming notification is queued on its own and does not hide the external
        // one. Each show has its own hide.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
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

        for (CreateCompanyView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener) {
        // The Task and the listener are both kept for replay. Inside the command the listener is
        // named callback, but it is the same object.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, onClickListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showCheckOutMessage(task, onClickListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener onClickListener) {
        // The address string and the listener are kept. Because AddToEndStrategy never drops the
        // command, each view that attaches later shows the alert again with them.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, onClickListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateCompanyView view : mViews) {
            view.showLocationEnteredAlert(address, onClickListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command class passes its method name as the tag and its strategy class to ViewCommand.
     * apply repeats the original call, which is how replay reaches a newly attached view.
     */
    public class SetCompanyImageCommand extends ViewCommand<CreateCompanyView> {
        public final Uri uri;

        SetCompanyImageCommand(Uri uri) {
            // AddToEndStrategy appends this command on every call and never removes it.
            super("setCompanyImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.setCompanyImage(uri);
        }
    }

    public class ShowCompanyNameCheckErrorCommand extends ViewCommand<CreateCompanyView> {
        ShowCompanyNameCheckErrorCommand() {
            super("showCompanyNameCheckError", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showCompanyNameCheckError();
        }
    }

    public class ShowCompanyNameEmptyErrorCommand extends ViewCommand<CreateCompanyView> {
        ShowCompanyNameEmptyErrorCommand() {
            super("showCompanyNameEmptyError", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showCompanyNameEmptyError();
        }
    }

    public class HideCompanyNameCheckErrorCommand extends ViewCommand<CreateCompanyView> {
        HideCompanyNameCheckErrorCommand() {
            super("hideCompanyNameCheckError", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideCompanyNameCheckError();
        }
    }

    /**
     * Commands without arguments carry no state, and apply simply repeats the call.
     */
    public class ShowProgressCommand extends ViewCommand<CreateCompanyView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CreateCompanyView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class HideCheckCompanyNameErrorCommand extends ViewCommand<CreateCompanyView> {
        HideCheckCompanyNameErrorCommand() {
            super("hideCheckCompanyNameError", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideCheckCompanyNameError();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CreateCompanyView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CreateCompanyView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateCompanyView> {
        /**
         * Holds a string resource id rather than text, and the view resolves it.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy is what makes showError one-shot. With AddToEndStrategy,
            // every past error would be shown again on each attach.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The command stays in the history under AddToEndStrategy, so the role-change message is shown
     * again to each view that attaches afterwards.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<CreateCompanyView> {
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
        public void apply(CreateCompanyView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CreateCompanyView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CreateCompanyView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * senderName, rather than receiverName, marks the incoming notification apart from the
     * external one. Both carry the workspace name.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CreateCompanyView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CreateCompanyView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Queued under its own tag, separate from the incoming hide.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CreateCompanyView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Holds both the Task and the listener, so a replay gives the view the same pair.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<CreateCompanyView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Like the other command classes, this one only reissues its call. Adding a view method means
     * adding a dispatcher above and a command class here.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CreateCompanyView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompanyView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
