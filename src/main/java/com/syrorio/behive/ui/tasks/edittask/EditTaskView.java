/*
 * Lists the calls a presenter can make on the edit-task screen. These fill fields such as date,
 * image, description, priority, location, workspaces and users, and they toggle controls,
 * navigate, and show alerts and progress. EditTaskView$$State implements this interface to queue
 * each call for views that attach later.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Calendar;
import java.util.List;

/**
 * Set at interface level, this strategy governs every method declared here, so each call is
 * delivered once and then dropped from the view state's queue.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface EditTaskView extends MvpBaseView {

    void setSaveButtonVisible(boolean visible);

    void setSaveButtonEnabled(boolean enabled);

    void setDateText(String format);

    /**
     * Overloaded by setImage(String) below. The view state keeps each overload in its own command,
     * so replay calls the matching one.
     */
    void setImage(Uri selectedImage);

    void setImage(String image);

    void setDescription(String description);

    void removeImage();

    void showImageOptions();

    void hideImageOptions();

    void showDatePicker(Calendar deadlineDate);

    void resetDateText();

    void showProgress();

    void hideProgress();

    void back();

    void setLocked(boolean isLocked);

    void setDescriptionFieldEnabled(boolean enabled);

    void showLocationName(String selectedLocationName);

    void resetLocationField();

    void setPriority(String priority);

    void showTaskUpdatedAlert();

    void showTaskReopenedMessage();

    void showTaskCompletedMessage();

    void showTaskDeletedAlert();

    void showCheckOutConfirmation(String locationName);

    void showCheckInConfirmation(String locationName);

    void showCheckOutSuggestion(String locationName);

    void showAlreadyCheckedInAlert(String locationName);

    void enableLocationInfoField();

    void disableLocationInfoField();

    void hideLocationInfoField();

    void showLocationInfoField(String locationInfo);

    /**
     * Overloaded by the coordinate form below. Both share one command tag in the view state.
     */
    void openSelectLocationScreen();

    void showChangeLocationNotAllowedAlert();

    void showDeleteNotAllowedAlert();

    void openAddWorkspaceScreen(List<Workspace> tempWorkspaceList);

    void setWorkspacesNames(String names);

    void openAddUserScreen(List<User> tempUserList);

    void setUsersNames(String names);

    void setUsersDefaultText();

    void setWorkspacesDefaultText();

    void openSelectLocationScreen(double lat, double lng);

    void showLocationOptions();
}
