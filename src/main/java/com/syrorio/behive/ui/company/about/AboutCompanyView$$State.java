/*
 * Stands in for AboutCompanyView between the presenter and any attached views, using Moxy's
 * MvpViewState to replay or drop view calls according to a per-command strategy. Each view method
 * builds a ViewCommand holding its arguments and passes it to mViewCommands.beforeApply. It then
 * forwards the call to every attached view and ends with afterApply. When no view is attached, it
 * returns right after beforeApply, so whatever the strategy did in beforeApply decides whether the
 * call is kept for later. Every command here is bound to SkipStrategy except ShowErrorCommand,
 * which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.company.about;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * The presenter talks to this object as if it were the view; mViews and mViewCommands come from
 * MvpViewState and hold the attached views and the command queue.
 */
public class AboutCompanyView$$State extends MvpViewState<AboutCompanyView> implements AboutCompanyView
{
	/**
	 * Sets the pattern every method below repeats: create the command, let its strategy update the
	 * queue, then deliver the call to each attached view.
	 */
	@Override
	public void showProgress()
	{
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		// This must run before the empty check, because it is the only step that runs when no view
		// is attached; under SkipStrategy it stores nothing, so a showProgress made while detached
		// is dropped.
		mViewCommands.beforeApply(showProgressCommand);

		// With no attached views, the method returns before afterApply, so a strategy that queues
		// in beforeApply and clears in afterApply leaves its command waiting to be replayed.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		// Each attached view receives the call directly with the original arguments; the command
		// object is not used for this live delivery.
		for(AboutCompanyView view : mViews)
		{
			view.showProgress();
		}

		// Gives the strategy its post-delivery step, which for a one-shot strategy removes the
		// command so it is not replayed again.
		mViewCommands.afterApply(showProgressCommand);
	}

	/**
	 * Used only when the queue replays calls into a view; it carries no arguments, so a replay
	 * simply calls showProgress again.
	 */
	public class ShowProgressCommand extends ViewCommand<AboutCompanyView>
	{
		ShowProgressCommand()
		{
			// The first argument is the tag the queue strategies use to identify the command, and
			// the second selects the strategy applied in beforeApply and afterApply.
			super("showProgress", SkipStrategy.class);
		}

		/**
		 * Called by the view state during replay, outside the direct loop in showProgress.
		 */
		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showProgress();
		}
	}

	@Override
	public void hideProgress()
	{
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		mViewCommands.beforeApply(hideProgressCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}

	public class HideProgressCommand extends ViewCommand<AboutCompanyView>
	{
		HideProgressCommand()
		{
			super("hideProgress", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.hideProgress();
		}
	}

	@Override
	public void setCompanyData(Company obj)
	{
		SetCompanyDataCommand setCompanyDataCommand = new SetCompanyDataCommand(obj);
		mViewCommands.beforeApply(setCompanyDataCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.setCompanyData(obj);
		}

		mViewCommands.afterApply(setCompanyDataCommand);
	}

	public class SetCompanyDataCommand extends ViewCommand<AboutCompanyView>
	{
		/**
		 * Keeps the Company reference given to setCompanyData so it can be applied later, rather
		 * than a copy taken at call time.
		 */
		public final Company obj;

		SetCompanyDataCommand(Company obj)
		{
			// Uses SkipStrategy, so company data sent while no view is attached is not kept for a
			// later view.
			super("setCompanyData", SkipStrategy.class);
			this.obj = obj;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.setCompanyData(obj);
		}
	}

	@Override
	public void showDialog()
	{
		ShowDialogCommand showDialogCommand = new ShowDialogCommand();
		mViewCommands.beforeApply(showDialogCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showDialog();
		}

		mViewCommands.afterApply(showDialogCommand);
	}

	public class ShowDialogCommand extends ViewCommand<AboutCompanyView>
	{
		ShowDialogCommand()
		{
			super("showDialog", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showDialog();
		}
	}

	@Override
	public void showOrHideEditCompany(int branchRoleId)
	{
		ShowOrHideEditCompanyCommand showOrHideEditCompanyCommand = new ShowOrHideEditCompanyCommand(branchRoleId);
		mViewCommands.beforeApply(showOrHideEditCompanyCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showOrHideEditCompany(branchRoleId);
		}

		mViewCommands.afterApply(showOrHideEditCompanyCommand);
	}

	public class ShowOrHideEditCompanyCommand extends ViewCommand<AboutCompanyView>
	{
		/**
		 * The role id is stored as given and passed back unchanged when the command is applied.
		 */
		public final int branchRoleId;

		ShowOrHideEditCompanyCommand(int branchRoleId)
		{
			super("showOrHideEditCompany", SkipStrategy.class);
			this.branchRoleId = branchRoleId;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showOrHideEditCompany(branchRoleId);
		}
	}

	@Override
	public void setNewCompanyCode(String code)
	{
		SetNewCompanyCodeCommand setNewCompanyCodeCommand = new SetNewCompanyCodeCommand(code);
		mViewCommands.beforeApply(setNewCompanyCodeCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.setNewCompanyCode(code);
		}

		mViewCommands.afterApply(setNewCompanyCodeCommand);
	}

	public class SetNewCompanyCodeCommand extends ViewCommand<AboutCompanyView>
	{
		/**
		 * Holds the code string exactly as passed, including null.
		 */
		public final String code;

		SetNewCompanyCodeCommand(String code)
		{
			super("setNewCompanyCode", SkipStrategy.class);
			this.code = code;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.setNewCompanyCode(code);
		}
	}

	@Override
	public void setNewQrImage(String text)
	{
		SetNewQrImageCommand setNewQrImageCommand = new SetNewQrImageCommand(text);
		mViewCommands.beforeApply(setNewQrImageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.setNewQrImage(text);
		}

		mViewCommands.afterApply(setNewQrImageCommand);
	}

	public class SetNewQrImageCommand extends ViewCommand<AboutCompanyView>
	{
		/**
		 * Stores the text given to setNewQrImage; the view receives this text, not an image built
		 * here.
		 */
		public final String text;

		SetNewQrImageCommand(String text)
		{
			super("setNewQrImage", SkipStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.setNewQrImage(text);
		}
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

		for(AboutCompanyView view : mViews)
		{
			view.showProgressDialog();
		}

		mViewCommands.afterApply(showProgressDialogCommand);
	}

	public class ShowProgressDialogCommand extends ViewCommand<AboutCompanyView>
	{
		ShowProgressDialogCommand()
		{
			super("showProgressDialog", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showProgressDialog();
		}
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

		for(AboutCompanyView view : mViews)
		{
			view.hideProgressDialog();
		}

		mViewCommands.afterApply(hideProgressDialogCommand);
	}

	public class HideProgressDialogCommand extends ViewCommand<AboutCompanyView>
	{
		HideProgressDialogCommand()
		{
			super("hideProgressDialog", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.hideProgressDialog();
		}
	}

	/**
	 * The only method here whose command uses OneExecutionStateStrategy, so an error raised while
	 * no view is attached stays queued instead of being lost.
	 */
	@Override
	public void showError(@StringRes int stringId)
	{
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(stringId);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showError(stringId);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<AboutCompanyView>
	{
		/**
		 * Holds the value passed as stringId; the field name differs from the parameter name but
		 * the value is the same.
		 */
		public final int messageId;

		ShowErrorCommand(@StringRes int messageId)
		{
			// Under OneExecutionStateStrategy, beforeApply enqueues the command and afterApply
			// removes it once a view has received it, so each error is shown once, either right
			// away or at the next attach.
			super("showError", OneExecutionStateStrategy.class);
			this.messageId = messageId;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showError(messageId);
		}
	}

	@Override
	public void showRoleChangedMessage(Company company, String oldRole, String newRole)
	{
		// The company and both role strings are captured in the command, but SkipStrategy means
		// none of them is retained if no view is attached.
		ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
		mViewCommands.beforeApply(showRoleChangedMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showRoleChangedMessage(company, oldRole, newRole);
		}

		mViewCommands.afterApply(showRoleChangedMessageCommand);
	}

	public class ShowRoleChangedMessageCommand extends ViewCommand<AboutCompanyView>
	{
		public final Company company;

		public final String oldRole;

		public final String newRole;

		ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
		{
			super("showRoleChangedMessage", SkipStrategy.class);
			this.company = company;
			this.oldRole = oldRole;
			this.newRole = newRole;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showRoleChangedMessage(company, oldRole, newRole);
		}
	}

	/**
	 * The click listener goes to every attached view, so with several views the same callback can
	 * be triggered from more than one dialog.
	 */
	@Override
	public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
	{
		ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
		mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showRemovedFromBranchMessage(company, callback);
		}

		mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
	}

	public class ShowRemovedFromBranchMessageCommand extends ViewCommand<AboutCompanyView>
	{
		public final Company company;

		/**
		 * Keeps a reference to the caller's listener, which the view receives unchanged when the
		 * command is applied.
		 */
		public final DialogInterface.OnClickListener callback;

		ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
		{
			super("showRemovedFromBranchMessage", SkipStrategy.class);
			this.company = company;
			this.callback = callback;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showRemovedFromBranchMessage(company, callback);
		}
	}

	/**
	 * The receiver and workspace names are passed through unchanged to each view; nothing is
	 * formatted here.
	 */
	@Override
	public void showExternalPagingStartedNotification(String receiverName, String workspaceName)
	{
		ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
		mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showExternalPagingStartedNotification(receiverName, workspaceName);
		}

		mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
	}

	public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<AboutCompanyView>
	{
		public final String receiverName;

		public final String workspaceName;

		ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
		{
			super("showExternalPagingStartedNotification", SkipStrategy.class);
			this.receiverName = receiverName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
		}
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

		for(AboutCompanyView view : mViews)
		{
			view.showIncomingPagingStartedNotification(senderName, workspaceName);
		}

		mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
	}

	public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<AboutCompanyView>
	{
		public final String senderName;

		public final String workspaceName;

		ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
		{
			super("showIncomingPagingStartedNotification", SkipStrategy.class);
			this.senderName = senderName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
		}
	}

	/**
	 * The hide command has no arguments and, like the show command, uses SkipStrategy, so a hide
	 * issued while detached is dropped as well.
	 */
	@Override
	public void hideIncomingPagingStartedNotification()
	{
		HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.hideIncomingPagingStartedNotification();
		}

		mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
	}

	public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<AboutCompanyView>
	{
		HideIncomingPagingStartedNotificationCommand()
		{
			super("hideIncomingPagingStartedNotification", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.hideIncomingPagingStartedNotification();
		}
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

		for(AboutCompanyView view : mViews)
		{
			view.hideExternalPagingStartedNotification();
		}

		mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
	}

	public class HideExternalPagingStartedNotificationCommand extends ViewCommand<AboutCompanyView>
	{
		HideExternalPagingStartedNotificationCommand()
		{
			super("hideExternalPagingStartedNotification", SkipStrategy.class);
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.hideExternalPagingStartedNotification();
		}
	}

	/**
	 * The Task and listener are handed to each attached view as they are; a detached call leaves
	 * no trace because of SkipStrategy.
	 */
	@Override
	public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
	{
		ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
		mViewCommands.beforeApply(showCheckOutMessageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showCheckOutMessage(task, callback);
		}

		mViewCommands.afterApply(showCheckOutMessageCommand);
	}

	public class ShowCheckOutMessageCommand extends ViewCommand<AboutCompanyView>
	{
		public final Task task;

		public final DialogInterface.OnClickListener callback;

		ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
		{
			super("showCheckOutMessage", SkipStrategy.class);
			this.task = task;
			this.callback = callback;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			mvpView.showCheckOutMessage(task, callback);
		}
	}

	/**
	 * The address string and callback reach the view unchanged, and the alert is only shown to
	 * views attached at call time.
	 */
	@Override
	public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback)
	{
		ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
		mViewCommands.beforeApply(showLocationEnteredAlertCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AboutCompanyView view : mViews)
		{
			view.showLocationEnteredAlert(address, callback);
		}

		mViewCommands.afterApply(showLocationEnteredAlertCommand);
	}

	public class ShowLocationEnteredAlertCommand extends ViewCommand<AboutCompanyView>
	{
		public final String address;

		public final DialogInterface.OnClickListener callback;

		ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
		{
			super("showLocationEnteredAlert", SkipStrategy.class);
			this.address = address;
			this.callback = callback;
		}

		@Override
		public void apply(AboutCompanyView mvpView)
		{
			// The view receives the same address and callback objects that were captured when the
			// command was created.
			mvpView.showLocationEnteredAlert(address, callback);
		}
	}
}
