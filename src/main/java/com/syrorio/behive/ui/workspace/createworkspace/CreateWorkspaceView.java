/*
 * Declares the calls the create-workspace screen's view must handle: field error flags, progress,
 * member count text, member selection, image preview and opening the created workspace's chat.
 * CreateWorkspaceView$$State implements it by recording each call as a command and forwarding it
 * to the attached views.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;

/**
 * Sets SkipStrategy as the default for every method declared here, so these calls are delivered
 * only to views attached at the time of the call.
 */
@StateStrategyType(SkipStrategy.class)
public interface CreateWorkspaceView extends MvpBaseView {
    void back();

    void showNameError(boolean isError);

    void showInitialError(boolean isError);

    void showProgress();

    void hideProgress();

    void showDefaultText();

    void showCountText(String count);

    void openAddMemberScreen(ArrayList<User> usersList);

    void showImage(Uri imageUri);

    void showWorkspaceInitialError();

    void showWorkspaceNameError();

    void openWorkspaceChat(Workspace workspace);
}
