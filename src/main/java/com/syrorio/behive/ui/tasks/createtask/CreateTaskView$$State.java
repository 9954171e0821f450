/*
 * Records each CreateTaskView call a presenter makes as a command object and forwards it to the
 * attached views, so that a call made while no view is attached is kept rather than lost. Each
 * interface method builds its matching inner ViewCommand, passes it to mViewCommands.beforeApply,
 * calls the same method on every view in mViews, and then calls afterApply. Every command here
 * passes OneExecutionStateStrategy to its super constructor. Under that strategy, beforeApply
 * queues the command and afterApply removes it. A command therefore stays queued only when the
 * early return skips afterApply, and it is then run once through its apply method when a view next
 * attaches.
 */
package com.syrorio.behive.ui.tasks.createtask;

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

public class CreateTaskView$$State extends MvpViewState<CreateTaskView> implements CreateTaskView {

    /**
     * The command must be queued by beforeApply before the view check. The early return below
     * skips afterApply, which leaves the command queued for replay; moving the check above
     * beforeApply would drop the call whenever no view is attached.
     */
    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        // A null or empty mViews means there is nothing to run the call on now, so the command
        // stays in mViewCommands until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call. With two views attached, back runs twice, once
        // per view, while afterApply below still runs only once.
        for (CreateTaskView view : mViews) {
            view.back();
        }

        // This line is reached only after the loop, so the queued command is removed only after at
        // least one view has actually executed it.
        mViewCommands.afterApply(backCommand);
    }

    /**
     * showProgress and hideProgress are separate one-shot commands. If both are issued while no
     * view is attached, both are replayed in the order they were queued, so show followed by hide
     * leaves progress hidden after replay.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Nothing here tracks whether progress is currently visible, so calling this twice forwards it
     * twice, and replays it twice if no view was attached.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Carries no argument, so the view alone decides which control is enabled; the presenter
     * cannot pick a target through this call.
     */
    @Override
    public void enableButton() {
        EnableButtonCommand enableButtonCommand = new EnableButtonCommand();
        mViewCommands.beforeApply(enableButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.enableButton();
        }

        mViewCommands.afterApply(enableButtonCommand);
    }

    /**
     * If disableButton and enableButton are both queued while no view is attached, replay runs
     * them in call order, so whichever came later decides the final state.
     */
    @Override
    public void disableButton() {
        DisableButtonCommand disableButtonCommand = new DisableButtonCommand();
        mViewCommands.beforeApply(disableButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.disableButton();
        }

        mViewCommands.afterApply(disableButtonCommand);
    }

    /**
     * The command stores the list reference, not a copy. Changes made to tempWorkspace after this
     * call but before a deferred replay are therefore what the view finally receives.
     */
    @Override
    public void openAddWorkspaceScreen(List<Workspace> tempWorkspace) {
        OpenAddWorkspaceScreenCommand openAddWorkspaceScreenCommand = new OpenAddWorkspaceScreenCommand(tempWorkspace);
        mViewCommands.beforeApply(openAddWorkspaceScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.openAddWorkspaceScreen(tempWorkspace);
        }

        mViewCommands.afterApply(openAddWorkspaceScreenCommand);
    }

    /**
     * The parameter is named tempUsers, but the command keeps it in a field named users; both
     * refer to the same List object.
     */
    @Override
    public void openAddUserScreen(List<User> tempUsers) {
        OpenAddUserScreenCommand openAddUserScreenCommand = new OpenAddUserScreenCommand(tempUsers);
        mViewCommands.beforeApply(openAddUserScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.openAddUserScreen(tempUsers);
        }

        mViewCommands.afterApply(openAddUserScreenCommand);
    }

    /**
     * Receives one already-built string rather than the users themselves. null is stored and
     * forwarded as is, with no check here.
     */
    @Override
    public void setUsersNames(String names) {
        SetUsersNamesCommand setUsersNamesCommand = new SetUsersNamesCommand(names);
        mViewCommands.beforeApply(setUsersNamesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setUsersNames(names);
        }

        mViewCommands.afterApply(setUsersNamesCommand);
    }

    /**
     * Counterpart of setUsersNames, queued independently of it. If both are pending at replay,
     * they run in call order and the later one sets the field.
     */
    @Override
    public void setUsersDefaultText() {
        SetUsersDefaultTextCommand setUsersDefaultTextCommand = new SetUsersDefaultTextCommand();
        mViewCommands.beforeApply(setUsersDefaultTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setUsersDefaultText();
        }

        mViewCommands.afterApply(setUsersDefaultTextCommand);
    }

    /**
     * Like setUsersNames, this forwards a single prepared string, not Workspace objects, so the
     * view never sees the selection itself.
     */
    @Override
    public void setWorkspacesNames(String names) {
        SetWorkspacesNamesCommand setWorkspacesNamesCommand = new SetWorkspacesNamesCommand(names);
        mViewCommands.beforeApply(setWorkspacesNamesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setWorkspacesNames(names);
        }

        mViewCommands.afterApply(setWorkspacesNamesCommand);
    }

    /**
     * If setWorkspacesNames and setWorkspacesDefaultText are both pending when a view attaches,
     * both run in call order rather than being merged into one.
     */
    @Override
    public void setWorkspacesDefaultText() {
        SetWorkspacesDefaultTextCommand setWorkspacesDefaultTextCommand = new SetWorkspacesDefaultTextCommand();
        mViewCommands.beforeApply(setWorkspacesDefaultTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setWorkspacesDefaultText();
        }

        mViewCommands.afterApply(setWorkspacesDefaultTextCommand);
    }

    /**
     * The Uri is held in the command until a view runs it. A null uri is stored and forwarded
     * without any check.
     */
    @Override
    public void setImage(Uri uri) {
        SetImageCommand setImageCommand = new SetImageCommand(uri);
        mViewCommands.beforeApply(setImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setImage(uri);
        }

        mViewCommands.afterApply(setImageCommand);
    }

    /**
     * Calendar is mutable and is stored by reference. Edits made to dateTime after this call but
     * before a deferred replay change the date the picker opens with.
     */
    @Override
    public void showDatePicker(Calendar dateTime) {
        ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(dateTime);
        mViewCommands.beforeApply(showDatePickerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showDatePicker(dateTime);
        }

        mViewCommands.afterApply(showDatePickerCommand);
    }

    /**
     * The view receives the text exactly as given; the command stores it in its field named
     * format.
     */
    @Override
    public void setDateText(String text) {
        SetDateTextCommand setDateTextCommand = new SetDateTextCommand(text);
        mViewCommands.beforeApply(setDateTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.setDateText(text);
        }

        mViewCommands.afterApply(setDateTextCommand);
    }

    /**
     * The text is forwarded unchanged. If this call and resetLocationField are both pending,
     * replay order follows call order.
     */
    @Override
    public void showLocationName(String text) {
        ShowLocationNameCommand showLocationNameCommand = new ShowLocationNameCommand(text);
        mViewCommands.beforeApply(showLocationNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showLocationName(text);
        }

        mViewCommands.afterApply(showLocationNameCommand);
    }

    /**
     * Takes no argument, so the view decides what the cleared location field looks like.
     */
    @Override
    public void resetLocationField() {
        ResetLocationFieldCommand resetLocationFieldCommand = new ResetLocationFieldCommand();
        mViewCommands.beforeApply(resetLocationFieldCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.resetLocationField();
        }

        mViewCommands.afterApply(resetLocationFieldCommand);
    }

    /**
     * Paired with hideLocationInfoField. Each call becomes its own one-shot command, so a show
     * followed by a hide while detached replays both, in that order.
     */
    @Override
    public void showLocationInfoField() {
        ShowLocationInfoFieldCommand showLocationInfoFieldCommand = new ShowLocationInfoFieldCommand();
        mViewCommands.beforeApply(showLocationInfoFieldCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showLocationInfoField();
        }

        mViewCommands.afterApply(showLocationInfoFieldCommand);
    }

    /**
     * Like every method here, this queues its command before the view check. It is therefore
     * replayed if it was issued before a view attached.
     */
    @Override
    public void hideLocationInfoField() {
        HideLocationInfoFieldCommand hideLocationInfoFieldCommand = new HideLocationInfoFieldCommand();
        mViewCommands.beforeApply(hideLocationInfoFieldCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.hideLocationInfoField();
        }

        mViewCommands.afterApply(hideLocationInfoFieldCommand);
    }

    /**
     * Overload without coordinates. Its command class differs from the two-argument overload's
     * command class, and only that class carries lat and lng.
     */
    @Override
    public void openSelectLocationScreen() {
        OpenSelectLocationScreenCommand openSelectLocationScreenCommand = new OpenSelectLocationScreenCommand();
        mViewCommands.beforeApply(openSelectLocationScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.openSelectLocationScreen();
        }

        mViewCommands.afterApply(openSelectLocationScreenCommand);
    }

    /**
     * The coordinates are primitive doubles copied into the command, so later changes to the
     * caller's variables cannot alter a replayed call.
     */
    @Override
    public void openSelectLocationScreen(double latitude, double longitude) {
        OpenSelectLocationScreen1Command openSelectLocationScreen1Command = new OpenSelectLocationScreen1Command(latitude, longitude);
        mViewCommands.beforeApply(openSelectLocationScreen1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.openSelectLocationScreen(latitude, longitude);
        }

        mViewCommands.afterApply(openSelectLocationScreen1Command);
    }

    /**
     * Takes no arguments. The choices offered are up to the view, and this class only relays the
     * request.
     */
    @Override
    public void showLocationOptions() {
        ShowLocationOptionsCommand showLocationOptionsCommand = new ShowLocationOptionsCommand();
        mViewCommands.beforeApply(showLocationOptionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showLocationOptions();
        }

        mViewCommands.afterApply(showLocationOptionsCommand);
    }

    /**
     * showProgressDialog and hideProgressDialog are independent of showProgress and hideProgress;
     * each pair is queued and replayed on its own.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * If the matching showProgressDialog was replayed to a newly attached view, this call, if also
     * pending, follows it in the same replay pass.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * All three arguments are held in the command until a view runs it. Company is stored by
     * reference, like the two strings.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * The listener is kept inside the queued command. If no view is attached, it and everything it
     * references stay reachable until replay or until the command is removed.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * receiverName and workspaceName are forwarded in this order; swapping them at the call site
     * would not be caught here, since both are Strings.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * The incoming variant takes senderName where the external variant takes receiverName; the two
     * are separate commands with separate tags.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * Hides only the incoming notification; the external one has its own hide method below, so a
     * caller must pick the matching one.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Each of the four notification calls is a separate one-shot command, so a show and a hide
     * issued while detached are both replayed in call order.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * receiverCheckoutCallback is stored in the command's callback field, and both the Task and
     * the listener stay referenced until a view consumes the command.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener receiverCheckoutCallback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, receiverCheckoutCallback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showCheckOutMessage(task, receiverCheckoutCallback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * The address string and the listener travel together in one command, so on replay the alert
     * receives exactly the pair given in this call.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateTaskView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Replayable form of back(). Like every command class here, it is a non-static inner class, so
     * each instance keeps its enclosing CreateTaskView$$State reachable while it is queued.
     */
    public class BackCommand extends ViewCommand<CreateTaskView> {
        BackCommand() {
            // The tag string matches the interface method name. OneExecutionStateStrategy means
            // the queue keeps this command only until it has run once.
            super("back", OneExecutionStateStrategy.class);
        }

        /**
         * Called when queued commands are replayed to a newly attached view; it repeats the
         * original call on that single view.
         */
        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.back();
        }
    }

    /**
     * Constructors here are package-private, so commands are built only inside this package; in
     * this class, only the matching interface method builds each one.
     */
    public class ShowProgressCommand extends ViewCommand<CreateTaskView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<CreateTaskView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class EnableButtonCommand extends ViewCommand<CreateTaskView> {
        EnableButtonCommand() {
            super("enableButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.enableButton();
        }
    }

    public class DisableButtonCommand extends ViewCommand<CreateTaskView> {
        DisableButtonCommand() {
            super("disableButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.disableButton();
        }
    }

    /**
     * Holds the workspace list passed to openAddWorkspaceScreen so that the call can be repeated
     * later with the same argument.
     */
    public class OpenAddWorkspaceScreenCommand extends ViewCommand<CreateTaskView> {
        /**
         * public final stops reassignment of the reference, but not changes to the list's contents
         * made elsewhere before replay.
         */
        public final List<Workspace> tempWorkspace;

        OpenAddWorkspaceScreenCommand(List<Workspace> tempWorkspace) {
            super("openAddWorkspaceScreen", OneExecutionStateStrategy.class);
            this.tempWorkspace = tempWorkspace;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.openAddWorkspaceScreen(tempWorkspace);
        }
    }

    /**
     * Command for openAddUserScreen; the list is kept by reference in users.
     */
    public class OpenAddUserScreenCommand extends ViewCommand<CreateTaskView> {
        public final List<User> users;

        OpenAddUserScreenCommand(List<User> users) {
            super("openAddUserScreen", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.openAddUserScreen(users);
        }
    }

    /**
     * Keeps the names string given to setUsersNames for replay.
     */
    public class SetUsersNamesCommand extends ViewCommand<CreateTaskView> {
        public final String names;

        SetUsersNamesCommand(String names) {
            super("setUsersNames", OneExecutionStateStrategy.class);
            this.names = names;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setUsersNames(names);
        }
    }

    public class SetUsersDefaultTextCommand extends ViewCommand<CreateTaskView> {
        SetUsersDefaultTextCommand() {
            super("setUsersDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setUsersDefaultText();
        }
    }

    /**
     * Separate from SetUsersNamesCommand, even though both carry a single names string, so each
     * field's last value is replayed on its own.
     */
    public class SetWorkspacesNamesCommand extends ViewCommand<CreateTaskView> {
        public final String names;

        SetWorkspacesNamesCommand(String names) {
            super("setWorkspacesNames", OneExecutionStateStrategy.class);
            this.names = names;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setWorkspacesNames(names);
        }
    }

    public class SetWorkspacesDefaultTextCommand extends ViewCommand<CreateTaskView> {
        SetWorkspacesDefaultTextCommand() {
            super("setWorkspacesDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setWorkspacesDefaultText();
        }
    }

    /**
     * Carries the Uri given to setImage; a null Uri is kept as null.
     */
    public class SetImageCommand extends ViewCommand<CreateTaskView> {
        public final Uri uri;

        SetImageCommand(Uri uri) {
            super("setImage", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setImage(uri);
        }
    }

    /**
     * Stores the same Calendar instance that showDatePicker received, so any later mutation of it
     * is visible at replay.
     */
    public class ShowDatePickerCommand extends ViewCommand<CreateTaskView> {
        public final Calendar calendar;

        ShowDatePickerCommand(Calendar calendar) {
            super("showDatePicker", OneExecutionStateStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showDatePicker(calendar);
        }
    }

    /**
     * The format field holds whatever text was passed to setDateText.
     */
    public class SetDateTextCommand extends ViewCommand<CreateTaskView> {
        public final String format;

        SetDateTextCommand(String format) {
            super("setDateText", OneExecutionStateStrategy.class);
            this.format = format;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.setDateText(format);
        }
    }

    /**
     * Carries the string given to showLocationName, kept in selectedLocationName.
     */
    public class ShowLocationNameCommand extends ViewCommand<CreateTaskView> {
        public final String selectedLocationName;

        ShowLocationNameCommand(String selectedLocationName) {
            super("showLocationName", OneExecutionStateStrategy.class);
            this.selectedLocationName = selectedLocationName;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showLocationName(selectedLocationName);
        }
    }

    /**
     * Argument-free commands such as this one differ only in the interface method that apply
     * calls.
     */
    public class ResetLocationFieldCommand extends ViewCommand<CreateTaskView> {
        ResetLocationFieldCommand() {
            super("resetLocationField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.resetLocationField();
        }
    }

    public class ShowLocationInfoFieldCommand extends ViewCommand<CreateTaskView> {
        ShowLocationInfoFieldCommand() {
            super("showLocationInfoField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showLocationInfoField();
        }
    }

    public class HideLocationInfoFieldCommand extends ViewCommand<CreateTaskView> {
        HideLocationInfoFieldCommand() {
            super("hideLocationInfoField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.hideLocationInfoField();
        }
    }

    /**
     * Command for the no-argument openSelectLocationScreen overload.
     */
    public class OpenSelectLocationScreenCommand extends ViewCommand<CreateTaskView> {
        OpenSelectLocationScreenCommand() {
            super("openSelectLocationScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.openSelectLocationScreen();
        }
    }

    /**
     * Command for the two-argument overload. Its tag is the same openSelectLocationScreen string
     * as the no-argument command's, so only the class and the lat and lng fields distinguish the
     * two.
     */
    public class OpenSelectLocationScreen1Command extends ViewCommand<CreateTaskView> {
        /**
         * lat and lng are copied from the latitude and longitude arguments and passed back
         * unchanged in apply.
         */
        public final double lat;
        public final double lng;

        OpenSelectLocationScreen1Command(double lat, double lng) {
            super("openSelectLocationScreen", OneExecutionStateStrategy.class);
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.openSelectLocationScreen(lat, lng);
        }
    }

    public class ShowLocationOptionsCommand extends ViewCommand<CreateTaskView> {
        ShowLocationOptionsCommand() {
            super("showLocationOptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showLocationOptions();
        }
    }

    /**
     * Command for showProgressDialog, separate from ShowProgressCommand.
     */
    public class ShowProgressDialogCommand extends ViewCommand<CreateTaskView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CreateTaskView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * The int is stored as given; apply passes it back to showError unchanged.
     */
    public class ShowErrorCommand extends ViewCommand<CreateTaskView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Keeps the company and both role strings so that the same message can be shown on a view that
     * attaches later.
     */
    public class ShowRoleChangedMessageCommand extends ViewCommand<CreateTaskView> {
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
        public void apply(CreateTaskView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Holding the listener here keeps it reachable for as long as this command is queued.
     */
    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<CreateTaskView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * The two strings are stored in the same order that the interface method takes them.
     */
    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<CreateTaskView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Carries senderName rather than receiverName; otherwise it has the same shape as the external
     * notification command.
     */
    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<CreateTaskView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * This command and the external hide command below carry no data, and each one hides only its
     * own notification.
     */
    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<CreateTaskView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<CreateTaskView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Stores the Task and the listener that showCheckOutMessage received, under the field names
     * task and callback.
     */
    public class ShowCheckOutMessageCommand extends ViewCommand<CreateTaskView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Pairs the address with the listener so that replay shows the alert with its original
     * callback.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<CreateTaskView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(CreateTaskView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
