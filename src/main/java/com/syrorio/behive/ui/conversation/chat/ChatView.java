/*
 * Declares the chat screen's view contract and, through Moxy strategy annotations, which calls are
 * kept for views that attach later and which reach only the views attached at call time.
 */
package com.syrorio.behive.ui.conversation.chat;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.userlocation.UserLocationInfo;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

/**
 * Default for every method without its own annotation: the call reaches only views attached at
 * that moment and is not kept for later ones.
 */
@StateStrategyType(SkipStrategy.class)
public interface ChatView extends MvpBaseView {

    void showLoading();

    void hideLoading();

    /**
     * Methods marked OneExecutionStateStrategy are queued while no view is attached and delivered
     * once to the next view that attaches; here that covers back, the message calls, title,
     * status, deleteWorkspace, stopTimer and enableMessageInput.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void back();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void addNewMessage(Message message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void addMessage(Message message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void addMessages(List<Message> message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void addLastMessages(List<Message> messageList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setChatTitle(String title);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setChatStatus(String status);

    void updateOptionsMenu();

    void setAdminMode();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void deleteWorkspace(Workspace workspace);

    void showTopicExistAlert(String topicName);

    void hideTopicExistAlert();

    /**
     * Keeps the default while stopTimer is one-execution, so a stop survives a detach but a start
     * does not.
     */
    void startTimer();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void stopTimer();

    /**
     * Keeps the default, unlike enableMessageInput, so only an enable issued while detached is
     * delivered to a later view.
     */
    void disableMessageInput();

    void showDisabledVoiceAndVideoCallMessage();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void enableMessageInput();

    void freezePTTButton();

    void startVoiceCall(User user);

    void startGroupCall(Workspace workspace);

    void startVideoCall(User user, ChatItem chatItem);

    void showConnectionLostAlert();

    void hideConnectionLostAlert();

    void resetPage();

    void showUserLocationInfo(UserLocationInfo userLocationInfo);

    void showWorkspaceRoleRemovedMessage();

    void showWorkspaceDeletedMessage();

    void openUserProfile(User user);

    void openWorkspaceDetail(Workspace workspace);

    void showSendButton();

    void showPttButton();

    void startPTTButtonAnimation();

    void stopPTTButtonAnimation();

    /**
     * The position is forwarded unchanged; the interface sets no range for it.
     */
    void updateMessageList(int position);
}
