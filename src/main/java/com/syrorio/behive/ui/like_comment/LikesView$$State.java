/*
 * Records each LikesView call a presenter makes as a command object and forwards it to the views
 * attached at that moment, so a view that attaches later can be brought to the same state. Each
 * public method builds its matching inner command and hands it to mViewCommands.beforeApply so the
 * command's strategy can place it in the queue. It then calls the same method on every view in
 * mViews, and then calls afterApply. When no view is attached the method returns right after
 * beforeApply, so the call exists only as a queued command until a view attaches and the queue
 * replays it through that command's apply method. Every command uses AddToEndStrategy except
 * ShowErrorCommand, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.like_comment;

import android.content.DialogInterface.OnClickListener;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

/**
 * Implements LikesView so the presenter can call it in place of a real view; the inherited mViews
 * holds the attached views and mViewCommands holds the queue of recorded commands.
 */
public class LikesView$$State extends MvpViewState<com.syrorio.behive.ui.like_comment.LikesView> implements com.syrorio.behive.ui.like_comment.LikesView
{
    @Override
    public void showProgress()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowProgressCommand showProgressCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowProgressCommand();
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view is attached; with AddToEndStrategy it is appended and is later replayed to any view
        // that attaches.
        mViewCommands.beforeApply(showProgressCommand);

        // With no view attached there is nothing to call, so the method returns early and
        // afterApply is skipped, leaving the command waiting in the queue.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        // The attached views get the real method called directly, not through the command's apply;
        // the command object serves only the queue.
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showProgress();
        }

        // afterApply lets the strategy adjust the queue once every attached view has received the
        // call; for an appended command the entry stays in place.
        mViewCommands.afterApply(showProgressCommand);
    }



    @Override
    public void hideProgress()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.HideProgressCommand hideProgressCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.HideProgressCommand();
        // Both showProgress and hideProgress are appended, so a view attaching after the sequence
        // showProgress, hideProgress receives both in that order and ends with the progress
        // hidden.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }



    @Override
    public void showLikeslist(List<com.syrorio.behive.data.model.clean.comment_like.Like> list, boolean isFirstTime)
    {
        // The command keeps a reference to the same list object, not a copy, so changes made to
        // that list after this call are what a later replay shows.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowLikeslistCommand showLikeslistCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowLikeslistCommand(list, isFirstTime);
        mViewCommands.beforeApply(showLikeslistCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            // isFirstTime goes to each view unchanged, and the recorded command replays the same
            // flag, so a view attaching later gets the value the presenter passed at the time of
            // this call.
            view.showLikeslist(list, isFirstTime);
        }

        mViewCommands.afterApply(showLikeslistCommand);
    }



    @Override
    public void addLike(com.syrorio.behive.data.model.clean.comment_like.Like like)
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.AddLikeCommand addLikeCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.AddLikeCommand(like);
        // Each addLike adds its own entry; a view attaching later replays every showLikeslist,
        // addLike and removeLike in call order, so its list ends up matching what views attached
        // at the time received.
        mViewCommands.beforeApply(addLikeCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.addLike(like);
        }

        mViewCommands.afterApply(addLikeCommand);
    }



    @Override
    public void removeLike(com.syrorio.behive.data.model.clean.comment_like.Like like)
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.RemoveLikeCommand removeLikeCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.RemoveLikeCommand(like);
        // Like addLike, every removal is queued separately, so replay applies it only after the
        // adds queued before it.
        mViewCommands.beforeApply(removeLikeCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.removeLike(like);
        }

        mViewCommands.afterApply(removeLikeCommand);
    }



    @Override
    public void showProgressDialog()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowProgressDialogCommand showProgressDialogCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowProgressDialogCommand();
        // Show and hide calls for the progress dialog are appended one after another, so replay
        // ends in whichever state was requested last.
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }



    @Override
    public void hideProgressDialog()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.HideProgressDialogCommand hideProgressDialogCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }



    @Override
    public void showError(@StringRes int error)
    {
        // The error id is an Android string resource id, the same int handed to each view.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowErrorCommand showErrorCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowErrorCommand(error);
        // ShowErrorCommand uses OneExecutionStateStrategy: beforeApply queues it and afterApply
        // removes it once attached views have shown it, so the error is not shown again on
        // reattach. If no view is attached, the early return skips afterApply, so the error stays
        // queued and is shown once to the next view that attaches.
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }



    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        // All three values are stored in the command so a replay shows the same company and role
        // pair.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }



    @Override
    public void showRemovedFromBranchMessage(Company company, OnClickListener callback)
    {
        // The callback listener is stored in the command, so a replay on a later view passes that
        // same listener object again.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }



    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        // Receiver and workspace names are captured as passed; replay shows the notification with
        // those values.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }



    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        // Show and hide calls for paging notifications are all appended, so replay reproduces the
        // show and hide sequence in the order the presenter made it.
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }



    @Override
    public void hideIncomingPagingStartedNotification()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }



    @Override
    public void hideExternalPagingStartedNotification()
    {
        com.syrorio.behive.ui.like_comment.LikesView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }



    @Override
    public void showCheckOutMessage(Task task, OnClickListener callback)
    {
        // The task and listener are kept by reference in the command and passed again unchanged on
        // every replay.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }



    @Override
    public void showLocationEnteredAlert(String title, OnClickListener callback)
    {
        // The title argument is stored in the command's address field and passed back as the first
        // argument on replay.
        com.syrorio.behive.ui.like_comment.LikesView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand
        = new com.syrorio.behive.ui.like_comment.LikesView$$State.ShowLocationEnteredAlertCommand(title, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }
        for (com.syrorio.behive.ui.like_comment.LikesView view : mViews)
        {
            view.showLocationEnteredAlert(title, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }



    /**
     * Replays hideIncomingPagingStartedNotification on a view; it holds no data because the call
     * has no arguments.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        HideIncomingPagingStartedNotificationCommand()
        {
            // The name string labels the command within the queue and the strategy class decides
            // how beforeApply and afterApply treat it.
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }



    }



    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }



    }



    /**
     * Replays showCheckOutMessage with the task and listener captured when the presenter made the
     * call.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        /**
         * Public final so the values cannot change after capture; apply reads them at replay time.
         */
        public final Task task;

        public final OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, OnClickListener callback)
        {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;

            this.callback = callback;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showCheckOutMessage(task, callback);
        }



    }



    /**
     * Replays showLocationEnteredAlert with the captured text and listener.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        /**
         * Receives the title argument of showLocationEnteredAlert.
         */
        public final String address;

        public final OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, OnClickListener callback)
        {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;

            this.callback = callback;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showLocationEnteredAlert(address, callback);
        }



    }



    /**
     * Replays the incoming paging notification with the sender and workspace names given at call
     * time.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final String senderName;

        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;

            this.workspaceName = workspaceName;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }



    }



    /**
     * Replays the external paging notification with the receiver and workspace names given at call
     * time.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final String receiverName;

        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;

            this.workspaceName = workspaceName;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }



    }



    /**
     * Replays showRemovedFromBranchMessage with the same company and listener objects.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final Company company;

        public final OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;

            this.callback = callback;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }



    }



    /**
     * Replays showRoleChangedMessage with the stored company and the old and new role strings.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final Company company;

        public final String oldRole;

        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;

            this.oldRole = oldRole;

            this.newRole = newRole;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }



    }



    /**
     * The only command here built with OneExecutionStateStrategy, so once applied with a view
     * attached it is dropped from the queue instead of being replayed again.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        /**
         * String resource id of the message, the same int passed to showError.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showError(messageId);
        }



    }



    /**
     * Replays hideProgressDialog; kept in the queue after showProgressDialog so replay closes the
     * dialog again.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.hideProgressDialog();
        }



    }



    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showProgressDialog();
        }



    }



    /**
     * Replays removeLike with the same Like object reference given at call time.
     */
    public class RemoveLikeCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final com.syrorio.behive.data.model.clean.comment_like.Like like;

        RemoveLikeCommand(com.syrorio.behive.data.model.clean.comment_like.Like like)
        {
            super("removeLike", AddToEndStrategy.class);
            this.like = like;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.removeLike(like);
        }



    }



    /**
     * Replays addLike with the same Like object reference given at call time.
     */
    public class AddLikeCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        public final com.syrorio.behive.data.model.clean.comment_like.Like like;

        AddLikeCommand(com.syrorio.behive.data.model.clean.comment_like.Like like)
        {
            super("addLike", AddToEndStrategy.class);
            this.like = like;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.addLike(like);
        }



    }



    /**
     * Replays showLikeslist with the stored list reference and first-time flag.
     */
    public class ShowLikeslistCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        /**
         * Shared with the caller rather than copied, so its contents at replay time are what the
         * view shows.
         */
        public final List<com.syrorio.behive.data.model.clean.comment_like.Like> list;

        /**
         * Stored so replay passes the flag value from the original call, not a fresh one.
         */
        public final boolean isFirstTime;

        ShowLikeslistCommand(List<com.syrorio.behive.data.model.clean.comment_like.Like> list, boolean isFirstTime)
        {
            super("showLikeslist", AddToEndStrategy.class);
            this.list = list;

            this.isFirstTime = isFirstTime;

        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showLikeslist(list, isFirstTime);
        }



    }



    /**
     * Replays hideProgress; paired in the queue with ShowProgressCommand so replay order decides
     * the final progress state.
     */
    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.hideProgress();
        }



    }



    /**
     * Replays showProgress; with AddToEndStrategy every call stays queued, so each one is replayed
     * to a newly attached view.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.like_comment.LikesView> {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.like_comment.LikesView mvpView)
        {
            mvpView.showProgress();
        }



    }



}
