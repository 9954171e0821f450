/*
 * Records each presenter call to the user profile view as a Moxy command object and forwards it to
 * every attached view, so the library can decide per command whether it must be replayed later.
 * Each overridden method builds its matching inner ViewCommand, passes it to
 * mViewCommands.beforeApply, calls the same method on every view in mViews, and then calls
 * afterApply; when no view is attached it returns right after beforeApply. The strategy class
 * named in each command's constructor decides what that return means. SkipStrategy commands are
 * never stored, so calls made while no view is attached are lost. OneExecutionStateStrategy
 * commands stay queued until they have run once on a view. The inner command classes capture the
 * call's arguments in final fields, and their apply methods repeat the same call on a given view.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BranchRole;

/**
 * mViewCommands and mViews are inherited from MvpViewState and are the only state every method
 * here touches; the outer class declares no fields of its own, so the command queue inside
 * mViewCommands is the only record of a call that can outlive it.
 */
public class UserProfileView$$State extends MvpViewState<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> implements com.syrorio.behive.ui.managemembers.userprofile.UserProfileView
{
    /**
     * Sets the pattern that every method below repeats. The text is captured in a command before
     * any view sees it. Because the command uses SkipStrategy, a call made while no view is
     * attached is dropped rather than shown to the next view that attaches.
     */
    @Override
    public void showWorkspaceListText(java.lang.String text)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowWorkspaceListTextCommand showWorkspaceListTextCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowWorkspaceListTextCommand(text);
        // beforeApply must run first, even when no view is attached, because that is where the
        // command's strategy may add it to the replay queue; for SkipStrategy it leaves the queue
        // unchanged.
        mViewCommands.beforeApply(showWorkspaceListTextCommand);

        // With no attached views there is nothing to call. Returning here also skips afterApply,
        // which is what leaves a queued OneExecutionStateStrategy command in place for the next
        // view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same call with the same argument; with two views attached,
        // the text is set on both, in the iteration order of mViews.
        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showWorkspaceListText(text);
        }

        // afterApply runs only after every view has been called. For a OneExecutionStateStrategy
        // command this is where it leaves the queue; for SkipStrategy it does nothing.
        mViewCommands.afterApply(showWorkspaceListTextCommand);
    }

    /**
     * The back request uses SkipStrategy, so one issued while no view is attached never reaches a
     * view that attaches later.
     */
    @Override
    public void back()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.BackCommand backCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * The same ArrayList instance is passed to each attached view and kept in the command. If one
     * view modifies the list, the next view in mViews receives the modified contents.
     */
    @Override
    public void openAddWorkspaceScreen(java.util.ArrayList<Workspace> workspaces)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.OpenAddWorkspaceScreenCommand openAddWorkspaceScreenCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.OpenAddWorkspaceScreenCommand(workspaces);
        mViewCommands.beforeApply(openAddWorkspaceScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.openAddWorkspaceScreen(workspaces);
        }

        mViewCommands.afterApply(openAddWorkspaceScreenCommand);
    }

    /**
     * Uses OneExecutionStateStrategy. If no view is attached, the command stays queued; when a
     * view later attaches, it receives showCompanyAdminMod once with the allowRoleChange value
     * captured here, and the command is then removed.
     */
    @Override
    public void showCompanyAdminMod(boolean allowRoleChange)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowCompanyAdminModCommand showCompanyAdminModCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowCompanyAdminModCommand(allowRoleChange);
        mViewCommands.beforeApply(showCompanyAdminModCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showCompanyAdminMod(allowRoleChange);
        }

        mViewCommands.afterApply(showCompanyAdminModCommand);
    }

    /**
     * Also queued under OneExecutionStateStrategy. Example: if showProgress and then hideProgress
     * are both called while detached, two commands are queued in call order; on attach the view
     * runs showProgress and then hideProgress, so it ends with the progress hidden.
     */
    @Override
    public void showProgress()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowProgressCommand showProgressCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Queued like showProgress when no view is attached. Both commands stay in the queue until
     * replayed, so a reattached view sees them in the order they were called.
     */
    @Override
    public void hideProgress()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideProgressCommand hideProgressCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * All three flags are captured in one command, so each view always receives them together as
     * one set rather than one at a time.
     */
    @Override
    public void showUserRoleMenu(boolean adminItemEnabled, boolean memberItemEnabled, boolean supervisorItemEnabled)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUserRoleMenuCommand showUserRoleMenuCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUserRoleMenuCommand(adminItemEnabled, memberItemEnabled, supervisorItemEnabled);
        mViewCommands.beforeApply(showUserRoleMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showUserRoleMenu(adminItemEnabled, memberItemEnabled, supervisorItemEnabled);
        }

        mViewCommands.afterApply(showUserRoleMenuCommand);
    }

    /**
     * The BranchRole object is forwarded unchanged and nothing here inspects it, so a null role
     * reaches every attached view as null.
     */
    @Override
    public void showUserRole(com.syrorio.behive.data.model.res.BranchRole role)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUserRoleCommand showUserRoleCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUserRoleCommand(role);
        mViewCommands.beforeApply(showUserRoleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showUserRole(role);
        }

        mViewCommands.afterApply(showUserRoleCommand);
    }

    /**
     * Unlike hideProgress, hideAddProgress uses SkipStrategy, so a hide issued while no view is
     * attached is not remembered for later.
     */
    @Override
    public void hideAddProgress()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideAddProgressCommand hideAddProgressCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideAddProgressCommand();
        mViewCommands.beforeApply(hideAddProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideAddProgress();
        }

        mViewCommands.afterApply(hideAddProgressCommand);
    }

    /**
     * The favorite and unfavorite buttons are switched by two separate SkipStrategy commands;
     * neither is stored, so a view that attaches later receives neither call.
     */
    @Override
    public void showFavoriteButton()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowFavoriteButtonCommand showFavoriteButtonCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowFavoriteButtonCommand();
        mViewCommands.beforeApply(showFavoriteButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showFavoriteButton();
        }

        mViewCommands.afterApply(showFavoriteButtonCommand);
    }

    /**
     * Counterpart of showFavoriteButton. When both are called while views are attached, each view
     * receives them in call order, and the later call is the last one it sees.
     */
    @Override
    public void showUnfavoriteButton()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUnfavoriteButtonCommand showUnfavoriteButtonCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowUnfavoriteButtonCommand();
        mViewCommands.beforeApply(showUnfavoriteButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showUnfavoriteButton();
        }

        mViewCommands.afterApply(showUnfavoriteButtonCommand);
    }

    /**
     * The user id string is forwarded unchanged to every attached view; a request to open the chat
     * is dropped if no view is attached at that moment.
     */
    @Override
    public void showChatScreen(java.lang.String userId)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowChatScreenCommand showChatScreenCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowChatScreenCommand(userId);
        mViewCommands.beforeApply(showChatScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showChatScreen(userId);
        }

        mViewCommands.afterApply(showChatScreenCommand);
    }

    /**
     * One-argument overload, backed by SetUserRoleTextCommand; it is skipped like the two-argument
     * form when no view is attached.
     */
    @Override
    public void setUserRoleText(java.lang.String userRoleText)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.SetUserRoleTextCommand setUserRoleTextCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.SetUserRoleTextCommand(userRoleText);
        mViewCommands.beforeApply(setUserRoleTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.setUserRoleText(userRoleText);
        }

        mViewCommands.afterApply(setUserRoleTextCommand);
    }

    /**
     * Two-argument overload, backed by SetUserRoleText1Command so the two forms have distinct
     * command classes, although both pass the tag setUserRoleText to ViewCommand.
     */
    @Override
    public void setUserRoleText(java.lang.String userRoleText, java.lang.String color) {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.SetUserRoleText1Command setUserRoleText1Command
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.SetUserRoleText1Command(userRoleText, color);
        mViewCommands.beforeApply(setUserRoleText1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.setUserRoleText(userRoleText, color);
        }

        mViewCommands.afterApply(setUserRoleText1Command);
    }

    /**
     * The User passed in is captured in the command and handed to each attached view; with several
     * views attached, each one is asked to start the voice call.
     */
    @Override
    public void startVoiceCall(User tempUser) {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartVoiceCallCommand startVoiceCallCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartVoiceCallCommand(tempUser);
        mViewCommands.beforeApply(startVoiceCallCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.startVoiceCall(tempUser);
        }

        mViewCommands.afterApply(startVoiceCallCommand);
    }

    /**
     * The User and the ChatItem are captured together and passed to each view in that order;
     * neither is checked here, so null values pass straight through.
     */
    @Override
    public void startVideoCall(User user, ChatItem chatItem) {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartVideoCallCommand startVideoCallCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartVideoCallCommand(user, chatItem);
        mViewCommands.beforeApply(startVideoCallCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.startVideoCall(user, chatItem);
        }

        mViewCommands.afterApply(startVideoCallCommand);
    }

    /**
     * Freezing the PTT button uses SkipStrategy, so it affects only views attached at the time of
     * the call.
     */
    @Override
    public void freezePTTButton() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.FreezePTTButtonCommand freezePTTButtonCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.FreezePTTButtonCommand();
        mViewCommands.beforeApply(freezePTTButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.freezePTTButton();
        }

        mViewCommands.afterApply(freezePTTButtonCommand);
    }

    /**
     * Starting the PTT animation is not stored; a view that attaches afterwards does not receive
     * it.
     */
    @Override
    public void startPTTButtonAnimation() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartPTTButtonAnimationCommand startPTTButtonAnimationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartPTTButtonAnimationCommand();
        mViewCommands.beforeApply(startPTTButtonAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.startPTTButtonAnimation();
        }

        mViewCommands.afterApply(startPTTButtonAnimationCommand);
    }

    /**
     * Stopping the PTT animation is likewise skipped when detached, so a start and a stop issued
     * while no view is attached both leave no trace.
     */
    @Override
    public void stopPTTButtonAnimation() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StopPTTButtonAnimationCommand stopPTTButtonAnimationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StopPTTButtonAnimationCommand();
        mViewCommands.beforeApply(stopPTTButtonAnimationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.stopPTTButtonAnimation();
        }

        mViewCommands.afterApply(stopPTTButtonAnimationCommand);
    }

    /**
     * startTimer uses SkipStrategy while stopTimer uses OneExecutionStateStrategy. With no view
     * attached, a start is therefore lost but a stop is queued, so a view that attaches afterwards
     * receives stopTimer once without a preceding startTimer.
     */
    @Override
    public void startTimer() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartTimerCommand startTimerCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StartTimerCommand();
        mViewCommands.beforeApply(startTimerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.startTimer();
        }

        mViewCommands.afterApply(startTimerCommand);
    }

    /**
     * Queued when no view is attached, replayed once when the next view attaches, and then dropped
     * from the queue.
     */
    @Override
    public void stopTimer() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StopTimerCommand stopTimerCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.StopTimerCommand();
        mViewCommands.beforeApply(stopTimerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.stopTimer();
        }

        mViewCommands.afterApply(stopTimerCommand);
    }

    /**
     * The alert message string is captured and shown on every attached view; it is skipped when
     * none is attached.
     */
    @Override
    public void showTopicExistAlert(String message) {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowTopicExistAlertCommand showTopicExistAlertCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowTopicExistAlertCommand(message);
        mViewCommands.beforeApply(showTopicExistAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showTopicExistAlert(message);
        }

        mViewCommands.afterApply(showTopicExistAlertCommand);
    }

    /**
     * Hiding the topic alert is not queued, so it reaches only the views attached when it is
     * called.
     */
    @Override
    public void hideTopicExistAlert() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideTopicExistAlertCommand hideTopicExistAlertCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideTopicExistAlertCommand();
        mViewCommands.beforeApply(hideTopicExistAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideTopicExistAlert();
        }

        mViewCommands.afterApply(hideTopicExistAlertCommand);
    }

    /**
     * Disables user actions on the views attached now; a view attaching later does not receive
     * this call.
     */
    @Override
    public void disableUserActions() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.DisableUserActionsCommand disableUserActionsCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.DisableUserActionsCommand();
        mViewCommands.beforeApply(disableUserActionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.disableUserActions();
        }

        mViewCommands.afterApply(disableUserActionsCommand);
    }

    /**
     * Counterpart of disableUserActions with the same SkipStrategy behaviour; the two are
     * independent commands, and nothing here tracks which was called last.
     */
    @Override
    public void enableUserActions() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.EnableUserActionsCommand enableUserActionsCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.EnableUserActionsCommand();
        mViewCommands.beforeApply(enableUserActionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.enableUserActions();
        }

        mViewCommands.afterApply(enableUserActionsCommand);
    }

    /**
     * A notification with no arguments, shown only on currently attached views.
     */
    @Override
    public void showLimitIsFullNotification() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowLimitIsFullNotificationCommand showLimitIsFullNotificationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowLimitIsFullNotificationCommand();
        mViewCommands.beforeApply(showLimitIsFullNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showLimitIsFullNotification();
        }

        mViewCommands.afterApply(showLimitIsFullNotificationCommand);
    }

    /**
     * Screen actions are toggled separately from user actions; both pairs use SkipStrategy.
     */
    @Override
    public void disableScreenActions() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.DisableScreenActionsCommand disableScreenActionsCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.DisableScreenActionsCommand();
        mViewCommands.beforeApply(disableScreenActionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.disableScreenActions();
        }

        mViewCommands.afterApply(disableScreenActionsCommand);
    }

    /**
     * Re-enables screen actions on attached views only; the command holds no data.
     */
    @Override
    public void enableScreenActions() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.EnableScreenActionsCommand enableScreenActionsCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.EnableScreenActionsCommand();
        mViewCommands.beforeApply(enableScreenActionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.enableScreenActions();
        }

        mViewCommands.afterApply(enableScreenActionsCommand);
    }

    /**
     * Shown only on views attached at call time; no command is kept for later.
     */
    @Override
    public void showDisabledVoiceAndVideoCallMessage() {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowDisabledVoiceAndVideoCallMessageCommand showDisabledVoiceAndVideoCallMessageCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowDisabledVoiceAndVideoCallMessageCommand();
        mViewCommands.beforeApply(showDisabledVoiceAndVideoCallMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showDisabledVoiceAndVideoCallMessage();
        }

        mViewCommands.afterApply(showDisabledVoiceAndVideoCallMessageCommand);
    }

    /**
     * Unlike showProgress and hideProgress, the dialog variants use SkipStrategy, so a dialog
     * requested while detached is not shown on the next attach.
     */
    @Override
    public void showProgressDialog()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowProgressDialogCommand showProgressDialogCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Skipped when detached, so it cannot clear a dialog on a view that attaches later.
     */
    @Override
    public void hideProgressDialog()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideProgressDialogCommand hideProgressDialogCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowErrorCommand showErrorCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The Company and both role strings are captured together and passed to each view in the same
     * order.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The DialogInterface.OnClickListener is passed straight to each view. Under SkipStrategy
     * nothing retains the command once this method returns, so the listener is not held for a
     * later view.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Receiver and workspace names are forwarded as given; the notification is dropped if no view
     * is attached.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Same shape as the outgoing notification above, but the first argument is the sender's name.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hides the incoming notification on attached views only; a view that attaches later receives
     * no hide call.
     */
    @Override
    public void hideIncomingPagingStartedNotification()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hides the outgoing notification on attached views; it is not stored for later.
     */
    @Override
    public void hideExternalPagingStartedNotification()
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * Refers to ShowCheckOutMessageCommand by its simple name, which resolves to the inner class
     * below; the Task and the listener are forwarded like the other SkipStrategy calls.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand
                = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The address string and the listener are captured together and passed to each attached view.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
    {
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand
                = new com.syrorio.behive.ui.managemembers.userprofile.UserProfileView$$State.ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Inner (non-static) class, so each instance also holds a reference to this view state. It
     * captures the address and listener given to showLocationEnteredAlert.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            // The first argument is the command's tag and the second its strategy class; with
            // SkipStrategy the command never enters the queue.
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            // The methods above call the views directly, so apply is used only when a command is
            // replayed from the queue.
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    /**
     * Carries the Task and listener for showCheckOutMessage; it uses the simple type name
     * UserProfileView, which is the same interface as the fully qualified name used elsewhere.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<UserProfileView>
    {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            // The tag matches the view method name and the strategy matches the other alert
            // commands.
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(UserProfileView mvpView)
        {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Holds no arguments, so every instance is equivalent apart from object identity.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Argument-free counterpart of the incoming notification command.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Stores the sender and workspace names exactly as the presenter passed them.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Stores the receiver and workspace names; apply passes them in the same order as the
     * constructor.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Keeps the Company and the click listener that showRemovedFromBranchMessage passes to the
     * view.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * Holds the Company plus the old and new role strings; apply passes them in the same order.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The only command in this class with OneExecutionStateStrategy that carries an argument
     * besides showCompanyAdminMod; its int id is stored by value.
     */
    public class ShowErrorCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            // OneExecutionStateStrategy makes this error survive a period with no attached view,
            // and it is replayed only once.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showError(messageId);
        }
    }

    /**
     * No fields; under SkipStrategy it is used only while the call is being dispatched.
     */
    public class HideProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * No fields; its tag is showProgressDialog, which is distinct from the showProgress tag used
     * by ShowProgressCommand.
     */
    public class ShowProgressDialogCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Argument-free command for the disabled-call message.
     */
    public class ShowDisabledVoiceAndVideoCallMessageCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        ShowDisabledVoiceAndVideoCallMessageCommand() {
            super("showDisabledVoiceAndVideoCallMessage", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.showDisabledVoiceAndVideoCallMessage();
        }
    }

    /**
     * Argument-free; enable and disable screen actions have separate tags and classes.
     */
    public class EnableScreenActionsCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        EnableScreenActionsCommand() {
            super("enableScreenActions", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.enableScreenActions();
        }
    }

    /**
     * Argument-free counterpart of EnableScreenActionsCommand.
     */
    public class DisableScreenActionsCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        DisableScreenActionsCommand() {
            super("disableScreenActions", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.disableScreenActions();
        }
    }

    /**
     * Argument-free; the notification content comes from the view itself.
     */
    public class ShowLimitIsFullNotificationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        ShowLimitIsFullNotificationCommand() {
            super("showLimitIsFullNotification", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.showLimitIsFullNotification();
        }
    }

    /**
     * Argument-free; paired with DisableUserActionsCommand.
     */
    public class EnableUserActionsCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        EnableUserActionsCommand() {
            super("enableUserActions", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.enableUserActions();
        }
    }

    /**
     * Argument-free; paired with EnableUserActionsCommand.
     */
    public class DisableUserActionsCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        DisableUserActionsCommand() {
            super("disableUserActions", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.disableUserActions();
        }
    }

    /**
     * Argument-free; paired with ShowTopicExistAlertCommand.
     */
    public class HideTopicExistAlertCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        HideTopicExistAlertCommand() {
            super("hideTopicExistAlert", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.hideTopicExistAlert();
        }
    }

    /**
     * Stores the alert message string for replay on a view.
     */
    public class ShowTopicExistAlertCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        public final String message;

        ShowTopicExistAlertCommand(String message) {
            super("showTopicExistAlert", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.showTopicExistAlert(message);
        }
    }

    /**
     * No fields. This is the only timer command that is queued, since its strategy is
     * OneExecutionStateStrategy.
     */
    public class StopTimerCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        StopTimerCommand() {
            // With OneExecutionStateStrategy, a stopTimer issued while detached stays queued until
            // a view attaches, and then runs once.
            super("stopTimer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.stopTimer();
        }
    }

    /**
     * Uses SkipStrategy, so a start requested with no view attached is lost.
     */
    public class StartTimerCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        StartTimerCommand() {
            super("startTimer", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.startTimer();
        }
    }

    /**
     * Argument-free; stop and start animation are separate commands with their own tags.
     */
    public class StopPTTButtonAnimationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        StopPTTButtonAnimationCommand() {
            super("stopPTTButtonAnimation", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.stopPTTButtonAnimation();
        }
    }

    /**
     * Argument-free; paired with StopPTTButtonAnimationCommand.
     */
    public class StartPTTButtonAnimationCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        StartPTTButtonAnimationCommand() {
            super("startPTTButtonAnimation", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.startPTTButtonAnimation();
        }
    }

    /**
     * Argument-free command for freezing the PTT button.
     */
    public class FreezePTTButtonCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        FreezePTTButtonCommand() {
            super("freezePTTButton", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.freezePTTButton();
        }
    }

    /**
     * Holds both the User and the ChatItem, so a replay would pass the same pair together.
     */
    public class StartVideoCallCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        public final User user;
        public final ChatItem chatItem;

        StartVideoCallCommand(User user, ChatItem chatItem) {
            super("startVideoCall", SkipStrategy.class);
            this.user = user;
            this.chatItem = chatItem;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.startVideoCall(user, chatItem);
        }
    }

    /**
     * Holds the User given to startVoiceCall; the field keeps the parameter's name tempUser.
     */
    public class StartVoiceCallCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        public final User tempUser;

        StartVoiceCallCommand(User tempUser) {
            super("startVoiceCall", SkipStrategy.class);
            this.tempUser = tempUser;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.startVoiceCall(tempUser);
        }
    }

    /**
     * Backs the two-argument setUserRoleText; both overloads share the tag setUserRoleText, so
     * only the class and apply method tell them apart.
     */
    public class SetUserRoleText1Command extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView> {
        public final String userRoleText;
        public final String color;

        SetUserRoleText1Command(String userRoleText, String color) {
            // The tag is identical to SetUserRoleTextCommand's, so it cannot tell the two
            // overloads apart; each class's apply method calls the matching overload.
            super("setUserRoleText", SkipStrategy.class);
            this.userRoleText = userRoleText;
            this.color = color;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView) {
            mvpView.setUserRoleText(userRoleText, color);
        }
    }

    /**
     * Backs the one-argument setUserRoleText overload; apply calls the overload without a color.
     */
    public class SetUserRoleTextCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String userRoleText;

        SetUserRoleTextCommand(String userRoleText)
        {
            super("setUserRoleText", SkipStrategy.class);
            this.userRoleText = userRoleText;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.setUserRoleText(userRoleText);
        }
    }

    /**
     * Stores the user id string for the chat screen request.
     */
    public class ShowChatScreenCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String userId;

        ShowChatScreenCommand(String userId)
        {
            super("showChatScreen", SkipStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showChatScreen(userId);
        }
    }

    /**
     * Argument-free; the button state is expressed by which of the two favorite commands is used,
     * not by a flag.
     */
    public class ShowUnfavoriteButtonCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        ShowUnfavoriteButtonCommand()
        {
            super("showUnfavoriteButton", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showUnfavoriteButton();
        }
    }

    /**
     * Argument-free counterpart of ShowUnfavoriteButtonCommand.
     */
    public class ShowFavoriteButtonCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        ShowFavoriteButtonCommand()
        {
            super("showFavoriteButton", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showFavoriteButton();
        }
    }

    /**
     * Argument-free; it is skipped rather than queued, unlike HideProgressCommand.
     */
    public class HideAddProgressCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        HideAddProgressCommand()
        {
            super("hideAddProgress", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.hideAddProgress();
        }
    }

    /**
     * Stores the BranchRole reference as given, with no copy or check.
     */
    public class ShowUserRoleCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final BranchRole role;

        ShowUserRoleCommand(BranchRole role)
        {
            super("showUserRole", SkipStrategy.class);
            this.role = role;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showUserRole(role);
        }
    }

    /**
     * The three booleans are stored in the same order as the constructor and view method
     * parameters: admin, member, supervisor.
     */
    public class ShowUserRoleMenuCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final boolean adminItemEnabled;
        public final boolean memberItemEnabled;
        public final boolean supervisorItemEnabled;

        ShowUserRoleMenuCommand(boolean adminItemEnabled, boolean memberItemEnabled, boolean supervisorItemEnabled)
        {
            super("showUserRoleMenu", SkipStrategy.class);
            this.adminItemEnabled = adminItemEnabled;
            this.memberItemEnabled = memberItemEnabled;
            this.supervisorItemEnabled = supervisorItemEnabled;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showUserRoleMenu(adminItemEnabled, memberItemEnabled, supervisorItemEnabled);
        }
    }

    /**
     * OneExecutionStateStrategy, so a hide issued while detached is replayed once on attach, after
     * any earlier queued showProgress.
     */
    public class HideProgressCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        HideProgressCommand()
        {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    /**
     * OneExecutionStateStrategy; when a view attaches, queued show and hide commands are replayed
     * in the order they were issued.
     */
    public class ShowProgressCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        ShowProgressCommand()
        {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showProgress();
        }
    }

    /**
     * Stores the allowRoleChange flag, and under OneExecutionStateStrategy the command waits in
     * the queue while no view is attached.
     */
    public class ShowCompanyAdminModCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final boolean allowRoleChange;

        ShowCompanyAdminModCommand(boolean allowRoleChange)
        {
            super("showCompanyAdminMod", OneExecutionStateStrategy.class);
            this.allowRoleChange = allowRoleChange;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showCompanyAdminMod(allowRoleChange);
        }
    }

    /**
     * Keeps the same ArrayList reference that openAddWorkspaceScreen received.
     */
    public class OpenAddWorkspaceScreenCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final java.util.ArrayList<Workspace> workspaces;

        OpenAddWorkspaceScreenCommand(java.util.ArrayList<Workspace> workspaces)
        {
            super("openAddWorkspaceScreen", SkipStrategy.class);
            this.workspaces = workspaces;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.openAddWorkspaceScreen(workspaces);
        }
    }

    /**
     * Argument-free back command; it is skipped when no view is attached.
     */
    public class BackCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        BackCommand()
        {
            super("back", SkipStrategy.class);
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.back();
        }
    }

    /**
     * Stores the workspace list text exactly as passed in.
     */
    public class ShowWorkspaceListTextCommand extends ViewCommand<com.syrorio.behive.ui.managemembers.userprofile.UserProfileView>
    {
        public final String text;

        ShowWorkspaceListTextCommand(String text)
        {
            super("showWorkspaceListText", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(com.syrorio.behive.ui.managemembers.userprofile.UserProfileView mvpView)
        {
            mvpView.showWorkspaceListText(text);
        }
    }
}
