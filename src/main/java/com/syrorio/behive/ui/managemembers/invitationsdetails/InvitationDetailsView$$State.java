/*
 * Records every call made on the invitation details view and forwards it to the attached views, so
 * Moxy's view state can replay the calls to views that attach later. Each view method wraps its
 * arguments in a ViewCommand and passes it to mViewCommands.beforeApply, where the command's
 * strategy class decides how it is kept in the replay queue. The method then calls the same method
 * on each view in mViews and finishes with afterApply. If no view is attached, the method returns
 * after beforeApply, so the command stays queued and reaches the view when one next attaches. The
 * nested command classes each pair a method-name tag with a strategy class and re-invoke that
 * method with the arguments they captured.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.task.Task;

public class InvitationDetailsView$$State extends MvpViewState<InvitationDetailsView> implements InvitationDetailsView
{
    @Override
    public void showWorkspaceListText(String text)
    {
        // The text is captured in the command before any view is touched, so a later replay passes
        // exactly this string.
        ShowWorkspaceListTextCommand showWorkspaceListTextCommand = new ShowWorkspaceListTextCommand(text);
        // beforeApply must come first so that the command is registered under
        // OneExecutionStateStrategy even when no view is attached yet.
        this.mViewCommands.beforeApply(showWorkspaceListTextCommand);

        // With no attached view the method stops here and skips afterApply, so the queued text is
        // delivered once, when a view next attaches.
        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showWorkspaceListText(text);
        }

        // afterApply lets the one-execution strategy drop the command once every attached view has
        // run it, so a later reattach does not show the text again.
        this.mViewCommands.afterApply(showWorkspaceListTextCommand);
    }

    @Override
    public void showProgress()
    {
        // The command takes no arguments. Under AddToEndStrategy each call is appended to the
        // queue, so a reattached view replays the progress show and hide calls in the order they
        // were made.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        // Returning early loses nothing for add-to-end commands, because beforeApply has already
        // stored the call for replay.
        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        // Every attached view receives the call, in the iteration order of mViews.
        for (InvitationDetailsView view : this.mViews)
        {
            view.showProgress();
        }

        // For AddToEndStrategy, afterApply does not remove the command; it stays queued for
        // replay.
        this.mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress()
    {
        // Hide commands are queued next to show commands rather than replacing them. For example,
        // showProgress followed by hideProgress replays both on attach, and the view ends with
        // progress hidden.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * showLoading and showContent are separate add-to-end commands, so a reattached view ends up
     * in whichever state was requested last.
     */
    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showContent()
    {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        this.mViewCommands.beforeApply(showContentCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showContent();
        }

        this.mViewCommands.afterApply(showContentCommand);
    }

    @Override
    public void showInvitation(Invitation invitation)
    {
        // The command stores the Invitation reference it is given, so a replay passes that same
        // object to the view.
        ShowInvitationCommand showInvitationCommand = new ShowInvitationCommand(invitation);
        this.mViewCommands.beforeApply(showInvitationCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showInvitation(invitation);
        }

        this.mViewCommands.afterApply(showInvitationCommand);
    }

    /**
     * These confirmation messages use AddToEndStrategy, unlike showError, so each one is shown
     * again on every replay to a newly attached view.
     */
    @Override
    public void showInvitationUpdatedMessage()
    {
        ShowInvitationUpdatedMessageCommand showInvitationUpdatedMessageCommand = new ShowInvitationUpdatedMessageCommand();
        this.mViewCommands.beforeApply(showInvitationUpdatedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showInvitationUpdatedMessage();
        }

        this.mViewCommands.afterApply(showInvitationUpdatedMessageCommand);
    }

    @Override
    public void showInvitationAcceptedMessage()
    {
        ShowInvitationAcceptedMessageCommand showInvitationAcceptedMessageCommand = new ShowInvitationAcceptedMessageCommand();
        this.mViewCommands.beforeApply(showInvitationAcceptedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showInvitationAcceptedMessage();
        }

        this.mViewCommands.afterApply(showInvitationAcceptedMessageCommand);
    }

    @Override
    public void showInvitationDeletedMessage()
    {
        ShowInvitationDeletedMessageCommand showInvitationDeletedMessageCommand = new ShowInvitationDeletedMessageCommand();
        this.mViewCommands.beforeApply(showInvitationDeletedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showInvitationDeletedMessage();
        }

        this.mViewCommands.afterApply(showInvitationDeletedMessageCommand);
    }

    /**
     * back is queued add-to-end as well, so a view that attaches after back was called receives
     * back again during replay.
     */
    @Override
    public void back()
    {
        BackCommand backCommand = new BackCommand();
        this.mViewCommands.beforeApply(backCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.back();
        }

        this.mViewCommands.afterApply(backCommand);
    }


    /**
     * The progress-dialog pair behaves like the progress pair above: both calls are queued in
     * order, and replay leaves the dialog in the state of the last call.
     */
    @Override
    public void showProgressDialog()
    {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showProgressDialog();
        }

        this.mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog()
    {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.hideProgressDialog();
        }

        this.mViewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * showError takes the one-execution path, like showWorkspaceListText: the message is delivered
     * once and then removed by afterApply.
     */
    @Override
    public void showError(@StringRes int messageId)
    {
        // messageId is annotated as a string resource id and is stored as a plain int, passed
        // through unchanged.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showError(messageId);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldParticipantRole, String newParticipantRole)
    {
        // All three arguments are captured and replayed in the same order. The command stores the
        // roles under the names oldRole and newRole.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldParticipantRole, newParticipantRole);
        this.mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showRoleChangedMessage(company, oldParticipantRole, newParticipantRole);
        }

        this.mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company branch, DialogInterface.OnClickListener callback)
    {
        // The OnClickListener is held by the queued command, so every replay hands the view the
        // same listener, and the listener stays referenced for as long as the command is queued.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(branch, callback);
        this.mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showRemovedFromBranchMessage(branch, callback);
        }

        this.mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    /**
     * External and incoming paging notifications each have their own show and hide commands. All
     * of them are add-to-end, so the replay order decides which notifications end up visible.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
    {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        this.mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        this.mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        this.mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        this.mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    /**
     * The hide call takes no arguments, so replay cannot tell which earlier show it answers; it
     * only runs after that show in queue order.
     */
    @Override
    public void hideIncomingPagingStartedNotification()
    {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.hideIncomingPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification()
    {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        this.mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.hideExternalPagingStartedNotification();
        }

        this.mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);

    }
    /**
     * The task and listener are captured together, so a replayed check-out message keeps the same
     * task and the same click handling.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
    {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        this.mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showCheckOutMessage(task, callback);
        }

        this.mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String message, DialogInterface.OnClickListener callback)
    {
        // The message argument is stored in the command's address field and returned as the first
        // argument on replay.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(message, callback);
        this.mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (InvitationDetailsView view : this.mViews)
        {
            view.showLocationEnteredAlert(message, callback);
        }

        this.mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }


    /**
     * The tag passed to super names the view method, and the strategy class controls how the
     * command is kept in the queue. apply re-invokes that method on one view with the captured
     * value.
     */
    public class ShowWorkspaceListTextCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * Holds the text argument of showWorkspaceListText under this field name.
         */
        public final String generateWorkspaceListText;

        ShowWorkspaceListTextCommand(String generateWorkspaceListText)
        {
            // The one-execution strategy here matches the @StateStrategyType annotation on the
            // interface method.
            super("showWorkspaceListText", OneExecutionStateStrategy.class);
            this.generateWorkspaceListText = generateWorkspaceListText;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            // Called once per view, both for live forwarding through the state's loop and for
            // replay.
            mvpView.showWorkspaceListText(this.generateWorkspaceListText);
        }
    }

    /**
     * Commands without arguments carry no state; their apply only repeats the call.
     */
    public class ShowProgressCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<InvitationDetailsView>
    {
        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public class ShowContentCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowContentCommand()
        {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showContent();
        }
    }

    public class ShowInvitationCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * Shared reference to the caller's Invitation, read again each time the command is
         * applied.
         */
        public final Invitation invitation;

        ShowInvitationCommand(Invitation invitation)
        {
            super("showInvitation", AddToEndStrategy.class);
            this.invitation = invitation;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showInvitation(this.invitation);
        }
    }

    public class ShowInvitationUpdatedMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowInvitationUpdatedMessageCommand()
        {
            super("showInvitationUpdatedMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showInvitationUpdatedMessage();
        }
    }

    public class ShowInvitationAcceptedMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowInvitationAcceptedMessageCommand()
        {
            super("showInvitationAcceptedMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showInvitationAcceptedMessage();
        }
    }

    public class ShowInvitationDeletedMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowInvitationDeletedMessageCommand()
        {
            super("showInvitationDeletedMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showInvitationDeletedMessage();
        }
    }

    public class BackCommand extends ViewCommand<InvitationDetailsView>
    {
        BackCommand()
        {
            super("back", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.back();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<InvitationDetailsView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<InvitationDetailsView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowErrorCommand extends ViewCommand<InvitationDetailsView>
    {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            // Only this command and ShowWorkspaceListTextCommand use OneExecutionStateStrategy;
            // every other command is add-to-end.
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showError(this.messageId);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * The company and the two role strings are final, so a queued command always replays the
         * values from the original call.
         */
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldParticipantRole, String newParticipantRole)
        {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldParticipantRole;
            this.newRole = newParticipantRole;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * Holds the branch argument under the name company.
         */
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company branch, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = branch;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(this.company, this.callback);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * Receiver and workspace names are replayed in the same positional order as the original
         * call.
         */
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * The sender name goes first, matching showIncomingPagingStartedNotification's signature.
         */
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<InvitationDetailsView>
    {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<InvitationDetailsView>
    {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * The task and callback are kept until the strategy removes the command from the queue.
         */
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            mvpView.showCheckOutMessage(this.task, this.callback);
        }
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<InvitationDetailsView>
    {
        /**
         * Despite its name, this field holds the message string passed to
         * showLocationEnteredAlert.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(InvitationDetailsView mvpView)
        {
            // Passes the stored string and listener back in their original positions.
            mvpView.showLocationEnteredAlert(this.address, this.callback);
        }
    }
}
