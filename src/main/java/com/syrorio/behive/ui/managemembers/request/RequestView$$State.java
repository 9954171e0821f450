/*
 * Stands between the presenter and its attached RequestView instances, turning each view call into
 * a recorded ViewCommand before forwarding it. Every method follows the same order: build a
 * command holding the arguments, pass it to mViewCommands.beforeApply, call the method on each
 * view in mViews, then call afterApply. mViews and mViewCommands are inherited from MvpViewState
 * and shared by all methods here. Every command uses OneExecutionStateStrategy, which keeps a
 * command queued until afterApply, so a call made with no view attached is replayed once to the
 * next view instead of being lost. The nested command classes keep the arguments needed for that
 * replay.
 */
package com.syrorio.behive.ui.managemembers.request;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

/**
 * Overrides more methods than the ten declared in RequestView's own body; the dialog, error, role,
 * branch, paging, check-out and location methods come in through RequestView's supertypes and are
 * handled the same way.
 */
public class RequestView$$State extends MvpViewState<RequestView> implements RequestView {

    @Override
    public void showProgress() {
        // The command is created and passed to beforeApply before the view check, so it is
        // recorded even when nothing is attached.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        // With no attached views the method returns before afterApply, which leaves the command in
        // the queue; the one-execution strategy then applies it to the next view that attaches and
        // drops it afterwards.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showProgress();
        }

        // afterApply runs only after every attached view has made the call, letting the strategy
        // remove the command so a later attach does not show the progress a second time.
        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        // Showing and hiding are separate commands with different tags, so a show and a later hide
        // both issued while detached are replayed in that order, ending with the progress hidden.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showRequestList(List<Request> list) {
        // The command stores the same List reference the caller passed, so changes made to that
        // list before a queued command is replayed are what the view receives.
        ShowRequestListCommand showRequestListCommand = new ShowRequestListCommand(list);
        mViewCommands.beforeApply(showRequestListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showRequestList(list);
        }

        mViewCommands.afterApply(showRequestListCommand);
    }

    @Override
    public void addRequest(Request request) {
        // Additions are not merged; three addRequest calls made while detached stay as three
        // queued commands and are replayed one by one in the order issued.
        AddRequestCommand addRequestCommand = new AddRequestCommand(request);
        mViewCommands.beforeApply(addRequestCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.addRequest(request);
        }

        mViewCommands.afterApply(addRequestCommand);
    }

    @Override
    public void removeRequest(int requestId) {
        // Only the int id is carried, so the replay needs no Request object; for example
        // removeRequest(42) issued while detached later reaches the view as removeRequest(42).
        RemoveRequestCommand removeRequestCommand = new RemoveRequestCommand(requestId);
        mViewCommands.beforeApply(removeRequestCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.removeRequest(requestId);
        }

        mViewCommands.afterApply(removeRequestCommand);
    }

    @Override
    public void hidePlaceHolderTextAndImage() {
        // Hiding and showing the placeholder are independent commands, so the last one issued
        // decides what the view ends up showing after a replay.
        HidePlaceHolderTextAndImageCommand hidePlaceHolderTextAndImageCommand = new HidePlaceHolderTextAndImageCommand();
        mViewCommands.beforeApply(hidePlaceHolderTextAndImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.hidePlaceHolderTextAndImage();
        }

        mViewCommands.afterApply(hidePlaceHolderTextAndImageCommand);
    }

    @Override
    public void showPlaceHolderTextAndImage() {
        ShowPlaceHolderTextAndImageCommand showPlaceHolderTextAndImageCommand = new ShowPlaceHolderTextAndImageCommand();
        mViewCommands.beforeApply(showPlaceHolderTextAndImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showPlaceHolderTextAndImage();
        }

        mViewCommands.afterApply(showPlaceHolderTextAndImageCommand);
    }

    @Override
    public void deleteRequest(Request request) {
        // Unlike removeRequest, this passes the whole Request, so the command keeps that object
        // reachable until it has been applied.
        DeleteRequestCommand deleteRequestCommand = new DeleteRequestCommand(request);
        mViewCommands.beforeApply(deleteRequestCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.deleteRequest(request);
        }

        mViewCommands.afterApply(deleteRequestCommand);
    }

    @Override
    public void resetPage() {
        // Takes no arguments; if it is queued while detached, it is replayed before any list
        // command issued after it, which keeps reset-then-reload sequences in order.
        ResetPageCommand resetPageCommand = new ResetPageCommand();
        mViewCommands.beforeApply(resetPageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.resetPage();
        }

        mViewCommands.afterApply(resetPageCommand);
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        // The ReselectedFragment message is stored as given and delivered unchanged to every
        // attached view.
        FragmentReselectedCommand fragmentReselectedCommand = new FragmentReselectedCommand(reselectedFragment);
        mViewCommands.beforeApply(fragmentReselectedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.fragmentReselected(reselectedFragment);
        }

        mViewCommands.afterApply(fragmentReselectedCommand);
    }

    @Override
    public void showProgressDialog() {
        // The progress dialog uses its own show and hide commands, apart from the plain progress
        // pair, so the two indicators are tracked separately in the queue.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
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

        for(RequestView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The command holds the string resource id rather than resolved text; turning it into a
        // message is left to the view that applies it, including on replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // All three arguments are stored as passed; null role strings are forwarded to the views
        // unchanged.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand =
                new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The click listener stays referenced by the queued command until it runs, so anything it
        // captures remains reachable while no view is attached.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand =
                new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // Carries the receiver and workspace names so a view that attaches later can still build
        // the same notification.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand =
                new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Mirrors the external variant but carries the sender's name; the two notification kinds
        // use different tags and are never confused in the queue.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand =
                new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Hide commands carry no data; if one is queued while detached, it is replayed after the
        // matching show issued before it, leaving the notification hidden.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand =
                new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand =
                new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The Task and listener are held together so the confirmation shown on replay still
        // reports the choice to the same callback.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // Stores the address text and its listener; both reach every attached view exactly as
        // passed.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RequestView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Each command passes ViewCommand a tag naming its view method and the strategy class that
     * decides queue handling; apply just repeats the call on one view during replay.
     */
    public class ShowProgressCommand extends ViewCommand<RequestView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<RequestView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowRequestListCommand extends ViewCommand<RequestView> {
        /**
         * Public and final so the queue holds a fixed snapshot of the reference passed in, which
         * is what apply hands to the view.
         */
        public final List<Request> list;

        ShowRequestListCommand(List<Request> list) {
            super("showRequestList", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showRequestList(list);
        }
    }

    public class AddRequestCommand extends ViewCommand<RequestView> {
        public final Request request;

        AddRequestCommand(Request request) {
            super("addRequest", OneExecutionStateStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.addRequest(request);
        }
    }

    public class RemoveRequestCommand extends ViewCommand<RequestView> {
        /**
         * A primitive id, so this command holds no object reference while it waits in the queue.
         */
        public final int requestId;

        RemoveRequestCommand(int requestId) {
            super("removeRequest", OneExecutionStateStrategy.class);
            this.requestId = requestId;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.removeRequest(requestId);
        }
    }

    public class HidePlaceHolderTextAndImageCommand extends ViewCommand<RequestView> {
        HidePlaceHolderTextAndImageCommand() {
            super("hidePlaceHolderTextAndImage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.hidePlaceHolderTextAndImage();
        }
    }

    public class ShowPlaceHolderTextAndImageCommand extends ViewCommand<RequestView> {
        ShowPlaceHolderTextAndImageCommand() {
            super("showPlaceHolderTextAndImage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showPlaceHolderTextAndImage();
        }
    }

    public class DeleteRequestCommand extends ViewCommand<RequestView> {
        public final Request request;

        DeleteRequestCommand(Request request) {
            super("deleteRequest", OneExecutionStateStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.deleteRequest(request);
        }
    }

    public class ResetPageCommand extends ViewCommand<RequestView> {
        ResetPageCommand() {
            super("resetPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.resetPage();
        }
    }

    public class FragmentReselectedCommand extends ViewCommand<RequestView> {
        public final ReselectedFragment reselectedFragment;

        FragmentReselectedCommand(ReselectedFragment reselectedFragment) {
            super("fragmentReselected", OneExecutionStateStrategy.class);
            this.reselectedFragment = reselectedFragment;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.fragmentReselected(reselectedFragment);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<RequestView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<RequestView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<RequestView> {
        /**
         * The raw resource id from the call; apply forwards it unchanged.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<RequestView> {
        /**
         * Keeps the company and both role names exactly as given, for a replay that matches the
         * original call.
         */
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
        public void apply(RequestView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<RequestView> {
        public final Company company;
        /**
         * The listener is kept alongside the company because the view needs it to report the
         * user's response.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<RequestView> {
        /**
         * Names of the receiver and workspace, stored for delivery to a view that may attach
         * later.
         */
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<RequestView> {
        /**
         * The sender's name rather than a receiver's, matching the incoming direction of this
         * notification.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<RequestView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<RequestView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<RequestView> {
        /**
         * The Task and its callback are kept as a pair so they are replayed together.
         */
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<RequestView> {
        /**
         * The address and listener travel together so the alert shown on replay uses the same
         * callback as the original call.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(RequestView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
