/*
 * Declares the operations a presenter can ask this screen to perform, namely progress, showing the
 * workspace list and going back, on top of those inherited from MvpBaseView.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

/**
 * Makes every method declared here delivered once and then dropped, never re-sent to a view that
 * attaches later.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface AddWorkspaceView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showWorkspaceList(List<Workspace> dataList, List<Workspace> checkedArray);

    void showWorkspaceList(List<Workspace> dataList);

    void back();

}
