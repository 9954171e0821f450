/*
 * Buffers and forwards each chat-screen view call for the Moxy MVP library. Each public method
 * wraps its arguments in a ViewCommand and lets that command's strategy decide, through the shared
 * mViewCommands queue, whether to keep it; it then calls the same method on every view in the
 * inherited mViews set. beforeApply must run before any view is touched, and afterApply only after
 * all views were called. SkipStrategy commands are never kept, so they reach only views attached
 * at call time. OneExecutionStateStrategy commands are queued, replayed once to a view that
 * attaches later, and then dropped.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.content.DialogInterface.OnClickListener;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.userlocation.UserLocationInfo;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own beyond what MvpViewState provides; the attached view set and the
 * command queue are shared by every method below, so their order of use is the same in each.
 */
public class ChatView$$State extends MvpViewState<ChatView> implements ChatView {
    /**
     * SkipStrategy makes beforeApply and afterApply leave the queue untouched. Example: if no view
     * is attached when this runs, the indicator is never shown, even if a view attaches right
     * after.
     */
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        // mViews can be null or empty while no view is attached. Skipping the loop also skips
        // afterApply, which is what leaves a one-execution command sitting in the queue for the
        // next view that attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Every attached view receives the call. With two views attached, both are told to
            // show loading before afterApply runs.
            Iterator<ChatView> showLoadingIter = this.mViews.iterator();

            while(showLoadingIter.hasNext()) {
                ChatView view = showLoadingIter.next();
                view.showLoading();
            }

            // Runs once after all views were called, not once per view; for this SkipStrategy
            // command it has no effect on the queue.
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    /**
     * Also SkipStrategy, so a hide issued while detached is dropped; since the matching show is
     * dropped the same way, a detached period loses both halves of the pair rather than replaying
     * one of them.
     */
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideLoadingIter = this.mViews.iterator();

            while(hideLoadingIter.hasNext()) {
                ChatView view = hideLoadingIter.next();
                view.hideLoading();
            }

            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply. Example: called with no view
     * attached, the command waits in mViewCommands; when a view attaches it is replayed to that
     * view once and removed, so a later second attachment does not go back again.
     */
    public void back() {
        BackCommand backCommand = new BackCommand();
        this.mViewCommands.beforeApply(backCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> backIter = this.mViews.iterator();

            while(backIter.hasNext()) {
                ChatView view = backIter.next();
                view.back();
            }

            // For this one-execution command, afterApply removes it from the queue, because every
            // view attached now has already received it.
            this.mViewCommands.afterApply(backCommand);
        }
    }

    /**
     * Queued like back(): a message pushed while the screen is detached is delivered when a view
     * attaches instead of being lost. The command stores the Message reference, so the replay
     * passes the same object.
     */
    public void addNewMessage(Message message) {
        AddNewMessageCommand addNewMessageCommand = new AddNewMessageCommand(message);
        this.mViewCommands.beforeApply(addNewMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> addNewMessageIter = this.mViews.iterator();

            while(addNewMessageIter.hasNext()) {
                ChatView view = addNewMessageIter.next();
                view.addNewMessage(message);
            }

            this.mViewCommands.afterApply(addNewMessageCommand);
        }
    }

    /**
     * Same one-execution queueing as addNewMessage. Two calls made while detached leave two
     * separate commands in the queue, replayed in the order the calls were made.
     */
    public void addMessage(Message message) {
        AddMessageCommand addMessageCommand = new AddMessageCommand(message);
        this.mViewCommands.beforeApply(addMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> addMessageIter = this.mViews.iterator();

            while(addMessageIter.hasNext()) {
                ChatView view = addMessageIter.next();
                view.addMessage(message);
            }

            this.mViewCommands.afterApply(addMessageCommand);
        }
    }

    /**
     * The command keeps the list reference as given, not a copy, so any change the caller makes to
     * the list before a deferred replay is what the view sees when it finally receives it.
     */
    public void addMessages(List<Message> message) {
        AddMessagesCommand addMessagesCommand = new AddMessagesCommand(message);
        this.mViewCommands.beforeApply(addMessagesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> addMessagesIter = this.mViews.iterator();

            while(addMessagesIter.hasNext()) {
                ChatView view = addMessagesIter.next();
                view.addMessages(message);
            }

            this.mViewCommands.afterApply(addMessagesCommand);
        }
    }

    /**
     * One-execution like the other message calls. If addMessages and then addLastMessages are both
     * issued while detached, an attaching view receives them in that same order.
     */
    public void addLastMessages(List<Message> messageList) {
        AddLastMessagesCommand addLastMessagesCommand = new AddLastMessagesCommand(messageList);
        this.mViewCommands.beforeApply(addLastMessagesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> addLastMessagesIter = this.mViews.iterator();

            while(addLastMessagesIter.hasNext()) {
                ChatView view = addLastMessagesIter.next();
                view.addLastMessages(messageList);
            }

            this.mViewCommands.afterApply(addLastMessagesCommand);
        }
    }

    /**
     * Queued once and dropped after delivery. A view that attaches after an earlier view already
     * received the title does not get it again from this queue.
     */
    public void setChatTitle(String title) {
        SetChatTitleCommand setChatTitleCommand = new SetChatTitleCommand(title);
        this.mViewCommands.beforeApply(setChatTitleCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> setChatTitleIter = this.mViews.iterator();

            while(setChatTitleIter.hasNext()) {
                ChatView view = setChatTitleIter.next();
                view.setChatTitle(title);
            }

            this.mViewCommands.afterApply(setChatTitleCommand);
        }
    }

    /**
     * Example: two status updates while detached are both queued, so on attach the view applies
     * the first and then the second, ending with the later status.
     */
    public void setChatStatus(String status) {
        SetChatStatusCommand setChatStatusCommand = new SetChatStatusCommand(status);
        this.mViewCommands.beforeApply(setChatStatusCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> setChatStatusIter = this.mViews.iterator();

            while(setChatStatusIter.hasNext()) {
                ChatView view = setChatStatusIter.next();
                view.setChatStatus(status);
            }

            this.mViewCommands.afterApply(setChatStatusCommand);
        }
    }

    /**
     * SkipStrategy: only views attached now refresh their menu; nothing is replayed on a later
     * attachment.
     */
    public void updateOptionsMenu() {
        UpdateOptionsMenuCommand updateOptionsMenuCommand = new UpdateOptionsMenuCommand();
        this.mViewCommands.beforeApply(updateOptionsMenuCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> updateOptionsMenuIter = this.mViews.iterator();

            while(updateOptionsMenuIter.hasNext()) {
                ChatView view = updateOptionsMenuIter.next();
                view.updateOptionsMenu();
            }

            this.mViewCommands.afterApply(updateOptionsMenuCommand);
        }
    }

    /**
     * Not queued, so a view attaching after this call is not put into admin mode by this state
     * object.
     */
    public void setAdminMode() {
        SetAdminModeCommand setAdminModeCommand = new SetAdminModeCommand();
        this.mViewCommands.beforeApply(setAdminModeCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> setAdminModeIter = this.mViews.iterator();

            while(setAdminModeIter.hasNext()) {
                ChatView view = setAdminModeIter.next();
                view.setAdminMode();
            }

            this.mViewCommands.afterApply(setAdminModeCommand);
        }
    }

    /**
     * One of the few non-message calls using OneExecutionStateStrategy: a deletion issued while
     * detached waits in the queue and reaches the next attaching view exactly once.
     */
    public void deleteWorkspace(Workspace workspace) {
        DeleteWorkspaceCommand deleteWorkspaceCommand = new DeleteWorkspaceCommand(workspace);
        this.mViewCommands.beforeApply(deleteWorkspaceCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> deleteWorkspaceIter = this.mViews.iterator();

            while(deleteWorkspaceIter.hasNext()) {
                ChatView view = deleteWorkspaceIter.next();
                view.deleteWorkspace(workspace);
            }

            this.mViewCommands.afterApply(deleteWorkspaceCommand);
        }
    }

    /**
     * The topic name is stored in the command field named message. With SkipStrategy the alert
     * appears only on views attached at call time.
     */
    public void showTopicExistAlert(String topicName) {
        ShowTopicExistAlertCommand showTopicExistAlertCommand = new ShowTopicExistAlertCommand(topicName);
        this.mViewCommands.beforeApply(showTopicExistAlertCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showTopicExistAlertIter = this.mViews.iterator();

            while(showTopicExistAlertIter.hasNext()) {
                ChatView view = showTopicExistAlertIter.next();
                view.showTopicExistAlert(topicName);
            }

            this.mViewCommands.afterApply(showTopicExistAlertCommand);
        }
    }

    /**
     * Dropped when no view is attached, the same as its show counterpart.
     */
    public void hideTopicExistAlert() {
        HideTopicExistAlertCommand hideTopicExistAlertCommand = new HideTopicExistAlertCommand();
        this.mViewCommands.beforeApply(hideTopicExistAlertCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideTopicExistAlertIter = this.mViews.iterator();

            while(hideTopicExistAlertIter.hasNext()) {
                ChatView view = hideTopicExistAlertIter.next();
                view.hideTopicExistAlert();
            }

            this.mViewCommands.afterApply(hideTopicExistAlertCommand);
        }
    }

    /**
     * Uses SkipStrategy while stopTimer uses OneExecutionStateStrategy. A start sent while
     * detached is lost, but a stop sent while detached is queued for the next view.
     */
    public void startTimer() {
        StartTimerCommand startTimerCommand = new StartTimerCommand();
        this.mViewCommands.beforeApply(startTimerCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> startTimerIter = this.mViews.iterator();

            while(startTimerIter.hasNext()) {
                ChatView view = startTimerIter.next();
                view.startTimer();
            }

            this.mViewCommands.afterApply(startTimerCommand);
        }
    }

    /**
     * Example: with no view attached, startTimer is dropped and stopTimer is queued; on attach the
     * view receives only stopTimer.
     */
    public void stopTimer() {
        StopTimerCommand stopTimerCommand = new StopTimerCommand();
        this.mViewCommands.beforeApply(stopTimerCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> stopTimerIter = this.mViews.iterator();

            while(stopTimerIter.hasNext()) {
                ChatView view = stopTimerIter.next();
                view.stopTimer();
            }

            this.mViewCommands.afterApply(stopTimerCommand);
        }
    }

    /**
     * SkipStrategy here but one-execution for enableMessageInput. After a disable and then an
     * enable while detached, an attaching view receives only enableMessageInput.
     */
    public void disableMessageInput() {
        DisableMessageInputCommand disableMessageInputCommand = new DisableMessageInputCommand();
        this.mViewCommands.beforeApply(disableMessageInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> disableMessageInputIter = this.mViews.iterator();

            while(disableMessageInputIter.hasNext()) {
                ChatView view = disableMessageInputIter.next();
                view.disableMessageInput();
            }

            this.mViewCommands.afterApply(disableMessageInputCommand);
        }
    }

    /**
     * Not kept in the queue; the message reaches only views attached when this is called.
     */
    public void showDisabledVoiceAndVideoCallMessage() {
        ShowDisabledVoiceAndVideoCallMessageCommand showDisabledVoiceAndVideoCallMessageCommand = new ShowDisabledVoiceAndVideoCallMessageCommand();
        this.mViewCommands.beforeApply(showDisabledVoiceAndVideoCallMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showDisabledVoiceAndVideoCallMessageIter = this.mViews.iterator();

            while(showDisabledVoiceAndVideoCallMessageIter.hasNext()) {
                ChatView view = showDisabledVoiceAndVideoCallMessageIter.next();
                view.showDisabledVoiceAndVideoCallMessage();
            }

            this.mViewCommands.afterApply(showDisabledVoiceAndVideoCallMessageCommand);
        }
    }

    /**
     * Queued until a view receives it. It is removed by afterApply here or after the replay to a
     * newly attached view.
     */
    public void enableMessageInput() {
        EnableMessageInputCommand enableMessageInputCommand = new EnableMessageInputCommand();
        this.mViewCommands.beforeApply(enableMessageInputCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> enableMessageInputIter = this.mViews.iterator();

            while(enableMessageInputIter.hasNext()) {
                ChatView view = enableMessageInputIter.next();
                view.enableMessageInput();
            }

            this.mViewCommands.afterApply(enableMessageInputCommand);
        }
    }

    /**
     * SkipStrategy: lost if the screen has no attached view at this moment.
     */
    public void freezePTTButton() {
        FreezePTTButtonCommand freezePTTButtonCommand = new FreezePTTButtonCommand();
        this.mViewCommands.beforeApply(freezePTTButtonCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> freezePTTButtonIter = this.mViews.iterator();

            while(freezePTTButtonIter.hasNext()) {
                ChatView view = freezePTTButtonIter.next();
                view.freezePTTButton();
            }

            this.mViewCommands.afterApply(freezePTTButtonCommand);
        }
    }

    /**
     * The User is captured in the command, but SkipStrategy keeps nothing after this method
     * returns, so the call starts only on views attached right now.
     */
    public void startVoiceCall(User user) {
        StartVoiceCallCommand startVoiceCallCommand = new StartVoiceCallCommand(user);
        this.mViewCommands.beforeApply(startVoiceCallCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> startVoiceCallIter = this.mViews.iterator();

            while(startVoiceCallIter.hasNext()) {
                ChatView view = startVoiceCallIter.next();
                view.startVoiceCall(user);
            }

            this.mViewCommands.afterApply(startVoiceCallCommand);
        }
    }

    /**
     * Each attached view receives the same Workspace object; with no view attached the request is
     * discarded.
     */
    public void startGroupCall(Workspace workspace) {
        StartGroupCallCommand startGroupCallCommand = new StartGroupCallCommand(workspace);
        this.mViewCommands.beforeApply(startGroupCallCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> startGroupCallIter = this.mViews.iterator();

            while(startGroupCallIter.hasNext()) {
                ChatView view = startGroupCallIter.next();
                view.startGroupCall(workspace);
            }

            this.mViewCommands.afterApply(startGroupCallCommand);
        }
    }

    /**
     * Both arguments pass through unchanged to each attached view; nothing is queued for later
     * views.
     */
    public void startVideoCall(User user, ChatItem chatItem) {
        StartVideoCallCommand startVideoCallCommand = new StartVideoCallCommand(user, chatItem);
        this.mViewCommands.beforeApply(startVideoCallCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> startVideoCallIter = this.mViews.iterator();

            while(startVideoCallIter.hasNext()) {
                ChatView view = startVideoCallIter.next();
                view.startVideoCall(user, chatItem);
            }

            this.mViewCommands.afterApply(startVideoCallCommand);
        }
    }

    /**
     * Show and hide of this alert both use SkipStrategy, so a view attaching later gets neither
     * and does not learn from this state object that the connection was lost.
     */
    public void showConnectionLostAlert() {
        ShowConnectionLostAlertCommand showConnectionLostAlertCommand = new ShowConnectionLostAlertCommand();
        this.mViewCommands.beforeApply(showConnectionLostAlertCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showConnectionLostAlertIter = this.mViews.iterator();

            while(showConnectionLostAlertIter.hasNext()) {
                ChatView view = showConnectionLostAlertIter.next();
                view.showConnectionLostAlert();
            }

            this.mViewCommands.afterApply(showConnectionLostAlertCommand);
        }
    }

    /**
     * Reaches only views attached now; an alert shown earlier on a view that has since detached is
     * not hidden by this call.
     */
    public void hideConnectionLostAlert() {
        HideConnectionLostAlertCommand hideConnectionLostAlertCommand = new HideConnectionLostAlertCommand();
        this.mViewCommands.beforeApply(hideConnectionLostAlertCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideConnectionLostAlertIter = this.mViews.iterator();

            while(hideConnectionLostAlertIter.hasNext()) {
                ChatView view = hideConnectionLostAlertIter.next();
                view.hideConnectionLostAlert();
            }

            this.mViewCommands.afterApply(hideConnectionLostAlertCommand);
        }
    }

    /**
     * Not queued; a view attaching later keeps whatever page it already has.
     */
    public void resetPage() {
        ResetPageCommand resetPageCommand = new ResetPageCommand();
        this.mViewCommands.beforeApply(resetPageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> resetPageIter = this.mViews.iterator();

            while(resetPageIter.hasNext()) {
                ChatView view = resetPageIter.next();
                view.resetPage();
            }

            this.mViewCommands.afterApply(resetPageCommand);
        }
    }

    /**
     * The UserLocationInfo is forwarded as-is to each attached view and then discarded with the
     * command.
     */
    public void showUserLocationInfo(UserLocationInfo userLocationInfo) {
        ShowUserLocationInfoCommand showUserLocationInfoCommand = new ShowUserLocationInfoCommand(userLocationInfo);
        this.mViewCommands.beforeApply(showUserLocationInfoCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showUserLocationInfoIter = this.mViews.iterator();

            while(showUserLocationInfoIter.hasNext()) {
                ChatView view = showUserLocationInfoIter.next();
                view.showUserLocationInfo(userLocationInfo);
            }

            this.mViewCommands.afterApply(showUserLocationInfoCommand);
        }
    }

    /**
     * Shown only to views attached at call time; nothing is replayed on attach.
     */
    public void showWorkspaceRoleRemovedMessage() {
        ShowWorkspaceRoleRemovedMessageCommand showWorkspaceRoleRemovedMessageCommand = new ShowWorkspaceRoleRemovedMessageCommand();
        this.mViewCommands.beforeApply(showWorkspaceRoleRemovedMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showWorkspaceRoleRemovedMessageIter = this.mViews.iterator();

            while(showWorkspaceRoleRemovedMessageIter.hasNext()) {
                ChatView view = showWorkspaceRoleRemovedMessageIter.next();
                view.showWorkspaceRoleRemovedMessage();
            }

            this.mViewCommands.afterApply(showWorkspaceRoleRemovedMessageCommand);
        }
    }

    /**
     * SkipStrategy like the role-removed message above, so a detached screen never shows this
     * notice from this call.
     */
    public void showWorkspaceDeletedMessage() {
        ShowWorkspaceDeletedMessageCommand showWorkspaceDeletedMessageCommand = new ShowWorkspaceDeletedMessageCommand();
        this.mViewCommands.beforeApply(showWorkspaceDeletedMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showWorkspaceDeletedMessageIter = this.mViews.iterator();

            while(showWorkspaceDeletedMessageIter.hasNext()) {
                ChatView view = showWorkspaceDeletedMessageIter.next();
                view.showWorkspaceDeletedMessage();
            }

            this.mViewCommands.afterApply(showWorkspaceDeletedMessageCommand);
        }
    }

    /**
     * Each attached view is asked to open the profile for the same User; with no view attached the
     * request is lost.
     */
    public void openUserProfile(User user) {
        OpenUserProfileCommand openUserProfileCommand = new OpenUserProfileCommand(user);
        this.mViewCommands.beforeApply(openUserProfileCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> openUserProfileIter = this.mViews.iterator();

            while(openUserProfileIter.hasNext()) {
                ChatView view = openUserProfileIter.next();
                view.openUserProfile(user);
            }

            this.mViewCommands.afterApply(openUserProfileCommand);
        }
    }

    /**
     * Forwarded only to views attached now and not queued.
     */
    public void openWorkspaceDetail(Workspace workspace) {
        OpenWorkspaceDetailCommand openWorkspaceDetailCommand = new OpenWorkspaceDetailCommand(workspace);
        this.mViewCommands.beforeApply(openWorkspaceDetailCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> openWorkspaceDetailIter = this.mViews.iterator();

            while(openWorkspaceDetailIter.hasNext()) {
                ChatView view = openWorkspaceDetailIter.next();
                view.openWorkspaceDetail(workspace);
            }

            this.mViewCommands.afterApply(openWorkspaceDetailCommand);
        }
    }

    /**
     * The send and PTT button calls both use SkipStrategy, so the one sent last before a detach is
     * not restored to a newly attached view by this class.
     */
    public void showSendButton() {
        ShowSendButtonCommand showSendButtonCommand = new ShowSendButtonCommand();
        this.mViewCommands.beforeApply(showSendButtonCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showSendButtonIter = this.mViews.iterator();

            while(showSendButtonIter.hasNext()) {
                ChatView view = showSendButtonIter.next();
                view.showSendButton();
            }

            this.mViewCommands.afterApply(showSendButtonCommand);
        }
    }

    /**
     * Counterpart of showSendButton with the same no-replay rule.
     */
    public void showPttButton() {
        ShowPttButtonCommand showPttButtonCommand = new ShowPttButtonCommand();
        this.mViewCommands.beforeApply(showPttButtonCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showPttButtonIter = this.mViews.iterator();

            while(showPttButtonIter.hasNext()) {
                ChatView view = showPttButtonIter.next();
                view.showPttButton();
            }

            this.mViewCommands.afterApply(showPttButtonCommand);
        }
    }

    /**
     * Start and stop of the animation are both dropped while detached, so neither can be replayed
     * out of step with the other.
     */
    public void startPTTButtonAnimation() {
        StartPTTButtonAnimationCommand startPTTButtonAnimationCommand = new StartPTTButtonAnimationCommand();
        this.mViewCommands.beforeApply(startPTTButtonAnimationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> startPTTButtonAnimationIter = this.mViews.iterator();

            while(startPTTButtonAnimationIter.hasNext()) {
                ChatView view = startPTTButtonAnimationIter.next();
                view.startPTTButtonAnimation();
            }

            this.mViewCommands.afterApply(startPTTButtonAnimationCommand);
        }
    }

    /**
     * Reaches only views attached at call time.
     */
    public void stopPTTButtonAnimation() {
        StopPTTButtonAnimationCommand stopPTTButtonAnimationCommand = new StopPTTButtonAnimationCommand();
        this.mViewCommands.beforeApply(stopPTTButtonAnimationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> stopPTTButtonAnimationIter = this.mViews.iterator();

            while(stopPTTButtonAnimationIter.hasNext()) {
                ChatView view = stopPTTButtonAnimationIter.next();
                view.stopPTTButtonAnimation();
            }

            this.mViewCommands.afterApply(stopPTTButtonAnimationCommand);
        }
    }

    /**
     * The position is passed through unchanged into the command field index. No range check
     * happens here, so whether it is a valid list position is left to the receiving view.
     */
    public void updateMessageList(int position) {
        UpdateMessageListCommand updateMessageListCommand = new UpdateMessageListCommand(position);
        this.mViewCommands.beforeApply(updateMessageListCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> updateMessageListIter = this.mViews.iterator();

            while(updateMessageListIter.hasNext()) {
                ChatView view = updateMessageListIter.next();
                view.updateMessageList(position);
            }

            this.mViewCommands.afterApply(updateMessageListCommand);
        }
    }

    /**
     * Show and hide of the progress dialog both use SkipStrategy and are never replayed.
     */
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showProgressDialogIter = this.mViews.iterator();

            while(showProgressDialogIter.hasNext()) {
                ChatView view = showProgressDialogIter.next();
                view.showProgressDialog();
            }

            this.mViewCommands.afterApply(showProgressDialogCommand);
        }
    }

    /**
     * Dropped while detached, the same as showProgressDialog.
     */
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideProgressDialogIter = this.mViews.iterator();

            while(hideProgressDialogIter.hasNext()) {
                ChatView view = hideProgressDialogIter.next();
                view.hideProgressDialog();
            }

            this.mViewCommands.afterApply(hideProgressDialogCommand);
        }
    }

    /**
     * Unlike most alerts here, the error uses OneExecutionStateStrategy, so an error raised while
     * detached is shown once to the next attaching view. messageId is an Android string resource
     * id.
     */
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showErrorIter = this.mViews.iterator();

            while(showErrorIter.hasNext()) {
                ChatView view = showErrorIter.next();
                view.showError(messageId);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * All three arguments are captured in the command and forwarded in the same order;
     * SkipStrategy means nothing is kept for later views.
     */
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showRoleChangedMessageIter = this.mViews.iterator();

            while(showRoleChangedMessageIter.hasNext()) {
                ChatView view = showRoleChangedMessageIter.next();
                view.showRoleChangedMessage(company, oldRole, newRole);
            }

            this.mViewCommands.afterApply(showRoleChangedMessageCommand);
        }
    }

    /**
     * The OnClickListener is handed to each attached view; if several are attached, all of them
     * hold the same listener instance.
     */
    public void showRemovedFromBranchMessage(Company company, OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showRemovedFromBranchMessageIter = this.mViews.iterator();

            while(showRemovedFromBranchMessageIter.hasNext()) {
                ChatView view = showRemovedFromBranchMessageIter.next();
                view.showRemovedFromBranchMessage(company, callback);
            }

            this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
        }
    }

    /**
     * The receiver and workspace names are forwarded in that order; not queued.
     */
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showExternalPagingStartedNotificationIter = this.mViews.iterator();

            while(showExternalPagingStartedNotificationIter.hasNext()) {
                ChatView view = showExternalPagingStartedNotificationIter.next();
                view.showExternalPagingStartedNotification(receiverName, workspaceName);
            }

            this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
        }
    }

    /**
     * The sender and workspace names are forwarded in that order; SkipStrategy.
     */
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showIncomingPagingStartedNotificationIter = this.mViews.iterator();

            while(showIncomingPagingStartedNotificationIter.hasNext()) {
                ChatView view = showIncomingPagingStartedNotificationIter.next();
                view.showIncomingPagingStartedNotification(senderName, workspaceName);
            }

            this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
        }
    }

    /**
     * Dropped when no view is attached, like the matching show call.
     */
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideIncomingPagingStartedNotificationIter = this.mViews.iterator();

            while(hideIncomingPagingStartedNotificationIter.hasNext()) {
                ChatView view = hideIncomingPagingStartedNotificationIter.next();
                view.hideIncomingPagingStartedNotification();
            }

            this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
        }
    }

    /**
     * Hides the outgoing paging notice only on views attached now.
     */
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> hideExternalPagingStartedNotificationIter = this.mViews.iterator();

            while(hideExternalPagingStartedNotificationIter.hasNext()) {
                ChatView view = hideExternalPagingStartedNotificationIter.next();
                view.hideExternalPagingStartedNotification();
            }

            this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
        }
    }

    /**
     * The Task and the listener go to each attached view unchanged; the command is not kept
     * afterwards.
     */
    public void showCheckOutMessage(Task task, OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showCheckOutMessageIter = this.mViews.iterator();

            while(showCheckOutMessageIter.hasNext()) {
                ChatView view = showCheckOutMessageIter.next();
                view.showCheckOutMessage(task, callback);
            }

            this.mViewCommands.afterApply(showCheckOutMessageCommand);
        }
    }

    /**
     * Like the other alerts that take a callback, this uses SkipStrategy, so the listener is never
     * held for a view that attaches later.
     */
    public void showLocationEnteredAlert(String address, OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ChatView> showLocationEnteredAlertIter = this.mViews.iterator();

            while(showLocationEnteredAlertIter.hasNext()) {
                ChatView view = showLocationEnteredAlertIter.next();
                view.showLocationEnteredAlert(address, callback);
            }

            this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
        }
    }

    /**
     * Carries the address and listener for one showLocationEnteredAlert call. Being an inner
     * class, each command also holds a reference to the enclosing state object.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<ChatView> {
        public final String address;
        public final OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, OnClickListener callback) {
            // The tag is the interface method name. The strategy class passed with it is what
            // decides whether the command is ever kept in the queue.
            super("showLocationEnteredAlert", SkipStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        /**
         * apply is the entry point the queue uses when replaying to a view; the direct forwarding
         * above calls the view method itself instead.
         */
        public void apply(ChatView mvpView) {
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }

    /**
     * Holds the Task and listener exactly as passed to showCheckOutMessage.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<ChatView> {
        public final Task task;
        public final OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, OnClickListener callback) {
            super("showCheckOutMessage", SkipStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        public void apply(ChatView mvpView) {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    /**
     * Carries no arguments, so one command object only names the call and its strategy.
     */
    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ChatView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ChatView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Field order matches the constructor and the interface method: sender name first, then
     * workspace name.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ChatView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", SkipStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        public void apply(ChatView mvpView) {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    /**
     * Mirrors the incoming notice command but stores the receiver name in place of the sender
     * name.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ChatView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", SkipStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        public void apply(ChatView mvpView) {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    /**
     * Keeps the Company and listener references given to showRemovedFromBranchMessage.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ChatView> {
        public final Company company;
        public final OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, OnClickListener callback) {
            super("showRemovedFromBranchMessage", SkipStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        public void apply(ChatView mvpView) {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    /**
     * Keeps the old and new roles as separate strings, passed to the view in that order.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<ChatView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", SkipStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        public void apply(ChatView mvpView) {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    /**
     * One of the queued commands: it stays in mViewCommands until a view has received it.
     */
    public class ShowErrorCommand extends ViewCommand<ChatView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            // OneExecutionStateStrategy here matches the showError method above, which is what
            // allows a deferred replay.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        /**
         * Called during replay to a newly attached view, after which the strategy removes the
         * command from the queue.
         */
        public void apply(ChatView mvpView) {
            mvpView.showError(this.messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ChatView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<ChatView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * The field is named index although the interface parameter is position; both carry the same
     * int.
     */
    public class UpdateMessageListCommand extends ViewCommand<ChatView> {
        public final int index;

        UpdateMessageListCommand(int index) {
            super("updateMessageList", SkipStrategy.class);
            this.index = index;
        }

        public void apply(ChatView mvpView) {
            mvpView.updateMessageList(this.index);
        }
    }

    public class StopPTTButtonAnimationCommand extends ViewCommand<ChatView> {
        StopPTTButtonAnimationCommand() {
            super("stopPTTButtonAnimation", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.stopPTTButtonAnimation();
        }
    }

    public class StartPTTButtonAnimationCommand extends ViewCommand<ChatView> {
        StartPTTButtonAnimationCommand() {
            super("startPTTButtonAnimation", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.startPTTButtonAnimation();
        }
    }

    public class ShowPttButtonCommand extends ViewCommand<ChatView> {
        ShowPttButtonCommand() {
            super("showPttButton", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showPttButton();
        }
    }

    public class ShowSendButtonCommand extends ViewCommand<ChatView> {
        ShowSendButtonCommand() {
            super("showSendButton", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showSendButton();
        }
    }

    /**
     * Stores the Workspace reference passed to openWorkspaceDetail.
     */
    public class OpenWorkspaceDetailCommand extends ViewCommand<ChatView> {
        public final Workspace workspace;

        OpenWorkspaceDetailCommand(Workspace workspace) {
            super("openWorkspaceDetail", SkipStrategy.class);
            this.workspace = workspace;
        }

        public void apply(ChatView mvpView) {
            mvpView.openWorkspaceDetail(this.workspace);
        }
    }

    public class OpenUserProfileCommand extends ViewCommand<ChatView> {
        public final User user;

        OpenUserProfileCommand(User user) {
            super("openUserProfile", SkipStrategy.class);
            this.user = user;
        }

        public void apply(ChatView mvpView) {
            mvpView.openUserProfile(this.user);
        }
    }

    public class ShowWorkspaceDeletedMessageCommand extends ViewCommand<ChatView> {
        ShowWorkspaceDeletedMessageCommand() {
            super("showWorkspaceDeletedMessage", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showWorkspaceDeletedMessage();
        }
    }

    public class ShowWorkspaceRoleRemovedMessageCommand extends ViewCommand<ChatView> {
        ShowWorkspaceRoleRemovedMessageCommand() {
            super("showWorkspaceRoleRemovedMessage", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showWorkspaceRoleRemovedMessage();
        }
    }

    public class ShowUserLocationInfoCommand extends ViewCommand<ChatView> {
        public final UserLocationInfo userLocationInfo;

        ShowUserLocationInfoCommand(UserLocationInfo userLocationInfo) {
            super("showUserLocationInfo", SkipStrategy.class);
            this.userLocationInfo = userLocationInfo;
        }

        public void apply(ChatView mvpView) {
            mvpView.showUserLocationInfo(this.userLocationInfo);
        }
    }

    public class ResetPageCommand extends ViewCommand<ChatView> {
        ResetPageCommand() {
            super("resetPage", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.resetPage();
        }
    }

    public class HideConnectionLostAlertCommand extends ViewCommand<ChatView> {
        HideConnectionLostAlertCommand() {
            super("hideConnectionLostAlert", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideConnectionLostAlert();
        }
    }

    public class ShowConnectionLostAlertCommand extends ViewCommand<ChatView> {
        ShowConnectionLostAlertCommand() {
            super("showConnectionLostAlert", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showConnectionLostAlert();
        }
    }

    /**
     * Keeps both the User and the ChatItem so the view receives them together.
     */
    public class StartVideoCallCommand extends ViewCommand<ChatView> {
        public final User user;
        public final ChatItem chatItem;

        StartVideoCallCommand(User user, ChatItem chatItem) {
            super("startVideoCall", SkipStrategy.class);
            this.user = user;
            this.chatItem = chatItem;
        }

        public void apply(ChatView mvpView) {
            mvpView.startVideoCall(this.user, this.chatItem);
        }
    }

    public class StartGroupCallCommand extends ViewCommand<ChatView> {
        public final Workspace workspace;

        StartGroupCallCommand(Workspace workspace) {
            super("startGroupCall", SkipStrategy.class);
            this.workspace = workspace;
        }

        public void apply(ChatView mvpView) {
            mvpView.startGroupCall(this.workspace);
        }
    }

    public class StartVoiceCallCommand extends ViewCommand<ChatView> {
        public final User user;

        StartVoiceCallCommand(User user) {
            super("startVoiceCall", SkipStrategy.class);
            this.user = user;
        }

        public void apply(ChatView mvpView) {
            mvpView.startVoiceCall(this.user);
        }
    }

    public class FreezePTTButtonCommand extends ViewCommand<ChatView> {
        FreezePTTButtonCommand() {
            super("freezePTTButton", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.freezePTTButton();
        }
    }

    /**
     * Queued command; a pending enable reaches the next attaching view once.
     */
    public class EnableMessageInputCommand extends ViewCommand<ChatView> {
        EnableMessageInputCommand() {
            // Its strategy differs from DisableMessageInputCommand, which uses SkipStrategy.
            super("enableMessageInput", OneExecutionStateStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.enableMessageInput();
        }
    }

    public class ShowDisabledVoiceAndVideoCallMessageCommand extends ViewCommand<ChatView> {
        ShowDisabledVoiceAndVideoCallMessageCommand() {
            super("showDisabledVoiceAndVideoCallMessage", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showDisabledVoiceAndVideoCallMessage();
        }
    }

    public class DisableMessageInputCommand extends ViewCommand<ChatView> {
        DisableMessageInputCommand() {
            super("disableMessageInput", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.disableMessageInput();
        }
    }

    /**
     * The only timer command kept in the queue; StartTimerCommand below is skipped.
     */
    public class StopTimerCommand extends ViewCommand<ChatView> {
        StopTimerCommand() {
            // Queued, so a stop issued while detached reaches the next attaching view.
            super("stopTimer", OneExecutionStateStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.stopTimer();
        }
    }

    /**
     * SkipStrategy, so this command is never found in the queue for replay.
     */
    public class StartTimerCommand extends ViewCommand<ChatView> {
        StartTimerCommand() {
            super("startTimer", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.startTimer();
        }
    }

    public class HideTopicExistAlertCommand extends ViewCommand<ChatView> {
        HideTopicExistAlertCommand() {
            super("hideTopicExistAlert", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideTopicExistAlert();
        }
    }

    /**
     * The topic name from showTopicExistAlert ends up in the field named message.
     */
    public class ShowTopicExistAlertCommand extends ViewCommand<ChatView> {
        public final String message;

        ShowTopicExistAlertCommand(String message) {
            super("showTopicExistAlert", SkipStrategy.class);
            this.message = message;
        }

        public void apply(ChatView mvpView) {
            mvpView.showTopicExistAlert(this.message);
        }
    }

    /**
     * Queued until delivered, so a pending workspace deletion is not lost across a detach.
     */
    public class DeleteWorkspaceCommand extends ViewCommand<ChatView> {
        public final Workspace workspace;

        DeleteWorkspaceCommand(Workspace workspace) {
            // OneExecutionStateStrategy: removed from the queue after its single delivery.
            super("deleteWorkspace", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        public void apply(ChatView mvpView) {
            mvpView.deleteWorkspace(this.workspace);
        }
    }

    public class SetAdminModeCommand extends ViewCommand<ChatView> {
        SetAdminModeCommand() {
            super("setAdminMode", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.setAdminMode();
        }
    }

    public class UpdateOptionsMenuCommand extends ViewCommand<ChatView> {
        UpdateOptionsMenuCommand() {
            super("updateOptionsMenu", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.updateOptionsMenu();
        }
    }

    /**
     * Each setChatStatus call makes its own queued command, so several pending statuses replay in
     * order.
     */
    public class SetChatStatusCommand extends ViewCommand<ChatView> {
        public final String status;

        SetChatStatusCommand(String status) {
            super("setChatStatus", OneExecutionStateStrategy.class);
            this.status = status;
        }

        public void apply(ChatView mvpView) {
            mvpView.setChatStatus(this.status);
        }
    }

    /**
     * Queued like SetChatStatusCommand, with the title string stored unchanged.
     */
    public class SetChatTitleCommand extends ViewCommand<ChatView> {
        public final String title;

        SetChatTitleCommand(String title) {
            super("setChatTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(ChatView mvpView) {
            mvpView.setChatTitle(this.title);
        }
    }

    /**
     * Holds the caller's list reference; replay passes that same list to the view.
     */
    public class AddLastMessagesCommand extends ViewCommand<ChatView> {
        public final List<Message> messages;

        AddLastMessagesCommand(List<Message> messages) {
            super("addLastMessages", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        public void apply(ChatView mvpView) {
            mvpView.addLastMessages(this.messages);
        }
    }

    /**
     * Holds the caller's list reference, not a copy, just like AddLastMessagesCommand.
     */
    public class AddMessagesCommand extends ViewCommand<ChatView> {
        public final List<Message> messages;

        AddMessagesCommand(List<Message> messages) {
            super("addMessages", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        public void apply(ChatView mvpView) {
            mvpView.addMessages(this.messages);
        }
    }

    /**
     * One queued command per message; delivered once and then removed.
     */
    public class AddMessageCommand extends ViewCommand<ChatView> {
        public final Message message;

        AddMessageCommand(Message message) {
            super("addMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ChatView mvpView) {
            mvpView.addMessage(this.message);
        }
    }

    /**
     * Queued separately from AddMessageCommand, so a replay keeps the relative order of the two
     * kinds of call.
     */
    public class AddNewMessageCommand extends ViewCommand<ChatView> {
        public final Message message;

        AddNewMessageCommand(Message message) {
            super("addNewMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ChatView mvpView) {
            mvpView.addNewMessage(this.message);
        }
    }

    /**
     * Queued, so a back request made while detached still navigates the next attaching view, once.
     */
    public class BackCommand extends ViewCommand<ChatView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.back();
        }
    }

    /**
     * Never queued; pairs with ShowLoadingCommand, which is skipped the same way.
     */
    public class HideLoadingCommand extends ViewCommand<ChatView> {
        HideLoadingCommand() {
            super("hideLoading", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Never queued; the loading state is not restored on attach by this class.
     */
    public class ShowLoadingCommand extends ViewCommand<ChatView> {
        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        public void apply(ChatView mvpView) {
            mvpView.showLoading();
        }
    }
}
