/*
 * Declares the calls a presenter can make on the user profile screen and, through
 * StateStrategyType annotations, how Moxy's view state treats each one. Methods without their own
 * annotation use the interface's SkipStrategy, so they reach only views attached at call time. The
 * four methods marked OneExecutionStateStrategy are queued while no view is attached and delivered
 * once when a view attaches.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BranchRole;

import java.util.ArrayList;

/**
 * View for UserProfile screen
 */

@StateStrategyType(SkipStrategy.class)
public interface UserProfileView extends MvpBaseView {

    void showWorkspaceListText(String text);
    void back();
    void openAddWorkspaceScreen(ArrayList<Workspace> workspaces);
    /**
     * Overrides the interface default; a view that attaches after this call still receives it
     * once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCompanyAdminMod(boolean allowRoleChange);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProgress();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideProgress();
    void showUserRoleMenu(boolean adminItemEnabled,
                          boolean memberItemEnabled,
                          boolean supervisorItemEnabled);
    void showUserRole(BranchRole role);
    void hideAddProgress();
    void showFavoriteButton();
    void showUnfavoriteButton();
    void showChatScreen(String userId);
    /**
     * Two overloads share one name, and their generated commands both use the tag setUserRoleText.
     */
    void setUserRoleText(String userRoleText);
    void setUserRoleText(String userRoleText, String color);

    void startVoiceCall(User tempUser);
    void startVideoCall(User user, ChatItem chatItem);
    void freezePTTButton();
    void startPTTButtonAnimation();
    void stopPTTButtonAnimation();
    void startTimer();
    /**
     * Only the stop half of the timer pair is queued; startTimer keeps the interface's
     * SkipStrategy.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void stopTimer();

    void showTopicExistAlert(String message);

    void hideTopicExistAlert();

    void disableUserActions();
    void enableUserActions();
    void showLimitIsFullNotification();

    void disableScreenActions();

    void enableScreenActions();

    void showDisabledVoiceAndVideoCallMessage();
}
