/*
 * Declares the UI operations of the request detail screen. The type-level
 * OneExecutionStateStrategy makes each queued call deliver once and then leave the queue, the same
 * strategy that every command in the state class passes.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface RequestDetailView extends MvpBaseView {

    void showWorkspaceListText(String text);

    void back();

    void openAddWorkspaceScreen(ArrayList<Workspace> workspaceList);

    void showSetRoleError();

    void showProgress();

    /**
     * Repeats the type-level strategy, so it changes nothing for this method.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideProgress();

    void showRequestAcceptedMessage();

    void showRequestDeclinedMessage();

    void showRequestCanceledMessage();
}
