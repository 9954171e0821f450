/*
 * Records each call made on the favourites screen's view as a command object and passes it to
 * every attached view, so that calls made while no view is attached can be replayed later. Each
 * public method builds a command that holds its arguments and hands it to the inherited
 * mViewCommands queue through beforeApply. It then runs the call on each view in mViews and
 * finally calls afterApply; the command's strategy class decides whether it stays queued. Each
 * nested command's apply repeats the original call with the stored arguments when the queue is
 * replayed onto a view. Every command uses OneExecutionStateStrategy except the ones for adding
 * and deleting a favourite, which use SkipStrategy.
 */
package com.syrorio.behive.ui.favourite;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

/**
 * Implements every FavouriteView method, including those FavouriteView gets from MvpBaseView, and
 * each one follows the same order: build the command, beforeApply, the views loop, then
 * afterApply. The first argument each command passes to super is the method's own name.
 */
public class FavouriteView$$State extends MvpViewState<FavouriteView> implements FavouriteView {

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Registering before the view check means the command is queued under its strategy even
        // when nothing is attached. With OneExecutionStateStrategy it stays in the queue until
        // afterApply takes it out.
        mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, so this one-execution
        // command stays queued. Example: calling showProgress while the screen is detached leaves
        // one ShowProgressCommand in the queue, and its apply shows the progress when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showProgress();
        }

        // Reached only after the call has run on the attached views, so the strategy can drop the
        // delivered command and a later attach does not show it again.
        mViewCommands.afterApply(command);
    }

    /**
     * Has no arguments, so only the name string and the strategy class tell the queue what this
     * entry is.
     */
    public class ShowProgressCommand extends ViewCommand<FavouriteView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            // Runs when queued commands are replayed onto a view that attaches later.
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        // Both progress commands are one-execution. A show followed by a hide issued while
        // detached therefore stay queued in that order and are replayed in that order.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<FavouriteView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showFavouriteList(List<Favorite> list) {
        // The command keeps the caller's list reference. Anything done to that list before replay
        // is what the view later receives.
        ShowFavouriteListCommand command = new ShowFavouriteListCommand(list);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showFavouriteList(list);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowFavouriteListCommand extends ViewCommand<FavouriteView> {
        /**
         * Read again by apply on replay, so it must stay the same list reference that the
         * presenter passed in.
         */
        public final List<Favorite> list;

        ShowFavouriteListCommand(List<Favorite> list) {
            super("showFavouriteList", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showFavouriteList(list);
        }
    }

    @Override
    public void addFavourite(Favorite favorite) {
        // SkipStrategy means beforeApply does not keep this command in the queue. If no view is
        // attached, the new favourite is simply not shown, and views that attach later never get
        // this call.
        AddFavouriteCommand command = new AddFavouriteCommand(favorite);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.addFavourite(favorite);
        }

        mViewCommands.afterApply(command);
    }

    public class AddFavouriteCommand extends ViewCommand<FavouriteView> {
        public final Favorite favorite;

        AddFavouriteCommand(Favorite favorite) {
            // SkipStrategy here matches the annotation on FavouriteView.addFavourite; changing one
            // without the other makes this class disagree with the interface.
            super("addFavourite", SkipStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.addFavourite(favorite);
        }
    }

    @Override
    public void deleteFavorite(Favorite favorite) {
        // Same skip behaviour as addFavourite: a deletion sent while detached is lost rather than
        // replayed.
        DeleteFavoriteCommand command = new DeleteFavoriteCommand(favorite);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.deleteFavorite(favorite);
        }

        mViewCommands.afterApply(command);
    }

    public class DeleteFavoriteCommand extends ViewCommand<FavouriteView> {
        public final Favorite favorite;

        DeleteFavoriteCommand(Favorite favorite) {
            super("deleteFavorite", SkipStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.deleteFavorite(favorite);
        }
    }

    @Override
    public void hidePlaceHolderText() {
        // Hiding the placeholder is one-execution, so a hide sent while detached is applied once
        // when a view next attaches.
        HidePlaceHolderTextCommand command = new HidePlaceHolderTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.hidePlaceHolderText();
        }

        mViewCommands.afterApply(command);
    }

    public class HidePlaceHolderTextCommand extends ViewCommand<FavouriteView> {
        HidePlaceHolderTextCommand() {
            super("hidePlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.hidePlaceHolderText();
        }
    }

    @Override
    public void showPlaceHolderText() {
        // Pairs with hidePlaceHolderText; if both are sent while detached, both are replayed in
        // call order and the later call wins on screen.
        ShowPlaceHolderTextCommand command = new ShowPlaceHolderTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showPlaceHolderText();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPlaceHolderTextCommand extends ViewCommand<FavouriteView> {
        ShowPlaceHolderTextCommand() {
            super("showPlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showPlaceHolderText();
        }
    }

    @Override
    public void backToShowPttMenu(List<Favorite> favorites) {
        // Keeps the favorites list reference and replays it unchanged, like showFavouriteList.
        BackToShowPttMenuCommand command = new BackToShowPttMenuCommand(favorites);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.backToShowPttMenu(favorites);
        }

        mViewCommands.afterApply(command);
    }

    public class BackToShowPttMenuCommand extends ViewCommand<FavouriteView> {
        public final List<Favorite> favorites;

        BackToShowPttMenuCommand(List<Favorite> favorites) {
            super("backToShowPttMenu", OneExecutionStateStrategy.class);
            this.favorites = favorites;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.backToShowPttMenu(favorites);
        }
    }

    @Override
    public void deleteWorkspace(Workspace workspace) {
        // The workspace object is held by the command until a view receives it, then released by
        // afterApply.
        DeleteWorkspaceCommand command = new DeleteWorkspaceCommand(workspace);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.deleteWorkspace(workspace);
        }

        mViewCommands.afterApply(command);
    }

    public class DeleteWorkspaceCommand extends ViewCommand<FavouriteView> {
        public final Workspace workspace;

        DeleteWorkspaceCommand(Workspace workspace) {
            super("deleteWorkspace", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.deleteWorkspace(workspace);
        }
    }

    @Override
    public void deleteUser(String userId) {
        // The userId string is stored and passed on as given, so a null id reaches the view
        // unchanged.
        DeleteUserCommand command = new DeleteUserCommand(userId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.deleteUser(userId);
        }

        mViewCommands.afterApply(command);
    }

    public class DeleteUserCommand extends ViewCommand<FavouriteView> {
        public final String userId;

        DeleteUserCommand(String userId) {
            super("deleteUser", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.deleteUser(userId);
        }
    }

    @Override
    public void onBackClick() {
        // Even the back action is queued: a back call made while detached is delivered once to the
        // next attached view.
        OnBackClickCommand command = new OnBackClickCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.onBackClick();
        }

        mViewCommands.afterApply(command);
    }

    public class OnBackClickCommand extends ViewCommand<FavouriteView> {
        OnBackClickCommand() {
            super("onBackClick", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.onBackClick();
        }
    }

    @Override
    public void showProgressDialog() {
        // Same queue-then-deliver order as showProgress, kept separate so the dialog and the
        // inline progress can be replayed on their own.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<FavouriteView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        // A hide sent while detached stays queued after any pending show, so the replayed dialog
        // closes again.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressDialogCommand extends ViewCommand<FavouriteView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // messageId is an Android string resource id (per @StringRes); only the int is queued, and
        // the view turns it into text when the command is applied.
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<FavouriteView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // All three values are captured at call time, so a replay shows the role change as it was
        // reported, even if the company object changes later.
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<FavouriteView> {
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
        public void apply(FavouriteView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The click listener is held in the queued command while no view is attached, and it is
        // passed unchanged to whichever view finally shows the message.
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<FavouriteView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // Both names are stored as given and replayed once; the outgoing and incoming
        // notifications use separate commands and are queued independently.
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<FavouriteView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Mirror of the external notification, with the sender's name in place of the receiver's.
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<FavouriteView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Queued one-execution like its show counterpart, so a show followed by a hide while
        // detached ends hidden after replay.
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<FavouriteView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Counterpart of hideIncomingPagingStartedNotification for the outgoing notification.
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<FavouriteView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // The task and the click listener travel together in one command, so the view that shows
        // the message also gets the listener to call back with.
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<FavouriteView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and listener are stored and replayed as a pair; nothing is formatted
        // here.
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FavouriteView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<FavouriteView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(FavouriteView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
