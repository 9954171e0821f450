/*
 * Each call on the add-members screen's view interface becomes a command object that goes either
 * to the attached views or into a queue for the next view that attaches. Each method builds a
 * ViewCommand subclass holding its arguments and passes it to mViewCommands.beforeApply. If views
 * are present in mViews, it calls the same method on each of them and then hands the command to
 * afterApply. Every command uses OneExecutionStateStrategy: a command is queued when it arrives
 * and dropped once it has reached a view. Calls made while no view is attached are replayed once,
 * in call order, to the next view that attaches; calls delivered live are not replayed.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Presenters call these methods in place of the real view. MvpViewState supplies mViews, the
 * currently attached views, and mViewCommands, the queue that keeps commands for views that attach
 * later.
 */
public class AddMembersView$$State extends MvpViewState<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> implements com.syrorio.behive.ui.workspace.addmembers.AddMembersView
{
    @Override
    public void showProgress()
    {
        // The command is built before the view check because it has to exist to be queued; its
        // apply method repeats this same call with the captured arguments when the queue is
        // replayed.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowProgressCommand showProgressCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowProgressCommand();
        // beforeApply runs first and every time: under OneExecutionStateStrategy it appends the
        // command to the pending queue, so the call is not lost when no view is attached.
        mViewCommands.beforeApply(showProgressCommand);

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued and is applied once when a view next attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly, in the iteration order of mViews, rather than
        // through the command's apply.
        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showProgress();
        }

        // afterApply removes the delivered command from the queue, so a view that attaches later
        // does not get showProgress again.
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Carries no arguments; replaying it just calls showProgress on the view.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        ShowProgressCommand() {
            // The tag matches the method name and the strategy class decides how the queue treats
            // the command. This strategy appends without replacing, so two showProgress calls made
            // while detached stay as two queued entries and replay twice.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        /**
         * Runs when queued commands are replayed to a newly attached view; the live path in
         * showProgress calls the views itself.
         */
        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress()
    {
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideProgressCommand hideProgressCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideProgressCommand();
        // Show and hide are queued separately. If showProgress and then hideProgress both arrive
        // while detached, both replay in that order and the view ends with progress hidden.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Same delivery as showProgress: every attached view, then removal from the queue.
        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Argument-free counterpart of ShowProgressCommand.
     */
    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showContactsList(List<User> contacts, List<User> selectedContacts)
    {
        // The command keeps the two list references as given, not copies. If the caller changes
        // either list before a replay, the replayed view sees the changed contents.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowContactsListCommand showContactsListCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowContactsListCommand(contacts, selectedContacts);
        mViewCommands.beforeApply(showContactsListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Both lists go to each attached view in the same argument order the presenter used.
        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showContactsList(contacts, selectedContacts);
        }

        mViewCommands.afterApply(showContactsListCommand);
    }

    /**
     * list holds the full contact list and selectedItems holds the contacts to mark as chosen. The
     * field names differ from the parameter names, but apply passes them back in the original
     * order.
     */
    public class ShowContactsListCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final List<User> list;
        public final List<User> selectedItems;

        /**
         * Stores the arguments without checks; null lists are kept and forwarded as they are.
         */
        ShowContactsListCommand(List<User> contacts, List<User> selectedContacts) {
            super("showContactsList", OneExecutionStateStrategy.class);
            this.list = contacts;
            this.selectedItems = selectedContacts;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showContactsList(list, selectedItems);
        }
    }

    @Override
    public void addContactsList(List<User> contacts)
    {
        // Appends one page of contacts. Each call is queued separately, so three pages loaded
        // while detached replay as three addContactsList calls in arrival order, after any
        // showContactsList queued before them.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.AddContactsListCommand addContactsListCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.AddContactsListCommand(contacts);
        mViewCommands.beforeApply(addContactsListCommand);

        // A page that arrives while no view is attached waits here rather than being dropped, so
        // the list can be rebuilt on attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.addContactsList(contacts);
        }

        mViewCommands.afterApply(addContactsListCommand);
    }

    /**
     * Holds a single page of users by reference.
     */
    public class AddContactsListCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final List<User> list;

        AddContactsListCommand(List<User> contacts) {
            super("addContactsList", OneExecutionStateStrategy.class);
            this.list = contacts;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.addContactsList(list);
        }
    }

    @Override
    public void setOnlineUsersList(Set<String> onlineUsers)
    {
        // The set of online user identifiers is stored by reference, like the lists above.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.SetOnlineUsersListCommand setOnlineUsersListCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.SetOnlineUsersListCommand(onlineUsers);
        mViewCommands.beforeApply(setOnlineUsersListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.setOnlineUsersList(onlineUsers);
        }

        mViewCommands.afterApply(setOnlineUsersListCommand);
    }

    /**
     * A replay passes this same Set instance, with whatever it contains at replay time.
     */
    public class SetOnlineUsersListCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final Set<String> onlineUsers;

        SetOnlineUsersListCommand(Set<String> onlineUsers) {
            super("setOnlineUsersList", OneExecutionStateStrategy.class);
            this.onlineUsers = onlineUsers;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.setOnlineUsersList(onlineUsers);
        }
    }

    @Override
    public void hidePlaceHolderText()
    {
        // Placeholder visibility has no merged state: each show or hide is its own queued command.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HidePlaceHolderTextCommand hidePlaceHolderTextCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HidePlaceHolderTextCommand();
        mViewCommands.beforeApply(hidePlaceHolderTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.hidePlaceHolderText();
        }

        mViewCommands.afterApply(hidePlaceHolderTextCommand);
    }

    /**
     * No data; replay just calls hidePlaceHolderText.
     */
    public class HidePlaceHolderTextCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        HidePlaceHolderTextCommand() {
            super("hidePlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.hidePlaceHolderText();
        }
    }

    @Override
    public void showPlaceHolderText()
    {
        // If showPlaceHolderText and then hidePlaceHolderText arrive while detached, both replay
        // in order, so the view ends in the state of the last call.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowPlaceHolderTextCommand showPlaceHolderTextCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowPlaceHolderTextCommand();
        mViewCommands.beforeApply(showPlaceHolderTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showPlaceHolderText();
        }

        mViewCommands.afterApply(showPlaceHolderTextCommand);
    }

    public class ShowPlaceHolderTextCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        ShowPlaceHolderTextCommand() {
            super("showPlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showPlaceHolderText();
        }
    }

    @Override
    public void allContactsFetched(List<User> allUsers)
    {
        // allUsers is passed unchanged to every attached view or kept for replay; nothing here
        // checks it for null or emptiness.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.AllContactsFetchedCommand allContactsFetchedCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.AllContactsFetchedCommand(allUsers);
        mViewCommands.beforeApply(allContactsFetchedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.allContactsFetched(allUsers);
        }

        mViewCommands.afterApply(allContactsFetchedCommand);
    }

    /**
     * Keeps the complete user list given in the call for replay to a later view.
     */
    public class AllContactsFetchedCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final List<User> allUsers;

        AllContactsFetchedCommand(List<User> allUsers) {
            super("allContactsFetched", OneExecutionStateStrategy.class);
            this.allUsers = allUsers;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.allContactsFetched(allUsers);
        }
    }

    @Override
    public void paginationFinished()
    {
        // No data. If called while detached it replays once on attach, after any addContactsList
        // commands queued before it, so the view gets the pages before the end signal.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.PaginationFinishedCommand paginationFinishedCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.PaginationFinishedCommand();
        mViewCommands.beforeApply(paginationFinishedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.paginationFinished();
        }

        mViewCommands.afterApply(paginationFinishedCommand);
    }

    /**
     * Argument-free command whose apply repeats paginationFinished.
     */
    public class PaginationFinishedCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        PaginationFinishedCommand() {
            super("paginationFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.paginationFinished();
        }
    }

    @Override
    public void back()
    {
        // If no view is attached, this request stays queued and reaches the next view as soon as
        // it attaches rather than being lost.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.BackCommand backCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * Carries nothing; replay just calls back on the view.
     */
    public class BackCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.back();
        }
    }

    @Override
    public void showProgressDialog()
    {
        // The dialog show and hide calls follow the same rules as showProgress and hideProgress,
        // with their own separate queue entries.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowProgressDialogCommand showProgressDialogCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Argument-free; apply calls showProgressDialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog()
    {
        // A hide queued after a show while detached replays after it, so the dialog is dismissed
        // once the view has shown it.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideProgressDialogCommand hideProgressDialogCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * Argument-free; apply calls hideProgressDialog.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId)
    {
        // The message is an Android string resource id, as @StringRes marks it; the int is stored
        // in the command and passed back unchanged.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowErrorCommand showErrorCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Keeps only the resource id, so a replay shows the same message the call asked for.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        // The company reference and both role strings are captured when the call is made and
        // passed back together on replay.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The role strings are kept as given; the company is held by reference, not copied.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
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
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
    {
        // The click listener travels with the command, so a view that receives a replay gets the
        // same listener object the presenter passed in.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Pairs the company with the listener so both arguments reach the view together.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        // Queued commands are not merged: a show followed by a hide of this notification while
        // detached replays both, in that order.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Keeps both names exactly as passed for replay.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        // Works like the external variant, but the first argument is the sender's name instead of
        // the receiver's.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Keeps the sender name and workspace name for replay.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification()
    {
        // Has no arguments, so it carries nothing that ties it to a particular earlier show call.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Argument-free; apply calls hideIncomingPagingStartedNotification.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification()
    {
        // Counterpart of the external show call; it is queued on its own entry like every other
        // command.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * Argument-free; apply calls hideExternalPagingStartedNotification.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
    {
        // The task and the listener are stored by reference and reach the view together, live or
        // on replay.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * Holds the task object and the listener passed to showCheckOutMessage.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
    {
        // The address string and the listener are captured at call time and forwarded unchanged.
        com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand
                = new com.syrorio.behive.ui.workspace.addmembers.AddMembersView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.workspace.addmembers.AddMembersView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Holds the address and the listener for a replay of showLocationEnteredAlert.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.workspace.addmembers.AddMembersView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.addmembers.AddMembersView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
