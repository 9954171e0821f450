/*
 * Sits between SettingsPresenter and its attached views. Each SettingsView method builds a command
 * object that holds its arguments and hands it to the mViewCommands queue. It then forwards the
 * call to every attached view and reports the command as applied. The queue keeps commands so that
 * a view attaching later can be brought up to date by replaying them. Every command here uses
 * AddToEndStrategy except showError, which uses OneExecutionStateStrategy.
 */
package com.syrorio.behive.ui.settings;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements SettingsView itself, so the presenter's view calls land here and are recorded before
 * any view sees them.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {
	/**
	 * Both names are kept so that a replay shows the same notification text. The first super
	 * argument is the command's tag, and the second picks the queue strategy.
	 */
	public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<SettingsView> {
		public final String senderName;

		public final String workspaceName;

		ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
			super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
			this.senderName = senderName;
			this.workspaceName = workspaceName;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
		}
	}

	/**
	 * Under AddToEndStrategy every call stays queued. For example, show followed by hide leaves
	 * both in the queue, so a view that attaches afterwards replays show and then hide, and ends
	 * with no dialog.
	 */
	public class ShowProgressDialogCommand extends ViewCommand<SettingsView> {
		ShowProgressDialogCommand() {
			super("showProgressDialog", AddToEndStrategy.class);
		}

		public void apply(SettingsView mvpView) {
			mvpView.showProgressDialog();
		}
	}

	/**
	 * Pairs with HideExternalPagingStartedNotificationCommand; both stay queued, so a replay runs
	 * them in their original order.
	 */
	public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<SettingsView> {
		public final String receiverName;

		public final String workspaceName;

		ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
			super("showExternalPagingStartedNotification", AddToEndStrategy.class);
			this.receiverName = receiverName;
			this.workspaceName = workspaceName;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
		}
	}

	/**
	 * The queued command holds the click listener for as long as the command stays in the queue,
	 * and AddToEndStrategy does not remove it after it runs.
	 */
	public class ShowRemovedFromBranchMessageCommand extends ViewCommand<SettingsView> {
		public final Company company;

		public final DialogInterface.OnClickListener callback;

		ShowRemovedFromBranchMessageCommand(Company company,
				DialogInterface.OnClickListener callback) {
			super("showRemovedFromBranchMessage", AddToEndStrategy.class);
			this.company = company;
			this.callback = callback;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showRemovedFromBranchMessage(company, callback);
		}
	}

	/**
	 * A replay hands the very same Task and listener objects to the newly attached view.
	 */
	public class ShowCheckOutMessageCommand extends ViewCommand<SettingsView> {
		public final Task task;

		public final DialogInterface.OnClickListener callback;

		ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
			super("showCheckOutMessage", AddToEndStrategy.class);
			this.task = task;
			this.callback = callback;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showCheckOutMessage(task, callback);
		}
	}

	/**
	 * Keeps the company with both role strings, so a replayed message reads exactly like the first
	 * one.
	 */
	public class ShowRoleChangedMessageCommand extends ViewCommand<SettingsView> {
		public final Company company;

		public final String oldRole;

		public final String newRole;

		ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole) {
			super("showRoleChangedMessage", AddToEndStrategy.class);
			this.company = company;
			this.oldRole = oldRole;
			this.newRole = newRole;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showRoleChangedMessage(company, oldRole, newRole);
		}
	}

	public class HideProgressDialogCommand extends ViewCommand<SettingsView> {
		HideProgressDialogCommand() {
			super("hideProgressDialog", AddToEndStrategy.class);
		}

		public void apply(SettingsView mvpView) {
			mvpView.hideProgressDialog();
		}
	}

	public class HideExternalPagingStartedNotificationCommand extends ViewCommand<SettingsView> {
		HideExternalPagingStartedNotificationCommand() {
			super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
		}

		public void apply(SettingsView mvpView) {
			mvpView.hideExternalPagingStartedNotification();
		}
	}

	/**
	 * Stays queued after it runs, so a view that attaches later also receives showSupportScreen
	 * during replay.
	 */
	public class ShowSupportScreenCommand extends ViewCommand<SettingsView> {
		ShowSupportScreenCommand() {
			super("showSupportScreen", AddToEndStrategy.class);
		}

		public void apply(SettingsView mvpView) {
			mvpView.showSupportScreen();
		}
	}

	/**
	 * Captures both the address string and the listener for replay.
	 */
	public class ShowLocationEnteredAlertCommand extends ViewCommand<SettingsView> {
		public final String address;

		public final DialogInterface.OnClickListener callback;

		ShowLocationEnteredAlertCommand(String address,
				DialogInterface.OnClickListener callback) {
			super("showLocationEnteredAlert", AddToEndStrategy.class);
			this.address = address;
			this.callback = callback;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showLocationEnteredAlert(address, callback);
		}
	}

	public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<SettingsView> {
		HideIncomingPagingStartedNotificationCommand() {
			super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
		}

		public void apply(SettingsView mvpView) {
			mvpView.hideIncomingPagingStartedNotification();
		}
	}

	/**
	 * The only command here with OneExecutionStateStrategy: the queue drops it in afterApply, so
	 * an error reaches the views once rather than on every reattach.
	 */
	public class ShowErrorCommand extends ViewCommand<SettingsView> {
		public final int messageId;

		ShowErrorCommand(@StringRes int messageId) {
			super("showError", OneExecutionStateStrategy.class);
			this.messageId = messageId;
		}

		public void apply(SettingsView mvpView) {
			mvpView.showError(messageId);
		}
	}

	@Override
	public void showSupportScreen() {
		ShowSupportScreenCommand showSupportScreenCommand = new ShowSupportScreenCommand();
		// The command is queued before the view check, so the call is remembered even when no view
		// is attached.
		mViewCommands.beforeApply(showSupportScreenCommand);

		// This early return skips both the forwarding loop and afterApply. For AddToEndStrategy
		// commands the outcome is the same, because they stay queued either way.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showSupportScreen();
		}

		// Runs only after every attached view has received the call.
		mViewCommands.afterApply(showSupportScreenCommand);
	}

	@Override
	public void showProgressDialog() {
		ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
		// Queued first, like every method here, so a progress dialog requested while detached
		// still appears once a view attaches.
		mViewCommands.beforeApply(showProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showProgressDialog();
		}

		mViewCommands.afterApply(showProgressDialogCommand);
	}

	@Override
	public void hideProgressDialog() {
		HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
		// Queued as its own command rather than removing the earlier show, so replay order decides
		// the final dialog state.
		mViewCommands.beforeApply(hideProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.hideProgressDialog();
		}

		mViewCommands.afterApply(hideProgressDialogCommand);
	}

	@Override
	public void showError(@StringRes int messageId) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
		// The command sits in the queue from this point until afterApply removes it.
		mViewCommands.beforeApply(showErrorCommand);

		// Example: showError(id) with no view returns here before afterApply, so the command stays
		// queued. When a view next attaches, the replay shows the error and the command is then
		// dropped.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showError(messageId);
		}

		// This removes the command, so views that attach later do not see this error.
		mViewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
		// The arguments are stored as given, not copied, so changes made to the Company object
		// after this call also show up in a replay.
		ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
		mViewCommands.beforeApply(showRoleChangedMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showRoleChangedMessage(company, oldRole, newRole);
		}

		mViewCommands.afterApply(showRoleChangedMessageCommand);
	}

	@Override
	public void showRemovedFromBranchMessage(Company company,
			DialogInterface.OnClickListener callback) {
		ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
		// The listener is queued alongside the company, so a replayed dialog calls back into the
		// same listener.
		mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showRemovedFromBranchMessage(company, callback);
		}

		mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
	}

	@Override
	public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
		ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
		// Recorded even without a view, so the notification appears on the next attach.
		mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showExternalPagingStartedNotification(receiverName, workspaceName);
		}

		mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
		ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
		// Incoming and external notifications use separate commands and tags, so hiding one leaves
		// the other queued.
		mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showIncomingPagingStartedNotification(senderName, workspaceName);
		}

		mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideIncomingPagingStartedNotification() {
		HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
		// Appended after any earlier show command, which stays in the queue.
		mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.hideIncomingPagingStartedNotification();
		}

		mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideExternalPagingStartedNotification() {
		HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
		// Like the incoming hide, this adds a command rather than removing the matching show.
		mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.hideExternalPagingStartedNotification();
		}

		mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
		ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
		// Passes the same Task and listener to every attached view in one loop, so each view
		// shares one listener.
		mViewCommands.beforeApply(showCheckOutMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showCheckOutMessage(task, callback);
		}

		mViewCommands.afterApply(showCheckOutMessageCommand);
	}

	@Override
	public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
		ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
		// Queued before forwarding, which keeps this alert in the replay history after it has been
		// shown.
		mViewCommands.beforeApply(showLocationEnteredAlertCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(SettingsView view : mViews) {
			view.showLocationEnteredAlert(address, callback);
		}

		mViewCommands.afterApply(showLocationEnteredAlertCommand);
	}
}
