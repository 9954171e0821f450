/*
 * Declares the UI operations a create-task presenter can ask of its screen: going back, progress
 * and button state, user and workspace selection, the image, the date, and the location fields.
 * The annotation at interface level gives every method one-shot delivery, so a call is queued only
 * until an attached view has run it.
 */
package com.syrorio.behive.ui.tasks.createtask;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Calendar;
import java.util.List;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface CreateTaskView extends MvpBaseView {

    void back();

    void showProgress();

    void hideProgress();

    void enableButton();

    void disableButton();

    void openAddWorkspaceScreen(List<Workspace> tempWorkspace);

    void openAddUserScreen(List<User> tempUsers);

    void setUsersNames(String names);

    void setUsersDefaultText();

    void setWorkspacesNames(String names);

    void setWorkspacesDefaultText();

    void setImage(Uri uri);

    void showDatePicker(Calendar dateTime);

    void setDateText(String text);

    void showLocationName(String text);

    void resetLocationField();

    void showLocationInfoField();

    void hideLocationInfoField();

    void openSelectLocationScreen();

    /**
     * This overload passes starting coordinates, while the no-argument overload opens the screen
     * without them.
     */
    void openSelectLocationScreen(double latitude, double longitude);

    void showLocationOptions();

}
