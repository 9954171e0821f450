/*
 * Queues every call meant for an edit-task screen, so that no call is lost while no screen is
 * attached. Each EditTaskView method wraps its arguments in a matching command object and hands it
 * to the inherited mViewCommands queue through beforeApply. It then forwards the call to every
 * view in mViews and finally calls afterApply. Every command uses OneExecutionStateStrategy, which
 * adds a command to the queue on beforeApply and removes it on afterApply. A command delivered to
 * live views therefore leaves the queue at once, while one issued with no view attached stays
 * queued until Moxy replays it through the command's apply method.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Calendar;
import java.util.List;

/**
 * The presenter talks to this object, which both forwards calls to attached views and remembers
 * them for views attached later. The type argument of MvpViewState and the implements clause name
 * the same interface, so each command's apply can call the view method directly.
 */
public class EditTaskView$$State extends MvpViewState<EditTaskView> implements EditTaskView {

    @Override
    public void setSaveButtonVisible(boolean visible) {
        // The command is built before the attachment check, so the call is recorded even when no
        // view can receive it yet.
        SetSaveButtonVisibleCommand command = new SetSaveButtonVisibleCommand(visible);
        // Under OneExecutionStateStrategy this appends the command to the queue. A view attached
        // to this state later receives the queued commands through each command's apply.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued. For example,
        // setSaveButtonVisible(true) and then setSaveButtonVisible(false) with no view attached
        // leave two commands queued. A view attached later receives true and then false, so the
        // button ends hidden.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same value, in the order mViews iterates. If one view
        // throws, the loop stops and afterApply is never reached, so the command stays queued.
        for(EditTaskView view : mViews) {
            view.setSaveButtonVisible(visible);
        }

        // Runs only after every view has handled the call. It removes this command from the queue
        // so it is not replayed when another view attaches.
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same queue-then-forward steps as setSaveButtonVisible. The enabled flag is a
     * primitive copied into the command, so the replayed value is exactly the one passed here.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        SetSaveButtonEnabledCommand command = new SetSaveButtonEnabledCommand(enabled);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setSaveButtonEnabled(enabled);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The parameter is named format, but it is forwarded unchanged as the text to show. No
     * formatting happens in this class, and a null argument is queued and forwarded as null.
     */
    @Override
    public void setDateText(String format) {
        SetDateTextCommand command = new SetDateTextCommand(format);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setDateText(format);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses SetImageCommand, while the String overload uses SetImage1Command. Separate classes let
     * each command's apply call the right overload through the static type of its field. The Uri
     * is held by reference until the command leaves the queue.
     */
    @Override
    public void setImage(Uri selectedImage) {
        SetImageCommand command = new SetImageCommand(selectedImage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setImage(selectedImage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Both setImage overloads share the tag setImage. Under OneExecutionStateStrategy, though,
     * each command is queued and removed as its own instance. A Uri image and a String image set
     * while detached are therefore both replayed in call order, and the later one is applied last.
     */
    @Override
    public void setImage(String image) {
        SetImage1Command command = new SetImage1Command(image);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setImage(image);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queues the description string as given. Calling this twice while detached replays both
     * strings, so the view ends up with the second.
     */
    @Override
    public void setDescription(String description) {
        SetDescriptionCommand command = new SetDescriptionCommand(description);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setDescription(description);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data. If setImage and then removeImage are called with no view attached, a view
     * attached later receives the image first and the removal second, matching the order of the
     * calls.
     */
    @Override
    public void removeImage() {
        RemoveImageCommand command = new RemoveImageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.removeImage();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A showImageOptions followed by a hideImageOptions while detached replays both, so the
     * options end hidden.
     */
    @Override
    public void showImageOptions() {
        ShowImageOptionsCommand command = new ShowImageOptionsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showImageOptions();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Nothing here checks whether the options are currently shown. A hide without an earlier show
     * is still queued and forwarded.
     */
    @Override
    public void hideImageOptions() {
        HideImageOptionsCommand command = new HideImageOptionsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideImageOptions();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The Calendar is mutable and stored by reference. Changes made to it after this call, but
     * before a queued command is replayed, are what a later view sees.
     */
    @Override
    public void showDatePicker(Calendar deadlineDate) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(deadlineDate);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showDatePicker(deadlineDate);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no argument. The queue keeps its order relative to setDateText, so a reset issued
     * after setDateText while detached is replayed after it.
     */
    @Override
    public void resetDateText() {
        ResetDateTextCommand command = new ResetDateTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.resetDateText();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Progress is not reference-counted here. Two showProgress calls and one hideProgress call
     * made while detached replay as show, show, hide.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued as a separate command rather than cancelling a queued ShowProgressCommand. On replay,
     * the view therefore shows progress briefly and then hides it.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A back request made with no view attached is queued. The next view attached to this state
     * receives back() once during replay, and the command is then dropped.
     */
    @Override
    public void back() {
        BackCommand command = new BackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the lock flag only. This class derives no other field or button states from it.
     */
    @Override
    public void setLocked(boolean isLocked) {
        SetLockedCommand command = new SetLockedCommand(isLocked);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setLocked(isLocked);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries a single boolean. When true and false are both called while detached, both are
     * replayed, so the last call decides the final state of the field.
     */
    @Override
    public void setDescriptionFieldEnabled(boolean enabled) {
        SetDescriptionFieldEnabledCommand command = new SetDescriptionFieldEnabledCommand(enabled);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setDescriptionFieldEnabled(enabled);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queues the selected location name as a plain string. Null or empty names pass through
     * unchanged.
     */
    @Override
    public void showLocationName(String selectedLocationName) {
        ShowLocationNameCommand command = new ShowLocationNameCommand(selectedLocationName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showLocationName(selectedLocationName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no argument. Issued after showLocationName while detached, it is replayed after it, so
     * the field ends reset.
     */
    @Override
    public void resetLocationField() {
        ResetLocationFieldCommand command = new ResetLocationFieldCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.resetLocationField();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The priority arrives as a string. The command stores it in a field named text and passes it
     * back to setPriority on replay.
     */
    @Override
    public void setPriority(String priority) {
        SetPriorityCommand command = new SetPriorityCommand(priority);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setPriority(priority);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A one-shot alert: once delivered to the attached views it is removed from the queue, so a
     * view attached afterwards does not see it again.
     */
    @Override
    public void showTaskUpdatedAlert() {
        ShowTaskUpdatedAlertCommand command = new ShowTaskUpdatedAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showTaskUpdatedAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * If no view is attached, the message waits in the queue and is shown when a view attaches.
     */
    @Override
    public void showTaskReopenedMessage() {
        ShowTaskReopenedMessageCommand command = new ShowTaskReopenedMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showTaskReopenedMessage();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The reopened and completed messages are separate commands, so both can be queued and are
     * replayed in the order they were issued.
     */
    @Override
    public void showTaskCompletedMessage() {
        ShowTaskCompletedMessageCommand command = new ShowTaskCompletedMessageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showTaskCompletedMessage();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Has its own command class and tag, separate from showProgress. The two are queued as
     * distinct commands in one shared queue and keep their relative order.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A hide issued while detached does not cancel an earlier queued showProgressDialog. Both are
     * replayed, in order.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * If a view throws while showing this alert, the command stays queued and is applied again on
     * the next attach.
     */
    @Override
    public void showTaskDeletedAlert() {
        ShowTaskDeletedAlertCommand command = new ShowTaskDeletedAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showTaskDeletedAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The location name travels in a command field called address. The command neither validates
     * nor transforms it.
     */
    @Override
    public void showCheckOutConfirmation(String locationName) {
        ShowCheckOutConfirmationCommand command = new ShowCheckOutConfirmationCommand(locationName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showCheckOutConfirmation(locationName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Mirrors showCheckOutConfirmation with its own command class and tag. Check-in and check-out
     * prompts queued together replay in the order they were requested.
     */
    @Override
    public void showCheckInConfirmation(String locationName) {
        ShowCheckInConfirmationCommand command = new ShowCheckInConfirmationCommand(locationName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showCheckInConfirmation(locationName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes only a location name. Unlike the message commands further down, it carries no click
     * listener.
     */
    @Override
    public void showCheckOutSuggestion(String locationName) {
        ShowCheckOutSuggestionCommand command = new ShowCheckOutSuggestionCommand(locationName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showCheckOutSuggestion(locationName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stores the location name as an immutable String, so the replayed text is exactly what was
     * passed here.
     */
    @Override
    public void showAlreadyCheckedInAlert(String locationName) {
        ShowAlreadyCheckedInAlertCommand command = new ShowAlreadyCheckedInAlertCommand(locationName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showAlreadyCheckedInAlert(locationName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Enable and disable are two separate no-argument commands rather than one boolean. A queued
     * enable followed by a disable replays both, ending disabled.
     */
    @Override
    public void enableLocationInfoField() {
        EnableLocationInfoFieldCommand command = new EnableLocationInfoFieldCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.enableLocationInfoField();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued independently of hideLocationInfoField and showLocationInfoField. This class does not
     * link them in any way.
     */
    @Override
    public void disableLocationInfoField() {
        DisableLocationInfoFieldCommand command = new DisableLocationInfoFieldCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.disableLocationInfoField();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Counterpart of showLocationInfoField, which carries the text. Hiding takes no argument, so
     * the queue keeps no text for it.
     */
    @Override
    public void hideLocationInfoField() {
        HideLocationInfoFieldCommand command = new HideLocationInfoFieldCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideLocationInfoField();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The info string is held in the command's info field until the command is applied and
     * removed.
     */
    @Override
    public void showLocationInfoField(String locationInfo) {
        ShowLocationInfoFieldCommand command = new ShowLocationInfoFieldCommand(locationInfo);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showLocationInfoField(locationInfo);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The no-argument form. The coordinate overload uses OpenSelectLocationScreen1Command under
     * the same tag, and the two stay separate commands in the queue.
     */
    @Override
    public void openSelectLocationScreen() {
        OpenSelectLocationScreenCommand command = new OpenSelectLocationScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.openSelectLocationScreen();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data, because the alert itself is the whole message. Like every other command
     * here, it is queued when no view is attached.
     */
    @Override
    public void showChangeLocationNotAllowedAlert() {
        ShowChangeLocationNotAllowedAlertCommand command = new ShowChangeLocationNotAllowedAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showChangeLocationNotAllowedAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Flows exactly like showChangeLocationNotAllowedAlert but has its own command and tag, so
     * replay calls the matching view method.
     */
    @Override
    public void showDeleteNotAllowedAlert() {
        ShowDeleteNotAllowedAlertCommand command = new ShowDeleteNotAllowedAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showDeleteNotAllowedAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The list is stored by reference, not copied. Adding to or clearing that same list before a
     * queued command replays changes what the opened screen receives. An empty list is forwarded
     * as it is.
     */
    @Override
    public void openAddWorkspaceScreen(List<Workspace> tempWorkspaceList) {
        OpenAddWorkspaceScreenCommand command = new OpenAddWorkspaceScreenCommand(tempWorkspaceList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.openAddWorkspaceScreen(tempWorkspaceList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Receives the names as one string. No joining or splitting happens here.
     */
    @Override
    public void setWorkspacesNames(String names) {
        SetWorkspacesNamesCommand command = new SetWorkspacesNamesCommand(names);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setWorkspacesNames(names);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Handles its List of User by reference, the same way openAddWorkspaceScreen handles its list.
     */
    @Override
    public void openAddUserScreen(List<User> tempUserList) {
        OpenAddUserScreenCommand command = new OpenAddUserScreenCommand(tempUserList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.openAddUserScreen(tempUserList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Pairs with setUsersDefaultText. Whichever of the two is called last while detached decides
     * what the replayed view shows, because both are replayed in order.
     */
    @Override
    public void setUsersNames(String names) {
        SetUsersNamesCommand command = new SetUsersNamesCommand(names);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setUsersNames(names);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no text of its own, so nothing about the default wording lives in this class.
     */
    @Override
    public void setUsersDefaultText() {
        SetUsersDefaultTextCommand command = new SetUsersDefaultTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setUsersDefaultText();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Workspace counterpart of setUsersDefaultText, queued under its own tag.
     */
    @Override
    public void setWorkspacesDefaultText() {
        SetWorkspacesDefaultTextCommand command = new SetWorkspacesDefaultTextCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.setWorkspacesDefaultText();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Both coordinates are doubles copied into OpenSelectLocationScreen1Command. No range check is
     * made, so a latitude outside -90..90 or a longitude outside -180..180 reaches the view
     * unchanged.
     */
    @Override
    public void openSelectLocationScreen(double lat, double lng) {
        OpenSelectLocationScreen1Command command = new OpenSelectLocationScreen1Command(lat, lng);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.openSelectLocationScreen(lat, lng);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no argument and follows the usual one-shot flow.
     */
    @Override
    public void showLocationOptions() {
        ShowLocationOptionsCommand command = new ShowLocationOptionsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showLocationOptions();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Captures three values. The Company is held by reference, so changes to its fields before
     * replay appear in the message. Both role strings are fixed at call time.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand command = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The click listener is kept inside the queued command. It, and anything it references, stays
     * reachable until the command is applied to a view and removed.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
        ShowRemovedFromBranchMessageCommand command = new ShowRemovedFromBranchMessageCommand(company, onClickListener);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showRemovedFromBranchMessage(company, onClickListener);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Receives a string resource id, not text. The id is stored as an int and passed on unchanged;
     * no resource lookup happens here.
     */
    @Override
    public void showError(@StringRes int message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the receiver and workspace names in two separate fields and passes them back in the
     * same order on replay.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand command = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Has the same shape as the external variant, but the sender's name comes first.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand command = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Hiding uses its own command. A queued show followed by a queued hide replays both, ending
     * hidden.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand command = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * External counterpart of hideIncomingPagingStartedNotification. Each hide is tied only to its
     * own show command, never to the other kind.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand command = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the Task and the listener by reference until the command is applied. The Task is not
     * copied, so later changes to it are visible on replay.
     */
    @Override
    public void showCheckOutMessage(Task taskWithCompletedStatus, DialogInterface.OnClickListener onClickListener) {
        ShowCheckOutMessageCommand command = new ShowCheckOutMessageCommand(taskWithCompletedStatus, onClickListener);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showCheckOutMessage(taskWithCompletedStatus, onClickListener);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stores the location name as address next to the listener, and hands both back to the view
     * together on replay.
     */
    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener onClickListener) {
        ShowLocationEnteredAlertCommand command = new ShowLocationEnteredAlertCommand(locationName, onClickListener);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(EditTaskView view : mViews) {
            view.showLocationEnteredAlert(locationName, onClickListener);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Every command class here has this shape: a package-private constructor, public final fields
     * holding the captured arguments, and an apply that repeats the original view call. Each is a
     * non-static inner class, so every instance also holds a reference to this state object.
     */
    public class SetSaveButtonVisibleCommand extends ViewCommand<EditTaskView> {
        public final boolean visible;

        SetSaveButtonVisibleCommand(boolean visible) {
            // Passes the tag and the strategy class to ViewCommand. OneExecutionStateStrategy
            // removes the command once it has been applied.
            super("setSaveButtonVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        /**
         * Called during replay to a newly attached view. It uses the stored flag, not any newer
         * value.
         */
        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setSaveButtonVisible(visible);
        }
    }

    /**
     * Its package-private constructor means only code in this package can create it.
     */
    public class SetSaveButtonEnabledCommand extends ViewCommand<EditTaskView> {
        public final boolean enabled;

        SetSaveButtonEnabledCommand(boolean enabled) {
            super("setSaveButtonEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setSaveButtonEnabled(enabled);
        }
    }

    /**
     * Stores the text in a field named format, and apply passes it back to setDateText unchanged.
     */
    public class SetDateTextCommand extends ViewCommand<EditTaskView> {
        public final String format;

        SetDateTextCommand(String format) {
            super("setDateText", OneExecutionStateStrategy.class);
            this.format = format;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setDateText(format);
        }
    }

    /**
     * The Uri variant. Because its field is a Uri, apply resolves to setImage(Uri).
     */
    public class SetImageCommand extends ViewCommand<EditTaskView> {
        public final Uri uri;

        SetImageCommand(Uri uri) {
            super("setImage", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setImage(uri);
        }
    }

    /**
     * The String variant. Because its url field is a String, apply resolves to setImage(String).
     */
    public class SetImage1Command extends ViewCommand<EditTaskView> {
        public final String url;

        SetImage1Command(String url) {
            super("setImage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setImage(url);
        }
    }

    /**
     * Holds the description exactly as it was queued.
     */
    public class SetDescriptionCommand extends ViewCommand<EditTaskView> {
        public final String description;

        SetDescriptionCommand(String description) {
            super("setDescription", OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setDescription(description);
        }
    }

    /**
     * Has no fields. Only the order of this command relative to the others in the queue matters.
     */
    public class RemoveImageCommand extends ViewCommand<EditTaskView> {
        RemoveImageCommand() {
            super("removeImage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.removeImage();
        }
    }

    public class ShowImageOptionsCommand extends ViewCommand<EditTaskView> {
        ShowImageOptionsCommand() {
            super("showImageOptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showImageOptions();
        }
    }

    public class HideImageOptionsCommand extends ViewCommand<EditTaskView> {
        HideImageOptionsCommand() {
            super("hideImageOptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideImageOptions();
        }
    }

    /**
     * Keeps the very Calendar instance the caller passed.
     */
    public class ShowDatePickerCommand extends ViewCommand<EditTaskView> {
        public final Calendar calendar;

        ShowDatePickerCommand(Calendar calendar) {
            super("showDatePicker", OneExecutionStateStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showDatePicker(calendar);
        }
    }

    public class ResetDateTextCommand extends ViewCommand<EditTaskView> {
        ResetDateTextCommand() {
            super("resetDateText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.resetDateText();
        }
    }

    /**
     * A show and a hide progress command can sit in the queue together. The queue does not merge
     * them.
     */
    public class ShowProgressCommand extends ViewCommand<EditTaskView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EditTaskView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Replaying this command calls back() on whichever view attaches next.
     */
    public class BackCommand extends ViewCommand<EditTaskView> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.back();
        }
    }

    /**
     * Captures the lock flag as a primitive copy.
     */
    public class SetLockedCommand extends ViewCommand<EditTaskView> {
        public final boolean isLocked;

        SetLockedCommand(boolean isLocked) {
            super("setLocked", OneExecutionStateStrategy.class);
            this.isLocked = isLocked;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setLocked(isLocked);
        }
    }

    public class SetDescriptionFieldEnabledCommand extends ViewCommand<EditTaskView> {
        public final boolean enabled;

        SetDescriptionFieldEnabledCommand(boolean enabled) {
            super("setDescriptionFieldEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setDescriptionFieldEnabled(enabled);
        }
    }

    public class ShowLocationNameCommand extends ViewCommand<EditTaskView> {
        public final String selectedLocationName;

        ShowLocationNameCommand(String selectedLocationName) {
            super("showLocationName", OneExecutionStateStrategy.class);
            this.selectedLocationName = selectedLocationName;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showLocationName(selectedLocationName);
        }
    }

    public class ResetLocationFieldCommand extends ViewCommand<EditTaskView> {
        ResetLocationFieldCommand() {
            super("resetLocationField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.resetLocationField();
        }
    }

    /**
     * The field is named text, although the view method's parameter is a priority.
     */
    public class SetPriorityCommand extends ViewCommand<EditTaskView> {
        public final String text;

        SetPriorityCommand(String text) {
            super("setPriority", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setPriority(text);
        }
    }

    public class ShowTaskUpdatedAlertCommand extends ViewCommand<EditTaskView> {
        ShowTaskUpdatedAlertCommand() {
            super("showTaskUpdatedAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showTaskUpdatedAlert();
        }
    }

    public class ShowTaskReopenedMessageCommand extends ViewCommand<EditTaskView> {
        ShowTaskReopenedMessageCommand() {
            super("showTaskReopenedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showTaskReopenedMessage();
        }
    }

    public class ShowTaskCompletedMessageCommand extends ViewCommand<EditTaskView> {
        ShowTaskCompletedMessageCommand() {
            super("showTaskCompletedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showTaskCompletedMessage();
        }
    }

    /**
     * Queued under its own tag, apart from ShowProgressCommand.
     */
    public class ShowProgressDialogCommand extends ViewCommand<EditTaskView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<EditTaskView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowTaskDeletedAlertCommand extends ViewCommand<EditTaskView> {
        ShowTaskDeletedAlertCommand() {
            super("showTaskDeletedAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showTaskDeletedAlert();
        }
    }

    /**
     * This command and the three that follow store a location name in a field named address.
     */
    public class ShowCheckOutConfirmationCommand extends ViewCommand<EditTaskView> {
        public final String address;

        ShowCheckOutConfirmationCommand(String address) {
            super("showCheckOutConfirmation", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showCheckOutConfirmation(address);
        }
    }

    public class ShowCheckInConfirmationCommand extends ViewCommand<EditTaskView> {
        public final String address;

        ShowCheckInConfirmationCommand(String address) {
            super("showCheckInConfirmation", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showCheckInConfirmation(address);
        }
    }

    public class ShowCheckOutSuggestionCommand extends ViewCommand<EditTaskView> {
        public final String address;

        ShowCheckOutSuggestionCommand(String address) {
            super("showCheckOutSuggestion", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showCheckOutSuggestion(address);
        }
    }

    public class ShowAlreadyCheckedInAlertCommand extends ViewCommand<EditTaskView> {
        public final String address;

        ShowAlreadyCheckedInAlertCommand(String address) {
            super("showAlreadyCheckedInAlert", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showAlreadyCheckedInAlert(address);
        }
    }

    public class EnableLocationInfoFieldCommand extends ViewCommand<EditTaskView> {
        EnableLocationInfoFieldCommand() {
            super("enableLocationInfoField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.enableLocationInfoField();
        }
    }

    public class DisableLocationInfoFieldCommand extends ViewCommand<EditTaskView> {
        DisableLocationInfoFieldCommand() {
            super("disableLocationInfoField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.disableLocationInfoField();
        }
    }

    public class HideLocationInfoFieldCommand extends ViewCommand<EditTaskView> {
        HideLocationInfoFieldCommand() {
            super("hideLocationInfoField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideLocationInfoField();
        }
    }

    /**
     * Holds the text shown in the location info field.
     */
    public class ShowLocationInfoFieldCommand extends ViewCommand<EditTaskView> {
        public final String info;

        ShowLocationInfoFieldCommand(String info) {
            super("showLocationInfoField", OneExecutionStateStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showLocationInfoField(info);
        }
    }

    public class OpenSelectLocationScreenCommand extends ViewCommand<EditTaskView> {
        OpenSelectLocationScreenCommand() {
            super("openSelectLocationScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.openSelectLocationScreen();
        }
    }

    public class ShowChangeLocationNotAllowedAlertCommand extends ViewCommand<EditTaskView> {
        ShowChangeLocationNotAllowedAlertCommand() {
            super("showChangeLocationNotAllowedAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showChangeLocationNotAllowedAlert();
        }
    }

    public class ShowDeleteNotAllowedAlertCommand extends ViewCommand<EditTaskView> {
        ShowDeleteNotAllowedAlertCommand() {
            super("showDeleteNotAllowedAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showDeleteNotAllowedAlert();
        }
    }

    /**
     * Keeps the caller's list of Workspace objects without copying it.
     */
    public class OpenAddWorkspaceScreenCommand extends ViewCommand<EditTaskView> {
        public final List<Workspace> tempWorkspace;

        OpenAddWorkspaceScreenCommand(List<Workspace> tempWorkspace) {
            super("openAddWorkspaceScreen", OneExecutionStateStrategy.class);
            this.tempWorkspace = tempWorkspace;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.openAddWorkspaceScreen(tempWorkspace);
        }
    }

    public class SetWorkspacesNamesCommand extends ViewCommand<EditTaskView> {
        public final String names;

        SetWorkspacesNamesCommand(String names) {
            super("setWorkspacesNames", OneExecutionStateStrategy.class);
            this.names = names;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setWorkspacesNames(names);
        }
    }

    /**
     * Keeps the caller's list of User objects without copying it.
     */
    public class OpenAddUserScreenCommand extends ViewCommand<EditTaskView> {
        public final List<User> users;

        OpenAddUserScreenCommand(List<User> users) {
            super("openAddUserScreen", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.openAddUserScreen(users);
        }
    }

    public class SetUsersNamesCommand extends ViewCommand<EditTaskView> {
        public final String names;

        SetUsersNamesCommand(String names) {
            super("setUsersNames", OneExecutionStateStrategy.class);
            this.names = names;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setUsersNames(names);
        }
    }

    public class SetUsersDefaultTextCommand extends ViewCommand<EditTaskView> {
        SetUsersDefaultTextCommand() {
            super("setUsersDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setUsersDefaultText();
        }
    }

    public class SetWorkspacesDefaultTextCommand extends ViewCommand<EditTaskView> {
        SetWorkspacesDefaultTextCommand() {
            super("setWorkspacesDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.setWorkspacesDefaultText();
        }
    }

    /**
     * Uses the tag openSelectLocationScreen, the same tag as the no-argument command. Its two
     * double fields select the coordinate overload in apply.
     */
    public class OpenSelectLocationScreen1Command extends ViewCommand<EditTaskView> {
        public final double lat;
        public final double lng;

        OpenSelectLocationScreen1Command(double lat, double lng) {
            super("openSelectLocationScreen", OneExecutionStateStrategy.class);
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.openSelectLocationScreen(lat, lng);
        }
    }

    public class ShowLocationOptionsCommand extends ViewCommand<EditTaskView> {
        ShowLocationOptionsCommand() {
            super("showLocationOptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showLocationOptions();
        }
    }

    /**
     * Keeps the Company and both role strings in the order the view method expects them.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<EditTaskView> {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The callback field keeps the listener alive while the command waits in the queue.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<EditTaskView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * Carries the resource id as a plain int, so it can be replayed after a view attaches.
     */
    public class ShowErrorCommand extends ViewCommand<EditTaskView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * The receiver's name comes first, matching the parameter order of the view method.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<EditTaskView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * The sender's name comes first, matching the parameter order of the view method.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<EditTaskView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<EditTaskView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<EditTaskView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Stores the Task together with its listener until the command is applied.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<EditTaskView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Stores the location name as address next to the listener for the alert.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<EditTaskView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(EditTaskView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
