/*
 * Declares screen operations the edit-workspace presenter calls on its view;
 * EditWorkspaceView$$State records each call as a command and replays the queue to views attaching
 * later.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import android.net.Uri;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

public interface EditWorkspaceView extends MvpBaseView {

    void showWorkspace(Workspace workspace);

    /**
     * A single method toggles the name error; pass false to hide it.
     */
    void showNameError(boolean show);

    /**
     * A single method toggles the initial error; pass false to hide it.
     */
    void showInitialError(boolean show);

    void showProgress();

    void hideProgress();

    void showLeaveWorkspaceError();

    void back();

    void showImage(Uri uri);

    void disableInitials();

    void showWorkspaceNameError();
}
