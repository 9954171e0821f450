/*
 * Relays every UsernameRegView call from a presenter to the views currently attached, wrapping
 * each call in a ViewCommand object. Each method hands its command to the shared mViewCommands
 * queue before delivery and again after it. The command's strategy then decides whether the call
 * is kept for views that attach later. All commands here use SkipStrategy except showError, which
 * uses OneExecutionStateStrategy. So most calls made while no view is attached are simply lost,
 * while a pending showError waits in the queue until one view receives it. The nested command
 * classes capture each call's arguments so that apply can repeat the same call on a view.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements UsernameRegView so the presenter can call it in place of a real view. mViews and
 * mViewCommands are inherited from MvpViewState and are the only state the methods read.
 */
public class UsernameRegView$$State extends MvpViewState<UsernameRegView> implements UsernameRegView {

    @Override
    public void showUsernameCheckError() {
        // A new command is built on every call, even when nothing will receive it, because both
        // queue hooks below need the command object to consult its strategy.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameCheckErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameCheckErrorCommand();
        // Runs before the empty check so the strategy sees every call. This command uses
        // SkipStrategy, which records nothing, so a call made with no attached view is not shown
        // later.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply as well as delivery. The null test keeps the for-each
        // loop from throwing NullPointerException before any view has attached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same call, in the set's iteration order. If one view throws,
        // the remaining views and afterApply are skipped.
        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showUsernameCheckError();
        }

        // Reached only after delivery to at least one view, which is the point where a show-once
        // strategy can drop its command.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUsernameNoValidError() {
        // Same broadcast sequence as showUsernameCheckError, with its own skip-strategy command.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameNoValidErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameNoValidErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showUsernameNoValidError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideUsernameError() {
        // Hiding is a separate skip command, so a view that attaches after an error was shown and
        // hidden receives neither call.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideUsernameErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideUsernameErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideUsernameError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are independent commands. Only calls made while a view is
        // attached reach it, so a view attaching mid-request starts without the indicator.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowProgressCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // If showProgress reached a view but this call arrives while no view is attached, the hide
        // is dropped; the skip strategy keeps no pending state to correct that.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideProgressCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUsernameLengthError() {
        // Same before-apply, deliver, after-apply order as the other methods; the command carries
        // no data.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameLengthErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameLengthErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showUsernameLengthError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmailNoValidError() {
        // Despite the class name, this method also reports an email error through the same
        // skip-strategy broadcast.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowEmailNoValidErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowEmailNoValidErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showEmailNoValidError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUsernameSpacedError() {
        // No arguments are captured, so the command exists only to be offered to the queue.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameSpacedErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameSpacedErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showUsernameSpacedError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUsernameIsEmptyError() {
        // The null or empty guard below means a call during a configuration change, when no view
        // is attached, is discarded.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameIsEmptyErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowUsernameIsEmptyErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showUsernameIsEmptyError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideCheckUsernameError() {
        // A different method from hideUsernameError, with its own command and tag, although both
        // clear a username error.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideCheckUsernameErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideCheckUsernameErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideCheckUsernameError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // The dialog commands use SkipStrategy like the rest, so an open dialog is not restored on
        // a view that attaches later.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowProgressDialogCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        // Pairs with showProgressDialog only by call order. Nothing here checks that a show came
        // first, so a hide with no prior show is still delivered.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideProgressDialogCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(@android.support.annotation.StringRes int messageId) {
        // messageId is captured before delivery, so a queued replay shows the same string resource
        // as the live call would have.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowErrorCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowErrorCommand(messageId);
        // OneExecutionStateStrategy adds the command to the queue here, so it is already stored if
        // the method returns early below.
        mViewCommands.beforeApply(command);

        // With no attached view, the command stays queued because afterApply is skipped. For
        // example, showError called while the screen is detached is shown once when a view next
        // attaches, then removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showError(messageId);
        }

        // Removes the queued error now that the attached views have shown it, so it is not
        // repeated on the next attach.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showRoleChangedMessage(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
        // company, oldRole and newRole are stored in the command as given. The skip strategy keeps
        // nothing, so the command is unreachable once this method returns.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowRoleChangedMessageCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRemovedFromBranchMessage(com.syrorio.behive.data.model.clean.company.Company company, android.content.DialogInterface.OnClickListener callback) {
        // Every attached view receives the same listener instance, so a dialog click on any of
        // them runs the same callback.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowRemovedFromBranchMessageCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // The argument order, receiver then workspace, is preserved both in the command and in the
        // direct call below.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowExternalPagingStartedNotificationCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // The incoming variant takes the sender name first where the external one takes the
        // receiver, so the two are not interchangeable.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowIncomingPagingStartedNotificationCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // The hide calls for the two paging notifications are separate methods; hiding one does
        // not touch the other.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideIncomingPagingStartedNotificationCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideExternalPagingStartedNotificationCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCheckOutMessage(com.syrorio.behive.data.model.clean.task.Task task, android.content.DialogInterface.OnClickListener callback) {
        // The task and the listener travel together so each view's dialog can report the click
        // back through the same callback.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowCheckOutMessageCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLocationEnteredAlert(String address, android.content.DialogInterface.OnClickListener callback) {
        // address is passed through unchanged to every attached view; an empty or null value is
        // not checked here.
        com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowLocationEnteredAlertCommand command = new com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the message resource id so apply can repeat the exact call. It is the only command
     * class here with a stateful strategy.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        /**
         * Public and final, so the captured id cannot change between queuing and replay.
         */
        public final int messageId;

        ShowErrorCommand(@android.support.annotation.StringRes int messageId) {
            // The tag equals the method name. OneExecutionStateStrategy keeps the command in the
            // queue until a view has received it once.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        /**
         * Used when the queue replays the command to a newly attached view; the live broadcast
         * above calls the views directly and does not go through apply.
         */
        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showError(messageId);
        }
    }

    /**
     * Carries no arguments. Under SkipStrategy it is never stored, so apply is not reached by the
     * code shown.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowProgressDialogCommand() {
            // The show and hide dialog commands share a strategy. Making only one of them stateful
            // would let a later view receive a show with no matching hide.
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideProgressDialog();
        }
    }

    public class ShowUsernameCheckErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowUsernameCheckErrorCommand() {
            // Every argumentless command passes its method name as the tag together with
            // SkipStrategy, mirroring the strategy annotated on UsernameRegView.
            super("showUsernameCheckError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showUsernameCheckError();
        }
    }

    public class ShowUsernameLengthErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowUsernameLengthErrorCommand() {
            // Same tag-and-strategy pairing; changing the class argument here changes whether a
            // late-attaching view sees this error.
            super("showUsernameLengthError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showUsernameLengthError();
        }
    }

    public class ShowUsernameIsEmptyErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowUsernameIsEmptyErrorCommand() {
            super("showUsernameIsEmptyError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showUsernameIsEmptyError();
        }
    }

    public class ShowEmailNoValidErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowEmailNoValidErrorCommand() {
            // The tag still matches the method name even though the error concerns email rather
            // than username.
            super("showEmailNoValidError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showEmailNoValidError();
        }
    }

    public class HideCheckUsernameErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideCheckUsernameErrorCommand() {
            // Tag and apply both refer to hideCheckUsernameError, not hideUsernameError; keeping
            // each pairing intact is what routes replays to the right view method.
            super("hideCheckUsernameError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideCheckUsernameError();
        }
    }

    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowProgressCommand() {
            // A skip-strategy progress command is never queued, so repeated showProgress calls do
            // not pile up.
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showProgress();
        }
    }

    public class ShowUsernameSpacedErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowUsernameSpacedErrorCommand() {
            super("showUsernameSpacedError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showUsernameSpacedError();
        }
    }

    public class ShowUsernameNoValidErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        ShowUsernameNoValidErrorCommand() {
            // The tag string and the method invoked in apply must agree for the command to replay
            // the call it was created for.
            super("showUsernameNoValidError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showUsernameNoValidError();
        }
    }

    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideProgressCommand() {
            // Matches hideProgress. No state links it to ShowProgressCommand.
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideProgress();
        }
    }

    public class HideUsernameErrorCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideUsernameErrorCommand() {
            // Same pattern as the other hide commands; nothing is captured.
            super("hideUsernameError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideUsernameError();
        }
    }

    /**
     * The public final fields expose the captured arguments, and apply passes them back in the
     * interface's parameter order.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, String oldRole, String newRole) {
            // Under SkipStrategy these references are held only for the lifetime of the call that
            // created the command.
            super("showRoleChangedMessage", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        /**
         * apply passes receiverName first, matching the parameter order of
         * showExternalPagingStartedNotification. Swapping the fields would swap the names shown.
         */
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        /**
         * senderName takes the first position here where the external command uses receiverName.
         * Both are plain strings, so a mix-up would still compile.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideIncomingPagingStartedNotificationCommand() {
            // Argumentless, like the external hide command below, and likewise neither stored nor
            // replayed.
            super("hideIncomingPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        public final com.syrorio.behive.data.model.clean.task.Task task;
        /**
         * The listener is kept alongside the task so that a replayed dialog would deliver clicks
         * to the same handler as the live call.
         */
        public final android.content.DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(com.syrorio.behive.data.model.clean.task.Task task, android.content.DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showCheckOutMessage(task, callback);
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        HideExternalPagingStartedNotificationCommand() {
            // Tag and apply target hideExternalPagingStartedNotification; the incoming hide has
            // its own command class.
            super("hideExternalPagingStartedNotification", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.hideExternalPagingStartedNotification();
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        public final com.syrorio.behive.data.model.clean.company.Company company;
        /**
         * company and callback are applied in the same order as the view method's parameters.
         */
        public final android.content.DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(com.syrorio.behive.data.model.clean.company.Company company, android.content.DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            view.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView> {
        public final String address;
        /**
         * The address string and listener are held by reference only until this skip-strategy
         * command is dropped after the call.
         */
        public final android.content.DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, android.content.DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegView view) {
            // The last command class. Like every command except ShowErrorCommand, it only forwards
            // its stored arguments to the view.
            view.showLocationEnteredAlert(address, callback);
        }
    }
}
