/*
 * Records each call made on a voice-call screen as a command object and forwards it to whichever
 * views are attached, so a presenter can drive the screen whether or not one exists. Each
 * interface method wraps its arguments in a nested ViewCommand and hands it to the inherited
 * mViewCommands queue through beforeApply. It then calls the same method on every attached view
 * and reports completion through afterApply. The queue and the mViews collection are inherited
 * state shared by all methods. When a new view attaches, the MvpViewState base replays the queued
 * commands to it through each command's apply method, and the strategy class named in the
 * command's constructor decides which commands stay queued.
 */
package com.syrorio.behive.ui.conversation.call;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

public class VoiceCallView$$State extends MvpViewState<VoiceCallView> implements VoiceCallView
{
	@Override
	public void showUserInfo(User user)
	{
		// The command keeps a reference to the argument rather than a snapshot, so a User changed
		// after this call reaches views that attach later in its changed form.
		ShowUserInfoCommand showUserInfoCommand = new ShowUserInfoCommand(user);
		// beforeApply must run before the early return below, because it is what puts the command
		// into the queue; a call made while no view is attached is therefore kept and replayed on
		// the next attach instead of being lost.
		mViewCommands.beforeApply(showUserInfoCommand);

		// With no attached view there is nothing to dispatch to; returning here also skips
		// afterApply, leaving the command queued under its strategy until a view receives it.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		// Every attached view gets the same call, in the iteration order of mViews; an exception
		// thrown by one view stops the loop and skips afterApply.
		for (VoiceCallView view : mViews)
		{
			view.showUserInfo(user);
		}

		// afterApply runs only after a real dispatch and lets the command's strategy decide
		// whether to keep it; an AddToEndStrategy command stays queued, while a
		// OneExecutionStateStrategy command is removed here.
		mViewCommands.afterApply(showUserInfoCommand);
	}

	@Override
	public void showWorkspaceInfo(Workspace workspace)
	{
		ShowWorkspaceInfoCommand showWorkspaceInfoCommand = new ShowWorkspaceInfoCommand(workspace);
		mViewCommands.beforeApply(showWorkspaceInfoCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showWorkspaceInfo(workspace);
		}

		mViewCommands.afterApply(showWorkspaceInfoCommand);
	}

	@Override
	public void showIncomingCallUI()
	{
		ShowIncomingCallUICommand showIncomingCallUICommand = new ShowIncomingCallUICommand();
		mViewCommands.beforeApply(showIncomingCallUICommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showIncomingCallUI();
		}

		mViewCommands.afterApply(showIncomingCallUICommand);
	}

	@Override
	public void showCallUI()
	{
		ShowCallUICommand showCallUICommand = new ShowCallUICommand();
		mViewCommands.beforeApply(showCallUICommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showCallUI();
		}

		mViewCommands.afterApply(showCallUICommand);
	}

	@Override
	public void showCallState(String state)
	{
		ShowCallStateCommand showCallStateCommand = new ShowCallStateCommand(state);
		mViewCommands.beforeApply(showCallStateCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showCallState(state);
		}

		mViewCommands.afterApply(showCallStateCommand);
	}

	@Override
	public void startCallTimer()
	{
		// Because this command uses AddToEndStrategy, calling startCallTimer twice and then
		// stopCallTimer once leaves three entries in the queue; a newly attached view replays
		// start, start, stop in that order.
		StartCallTimerCommand startCallTimerCommand = new StartCallTimerCommand();
		mViewCommands.beforeApply(startCallTimerCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.startCallTimer();
		}

		mViewCommands.afterApply(startCallTimerCommand);
	}

	@Override
	public void stopCallTimer()
	{
		StopCallTimerCommand stopCallTimerCommand = new StopCallTimerCommand();
		mViewCommands.beforeApply(stopCallTimerCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.stopCallTimer();
		}

		mViewCommands.afterApply(stopCallTimerCommand);
	}

	@Override
	public void resetCallTimer()
	{
		ResetCallTimerCommand resetCallTimerCommand = new ResetCallTimerCommand();
		mViewCommands.beforeApply(resetCallTimerCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.resetCallTimer();
		}

		mViewCommands.afterApply(resetCallTimerCommand);
	}

	/**
	 * back is queued with AddToEndStrategy like the commands around it, so a view that attaches
	 * after it was issued receives it too, after every command queued before it.
	 */
	@Override
	public void back()
	{
		BackCommand backCommand = new BackCommand();
		mViewCommands.beforeApply(backCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.back();
		}

		mViewCommands.afterApply(backCommand);
	}

	@Override
	public void disableCallButtons()
	{
		DisableCallButtonsCommand disableCallButtonsCommand = new DisableCallButtonsCommand();
		mViewCommands.beforeApply(disableCallButtonsCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.disableCallButtons();
		}

		mViewCommands.afterApply(disableCallButtonsCommand);
	}

	@Override
	public void showProgressDialog()
	{
		ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
		mViewCommands.beforeApply(showProgressDialogCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showProgressDialog();
		}

		mViewCommands.afterApply(showProgressDialogCommand);
	}

	@Override
	public void hideProgressDialog()
	{
		HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
		mViewCommands.beforeApply(hideProgressDialogCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.hideProgressDialog();
		}

		mViewCommands.afterApply(hideProgressDialogCommand);
	}

	/**
	 * showError is the only method here whose command uses OneExecutionStateStrategy, so an error
	 * already shown to an attached view is not shown again to a view that attaches later.
	 */
	@Override
	public void showError(@StringRes int messageId)
	{
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
		mViewCommands.beforeApply(showErrorCommand);

		// If no view is attached, the error command waits in the queue and is delivered once, to
		// the first view that attaches.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showError(messageId);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showRoleChangedMessage(Company company, String oldRole, String newRole)
	{
		ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
		mViewCommands.beforeApply(showRoleChangedMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showRoleChangedMessage(company, oldRole, newRole);
		}

		mViewCommands.afterApply(showRoleChangedMessageCommand);
	}

	@Override
	public void showRemovedFromBranchMessage(Company branch, DialogInterface.OnClickListener callback)
	{
		// The OnClickListener stays referenced by the queued command for as long as its strategy
		// keeps it, and the same instance goes to every attached view, so a dialog on any of them
		// triggers the same callback.
		ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(branch, callback);
		mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showRemovedFromBranchMessage(branch, callback);
		}

		mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
	}

	@Override
	public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
	{
		ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
		mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showExternalPagingStartedNotification(receiverName, workspaceName);
		}

		mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
	{
		ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
		mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showIncomingPagingStartedNotification(senderName, workspaceName);
		}

		mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideIncomingPagingStartedNotification()
	{
		HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.hideIncomingPagingStartedNotification();
		}

		mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideExternalPagingStartedNotification()
	{
		HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.hideExternalPagingStartedNotification();
		}

		mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
	{
		ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
		mViewCommands.beforeApply(showCheckOutMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showCheckOutMessage(task, callback);
		}

		mViewCommands.afterApply(showCheckOutMessageCommand);
	}

	@Override
	public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
	{
		ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
		mViewCommands.beforeApply(showLocationEnteredAlertCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (VoiceCallView view : mViews)
		{
			view.showLocationEnteredAlert(address, callback);
		}

		mViewCommands.afterApply(showLocationEnteredAlertCommand);
	}

	/**
	 * Carries showUserInfo's argument so the call can be issued again later; the string passed to
	 * super is a tag naming the method, and AddToEndStrategy keeps every instance in the queue in
	 * call order.
	 */
	public class ShowUserInfoCommand extends ViewCommand<VoiceCallView>
	{
		/**
		 * Public and final, so the payload is fixed at creation and can be read by code that
		 * inspects the queued commands.
		 */
		public final User user;

		ShowUserInfoCommand(User user)
		{
			super("showUserInfo", AddToEndStrategy.class);

			this.user = user;
		}

		/**
		 * Invoked when the base class replays the queue to a newly attached view; it repeats the
		 * original call with the stored argument, so the view ends up as if it had been attached
		 * at the time of the call.
		 */
		public void apply(VoiceCallView mvpView)
		{
			mvpView.showUserInfo(this.user);
		}
	}

	public class ShowWorkspaceInfoCommand extends ViewCommand<VoiceCallView>
	{
		public final Workspace workspace;

		ShowWorkspaceInfoCommand(Workspace workspace)
		{
			super("showWorkspaceInfo", AddToEndStrategy.class);

			this.workspace = workspace;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showWorkspaceInfo(this.workspace);
		}
	}

	public class ShowIncomingCallUICommand extends ViewCommand<VoiceCallView>
	{
		ShowIncomingCallUICommand()
		{
			super("showIncomingCallUI", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showIncomingCallUI();
		}
	}

	public class ShowCallUICommand extends ViewCommand<VoiceCallView>
	{
		ShowCallUICommand()
		{
			super("showCallUI", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showCallUI();
		}
	}

	/**
	 * Holds the state string exactly as passed to showCallState; each call adds its own command,
	 * so a late view replays every intermediate state in order before reaching the latest one.
	 */
	public class ShowCallStateCommand extends ViewCommand<VoiceCallView>
	{
		public final String state;

		ShowCallStateCommand(String state)
		{
			super("showCallState", AddToEndStrategy.class);

			this.state = state;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showCallState(this.state);
		}
	}

	public class StartCallTimerCommand extends ViewCommand<VoiceCallView>
	{
		StartCallTimerCommand()
		{
			super("startCallTimer", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.startCallTimer();
		}
	}

	public class StopCallTimerCommand extends ViewCommand<VoiceCallView>
	{
		StopCallTimerCommand()
		{
			super("stopCallTimer", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.stopCallTimer();
		}
	}

	public class ResetCallTimerCommand extends ViewCommand<VoiceCallView>
	{
		ResetCallTimerCommand()
		{
			super("resetCallTimer", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.resetCallTimer();
		}
	}

	public class BackCommand extends ViewCommand<VoiceCallView>
	{
		BackCommand()
		{
			super("back", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.back();
		}
	}

	public class DisableCallButtonsCommand extends ViewCommand<VoiceCallView>
	{
		DisableCallButtonsCommand()
		{
			super("disableCallButtons", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.disableCallButtons();
		}
	}

	public class ShowProgressDialogCommand extends ViewCommand<VoiceCallView>
	{
		ShowProgressDialogCommand()
		{
			super("showProgressDialog", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showProgressDialog();
		}
	}

	public class HideProgressDialogCommand extends ViewCommand<VoiceCallView>
	{
		HideProgressDialogCommand()
		{
			super("hideProgressDialog", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.hideProgressDialog();
		}
	}

	/**
	 * Built with OneExecutionStateStrategy, so after afterApply runs following a dispatch this
	 * command no longer sits in the queue.
	 */
	public class ShowErrorCommand extends ViewCommand<VoiceCallView>
	{
		public final int messageId;

		ShowErrorCommand(@StringRes int messageId)
		{
			super("showError", OneExecutionStateStrategy.class);

			this.messageId = messageId;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showError(this.messageId);
		}
	}

	public class ShowRoleChangedMessageCommand extends ViewCommand<VoiceCallView>
	{
		/**
		 * The company and both role strings are stored in the order given, so a replayed message
		 * shows oldRole and newRole the same way as the original call.
		 */
		public final Company company;
		public final String oldRole;
		public final String newRole;

		ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
		{
			super("showRoleChangedMessage", AddToEndStrategy.class);

			this.company = company;
			this.oldRole = oldRole;
			this.newRole = newRole;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showRoleChangedMessage(this.company, this.oldRole, this.newRole);
		}
	}

	/**
	 * Stores the Company passed as branch to showRemovedFromBranchMessage, together with its click
	 * callback, for replay.
	 */
	public class ShowRemovedFromBranchMessageCommand extends ViewCommand<VoiceCallView>
	{
		public final Company company;
		public final DialogInterface.OnClickListener callback;

		ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
		{
			super("showRemovedFromBranchMessage", AddToEndStrategy.class);

			this.company = company;
			this.callback = callback;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showRemovedFromBranchMessage(this.company, this.callback);
		}
	}

	public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<VoiceCallView>
	{
		public final String receiverName;
		public final String workspaceName;

		ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
		{
			super("showExternalPagingStartedNotification", AddToEndStrategy.class);

			this.receiverName = receiverName;
			this.workspaceName = workspaceName;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showExternalPagingStartedNotification(this.receiverName, this.workspaceName);
		}
	}

	/**
	 * Showing and hiding a paging notification are separate AddToEndStrategy commands, so a late
	 * view replays the show and then the hide rather than skipping both; the net visible result
	 * depends on the view applying them in order.
	 */
	public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<VoiceCallView>
	{
		public final String senderName;
		public final String workspaceName;

		ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
		{
			super("showIncomingPagingStartedNotification", AddToEndStrategy.class);

			this.senderName = senderName;
			this.workspaceName = workspaceName;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showIncomingPagingStartedNotification(this.senderName, this.workspaceName);
		}
	}

	public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<VoiceCallView>
	{
		HideIncomingPagingStartedNotificationCommand()
		{
			super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.hideIncomingPagingStartedNotification();
		}
	}

	public class HideExternalPagingStartedNotificationCommand extends ViewCommand<VoiceCallView>
	{
		HideExternalPagingStartedNotificationCommand()
		{
			super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.hideExternalPagingStartedNotification();
		}
	}

	/**
	 * Holds the Task and click callback for showCheckOutMessage; because the strategy keeps it
	 * queued, a newly created view that attaches after the call displays the check-out message
	 * again.
	 */
	public class ShowCheckOutMessageCommand extends ViewCommand<VoiceCallView>
	{
		public final Task task;
		public final DialogInterface.OnClickListener callback;

		ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
		{
			super("showCheckOutMessage", AddToEndStrategy.class);

			this.task = task;
			this.callback = callback;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showCheckOutMessage(this.task, this.callback);
		}
	}

	/**
	 * Same shape as ShowCheckOutMessageCommand but carries an address string; the replayed alert
	 * uses the callback given at the original call.
	 */
	public class ShowLocationEnteredAlertCommand extends ViewCommand<VoiceCallView>
	{
		public final String address;
		public final DialogInterface.OnClickListener callback;

		ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
		{
			super("showLocationEnteredAlert", AddToEndStrategy.class);

			this.address = address;
			this.callback = callback;
		}

		public void apply(VoiceCallView mvpView)
		{
			mvpView.showLocationEnteredAlert(this.address, this.callback);
		}
	}
}
