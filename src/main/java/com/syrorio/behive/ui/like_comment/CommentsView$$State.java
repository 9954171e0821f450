/*
 * Records every call made on a CommentsView as a command object and forwards it to the views
 * attached right now, so a view that attaches later can be brought to the same screen state by
 * replaying the recorded commands. Each public view method builds its matching inner command,
 * passes it to mViewCommands.beforeApply to queue it under the command's strategy, calls the same
 * method on every attached view, then calls afterApply. Most commands use AddToEndStrategy and
 * stay in the queue; the error command uses OneExecutionStateStrategy. The command objects keep
 * the arguments they were given and hand them back through apply.
 */
package com.syrorio.behive.ui.like_comment;

import android.content.DialogInterface.OnClickListener;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.Iterator;
import java.util.List;

/**
 * Implements CommentsView so any caller holding a CommentsView can be given this object; every
 * call is recorded here before it reaches the real views in mViews.
 */
public class CommentsView$$State extends MvpViewState<CommentsView> implements CommentsView {

    /**
     * Shared pattern of every view method below: queue, then deliver, then notify the queue. With
     * no attached view the loop and afterApply are skipped, so the command waits in the queue
     * until a view attaches and the library replays it.
     */
    public void showProgress() {
        CommentsView$$State.ShowProgressCommand showProgressCommand
                = new CommentsView$$State.ShowProgressCommand();
        // beforeApply must run before delivery so that the command is in the queue even when no
        // view is attached at this moment.
        this.mViewCommands.beforeApply(showProgressCommand);
        // mViews can be null or empty; then nothing is delivered and afterApply is not reached, so
        // the call exists only as a queued command.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showProgress();
            }

            // afterApply is reached only after at least one view received the call; it is the
            // point where a strategy may keep or drop the applied command.
            this.mViewCommands.afterApply(showProgressCommand);
        }

    }

    /**
     * With AddToEndStrategy show and hide commands both pile up: after showProgress then
     * hideProgress, a newly attached view replays both in call order and ends with the progress
     * hidden.
     */
    public void hideProgress() {
        CommentsView$$State.HideProgressCommand hideProgressCommand
                = new CommentsView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(hideProgressCommand);
        }

    }

    /**
     * The command stores the list reference as given, not a copy made here, so a replay passes
     * whatever that same list object holds at replay time.
     */
    public void showCommentsList(List<Comment> comments, boolean isFirsttime) {
        CommentsView$$State.ShowCommentsListCommand showCommentsListCommand
                = new CommentsView$$State.ShowCommentsListCommand(comments, isFirsttime);
        this.mViewCommands.beforeApply(showCommentsListCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showCommentsList(comments, isFirsttime);
            }

            this.mViewCommands.afterApply(showCommentsListCommand);
        }

    }

    /**
     * Each added comment becomes its own queued command; a reattached view replays the earlier
     * showCommentsList and then every later addComment, in the order they were called.
     */
    public void addComment(Comment comment) {
        CommentsView$$State.AddCommentCommand addCommentCommand
                = new CommentsView$$State.AddCommentCommand(comment);
        this.mViewCommands.beforeApply(addCommentCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.addComment(comment);
            }

            this.mViewCommands.afterApply(addCommentCommand);
        }

    }

    /**
     * Holds the arguments of one showLocationEnteredAlert call so the alert can be shown again on
     * a view that attaches later; the listener object travels with it.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CommentsView> {

        public final String address;
        public final OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, OnClickListener callback) {
            // The first argument is the command's tag; the second picks how the queue treats it,
            // here appending it and keeping it after it is applied.
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        /**
         * Replays the stored arguments on one view; the loops in this class call the view methods
         * directly and never call apply, so apply is used only on replay.
         */
        public void apply(CommentsView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }

    /**
     * Keeps the Task and listener of one showCheckOutMessage call, both passed back unchanged on
     * replay.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<CommentsView> {
        public final Task task;
        public final OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, OnClickListener callback) {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    /**
     * Has no arguments to store; replay simply calls the hide method again after the show command
     * queued before it.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CommentsView> {

        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Argument-free; queued after any show command for incoming paging, so replay shows and then
     * hides in that order.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CommentsView> {

        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Stores sender and workspace names of one call; because it and its hide counterpart both use
     * AddToEndStrategy, a replay runs the show and any later hide in order.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CommentsView> {

        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    /**
     * Same as the incoming variant but stores the receiver name instead of the sender name.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CommentsView> {

        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    /**
     * Keeps the Company and listener of one showRemovedFromBranchMessage call for replay.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CommentsView> {

        public final Company company;
        public final OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, OnClickListener callback) {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    /**
     * Stores the company with both role strings in the order oldRole, newRole, matching the view
     * method's parameter order on replay.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<CommentsView> {

        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    /**
     * Unlike the other commands here, an error is meant to appear once: OneExecutionStateStrategy
     * removes it from the queue after it has been applied, so a reattached view does not see it
     * again.
     */
    public class ShowErrorCommand extends ViewCommand<CommentsView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // If showError is called with no view attached, afterApply is skipped, so the command
            // stays queued and is shown once when a view attaches.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        /**
         * Passes the string resource id itself, not resolved text, to the view.
         */
        public void apply(CommentsView mvpView) {
            mvpView.showError(this.messageId);
        }
    }

    /**
     * Same record-then-deliver steps as showProgress, for the dialog form of progress.
     */
    public void showProgressDialog() {
        CommentsView$$State.ShowProgressDialogCommand showProgressDialogCommand = new CommentsView$$State.ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showProgressDialog();
            }

            this.mViewCommands.afterApply(showProgressDialogCommand);
        }

    }


    /**
     * Like hideProgress, this queues a second command rather than removing the show command, so
     * replay reaches the last visible state by running both.
     */
    public void hideProgressDialog() {
        CommentsView$$State.HideProgressDialogCommand hideProgressDialogCommand = new CommentsView$$State.HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.hideProgressDialog();
            }

            this.mViewCommands.afterApply(hideProgressDialogCommand);


        }
    }

    /**
     * The only method here whose command uses OneExecutionStateStrategy; the rest use
     * AddToEndStrategy.
     */
    public void showError(@StringRes int messageId) {
        CommentsView$$State.ShowErrorCommand showErrorCommand = new CommentsView$$State.ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(showErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showError(messageId);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * All three arguments are captured in the command before delivery, so a replay passes the same
     * values to a later view.
     */
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        CommentsView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new CommentsView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showRoleChangedMessage(company, oldRole, newRole);
            }

            this.mViewCommands.afterApply(showRoleChangedMessageCommand);
        }

    }

    /**
     * The callback is stored in the command, so a view attaching later receives the same listener
     * object.
     */
    public void showRemovedFromBranchMessage(Company company, OnClickListener callback) {
        CommentsView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new CommentsView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showRemovedFromBranchMessage(company, callback);
            }

            this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
        }

    }

    /**
     * Captured and delivered like the other notification methods; the hide method below queues a
     * separate command.
     */
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        CommentsView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new CommentsView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showExternalPagingStartedNotification(receiverName, workspaceName);
            }

            this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
        }

    }

    /**
     * Sender and workspace names are stored in the command before any view sees them.
     */
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        CommentsView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new CommentsView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showIncomingPagingStartedNotification(senderName, workspaceName);
            }

            this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
        }

    }


    /**
     * Queues its own command after any earlier show command; it does not remove that show command
     * from the queue.
     */
    public void hideIncomingPagingStartedNotification() {
        CommentsView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new CommentsView$$State.HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.hideIncomingPagingStartedNotification();
            }

            this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
        }

    }


    /**
     * Same as the incoming hide: a separate queued command that runs after the matching show on
     * replay.
     */
    public void hideExternalPagingStartedNotification() {
        CommentsView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new CommentsView$$State.HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.hideExternalPagingStartedNotification();
            }

            this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
        }

    }

    /**
     * Task and callback are both stored, so the message can be rebuilt on a view that attaches
     * later.
     */
    public void showCheckOutMessage(Task task, OnClickListener callback) {
        CommentsView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new CommentsView$$State.ShowCheckOutMessageCommand(task, callback);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showCheckOutMessage(task, callback);
            }

            this.mViewCommands.afterApply(showCheckOutMessageCommand);
        }

    }

    /**
     * The address string and listener are captured before delivery, as in the other methods.
     */
    public void showLocationEnteredAlert(String address, OnClickListener callback) {
        CommentsView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new CommentsView$$State.ShowLocationEnteredAlertCommand(address, callback);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CommentsView view = (CommentsView)iterator.next();
                view.showLocationEnteredAlert(address, callback);
            }

            this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
        }

    }


    /**
     * Argument-free command; its tag equals the view method name.
     */
    public class ShowProgressCommand extends ViewCommand<CommentsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CommentsView> {

        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * isFirstTime is stored unchanged and passed back on replay, so a restored view sees the same
     * flag as the first delivery.
     */
    public class ShowCommentsListCommand extends ViewCommand<CommentsView> {

        public final List<Comment> list;
        public final boolean isFirstTime;

        ShowCommentsListCommand(List<Comment> list, boolean isFirstTime) {
            super("showCommentsList", AddToEndStrategy.class);
            this.list = list;
            this.isFirstTime = isFirstTime;
        }

        public void apply(CommentsView mvpView) {
            mvpView.showCommentsList(this.list, this.isFirstTime);
        }
    }

    /**
     * Stores one Comment reference for replay.
     */
    public class AddCommentCommand extends ViewCommand<CommentsView> {
        public final Comment comment;

        AddCommentCommand(Comment comment) {
            super("addComment", AddToEndStrategy.class);
            this.comment = comment;
        }

        public void apply(CommentsView mvpView) {
            mvpView.addComment(this.comment);
        }
    }

    /**
     * Argument-free; paired with HideProgressDialogCommand in the queue.
     */
    public class ShowProgressDialogCommand extends ViewCommand<CommentsView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Queued after the show command it follows, so replay ends with the dialog hidden.
     */
    public class HideProgressDialogCommand extends ViewCommand<CommentsView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        public void apply(CommentsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }
}
