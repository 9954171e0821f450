/*
 * Stands between a presenter and its CreateCompView screens and records view calls so they can
 * outlive a view being detached and reattached. Each overridden view method wraps its arguments in
 * a nested ViewCommand, passes the command to mViewCommands.beforeApply so its strategy can queue
 * it or let it go, forwards the call to every view in mViews, and then calls afterApply.
 * SetCompanyImageCommand uses AddToEndStrategy, ShowErrorCommand uses OneExecutionStateStrategy,
 * and every other command uses SkipStrategy. The strategy decides what the MvpViewState base
 * replays to a view that attaches later.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

public class CreateCompView$$State extends MvpViewState<CreateCompView> implements CreateCompView {

    /**
     * Uses AddToEndStrategy, so each image call stays in the command list and is replayed in order
     * to a view that attaches later. For example, three calls with different uris replay as three
     * setCompanyImage calls, ending with the newest uri.
     */
    @Override
    public void setCompanyImage(Uri uri) {
        SetCompanyImageCommand setCompanyImageCommand = new SetCompanyImageCommand(uri);
        // beforeApply has to run before the view check, because that is where the strategy records
        // the command. A queued command is therefore kept even when no view is attached.
        this.mViewCommands.beforeApply(setCompanyImageCommand);

        // With no attached view the method returns early and never reaches afterApply. A
        // SkipStrategy command is then simply lost, while queued commands wait in mViewCommands
        // for the next view.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.setCompanyImage(uri);
        }

        // afterApply lets the strategy adjust the queue once the views have run the call. Under
        // AddToEndStrategy the command stays in place, which is why the image comes back on
        // reattach.
        this.mViewCommands.afterApply(setCompanyImageCommand);
    }

    /**
     * Like the other SkipStrategy calls that follow, this reaches only the views attached right
     * now. A view that attaches afterwards never receives this error call.
     */
    @Override
    public void showCompanyNameCheckError() {
        ShowCompanyNameCheckErrorCommand showCompanyNameCheckErrorCommand = new ShowCompanyNameCheckErrorCommand();
        this.mViewCommands.beforeApply(showCompanyNameCheckErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showCompanyNameCheckError();
        }

        this.mViewCommands.afterApply(showCompanyNameCheckErrorCommand);
    }

    @Override
    public void hideCompanyNameCheckError() {
        HideCompanyNameCheckErrorCommand hideCompanyNameCheckErrorCommand = new HideCompanyNameCheckErrorCommand();
        this.mViewCommands.beforeApply(hideCompanyNameCheckErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.hideCompanyNameCheckError();
        }

        this.mViewCommands.afterApply(hideCompanyNameCheckErrorCommand);
    }

    @Override
    public void showCompanyNameEmptyError() {
        ShowCompanyNameEmptyErrorCommand showCompanyNameEmptyErrorCommand = new ShowCompanyNameEmptyErrorCommand();
        this.mViewCommands.beforeApply(showCompanyNameEmptyErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showCompanyNameEmptyError();
        }

        this.mViewCommands.afterApply(showCompanyNameEmptyErrorCommand);
    }

    /**
     * Because both calls are skipped, a view that attaches between showProgress and hideProgress
     * is not told that progress was shown.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * finish is also SkipStrategy. If no view is attached when it is called, nothing closes the
     * screen when a view later attaches.
     */
    @Override
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        this.mViewCommands.beforeApply(finishCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.finish();
        }

        this.mViewCommands.afterApply(finishCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * The only OneExecutionStateStrategy call here. beforeApply queues it and afterApply removes
     * it after delivery, so with no view attached the error stays queued, is shown once when a
     * view attaches, and is not shown again.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showError(messageId);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The company and role strings are stored on the command and passed along unchanged. Nothing
     * here reads or checks them, so null values reach the view as they are.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        this.mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The same listener object goes to every attached view. With two views attached, each receives
     * that one listener.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, onClickListener);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showRemovedFromBranchMessage(company, onClickListener);
        }

        this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Incoming and external paging notifications are separate commands, each with its own show and
     * hide method. Hiding one does not touch the other, and because all four are SkipStrategy,
     * none is restored on reattach.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.hideExternalPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The task and the listener are held by reference on the command. Since the command is not
     * queued, a message requested while no view is attached is not shown later.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, onClickListener);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showCheckOutMessage(task, onClickListener);
        }

        this.mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener onClickListener) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, onClickListener);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateCompView view : this.mViews) {
            view.showLocationEnteredAlert(address, onClickListener);
        }

        this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each nested command keeps its call's arguments in public final fields, so the view state can
     * run the command again later. apply repeats the original view call with those saved values.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CreateCompView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;


        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // The first super argument is the command tag, which here is the view method name;
            // strategies that match commands by tag use it to find earlier copies of the same
            // call. The second argument selects the strategy class.
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<CreateCompView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Commands without arguments carry only a tag and a strategy, so apply needs no saved state.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CreateCompView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CreateCompView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CreateCompView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CreateCompView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CreateCompView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<CreateCompView> {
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
        public void apply(CreateCompView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateCompView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CreateCompView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<CreateCompView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class FinishCommand extends ViewCommand<CreateCompView> {
        FinishCommand() {
            super("finish", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.finish();
        }
    }

    public class HideProgressCommand extends ViewCommand<CreateCompView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<CreateCompView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowCompanyNameEmptyErrorCommand extends ViewCommand<CreateCompView> {
        ShowCompanyNameEmptyErrorCommand() {
            super("showCompanyNameEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showCompanyNameEmptyError();
        }
    }

    public class HideCompanyNameCheckErrorCommand extends ViewCommand<CreateCompView> {
        HideCompanyNameCheckErrorCommand() {
            super("hideCompanyNameCheckError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.hideCompanyNameCheckError();
        }
    }

    public class ShowCompanyNameCheckErrorCommand extends ViewCommand<CreateCompView> {
        ShowCompanyNameCheckErrorCommand() {
            super("showCompanyNameCheckError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.showCompanyNameCheckError();
        }
    }

    /**
     * AddToEndStrategy is what keeps this command queued after it runs, unlike the SkipStrategy
     * commands above. With SkipStrategy instead, a view attached later would not receive the
     * chosen image.
     */
    public class SetCompanyImageCommand extends ViewCommand<CreateCompView> {
        public final Uri uri;

        SetCompanyImageCommand(Uri uri) {
            super("setCompanyImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreateCompView mvpView) {
            mvpView.setCompanyImage(uri);
        }
    }
}
