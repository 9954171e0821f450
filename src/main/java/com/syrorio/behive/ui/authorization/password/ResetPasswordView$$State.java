/*
 * Keeps a reset-password view in step with its presenter by turning each view call into a command
 * object and passing it through the MvpViewState command queue. Each method builds its command,
 * lets the queue record it by strategy, forwards the call to every attached view, then lets the
 * queue settle it. Every command except the error one uses SkipStrategy, so the queue keeps
 * nothing and a view attached later never sees it. The error command uses
 * OneExecutionStateStrategy, so it waits in the queue until some view has received it once.
 */
package com.syrorio.behive.ui.authorization.password;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Stands in for the real view: the presenter calls these methods, and the inherited mViews set and
 * mViewCommands queue decide who receives each call now and what is replayed on attach. The
 * methods after showEmailValidationError come from the base view type rather than from
 * ResetPasswordView itself, so they are routed here too.
 */
public class ResetPasswordView$$State extends MvpViewState<ResetPasswordView> implements ResetPasswordView {
	@Override
	public void showProgress() {
		// A fresh command is made on every call; nothing is shared between calls.
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		// beforeApply must run before the views are touched so the strategy can record or drop the
		// command first; with SkipStrategy it stores nothing.
		mViewCommands.beforeApply(showProgressCommand);

		// With no view attached the call ends here and afterApply is skipped; for a SkipStrategy
		// command that means the call is simply lost.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Each attached view gets the same call directly, in mViews iteration order, rather than
		// via the command's apply.
		for(ResetPasswordView view : mViews) {
			view.showProgress();
		}

		// Reached only after every attached view was called; for SkipStrategy this leaves the
		// queue unchanged.
		mViewCommands.afterApply(showProgressCommand);
	}

	/**
	 * A progress shown while no view was attached is never replayed, so a view attaching later
	 * starts without it, whatever the presenter believes.
	 */
	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		mViewCommands.beforeApply(hideProgressCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}

	/**
	 * The confirmation alert is also Skip: if the view is detached when the request finishes, the
	 * user never sees it on return.
	 */
	@Override
	public void showInstructionsSentAlert() {
		ShowInstructionsSentAlertCommand showInstructionsSentAlertCommand = new ShowInstructionsSentAlertCommand();
		mViewCommands.beforeApply(showInstructionsSentAlertCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showInstructionsSentAlert();
		}

		mViewCommands.afterApply(showInstructionsSentAlertCommand);
	}

	@Override
	public void showUsernameEmptyError() {
		ShowUsernameEmptyErrorCommand showUsernameEmptyErrorCommand = new ShowUsernameEmptyErrorCommand();
		mViewCommands.beforeApply(showUsernameEmptyErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showUsernameEmptyError();
		}

		mViewCommands.afterApply(showUsernameEmptyErrorCommand);
	}

	@Override
	public void showCheckUsernameError() {
		ShowCheckUsernameErrorCommand showCheckUsernameErrorCommand = new ShowCheckUsernameErrorCommand();
		mViewCommands.beforeApply(showCheckUsernameErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showCheckUsernameError();
		}

		mViewCommands.afterApply(showCheckUsernameErrorCommand);
	}

	/**
	 * Show and hide of the username error are separate commands with nothing linking them, so
	 * their effect on the screen depends only on the call order reaching attached views.
	 */
	@Override
	public void hideCheckUsernameError() {
		HideCheckUsernameErrorCommand hideCheckUsernameErrorCommand = new HideCheckUsernameErrorCommand();
		mViewCommands.beforeApply(hideCheckUsernameErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.hideCheckUsernameError();
		}

		mViewCommands.afterApply(hideCheckUsernameErrorCommand);
	}

	@Override
	public void showEmailValidationError() {
		ShowEmailValidationErrorCommand showEmailValidationErrorCommand = new ShowEmailValidationErrorCommand();
		mViewCommands.beforeApply(showEmailValidationErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showEmailValidationError();
		}

		mViewCommands.afterApply(showEmailValidationErrorCommand);
	}

	@Override
	public void showProgressDialog() {
		ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
		mViewCommands.beforeApply(showProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showProgressDialog();
		}

		mViewCommands.afterApply(showProgressDialogCommand);
	}

	@Override
	public void hideProgressDialog() {
		HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
		mViewCommands.beforeApply(hideProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.hideProgressDialog();
		}

		mViewCommands.afterApply(hideProgressDialogCommand);
	}

	/**
	 * The one method whose command outlives a detached view: for example, showError(id) with no
	 * view attached leaves the command queued, the next view to attach is shown the message once
	 * and the queue then drops it, so a second attach shows nothing.
	 */
	@Override
	public void showError(@StringRes int messageId) {
		// messageId is captured so the queued command can replay the same string resource later.
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
		mViewCommands.beforeApply(showErrorCommand);

		// Returning here for this command keeps it in the queue, since afterApply is what removes
		// a one-execution command.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showError(messageId);
		}

		// Removes the error command now that every attached view has shown it; with two views
		// attached, both see the message before it is removed.
		mViewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
		ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
		mViewCommands.beforeApply(showRoleChangedMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showRoleChangedMessage(company, oldRole, newRole);
		}

		mViewCommands.afterApply(showRoleChangedMessageCommand);
	}

	@Override
	public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
		ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
		mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showRemovedFromBranchMessage(company, callback);
		}

		mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
	}

	@Override
	public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
		ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
		mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showExternalPagingStartedNotification(receiverName, workspaceName);
		}

		mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
		ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
		mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showIncomingPagingStartedNotification(senderName, workspaceName);
		}

		mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideIncomingPagingStartedNotification() {
		HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.hideIncomingPagingStartedNotification();
		}

		mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
	}

	@Override
	public void hideExternalPagingStartedNotification() {
		HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.hideExternalPagingStartedNotification();
		}

		mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
	}

	@Override
	public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
		ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
		mViewCommands.beforeApply(showCheckOutMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showCheckOutMessage(task, callback);
		}

		mViewCommands.afterApply(showCheckOutMessageCommand);
	}

	@Override
	public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
		ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
		mViewCommands.beforeApply(showLocationEnteredAlertCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ResetPasswordView view : mViews) {
			view.showLocationEnteredAlert(address, callback);
		}

		mViewCommands.afterApply(showLocationEnteredAlertCommand);
	}

	/**
	 * Each nested command records a tag naming its view method and the strategy class, and apply
	 * re-issues that one call on a given view using the arguments captured at construction.
	 */
	public class ShowProgressCommand extends ViewCommand<ResetPasswordView> {
		ShowProgressCommand() {
			// The tag string matches the view method name; it is the key the strategy uses to
			// identify commands of this kind.
			super("showProgress", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<ResetPasswordView> {
		HideProgressCommand() {
			super("hideProgress", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class ShowInstructionsSentAlertCommand extends ViewCommand<ResetPasswordView> {
		ShowInstructionsSentAlertCommand() {
			super("showInstructionsSentAlert", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showInstructionsSentAlert();
		}
	}

	public class ShowUsernameEmptyErrorCommand extends ViewCommand<ResetPasswordView> {
		ShowUsernameEmptyErrorCommand() {
			super("showUsernameEmptyError", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showUsernameEmptyError();
		}
	}

	public class ShowCheckUsernameErrorCommand extends ViewCommand<ResetPasswordView> {
		ShowCheckUsernameErrorCommand() {
			super("showCheckUsernameError", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showCheckUsernameError();
		}
	}

	public class HideCheckUsernameErrorCommand extends ViewCommand<ResetPasswordView> {
		HideCheckUsernameErrorCommand() {
			super("hideCheckUsernameError", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.hideCheckUsernameError();
		}
	}

	public class ShowEmailValidationErrorCommand extends ViewCommand<ResetPasswordView> {
		ShowEmailValidationErrorCommand() {
			super("showEmailValidationError", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showEmailValidationError();
		}
	}

	public class ShowProgressDialogCommand extends ViewCommand<ResetPasswordView> {
		ShowProgressDialogCommand() {
			super("showProgressDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showProgressDialog();
		}
	}

	public class HideProgressDialogCommand extends ViewCommand<ResetPasswordView> {
		HideProgressDialogCommand() {
			super("hideProgressDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.hideProgressDialog();
		}
	}

	/**
	 * The only command whose strategy is not SkipStrategy, overriding the interface-wide default
	 * so the error can wait for a view.
	 */
	public class ShowErrorCommand extends ViewCommand<ResetPasswordView> {
		public final int messageId;
		ShowErrorCommand(@StringRes int messageId) {
			// OneExecutionStateStrategy queues the command in beforeApply and removes it in
			// afterApply, which gives the deliver-once behaviour described above.
			super("showError", OneExecutionStateStrategy.class);
			this.messageId = messageId;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showError(messageId);
		}
	}

	public class ShowRoleChangedMessageCommand extends ViewCommand<ResetPasswordView> {
		public final Company company;
		public final String oldRole;
		public final String newRole;
		ShowRoleChangedMessageCommand(Company company,String oldRole,String newRole) {
			super("showRoleChangedMessage", SkipStrategy.class);
			this.company = company;
			this.oldRole = oldRole;
			this.newRole = newRole;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showRoleChangedMessage(company, oldRole, newRole);
		}
	}

	/**
	 * Carries both the company and the dialog listener so apply can rebuild the exact call,
	 * including the click handling.
	 */
	public class ShowRemovedFromBranchMessageCommand extends ViewCommand<ResetPasswordView> {
		public final Company company;
		public final DialogInterface.OnClickListener callback;
		ShowRemovedFromBranchMessageCommand(Company company,DialogInterface.OnClickListener callback) {
			super("showRemovedFromBranchMessage", SkipStrategy.class);
			this.company = company;
			this.callback = callback;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showRemovedFromBranchMessage(company, callback);
		}
	}

	public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<ResetPasswordView> {
		public final String receiverName;
		public final String workspaceName;
		ShowExternalPagingStartedNotificationCommand(String receiverName,String workspaceName) {
			super("showExternalPagingStartedNotification", SkipStrategy.class);
			this.receiverName = receiverName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
		}
	}

	public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<ResetPasswordView> {
		public final String senderName;
		public final String workspaceName;
		ShowIncomingPagingStartedNotificationCommand(String senderName,String workspaceName) {
			super("showIncomingPagingStartedNotification", SkipStrategy.class);
			this.senderName = senderName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
		}
	}

	public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<ResetPasswordView> {
		HideIncomingPagingStartedNotificationCommand() {
			super("hideIncomingPagingStartedNotification", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.hideIncomingPagingStartedNotification();
		}
	}

	public class HideExternalPagingStartedNotificationCommand extends ViewCommand<ResetPasswordView> {
		HideExternalPagingStartedNotificationCommand() {
			super("hideExternalPagingStartedNotification", SkipStrategy.class);
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.hideExternalPagingStartedNotification();
		}
	}

	/**
	 * Same shape as the branch-removal command, holding the task and the listener to pass to the
	 * view unchanged.
	 */
	public class ShowCheckOutMessageCommand extends ViewCommand<ResetPasswordView> {
		public final Task task;
		public final DialogInterface.OnClickListener callback;
		ShowCheckOutMessageCommand(Task task,DialogInterface.OnClickListener callback) {
			super("showCheckOutMessage", SkipStrategy.class);
			this.task = task;
			this.callback = callback;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showCheckOutMessage(task, callback);
		}
	}

	/**
	 * Last command of the set; apply hands the address and listener back to the view exactly as
	 * showLocationEnteredAlert received them.
	 */
	public class ShowLocationEnteredAlertCommand extends ViewCommand<ResetPasswordView> {
		public final String address;
		public final DialogInterface.OnClickListener callback;
		ShowLocationEnteredAlertCommand(String address,DialogInterface.OnClickListener callback) {
			super("showLocationEnteredAlert", SkipStrategy.class);
			this.address = address;
			this.callback = callback;
		}

		@Override
		public void apply(ResetPasswordView mvpView) {
			mvpView.showLocationEnteredAlert(address, callback);
		}
	}
}
