/*
 * Records every call the presenter makes on the edit-profile view as a command object and forwards
 * it to the views currently attached. Each overriding method builds a command holding its
 * arguments, hands it to the inherited command queue mViewCommands through beforeApply, calls the
 * same method on each view in mViews, then calls afterApply. Each nested command class keeps those
 * arguments in final fields and repeats the call in apply, so a view that attaches later can
 * receive calls it missed. Every command uses OneExecutionStateStrategy, which keeps a command
 * queued until it has been delivered once and then drops it.
 */
package com.syrorio.behive.ui.editprofile;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Acts as the view the presenter talks to. mViews and mViewCommands come from MvpViewState, which
 * also hands queued commands to each view as it attaches.
 */
public class EditProfileView$$State extends MvpViewState<com.syrorio.behive.ui.editprofile.EditProfileView> implements com.syrorio.behive.ui.editprofile.EditProfileView {
    /**
     * Routes the call through a command object, so it can reach a view that is not attached yet.
     */
    @Override
    public void showProgress() {
        // The command is created before the view check so the call is recorded even when nothing
        // is attached.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowProgressCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowProgressCommand();
        // Under OneExecutionStateStrategy, beforeApply appends the command to the end of the
        // queue.
        mViewCommands.beforeApply(command);

        // When no view is attached, the method returns before afterApply. The command therefore
        // stays queued and is replayed to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly, in the iteration order of mViews.
        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showProgress();
        }

        // Runs only after every attached view was called. Under OneExecutionStateStrategy it
        // removes the command from the queue, so a later attach does not replay it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Hiding is a separate command rather than a removal of a queued ShowProgressCommand. If
        // both are issued while detached, the view later gets show and then hide, in that order.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideProgressCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showImage(Uri uri) {
        // The command holds the same Uri reference the caller passed, and replay hands that same
        // object to the view.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowImageCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowImageCommand(uri);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showImage(uri);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void initViews(com.syrorio.behive.data.model.clean.user.User user) {
        // The command keeps a reference to the User rather than a copy. A replayed initViews
        // therefore sees the object's state at delivery time.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.InitViewsCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.InitViewsCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.initViews(user);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void back() {
        // Navigation back is queued like any other call. If no view is attached, it takes effect
        // only once a view attaches and the queue is replayed.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.BackCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.BackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEditedFirstnameFieldEmptyError() {
        // Each empty-name error is its own command. Several errors issued while detached are all
        // replayed, one after another, in the order they were issued.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowEditedFirstnameFieldEmptyErrorCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowEditedFirstnameFieldEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showEditedFirstnameFieldEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEditedLastnameFieldEmptyError() {
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowEditedLastnameFieldEmptyErrorCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowEditedLastnameFieldEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showEditedLastnameFieldEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLastNameAndFirstNameEmptyError() {
        // Kept distinct from the two single-field errors. The presenter picks one of the three,
        // and the view receives exactly the call that was made.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowLastNameAndFirstNameEmptyErrorCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowLastNameAndFirstNameEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showLastNameAndFirstNameEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // Dialog progress uses its own pair of commands, independent of showProgress and
        // hideProgress. Both pairs can be queued at once without affecting each other.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowProgressDialogCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        // A hide issued while detached is queued after any pending show, so replay ends with the
        // dialog hidden.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideProgressDialogCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // Only the @StringRes id is stored, and the same int is passed unchanged to each view,
        // both now and on replay.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowErrorCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRoleChangedMessage(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
        // Company and both role strings are captured together in one command, so a replayed
        // message carries all three values as given.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowRoleChangedMessageCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRemovedFromBranchMessage(com.syrorio.behive.data.model.clean.company.Company company, DialogInterface.OnClickListener callback) {
        // The click listener stays referenced by the command until it is delivered. The view that
        // eventually shows the message gets the same callback the presenter supplied.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowRemovedFromBranchMessageCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // External and incoming paging notifications are separate commands with separate hide
        // calls. Showing one does not cancel the other in the queue.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowExternalPagingStartedNotificationCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Takes the sender's name, where the external variant takes the receiver's, together with
        // the workspace name.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowIncomingPagingStartedNotificationCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // Queued like the show call, so a detached show followed by this hide replays both in
        // order.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideIncomingPagingStartedNotificationCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideExternalPagingStartedNotificationCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCheckOutMessage(com.syrorio.behive.data.model.clean.task.Task task, DialogInterface.OnClickListener callback) {
        // The Task and its listener are held by the command until delivered, like the other
        // message calls that take a callback.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowCheckOutMessageCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and listener are stored as given and passed to the view unchanged.
        com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowLocationEnteredAlertCommand command = new com.syrorio.behive.ui.editprofile.EditProfileView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.editprofile.EditProfileView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays showProgress. The constructor's tag string names the command in the queue, and the
     * class argument selects OneExecutionStateStrategy, which governs when it is dropped.
     */
    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            // Called with a specific view when queued commands are replayed. It calls that view
            // directly rather than the outer method, so replaying does not enqueue the command
            // again.
            mvpView.showProgress();
        }
    }


    /**
     * Replays hideProgress with the same strategy, so it is delivered once and then removed from
     * the queue.
     */
    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.hideProgress();
        }
    }


    public class ShowImageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        /**
         * Final, so the replayed call uses exactly the Uri given to showImage.
         */
        public final Uri uri;

        ShowImageCommand(Uri uri) {
            super("showImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showImage(this.uri);
        }
    }


    public class InitViewsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        /**
         * Reference to the User passed to initViews, read only when apply runs.
         */
        public final com.syrorio.behive.data.model.clean.user.User user;

        InitViewsCommand(com.syrorio.behive.data.model.clean.user.User user) {
            super("initViews", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.initViews(this.user);
        }
    }


    /**
     * Carries no data; apply just repeats the back call on the given view.
     */
    public class BackCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        BackCommand() {
            super("back", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.back();
        }
    }


    /**
     * Each of the three name-error commands carries no data and replays a single call.
     */
    public class ShowEditedFirstnameFieldEmptyErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        ShowEditedFirstnameFieldEmptyErrorCommand() {
            super("showEditedFirstnameFieldEmptyError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showEditedFirstnameFieldEmptyError();
        }
    }


    public class ShowEditedLastnameFieldEmptyErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        ShowEditedLastnameFieldEmptyErrorCommand() {
            super("showEditedLastnameFieldEmptyError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showEditedLastnameFieldEmptyError();
        }
    }


    public class ShowLastNameAndFirstNameEmptyErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        ShowLastNameAndFirstNameEmptyErrorCommand() {
            super("showLastNameAndFirstNameEmptyError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showLastNameAndFirstNameEmptyError();
        }
    }


    /**
     * Dialog commands are tagged separately from the inline progress commands, so the queue treats
     * them as distinct.
     */
    public class ShowProgressDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showProgressDialog();
        }
    }


    public class HideProgressDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.hideProgressDialog();
        }
    }


    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        /**
         * The string resource id supplied to showError, passed back unchanged on replay.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showError(this.messageId);
        }
    }


    /**
     * Holds all three arguments of showRoleChangedMessage, so apply can rebuild the call exactly.
     */
    public class ShowRoleChangedMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;

        public final String oldRole;

        public final String newRole;

        ShowRoleChangedMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }


    public class ShowRemovedFromBranchMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;

        /**
         * Listener kept alive by this command until it is delivered and removed from the queue.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }


    /**
     * Stores the receiver and workspace names as given, with no checks on null or empty values.
     */
    public class ShowExternalPagingStartedNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final String receiverName;

        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }


    /**
     * Stores the sender and workspace names as given, with no checks on null or empty values.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final String senderName;

        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }


    /**
     * Carries no data, so replaying it only hides the incoming notification on the given view.
     */
    public class HideIncomingPagingStartedNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }


    /**
     * Carries no data; it is the counterpart of ShowExternalPagingStartedNotificationCommand.
     */
    public class HideExternalPagingStartedNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }


    /**
     * Keeps the Task and its listener, both forwarded unchanged by apply.
     */
    public class ShowCheckOutMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final com.syrorio.behive.data.model.clean.task.Task task;

        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(com.syrorio.behive.data.model.clean.task.Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }


    /**
     * Keeps the address and listener, both forwarded unchanged by apply.
     */
    public class ShowLocationEnteredAlertCommand extends com.arellomobile.mvp.viewstate.ViewCommand<com.syrorio.behive.ui.editprofile.EditProfileView> {
        public final String address;

        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.editprofile.EditProfileView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }

}
