/*
 * Records and forwards calls made on the create-workspace screen's view interface, using the Moxy
 * MvpViewState machinery. Each interface method wraps its arguments in a matching ViewCommand and
 * passes it to mViewCommands.beforeApply. If any views are attached, it then calls the same method
 * on each of them and finishes with afterApply. The strategy class given to each command decides
 * what the view-state keeps for a view that attaches later. Every command here uses SkipStrategy
 * except the error message, which uses OneExecutionStateStrategy. Because the class implements the
 * view interface, it can stand in for the view wherever one is expected.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;

/**
 * The attached views live in the inherited mViews collection and the command queue in
 * mViewCommands. Every method below follows the same four steps: build the command, register it,
 * return early when no view is attached, otherwise call each view and finish. An interface method
 * added later needs both a forwarding method and a command class of the same shape.
 */
public class CreateWorkspaceView$$State extends MvpViewState<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> implements com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView {

    /**
     * Forwards the name-field error flag, true or false, unchanged to every attached view after
     * the command has been registered.
     */
    @Override
    public void showNameError(boolean isError) {
        ShowNameErrorCommand showNameErrorCommand = new ShowNameErrorCommand(isError);
        // Registration comes before the view check, so the strategy sees the command even when no
        // view is attached to receive it.
        mViewCommands.beforeApply(showNameErrorCommand);

        // With no views there is nothing to call. Returning here also skips afterApply, so the
        // strategy's post-delivery step only runs for commands that reached at least one view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same arguments, in the order mViews iterates. A view
        // that throws stops delivery to the views after it, and afterApply is then not reached.
        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showNameError(isError);
        }

        // Runs once after all views have been called, not once per view.
        mViewCommands.afterApply(showNameErrorCommand);
    }

    /**
     * Same flow as showNameError, carrying the flag for the initial-field error instead.
     */
    @Override
    public void showInitialError(boolean isError) {
        ShowInitialErrorCommand showInitialErrorCommand = new ShowInitialErrorCommand(isError);
        mViewCommands.beforeApply(showInitialErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showInitialError(isError);
        }

        mViewCommands.afterApply(showInitialErrorCommand);
    }

    /**
     * Showing and hiding progress are separate commands under SkipStrategy, so neither is stored
     * for replay. A view attached between the two calls does not learn that progress is running.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Counterpart of showProgress. It is delivered only to views attached at the moment of the
     * call.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Takes no argument, so every call produces an identical command that carries only its tag and
     * strategy.
     */
    @Override
    public void showDefaultText() {
        ShowDefaultTextCommand showDefaultTextCommand = new ShowDefaultTextCommand();
        mViewCommands.beforeApply(showDefaultTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showDefaultText();
        }

        mViewCommands.afterApply(showDefaultTextCommand);
    }

    /**
     * The count arrives already formatted as text. This method neither parses nor checks it, and a
     * null string reaches each view as null.
     */
    @Override
    public void showCountText(String count) {
        ShowCountTextCommand showCountTextCommand = new ShowCountTextCommand(count);
        mViewCommands.beforeApply(showCountTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showCountText(count);
        }

        mViewCommands.afterApply(showCountTextCommand);
    }

    /**
     * Back navigation is delivered only to views attached at the moment of the call. Under
     * SkipStrategy it is not kept for a view that attaches later.
     */
    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * The command stores the caller's list reference rather than a copy. The stored command and
     * every view therefore see the same ArrayList, including any change the caller makes to it
     * afterwards.
     */
    @Override
    public void openAddMemberScreen(ArrayList<User> usersList) {
        OpenAddMemberScreenCommand openAddMemberScreenCommand = new OpenAddMemberScreenCommand(usersList);
        mViewCommands.beforeApply(openAddMemberScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.openAddMemberScreen(usersList);
        }

        mViewCommands.afterApply(openAddMemberScreenCommand);
    }

    /**
     * The Uri is passed through untouched, and a null Uri reaches each view as null.
     */
    @Override
    public void showImage(Uri imageUri) {
        ShowImageCommand showImageCommand = new ShowImageCommand(imageUri);
        mViewCommands.beforeApply(showImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showImage(imageUri);
        }

        mViewCommands.afterApply(showImageCommand);
    }

    /**
     * Takes no flag, unlike showInitialError, so the command carries no state and every call looks
     * the same to the strategy.
     */
    @Override
    public void showWorkspaceInitialError() {
        ShowWorkspaceInitialErrorCommand showWorkspaceInitialErrorCommand = new ShowWorkspaceInitialErrorCommand();
        mViewCommands.beforeApply(showWorkspaceInitialErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showWorkspaceInitialError();
        }

        mViewCommands.afterApply(showWorkspaceInitialErrorCommand);
    }

    /**
     * Same argument-free flow as showWorkspaceInitialError, for the workspace name error.
     */
    @Override
    public void showWorkspaceNameError() {
        ShowWorkspaceNameErrorCommand showWorkspaceNameErrorCommand = new ShowWorkspaceNameErrorCommand();
        mViewCommands.beforeApply(showWorkspaceNameErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showWorkspaceNameError();
        }

        mViewCommands.afterApply(showWorkspaceNameErrorCommand);
    }

    /**
     * Carries the Workspace object by reference to each view. Nothing here checks it for null.
     */
    @Override
    public void openWorkspaceChat(Workspace workspace) {
        OpenWorkspaceChatCommand openWorkspaceChatCommand = new OpenWorkspaceChatCommand(workspace);
        mViewCommands.beforeApply(openWorkspaceChatCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.openWorkspaceChat(workspace);
        }

        mViewCommands.afterApply(openWorkspaceChatCommand);
    }

    /**
     * Dialog show and hide are not declared in CreateWorkspaceView itself; they come through the
     * MvpBaseView interface it extends. They follow the same forwarding steps.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Counterpart of showProgressDialog. Under SkipStrategy a hide issued while no view is
     * attached is dropped.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * This is the only method whose command uses OneExecutionStateStrategy. That strategy queues
     * the command in beforeApply and removes it in afterApply. When no view is attached, the early
     * return leaves the message queued, so it can be shown once when a view attaches.
     */
    @Override
    public void showError(@StringRes int messageResId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageResId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showError(messageResId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Both role strings are forwarded as given, old before new. Swapping the argument order at a
     * call site would swap them in every view.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The listener object is held by the command and handed to each view, so every attached view
     * receives the same caller-supplied callback instance.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, onClickListener);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showRemovedFromBranchMessage(company, onClickListener);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * The first argument is stored as receiverName in the command; the incoming variant below
     * stores its first argument as senderName. In both, the workspace name is the second argument.
     */
    @Override
    public void showExternalPagingStartedNotification(String name, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(name, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showExternalPagingStartedNotification(name, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Same two-string flow as the external notification, with the first argument treated as the
     * sender.
     */
    @Override
    public void showIncomingPagingStartedNotification(String name, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(name, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showIncomingPagingStartedNotification(name, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hiding is a separate argument-free command. Like the show command it undoes, it is not
     * replayed under SkipStrategy.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Mirror of hideIncomingPagingStartedNotification for the external notification.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * The Task and the dialog callback are forwarded together, and the command keeps both
     * references for as long as it exists.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, onClickListener);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showCheckOutMessage(task, onClickListener);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The address string is passed through as given, alongside the dialog callback.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener onClickListener) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, onClickListener);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView view : mViews) {
            view.showLocationEnteredAlert(address, onClickListener);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Every command class pairs a tag equal to the interface method name with a strategy class.
     * Its apply method replays the stored arguments on one view, which is how the view-state can
     * deliver the call again later.
     */
    public class ShowNameErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        /**
         * Holds the flag exactly as it was passed to showNameError.
         */
        public final boolean showError;

        ShowNameErrorCommand(boolean showError) {
            // The tag names the method this command replays, and SkipStrategy means it is never
            // queued.
            super("showNameError", SkipStrategy.class);
            this.showError = showError;
        }

        /**
         * Called with a single view, so replay reaches one view at a time rather than the whole
         * mViews collection.
         */
        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showNameError(showError);
        }
    }

    /**
     * Same shape as ShowNameErrorCommand, storing the flag for the initial-field error.
     */
    public class ShowInitialErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final boolean showError;

        ShowInitialErrorCommand(boolean showError) {
            super("showInitialError", SkipStrategy.class);
            this.showError = showError;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showInitialError(showError);
        }
    }

    /**
     * Argument-free commands like this one hold no fields, only their tag and strategy.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Replays hideProgress with no stored state.
     */
    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Replays showDefaultText with no stored state.
     */
    public class ShowDefaultTextCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        ShowDefaultTextCommand() {
            super("showDefaultText", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showDefaultText();
        }
    }

    /**
     * The field is called membersCount, but it holds the same string that showCountText received
     * as count.
     */
    public class ShowCountTextCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final String membersCount;

        ShowCountTextCommand(String membersCount) {
            super("showCountText", SkipStrategy.class);
            this.membersCount = membersCount;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showCountText(membersCount);
        }
    }

    /**
     * Each apply calls back() once on the given view.
     */
    public class BackCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        BackCommand() {
            super("back", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.back();
        }
    }

    /**
     * Keeps the list reference captured at call time, not a copy, so replaying it shows the list's
     * current contents.
     */
    public class OpenAddMemberScreenCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final ArrayList<User> users;

        OpenAddMemberScreenCommand(ArrayList<User> users) {
            super("openAddMemberScreen", SkipStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.openAddMemberScreen(users);
        }
    }

    /**
     * Stores the Uri as given, including null.
     */
    public class ShowImageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final Uri uri;

        ShowImageCommand(Uri uri) {
            super("showImage", SkipStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showImage(uri);
        }
    }

    /**
     * Argument-free command for the workspace initial error.
     */
    public class ShowWorkspaceInitialErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        ShowWorkspaceInitialErrorCommand() {
            super("showWorkspaceInitialError", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showWorkspaceInitialError();
        }
    }

    /**
     * Argument-free command for the workspace name error.
     */
    public class ShowWorkspaceNameErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        ShowWorkspaceNameErrorCommand() {
            super("showWorkspaceNameError", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showWorkspaceNameError();
        }
    }

    /**
     * Holds the Workspace reference until the command is discarded.
     */
    public class OpenWorkspaceChatCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final Workspace workspace;

        OpenWorkspaceChatCommand(Workspace workspace) {
            super("openWorkspaceChat", SkipStrategy.class);
            this.workspace = workspace;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.openWorkspaceChat(workspace);
        }
    }

    /**
     * Argument-free command for showing the progress dialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Argument-free command for hiding the progress dialog.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Keeps the string resource id unchanged, and apply passes it straight to showError.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy instead of SkipStrategy is the one place where this class
            // differs from the rest. It is what lets an error raised while no view is attached
            // still be shown once later.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The three fields replay the role change in the same order that showRoleChangedMessage
     * received them.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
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
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The listener is stored as callback and passed on unchanged by apply.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * Stores the first name as receiverName and the workspace name second, matching the order of
     * the interface call.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Stores the first name as senderName, so apply passes arguments in the order
     * showIncomingPagingStartedNotification received them.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Argument-free command that replays the hide call for incoming notifications.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Argument-free command that replays the hide call for external notifications.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Keeps the Task and its callback together so both reach the view in one call.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Keeps the address and callback, passing them to showLocationEnteredAlert in that order.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
