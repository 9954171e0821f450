/*
 * Declares the workspace screen's view contract; the interface-level annotation makes every call
 * one-execution, so a call made while no view is attached is queued and replayed once, and
 * WorkspaceView$$State implements each method with a matching command class.
 */
package com.syrorio.behive.ui.workspace;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface WorkspaceView extends MvpBaseView {
    void showProgress();

    void hideProgress();

    /**
     * SkipStrategy overrides the default, so an added workspace reaches only views attached at
     * call time and is not replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void addWorkspace(final Workspace workspace);

    void deleteWorkspace(final Workspace workspace);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateWorkspace(final Workspace workspace);

    void incrementMembersCount(final int workspaceId);

    void decrementMembersCount(final int workspaceId);

    void updateWorkspaceById(final int id, final int count);

    void addWorkspaceList(final List<Workspace> list);

    /**
     * Also skipped, so the favorite-limit error is never shown late after a view reattaches.
     */
    @StateStrategyType(SkipStrategy.class)
    void showFavoriteLimitError();

    void setAdapterAdminMode();

    void showSafetyStatusChangedConfirmation();

    void updateHighlights();

    void showLeaveWorkspaceError();

    void updateWorkspaceFavorite(final Workspace workspace);

    void hidePlaceHolderText(final String text);

    void showPlaceHolderText(final String text);

    void showWorkspaceList(
            final List<Workspace> list, final boolean isSearch, final boolean isFirstTime
    );

    void updateFavoriteStatus(final List<Integer> workspaceIds);

    void fragmentReselected(final ReselectedFragment fragment);
}
