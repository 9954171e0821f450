/*
 * Records and forwards every ContactsView call, so that a presenter can drive the contacts screen
 * even while no view is attached. Each overriding method wraps its arguments in a ViewCommand,
 * passes it to the inherited mViewCommands queue through beforeApply, calls the same method on
 * every view in mViews, and then calls afterApply. The strategy class given to each command's
 * constructor decides what those two hooks do. OneExecutionStateStrategy keeps a command queued
 * until it has run once on attached views, and SkipStrategy never queues it. The nested command
 * classes hold the arguments so that a queued call can be replayed later through apply.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Declares no fields of its own. The command queue and the set of attached views both come from
 * MvpViewState, which also replays queued commands through each command's apply when a view
 * attaches.
 */
public class ContactsView$$State extends MvpViewState<ContactsView> implements ContactsView {

    /**
     * Every forwarding method below follows this pattern. beforeApply runs before any view is
     * touched, so the command is queued even when the early return fires. afterApply runs only
     * after the attached views have received the call.
     */
    @Override
    public void showContactsList(List<User> list, boolean isFirstTime) {
        // The command keeps a reference to the caller's list, not a copy. Any change made to that
        // list before a replay is what the replayed view receives.
        ShowContactsListCommand command = new ShowContactsListCommand(list, isFirstTime);
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply. Under
        // OneExecutionStateStrategy the command therefore stays queued and is delivered once when
        // a view attaches. For example, a list pushed while the view is detached is shown as soon
        // as a view comes back.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views are called in the iteration order of the set. If one view throws, the loop stops
        // and afterApply is never reached for this command.
        for(ContactsView view : mViews) {
            view.showContactsList(list, isFirstTime);
        }

        // Under OneExecutionStateStrategy this removes the command from the queue again, so a view
        // attached later does not receive the same list a second time.
        mViewCommands.afterApply(command);
    }

    @Override
    public void addContactsList(List<User> list) {
        // Each call produces its own queued command. Two pages added while detached are replayed
        // as two addContactsList calls, page one and then page two, after any showContactsList
        // queued before them.
        AddContactsListCommand command = new AddContactsListCommand(list);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.addContactsList(list);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setOnlineUsersList(Set<String> onlineUsers) {
        // The set is stored by reference like the lists above. Three online-status updates made
        // while detached reach the next view as three separate calls, oldest first.
        SetOnlineUsersListCommand command = new SetOnlineUsersListCommand(onlineUsers);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.setOnlineUsersList(onlineUsers);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Showing and hiding progress are separate commands. If both are issued while detached,
        // the next view receives showProgress and then hideProgress, and ends up hidden.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void paginationFinished() {
        // Queued one-shot like the rest. A pagination-finished signal sent while detached is
        // delivered once, after whatever list commands were queued ahead of it.
        PaginationFinishedCommand command = new PaginationFinishedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.paginationFinished();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * ContactsView declares this overload with SkipStrategy, so beforeApply does not queue it. If
     * no view is attached at the time of the call, the removal is lost and never replayed. The
     * String overload below behaves differently.
     */
    @Override
    public void removeUser(User user) {
        RemoveUserCommand command = new RemoveUserCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.removeUser(user);
        }

        // For SkipStrategy this hook has nothing to remove, because nothing was queued in
        // beforeApply.
        mViewCommands.afterApply(command);
    }

    @Override
    public void removeUser(String userId) {
        // This overload keeps the default OneExecutionStateStrategy, so a removal by id made while
        // detached waits in the queue and reaches the next attached view.
        RemoveUser1Command command = new RemoveUser1Command(userId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.removeUser(userId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateItem(User currentUser) {
        // The User object is captured by reference. Changes made to it between this call and a
        // replay are visible to the view when the command is applied.
        UpdateItemCommand command = new UpdateItemCommand(currentUser);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.updateItem(currentUser);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hidePlaceHolderImageAndText() {
        // Hiding and showing the placeholder do not replace each other in the queue. A detached
        // show followed by a hide replays both, in that order.
        HidePlaceHolderImageAndTextCommand command = new HidePlaceHolderImageAndTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hidePlaceHolderImageAndText();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPlaceHolderImageAndText() {
        ShowPlaceHolderImageAndTextCommand command = new ShowPlaceHolderImageAndTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showPlaceHolderImageAndText();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoResultFoundText() {
        // Same pairing as the placeholder. The no-result text ends in whichever state the last
        // queued call of the pair left it.
        ShowNoResultFoundTextCommand command = new ShowNoResultFoundTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showNoResultFoundText();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideNoResultFoundText() {
        HideNoResultFoundTextCommand command = new HideNoResultFoundTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hideNoResultFoundText();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void resetPage() {
        // A reset issued while detached is replayed once, in its place among the other queued
        // commands. It is therefore applied after any list commands queued earlier.
        ResetPageCommand command = new ResetPageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.resetPage();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void back() {
        // A back request made while detached is not lost. It fires once on the next attached view,
        // after every command queued before it.
        BackCommand command = new BackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onVideoCallClicked(User user, ChatItem chatItem) {
        // Both the user and the chat item stay referenced by the queued command until they are
        // delivered.
        OnVideoCallClickedCommand command = new OnVideoCallClickedCommand(user, chatItem);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.onVideoCallClicked(user, chatItem);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateFavoriteStatus(String userId) {
        // The single-id and list overloads share the tag string "updateFavoriteStatus" but use
        // different command classes. Each call is queued and replayed on its own.
        UpdateFavoriteStatusCommand command = new UpdateFavoriteStatusCommand(userId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.updateFavoriteStatus(userId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateFavoriteStatus(List<String> userIds) {
        // The list of ids is kept by reference. An empty or null list is forwarded to the view
        // exactly as given.
        UpdateFavoriteStatus1Command command = new UpdateFavoriteStatus1Command(userIds);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.updateFavoriteStatus(userIds);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        // The reselection message object is passed through unchanged. A reselection while detached
        // is handed to the next view once.
        FragmentReselectedCommand command = new FragmentReselectedCommand(reselectedFragment);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.fragmentReselected(reselectedFragment);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Public final fields expose the captured arguments. The first constructor argument is the
     * command's tag, and the second names the strategy that governs queuing.
     */
    public class ShowContactsListCommand extends ViewCommand<ContactsView> {
        public final List<User> list;
        public final boolean isFirstTime;

        ShowContactsListCommand(List<User> list, boolean isFirstTime) {
            super("showContactsList", OneExecutionStateStrategy.class);
            this.list = list;
            this.isFirstTime = isFirstTime;
        }

        /**
         * The view state calls this when replaying a queued command to a newly attached view. It
         * repeats the original call with the stored arguments.
         */
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showContactsList(list, isFirstTime);
        }
    }

    public class AddContactsListCommand extends ViewCommand<ContactsView> {
        public final List<User> list;

        AddContactsListCommand(List<User> list) {
            super("addContactsList", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.addContactsList(list);
        }
    }

    public class SetOnlineUsersListCommand extends ViewCommand<ContactsView> {
        public final Set<String> onlineUsers;

        SetOnlineUsersListCommand(Set<String> onlineUsers) {
            super("setOnlineUsersList", OneExecutionStateStrategy.class);
            this.onlineUsers = onlineUsers;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.setOnlineUsersList(onlineUsers);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ContactsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<ContactsView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class PaginationFinishedCommand extends ViewCommand<ContactsView> {
        PaginationFinishedCommand() {
            super("paginationFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.paginationFinished();
        }
    }

    /**
     * This is the only command in the class built with SkipStrategy. It matches the annotation on
     * removeUser(User) in ContactsView, and changing either one without the other makes the
     * queuing here disagree with the declared strategy.
     */
    public class RemoveUserCommand extends ViewCommand<ContactsView> {
        public final User user;

        RemoveUserCommand(User user) {
            super("removeUser", SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.removeUser(user);
        }
    }

    public class RemoveUser1Command extends ViewCommand<ContactsView> {
        public final String userId;

        RemoveUser1Command(String userId) {
            // Uses the same tag as RemoveUserCommand. OneExecutionStateStrategy tracks commands by
            // instance rather than by tag, so sharing the tag has no effect here. The 1 in the
            // class name only separates the two overloads.
            super("removeUser", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.removeUser(userId);
        }
    }

    /**
     * Wraps updateItem. The field is named currentUser, and apply passes it on as the interface's
     * single User argument.
     */
    public class UpdateItemCommand extends ViewCommand<ContactsView> {
        public final User currentUser;

        UpdateItemCommand(User currentUser) {
            super("updateItem", OneExecutionStateStrategy.class);
            this.currentUser = currentUser;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.updateItem(currentUser);
        }
    }

    public class HidePlaceHolderImageAndTextCommand extends ViewCommand<ContactsView> {
        HidePlaceHolderImageAndTextCommand() {
            super("hidePlaceHolderImageAndText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hidePlaceHolderImageAndText();
        }
    }

    public class ShowPlaceHolderImageAndTextCommand extends ViewCommand<ContactsView> {
        ShowPlaceHolderImageAndTextCommand() {
            super("showPlaceHolderImageAndText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showPlaceHolderImageAndText();
        }
    }

    public class ShowNoResultFoundTextCommand extends ViewCommand<ContactsView> {
        ShowNoResultFoundTextCommand() {
            super("showNoResultFoundText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showNoResultFoundText();
        }
    }

    public class HideNoResultFoundTextCommand extends ViewCommand<ContactsView> {
        HideNoResultFoundTextCommand() {
            super("hideNoResultFoundText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideNoResultFoundText();
        }
    }

    public class ResetPageCommand extends ViewCommand<ContactsView> {
        ResetPageCommand() {
            super("resetPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.resetPage();
        }
    }

    public class BackCommand extends ViewCommand<ContactsView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.back();
        }
    }

    /**
     * Replays the video-call click with the user and chat item exactly as they were captured.
     */
    public class OnVideoCallClickedCommand extends ViewCommand<ContactsView> {
        public final User user;
        public final ChatItem chatItem;

        OnVideoCallClickedCommand(User user, ChatItem chatItem) {
            super("onVideoCallClicked", OneExecutionStateStrategy.class);
            this.user = user;
            this.chatItem = chatItem;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.onVideoCallClicked(user, chatItem);
        }
    }

    public class UpdateFavoriteStatusCommand extends ViewCommand<ContactsView> {
        public final String userId;

        UpdateFavoriteStatusCommand(String userId) {
            super("updateFavoriteStatus", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.updateFavoriteStatus(userId);
        }
    }

    public class UpdateFavoriteStatus1Command extends ViewCommand<ContactsView> {
        public final List<String> userIds;

        UpdateFavoriteStatus1Command(List<String> userIds) {
            // Shares its tag with UpdateFavoriteStatusCommand. As with the removeUser pair, the
            // strategy used ignores the tag for matching.
            super("updateFavoriteStatus", OneExecutionStateStrategy.class);
            this.userIds = userIds;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.updateFavoriteStatus(userIds);
        }
    }

    public class FragmentReselectedCommand extends ViewCommand<ContactsView> {
        public final ReselectedFragment reselectedFragment;

        FragmentReselectedCommand(ReselectedFragment reselectedFragment) {
            super("fragmentReselected", OneExecutionStateStrategy.class);
            this.reselectedFragment = reselectedFragment;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.fragmentReselected(reselectedFragment);
        }
    }

    /**
     * Declared in ContactsView and queued one-shot. A message requested while detached appears
     * once when a view attaches.
     */
    @Override
    public void showDisabledVoiceAndVideoCallMessage() {
        ShowDisabledVoiceAndVideoCallMessageCommand command = new ShowDisabledVoiceAndVideoCallMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showDisabledVoiceAndVideoCallMessage();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowDisabledVoiceAndVideoCallMessageCommand extends ViewCommand<ContactsView> {
        ShowDisabledVoiceAndVideoCallMessageCommand() {
            super("showDisabledVoiceAndVideoCallMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showDisabledVoiceAndVideoCallMessage();
        }
    }

    /**
     * This method and those after it are not declared in ContactsView's own body. They come from
     * MvpBaseView, which ContactsView extends, and they follow the same queue-then-forward
     * pattern.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<ContactsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * A detached show and hide of the progress dialog replay as a pair, so the dialog ends up
     * hidden.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressDialogCommand extends ViewCommand<ContactsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand command = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ContactsView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The company and both role strings are captured together. A role-change notice raised while
     * detached is shown once to the next view.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<ContactsView> {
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
        public void apply(ContactsView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The click listener stays inside the queued command until delivery. Whatever the listener
     * references stays reachable for as long as no view is attached.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ContactsView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * The external and incoming paging notices use four independent commands for show and hide. A
     * show followed by its hide while detached replays both, in order.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ContactsView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Takes a sender name where the external variant takes a receiver name. The workspace name is
     * forwarded in both cases.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ContactsView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Only this hide call removes the incoming notice in the view. Hiding the external notice is a
     * separate command.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ContactsView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ContactsView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * The task and listener are held until delivery, in the same way as the other dialog-style
     * calls with a callback.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<ContactsView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * The address string and listener are forwarded together. A call made while detached is
     * delivered once when a view attaches.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ContactsView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<ContactsView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
