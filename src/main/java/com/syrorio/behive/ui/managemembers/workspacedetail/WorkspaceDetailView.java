package com.syrorio.behive.ui.managemembers.workspacedetail;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

/**
 * Every command on this view is delivered to a view once and then dropped. A view that reattaches
 * does not get earlier calls replayed, so state such as progress visibility is not restored on its
 * own.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface WorkspaceDetailView extends MvpBaseView {

    /**
     * Starts a voice call to the workspace.
     *
     * @param workspace workspace to call.
     */
    void startVoiceCall(Workspace workspace);

    /**
     * Mute workspace.
     */
    void mutedWorkspace();

    /**
     * Unmute workspace.
     */
    void unMutedWorkspace();

    /*
      Favorite workspace.
     */
    void favoriteWorkspace();

    /**
     * Unfavorite workspace.
     */
    void unFavoriteWorkspace();

    /**
     * Switches the UI into user mode.
     */
    void setUserMode();

    /**
     * Shows favorite progress.
     */
    void showFavoriteProgress();

    /**
     * Hide favorite progress.
     */
    void hideFavoriteProgress();

    /**
     * Shows mute progress.
     */
    void showMuteProgress();

    /**
     * Hide mute progress.
     */
    void hideMuteProgress();

    /**
     * Shows message to a user which tells that he can't leave a workspace.
     */
    void showLeaveWorkspaceError();

    /**
     * Shows error while user tries to add new favorite workspace, but
     * favorite workspaces count limit is already reached.
     */
    void showFavoriteLimitError();

    /**
     * Pair each call with hideProgress. Under one-shot delivery, a hide that no view received is
     * not replayed to a later view.
     */
    void showProgress();

    void hideProgress();

    void showSafetyStatusChangedConfirmation();

}
