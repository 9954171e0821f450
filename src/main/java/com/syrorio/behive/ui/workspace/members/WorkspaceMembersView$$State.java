/*
 * Records each call made on the members screen's view as a ViewCommand, passes it on to every
 * attached view, and keeps it in the shared mViewCommands queue so the call can be replayed to a
 * view that attaches later. Each public method follows the same order: it builds the command from
 * its arguments, hands it to beforeApply, returns early if no view is attached, and otherwise
 * calls the same method on each view in mViews and ends with afterApply. Each nested command class
 * keeps the call's arguments in final fields and repeats the call from apply during replay. Every
 * command uses AddToEndStrategy except the error command, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.workspace.members;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Implements WorkspaceMembersView itself, so it can be used anywhere that view type is expected;
 * mViews and mViewCommands are inherited from MvpViewState.
 */
public class WorkspaceMembersView$$State extends MvpViewState<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView> implements com.syrorio.behive.ui.workspace.members.WorkspaceMembersView
{
    @Override
    public void showLoading()
    {
        // A new command is built on every call, even when no view is attached, because a view that
        // attaches later is replayed from the queue, not from the views.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowLoadingCommand showLoadingCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowLoadingCommand();
        // beforeApply runs before any view sees the call, so the strategy has already placed the
        // command in the queue; AddToEndStrategy appends it and keeps it, so three showLoading
        // calls leave three entries that all run again on replay.
        mViewCommands.beforeApply(showLoadingCommand);

        // With no view attached the method stops here and skips afterApply; the command stays
        // queued and reaches the next view when that view attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Every attached view gets the same call, in the iteration order of mViews.
        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showLoading();
        }

        // afterApply lets the strategy prune the queue once the call has reached the views;
        // AddToEndStrategy leaves the entry where it is.
        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays showLoading; it carries no arguments, so apply only repeats the call.
     */
    public class ShowLoadingCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        ShowLoadingCommand()
        {
            // Passes the command's tag and the strategy class the queue uses to decide how this
            // entry is added and kept.
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        // Both loading commands stay queued in call order, so a view that attaches after
        // showLoading and then hideLoading replays both and ends with the indicator hidden.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideLoadingCommand hideLoadingCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replays hideLoading with no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showMembers(List<User> members)
    {
        // The command keeps a reference to the same List object the caller passed, so any later
        // change the caller makes to that list is what a replay delivers.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowMembersCommand showMembersCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowMembersCommand(members);
        mViewCommands.beforeApply(showMembersCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showMembers(members);
        }

        mViewCommands.afterApply(showMembersCommand);
    }

    /**
     * Each showMembers call leaves its own entry, so a replay shows every earlier list in turn,
     * with the most recent call applied last among them.
     */
    public class ShowMembersCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        /**
         * The list given to showMembers, passed unchanged to the view on replay.
         */
        public final List<User> members;

        ShowMembersCommand(List<User> members)
        {
            super("showMembers", AddToEndStrategy.class);
            this.members = members;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showMembers(members);
        }
    }

    @Override
    public void addMoreMembersMembers(List<User> members)
    {
        // For example, showMembers(firstPage) followed by addMoreMembersMembers(nextPage) queues
        // two entries, and a view that attaches later receives them in that order, so the added
        // page lands after the first one as it did live.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.AddMoreMembersMembersCommand addMoreMembersMembersCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.AddMoreMembersMembersCommand(members);
        mViewCommands.beforeApply(addMoreMembersMembersCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.addMoreMembersMembers(members);
        }

        mViewCommands.afterApply(addMoreMembersMembersCommand);
    }

    /**
     * Holds one batch of users passed to addMoreMembersMembers; each batch is its own queued
     * entry.
     */
    public class AddMoreMembersMembersCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final List<User> members;

        AddMoreMembersMembersCommand(List<User> members)
        {
            super("addMoreMembersMembers", AddToEndStrategy.class);
            this.members = members;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.addMoreMembersMembers(members);
        }
    }

    @Override
    public void showMangeMembersIcon()
    {
        // Takes no data; the command only records that the icon call was made so replay can repeat
        // it.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowMangeMembersIconCommand showMangeMembersIconCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowMangeMembersIconCommand();
        mViewCommands.beforeApply(showMangeMembersIconCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showMangeMembersIcon();
        }

        mViewCommands.afterApply(showMangeMembersIconCommand);
    }

    /**
     * Replays showMangeMembersIcon with no arguments.
     */
    public class ShowMangeMembersIconCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        ShowMangeMembersIconCommand()
        {
            super("showMangeMembersIcon", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showMangeMembersIcon();
        }
    }

    @Override
    public void setOnlineUsersList(Set<String> onlineUsers)
    {
        // The set of user ids is stored by reference in the command and handed unchanged to each
        // attached view.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.SetOnlineUsersListCommand setOnlineUsersListCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.SetOnlineUsersListCommand(onlineUsers);
        mViewCommands.beforeApply(setOnlineUsersListCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.setOnlineUsersList(onlineUsers);
        }

        mViewCommands.afterApply(setOnlineUsersListCommand);
    }

    /**
     * Each set passed is kept; on replay the sets arrive in call order, so the last set the view
     * receives comes from the most recent call.
     */
    public class SetOnlineUsersListCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final Set<String> onlineUsers;

        SetOnlineUsersListCommand(Set<String> onlineUsers)
        {
            super("setOnlineUsersList", AddToEndStrategy.class);
            this.onlineUsers = onlineUsers;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.setOnlineUsersList(onlineUsers);
        }
    }

    @Override
    public void deleteUser(User user)
    {
        // The removal is queued after any showMembers entries made before it, so on replay the
        // list is shown first and the user is then removed, in the same order as the live calls.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.DeleteUserCommand deleteUserCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.DeleteUserCommand(user);
        mViewCommands.beforeApply(deleteUserCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.deleteUser(user);
        }

        mViewCommands.afterApply(deleteUserCommand);
    }

    /**
     * Replays deleteUser with the same User object that was passed live.
     */
    public class DeleteUserCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final User user;

        DeleteUserCommand(User user)
        {
            super("deleteUser", AddToEndStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.deleteUser(user);
        }
    }

    @Override
    public void onVideoCallClicked(User user, ChatItem chatItem)
    {
        // The entry is never removed by AddToEndStrategy, so each later attach replays this call
        // with the same user and chat item.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.OnVideoCallClickedCommand onVideoCallClickedCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.OnVideoCallClickedCommand(user, chatItem);
        mViewCommands.beforeApply(onVideoCallClickedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.onVideoCallClicked(user, chatItem);
        }

        mViewCommands.afterApply(onVideoCallClickedCommand);
    }

    /**
     * Holds both arguments of onVideoCallClicked so apply can repeat the call exactly.
     */
    public class OnVideoCallClickedCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final User user;
        public final ChatItem chatItem;

        OnVideoCallClickedCommand(User user, ChatItem chatItem)
        {
            super("onVideoCallClicked", AddToEndStrategy.class);
            this.user = user;
            this.chatItem = chatItem;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.onVideoCallClicked(user, chatItem);
        }
    }

    @Override
    public void updateFavoriteStatus(String id)
    {
        // Only the id string is recorded; the view decides from it which entry to update.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.UpdateFavoriteStatusCommand updateFavoriteStatusCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.UpdateFavoriteStatusCommand(id);
        mViewCommands.beforeApply(updateFavoriteStatusCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.updateFavoriteStatus(id);
        }

        mViewCommands.afterApply(updateFavoriteStatusCommand);
    }

    /**
     * Replays updateFavoriteStatus with the recorded id; one entry is kept per call.
     */
    public class UpdateFavoriteStatusCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final String id;

        UpdateFavoriteStatusCommand(String id)
        {
            super("updateFavoriteStatus", AddToEndStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.updateFavoriteStatus(id);
        }
    }

    /**
     * This method and the ones after it implement methods WorkspaceMembersView takes from
     * MvpBaseView, and they are queued and replayed in the same way as the ones above.
     */
    @Override
    public void showProgressDialog()
    {
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowProgressDialogCommand showProgressDialogCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Replays showProgressDialog with no arguments.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog()
    {
        // A later hideProgressDialog entry follows showProgressDialog in the queue, so a view that
        // attaches after both calls replays them and ends with the dialog hidden.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideProgressDialogCommand hideProgressDialogCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * Replays hideProgressDialog with no arguments.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void showError(@StringRes int messageId)
    {
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowErrorCommand showErrorCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowErrorCommand(messageId);
        // OneExecutionStateStrategy adds the command here and removes it again in afterApply, so
        // an error already shown to an attached view is not replayed later.
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            // If no view is attached, this return skips afterApply, so the error stays queued, is
            // shown once to the next view that attaches, and is then dropped.
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            // This is the only command here that uses OneExecutionStateStrategy instead of
            // AddToEndStrategy.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showError(messageId);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        // The company and both role strings are captured together, so a replay shows the same
        // change that was reported live.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * Keeps the company with the old and new role strings for replay.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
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
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
    {
        // The callback is held by the command for as long as the entry is queued, and the same
        // listener instance is handed to the view on every replay.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Holds the company and the dialog listener passed to showRemovedFromBranchMessage.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        // For example, showExternalPagingStartedNotification followed by
        // hideExternalPagingStartedNotification leaves two entries, and a view that attaches later
        // replays both and ends with no notification shown.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Keeps the receiver and workspace names that go into the outgoing notification.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        // Queued like the outgoing notification; only a later
        // hideIncomingPagingStartedNotification entry makes a replay end with it hidden.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Keeps the sender and workspace names that go into the incoming notification.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    @Override
    public void hideIncomingPagingStartedNotification()
    {
        // Carries no data; the queued show entry stays in place, and this entry only follows it in
        // the replay order.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Replays hideIncomingPagingStartedNotification with no arguments.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    @Override
    public void hideExternalPagingStartedNotification()
    {
        // Pairs with showExternalPagingStartedNotification in the queue in the same way the
        // incoming hide pairs with the incoming show.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * Replays hideExternalPagingStartedNotification with no arguments.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
    {
        // The task and the listener are stored together, so a replay shows the message for the
        // same task with the same click handling.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * Holds the task and the dialog listener passed to showCheckOutMessage.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
    {
        // address is a plain string that reaches the view as given; the callback is kept alongside
        // it for replay.
        com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new com.syrorio.behive.ui.workspace.members.WorkspaceMembersView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView view : mViews)
        {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Holds the address text and the dialog listener passed to showLocationEnteredAlert.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.workspace.members.WorkspaceMembersView>
    {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.workspace.members.WorkspaceMembersView mvpView)
        {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
