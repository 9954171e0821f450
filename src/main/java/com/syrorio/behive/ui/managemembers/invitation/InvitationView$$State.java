/*
 * Buffers calls to InvitationView so that a presenter can issue them while no screen is attached.
 * Each interface method wraps its arguments in a ViewCommand, records it in the inherited
 * mViewCommands queue, forwards the call to every view in mViews, and then reports it applied.
 * Every command uses OneExecutionStateStrategy, so a command stays queued only until it has
 * reached a view. When mViews is null or empty, the method returns before afterApply, and the
 * command's apply method later replays the call on a view that attaches. The 22 nested command
 * classes pair one to one with the 22 overriding methods.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

public class InvitationView$$State extends MvpViewState<InvitationView> implements InvitationView {

    /**
     * Holds the address and the click listener for a location-entered alert. The listener is kept
     * by reference, so a replayed call hands the view the same object the presenter passed.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<InvitationView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<InvitationView> {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<InvitationView> {
        HideExternalPagingStartedNotificationCommand() {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<InvitationView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<InvitationView> {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<InvitationView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<InvitationView> {
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<InvitationView> {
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
        public void apply(InvitationView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Holds a string resource id rather than text, so the wording comes from that id on whichever
     * view apply reaches.
     */
    public class ShowErrorCommand extends ViewCommand<InvitationView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<InvitationView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<InvitationView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class FragmentReselectedCommand extends ViewCommand<InvitationView> {
        public final ReselectedFragment reselectedFragment;

        FragmentReselectedCommand(ReselectedFragment reselectedFragment) {
            super("fragmentReselected", OneExecutionStateStrategy.class);
            this.reselectedFragment = reselectedFragment;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.fragmentReselected(reselectedFragment);
        }
    }

    public class ResetPageCommand extends ViewCommand<InvitationView> {
        ResetPageCommand() {
            super("resetPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.resetPage();
        }
    }

    public class UpdateInvitationCommand extends ViewCommand<InvitationView> {
        public final Invitation invitation;

        UpdateInvitationCommand(Invitation invitation) {
            super("updateInvitation", OneExecutionStateStrategy.class);
            this.invitation = invitation;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.updateInvitation(invitation);
        }
    }

    /**
     * Serves the int overload of deleteInvitation. It shares the tag "deleteInvitation" with
     * DeleteInvitationCommand, so the two overloads differ only by command class and argument
     * type.
     */
    public class DeleteInvitation1Command extends ViewCommand<InvitationView> {
        public final int branchInviteId;

        DeleteInvitation1Command(int branchInviteId) {
            super("deleteInvitation", OneExecutionStateStrategy.class);
            this.branchInviteId = branchInviteId;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.deleteInvitation(branchInviteId);
        }
    }

    public class DeleteInvitationCommand extends ViewCommand<InvitationView> {
        public final Invitation invitation;

        DeleteInvitationCommand(Invitation invitation) {
            super("deleteInvitation", OneExecutionStateStrategy.class);
            this.invitation = invitation;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.deleteInvitation(invitation);
        }
    }

    public class AddInvitationCommand extends ViewCommand<InvitationView> {
        public final Invitation invitation;

        AddInvitationCommand(Invitation invitation) {
            super("addInvitation", OneExecutionStateStrategy.class);
            this.invitation = invitation;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.addInvitation(invitation);
        }
    }

    /**
     * Keeps the caller's list reference, not a copy. If the list changes before a queued command
     * is replayed, the replayed call sees the changed contents.
     */
    public class ShowInvitationListCommand extends ViewCommand<InvitationView> {
        public final List<Invitation> list;

        ShowInvitationListCommand(List<Invitation> list) {
            super("showInvitationList", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showInvitationList(list);
        }
    }

    public class ShowPlaceHolderImageAndTextCommand extends ViewCommand<InvitationView> {
        ShowPlaceHolderImageAndTextCommand() {
            super("showPlaceHolderImageAndText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showPlaceHolderImageAndText();
        }
    }

    public class HidePlaceHolderImageAndTextCommand extends ViewCommand<InvitationView> {
        HidePlaceHolderImageAndTextCommand() {
            super("hidePlaceHolderImageAndText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.hidePlaceHolderImageAndText();
        }
    }

    public class HideProgressCommand extends ViewCommand<InvitationView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<InvitationView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvitationView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Every method below follows this pattern. beforeApply records the command first, so the
     * command is not lost when nothing is attached. For example, a call made while mViews is empty
     * queues ShowProgressCommand and returns, and when a view later attaches, apply calls
     * showProgress on it once. With two views attached, both get showProgress in the loop, and
     * afterApply lets the one-execution strategy drop the command.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        // A null or empty mViews means no view can receive the call. Returning here skips
        // afterApply, which leaves the queued command waiting for the next view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call in the iteration order of mViews.
        for(InvitationView view : mViews) {
            view.showProgress();
        }

        // Runs only after every attached view has received the call, so the command is dropped
        // only once it has actually been delivered.
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * If showProgress and hideProgress are both called while no view is attached, both commands
     * stay queued and replay in call order, so the attached view ends with progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Follows the same path of queueing and then forwarding. Of this call and
     * showPlaceHolderImageAndText, whichever was called last while detached is the last one
     * replayed to a newly attached view.
     */
    @Override
    public void hidePlaceHolderImageAndText() {
        HidePlaceHolderImageAndTextCommand hidePlaceHolderImageAndTextCommand = new HidePlaceHolderImageAndTextCommand();
        mViewCommands.beforeApply(hidePlaceHolderImageAndTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.hidePlaceHolderImageAndText();
        }

        mViewCommands.afterApply(hidePlaceHolderImageAndTextCommand);
    }

    /**
     * Takes no arguments, so its command carries only the tag and the strategy class.
     */
    @Override
    public void showPlaceHolderImageAndText() {
        ShowPlaceHolderImageAndTextCommand showPlaceHolderImageAndTextCommand = new ShowPlaceHolderImageAndTextCommand();
        mViewCommands.beforeApply(showPlaceHolderImageAndTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showPlaceHolderImageAndText();
        }

        mViewCommands.afterApply(showPlaceHolderImageAndTextCommand);
    }

    /**
     * Passes the same list object to each attached view and stores it in the command for any later
     * replay. A null list is forwarded unchanged, since nothing here checks it.
     */
    @Override
    public void showInvitationList(List<Invitation> list) {
        ShowInvitationListCommand showInvitationListCommand = new ShowInvitationListCommand(list);
        mViewCommands.beforeApply(showInvitationListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showInvitationList(list);
        }

        mViewCommands.afterApply(showInvitationListCommand);
    }

    /**
     * Queued add commands are not merged. Three adds made while detached replay as three separate
     * addInvitation calls on the next view.
     */
    @Override
    public void addInvitation(Invitation invitation) {
        AddInvitationCommand addInvitationCommand = new AddInvitationCommand(invitation);
        mViewCommands.beforeApply(addInvitationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.addInvitation(invitation);
        }

        mViewCommands.afterApply(addInvitationCommand);
    }

    /**
     * Removes by invitation object, while the int overload below removes by branch invite id. Each
     * overload has its own command class, so a replay calls the matching overload.
     */
    @Override
    public void deleteInvitation(Invitation invitation) {
        DeleteInvitationCommand deleteInvitationCommand = new DeleteInvitationCommand(invitation);
        mViewCommands.beforeApply(deleteInvitationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.deleteInvitation(invitation);
        }

        mViewCommands.afterApply(deleteInvitationCommand);
    }

    /**
     * The id is stored as an int field. A call with 42 made while detached replays as
     * deleteInvitation(42) on the next view, which selects this overload again.
     */
    @Override
    public void deleteInvitation(int branchInviteId) {
        DeleteInvitation1Command deleteInvitationCommand1 = new DeleteInvitation1Command(branchInviteId);
        mViewCommands.beforeApply(deleteInvitationCommand1);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.deleteInvitation(branchInviteId);
        }

        mViewCommands.afterApply(deleteInvitationCommand1);
    }

    /**
     * Forwards the invitation unchanged. An update queued while detached replays after any earlier
     * queued command, such as showInvitationList, so the list-then-update order is kept.
     */
    @Override
    public void updateInvitation(Invitation invitation) {
        UpdateInvitationCommand updateInvitationCommand = new UpdateInvitationCommand(invitation);
        mViewCommands.beforeApply(updateInvitationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.updateInvitation(invitation);
        }

        mViewCommands.afterApply(updateInvitationCommand);
    }

    /**
     * Carries no data. If queued while detached, it reaches the next attached view once and is
     * then dropped.
     */
    @Override
    public void resetPage() {
        ResetPageCommand resetPageCommand = new ResetPageCommand();
        mViewCommands.beforeApply(resetPageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.resetPage();
        }

        mViewCommands.afterApply(resetPageCommand);
    }

    /**
     * Forwards the ReselectedFragment message as received and holds it in the command for replay.
     */
    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        FragmentReselectedCommand fragmentReselectedCommand = new FragmentReselectedCommand(reselectedFragment);
        mViewCommands.beforeApply(fragmentReselectedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.fragmentReselected(reselectedFragment);
        }

        mViewCommands.afterApply(fragmentReselectedCommand);
    }

    /**
     * Separate from showProgress, with its own command class and tag. Queued progress-dialog calls
     * and progress calls each replay in the order they were made.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Pairs with showProgressDialog. If both are queued while detached, the later call wins
     * because the queue replays in call order.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * Sends the resource id to every attached view as it is. With no view attached, the error
     * waits in the queue, so a failure reported while detached still reaches the next view once.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Stores both role strings with the company, so a replay shows the same change from old role
     * to new role that was reported.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    /**
     * Every attached view is handed the same listener object along with the company.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * Takes receiver and workspace names, while the incoming variant below takes sender and
     * workspace names. Each variant has its own command class.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    /**
     * Takes the sender name first and the workspace name second, and both are replayed in that
     * order.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * A hide queued while detached replays after an earlier queued show of the same kind, because
     * the queue keeps call order.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    /**
     * Carries no data and mirrors hideIncomingPagingStartedNotification for the external case.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    /**
     * Stores the Task and the listener together, so a replayed message refers to the task from the
     * original call.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    /**
     * Like the other methods, it returns without afterApply when no view is attached, so the alert
     * stays queued until a view attaches.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(InvitationView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

}
