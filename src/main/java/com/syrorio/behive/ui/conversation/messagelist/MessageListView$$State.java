/*
 * Sits between a presenter and the message-list views it drives. Each MessageListView call made on
 * it is wrapped in a command object, recorded in the inherited mViewCommands queue, then passed to
 * every view held in mViews. All commands use OneExecutionStateStrategy: beforeApply appends the
 * command and afterApply removes it once the views have received it. When no view is attached, the
 * method returns before afterApply, so the command stays queued; MvpViewState replays it in call
 * order when a view attaches and then drops it. Each inner command class stores the call's
 * arguments and repeats the same call in apply.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself so a presenter can call it like a view; the overriding
 * methods that MessageListView does not declare come from MvpBaseView, its only parent interface.
 */
public class MessageListView$$State
		extends MvpViewState<MessageListView>
		implements MessageListView {

	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		mViewCommands.beforeApply(showProgressCommand);

		// With no view attached the method stops here and skips afterApply, so the command stays
		// queued. For example, showProgress then hideProgress while detached leaves both queued,
		// and the next view receives them in that order before both are removed.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Every attached view gets the call before afterApply runs once, so a view that attaches
		// after this point never sees this command.
		for(MessageListView view : mViews) {
			view.showProgress();
		}

		// afterApply lets the strategy take the command back out of the queue, which is what
		// limits delivery to a single time.
		mViewCommands.afterApply(showProgressCommand);
	}

	/**
	 * Replay form of showProgress; the tag string and strategy class given to ViewCommand label
	 * the queued entry and decide how beforeApply and afterApply treat it.
	 */
	public class ShowProgressCommand extends ViewCommand<MessageListView> {
		ShowProgressCommand() {
			super("showProgress", OneExecutionStateStrategy.class);
		}

		/**
		 * Called when the view state replays its queue to a newly attached view, not on the live
		 * path above.
		 */
		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showProgress();
		}
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		mViewCommands.beforeApply(hideProgressCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}

	/**
	 * Has no fields, so every queued hideProgress is an identical, separate entry.
	 */
	public class HideProgressCommand extends ViewCommand<MessageListView> {
		HideProgressCommand() {
			super("hideProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.hideProgress();
		}
	}

	@Override
	public void showChatItemList(List<ChatItem> chatItems, boolean isCalledFromPullToRefresh, boolean isGettingFirstPage) {
		ShowChatItemListCommand showChatItemListCommand = new ShowChatItemListCommand(chatItems, isCalledFromPullToRefresh, isGettingFirstPage);
		mViewCommands.beforeApply(showChatItemListCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showChatItemList(chatItems, isCalledFromPullToRefresh, isGettingFirstPage);
		}

		mViewCommands.afterApply(showChatItemListCommand);
	}

	/**
	 * Field names differ from the interface parameters: isSearch holds isCalledFromPullToRefresh
	 * and isFirstTime holds isGettingFirstPage, matched by position in the constructor call above.
	 */
	public class ShowChatItemListCommand extends ViewCommand<MessageListView> {
		public final List<ChatItem> chatItems;
		public final boolean isSearch;
		public final boolean isFirstTime;

		ShowChatItemListCommand(List<ChatItem> chatItems, boolean isSearch, boolean isFirstTime) {
			super("showChatItemList", OneExecutionStateStrategy.class);
			this.chatItems = chatItems;
			this.isSearch = isSearch;
			this.isFirstTime = isFirstTime;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showChatItemList(chatItems, isSearch, isFirstTime);
		}
	}

	@Override
	public void deleteChatItem(ChatItem chatItem) {
		DeleteChatItemCommand deleteChatItemCommand = new DeleteChatItemCommand(chatItem);
		mViewCommands.beforeApply(deleteChatItemCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.deleteChatItem(chatItem);
		}

		mViewCommands.afterApply(deleteChatItemCommand);
	}

	/**
	 * Holds the item to remove until the command is delivered, either immediately or on the next
	 * attach.
	 */
	public class DeleteChatItemCommand extends ViewCommand<MessageListView> {
		public final ChatItem chatItem;

		DeleteChatItemCommand(ChatItem chatItem) {
			super("deleteChatItem", OneExecutionStateStrategy.class);
			this.chatItem = chatItem;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.deleteChatItem(chatItem);
		}
	}

	@Override
	public void showChatScreen(User receiver) {
		ShowChatScreenCommand showChatScreenCommand = new ShowChatScreenCommand(receiver);
		mViewCommands.beforeApply(showChatScreenCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showChatScreen(receiver);
		}

		mViewCommands.afterApply(showChatScreenCommand);
	}

	/**
	 * Keeps the receiver until delivery, so a chat-screen request made while detached is carried
	 * out once when a view attaches.
	 */
	public class ShowChatScreenCommand extends ViewCommand<MessageListView> {
		public final User user;

		ShowChatScreenCommand(User user) {
			super("showChatScreen", OneExecutionStateStrategy.class);
			this.user = user;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showChatScreen(user);
		}
	}

	@Override
	public void paginationFinished() {
		PaginationFinishedCommand paginationFinishedCommand = new PaginationFinishedCommand();
		mViewCommands.beforeApply(paginationFinishedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.paginationFinished();
		}

		mViewCommands.afterApply(paginationFinishedCommand);
	}

	/**
	 * Replay form of paginationFinished; apply simply repeats the call with no arguments.
	 */
	public class PaginationFinishedCommand extends ViewCommand<MessageListView> {
		PaginationFinishedCommand() {
			super("paginationFinished", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.paginationFinished();
		}
	}

	@Override
	public void hidePlaceHolderText(String currentTab) {
		HidePlaceHolderTextCommand hidePlaceHolderTextCommand = new HidePlaceHolderTextCommand(currentTab);
		mViewCommands.beforeApply(hidePlaceHolderTextCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.hidePlaceHolderText(currentTab);
		}

		mViewCommands.afterApply(hidePlaceHolderTextCommand);
	}

	/**
	 * Keeps the tab string given to hidePlaceHolderText; null is stored and passed on as is.
	 */
	public class HidePlaceHolderTextCommand extends ViewCommand<MessageListView> {
		public final String text;

		HidePlaceHolderTextCommand(String text) {
			super("hidePlaceHolderText", OneExecutionStateStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.hidePlaceHolderText(text);
		}
	}

	@Override
	public void showPlaceHolderText(String currentTab) {
		ShowPlaceHolderTextCommand showPlaceHolderTextCommand = new ShowPlaceHolderTextCommand(currentTab);
		mViewCommands.beforeApply(showPlaceHolderTextCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showPlaceHolderText(currentTab);
		}

		mViewCommands.afterApply(showPlaceHolderTextCommand);
	}

	/**
	 * Keeps the currentTab argument under the name text, as the hide command does.
	 */
	public class ShowPlaceHolderTextCommand extends ViewCommand<MessageListView> {
		public final String text;

		ShowPlaceHolderTextCommand(String text) {
			super("showPlaceHolderText", OneExecutionStateStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showPlaceHolderText(text);
		}
	}

	@Override
	public void resetPage() {
		ResetPageCommand resetPageCommand = new ResetPageCommand();
		mViewCommands.beforeApply(resetPageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.resetPage();
		}

		mViewCommands.afterApply(resetPageCommand);
	}

	/**
	 * Replay form of resetPage with no stored state.
	 */
	public class ResetPageCommand extends ViewCommand<MessageListView> {
		ResetPageCommand() {
			super("resetPage", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.resetPage();
		}
	}

	@Override
	public void addChatItemList(List<ChatItem> convertedNotifications) {
		AddChatItemListCommand addChatItemListCommand = new AddChatItemListCommand(convertedNotifications);
		mViewCommands.beforeApply(addChatItemListCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.addChatItemList(convertedNotifications);
		}

		mViewCommands.afterApply(addChatItemListCommand);
	}

	/**
	 * Unlike ShowChatItemListCommand, carries only the list, with no refresh or first-page flags.
	 */
	public class AddChatItemListCommand extends ViewCommand<MessageListView> {
		public final List<ChatItem> chatItems;

		AddChatItemListCommand(List<ChatItem> chatItems) {
			super("addChatItemList", OneExecutionStateStrategy.class);
			this.chatItems = chatItems;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.addChatItemList(chatItems);
		}
	}

	@Override
	public void setOnlineUsersList(Set<String> onlineUsersIdList) {
		SetOnlineUsersListCommand setOnlineUsersListCommand = new SetOnlineUsersListCommand(onlineUsersIdList);
		mViewCommands.beforeApply(setOnlineUsersListCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.setOnlineUsersList(onlineUsersIdList);
		}

		mViewCommands.afterApply(setOnlineUsersListCommand);
	}

	/**
	 * Keeps the online id set until delivery; each call, even with the same set, adds a new queue
	 * entry.
	 */
	public class SetOnlineUsersListCommand extends ViewCommand<MessageListView> {
		public final Set<String> onlineUsers;

		SetOnlineUsersListCommand(Set<String> onlineUsers) {
			super("setOnlineUsersList", OneExecutionStateStrategy.class);
			this.onlineUsers = onlineUsers;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.setOnlineUsersList(onlineUsers);
		}
	}

	@Override
	public void updateHighlights() {
		UpdateHighlightsCommand updateHighlightsCommand = new UpdateHighlightsCommand();
		mViewCommands.beforeApply(updateHighlightsCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.updateHighlights();
		}

		mViewCommands.afterApply(updateHighlightsCommand);
	}

	/**
	 * Replay form of updateHighlights with no stored state.
	 */
	public class UpdateHighlightsCommand extends ViewCommand<MessageListView> {
		UpdateHighlightsCommand() {
			super("updateHighlights", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.updateHighlights();
		}
	}

	@Override
	public void fragmentReselected(ReselectedFragment reselectedFragment) {
		FragmentReselectedCommand fragmentReselectedCommand = new FragmentReselectedCommand(reselectedFragment);
		mViewCommands.beforeApply(fragmentReselectedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.fragmentReselected(reselectedFragment);
		}

		mViewCommands.afterApply(fragmentReselectedCommand);
	}

	/**
	 * Holds the reselection message until delivery, then hands the same object to
	 * fragmentReselected.
	 */
	public class FragmentReselectedCommand extends ViewCommand<MessageListView> {
		public final ReselectedFragment reselectedFragment;

		FragmentReselectedCommand(ReselectedFragment reselectedFragment) {
			super("fragmentReselected", OneExecutionStateStrategy.class);
			this.reselectedFragment = reselectedFragment;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.fragmentReselected(reselectedFragment);
		}
	}

	@Override
	public void showProgressDialog() {
		ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
		mViewCommands.beforeApply(showProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showProgressDialog();
		}

		mViewCommands.afterApply(showProgressDialogCommand);
	}

	/**
	 * Replay form of showProgressDialog; separate from ShowProgressCommand, so the two progress
	 * displays are queued independently.
	 */
	public class ShowProgressDialogCommand extends ViewCommand<MessageListView> {
		ShowProgressDialogCommand() {
			super("showProgressDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showProgressDialog();
		}
	}

	@Override
	public void hideProgressDialog() {
		HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
		mViewCommands.beforeApply(hideProgressDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.hideProgressDialog();
		}

		mViewCommands.afterApply(hideProgressDialogCommand);
	}

	/**
	 * Replay form of hideProgressDialog with no stored state.
	 */
	public class HideProgressDialogCommand extends ViewCommand<MessageListView> {
		HideProgressDialogCommand() {
			super("hideProgressDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.hideProgressDialog();
		}
	}

	@Override
	public void showError(@StringRes int messageId) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showError(messageId);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	/**
	 * Stores the same resource id without the annotation; apply passes it back unchanged.
	 */
	public class ShowErrorCommand extends ViewCommand<MessageListView> {
		public final int messageId;

		ShowErrorCommand(@StringRes int messageId) {
			super("showError", OneExecutionStateStrategy.class);
			this.messageId = messageId;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showError(messageId);
		}
	}

	@Override
	public void showRoleChangedMessage(Company company, String oldRoleCode, String newRoleCode) {
		ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRoleCode, newRoleCode);
		mViewCommands.beforeApply(showRoleChangedMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showRoleChangedMessage(company, oldRoleCode, newRoleCode);
		}

		mViewCommands.afterApply(showRoleChangedMessageCommand);
	}

	/**
	 * Keeps the company and both role codes until a view receives the call.
	 */
	public class ShowRoleChangedMessageCommand extends ViewCommand<MessageListView> {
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
		public void apply(MessageListView mvpView) {
			mvpView.showRoleChangedMessage(company, oldRole, newRole);
		}
	}

	@Override
	public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener onClickListener) {
		ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, onClickListener);
		mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showRemovedFromBranchMessage(company, onClickListener);
		}

		mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
	}

	/**
	 * Stores the company and the listener under the name callback, passed back in the original
	 * argument order.
	 */
	public class ShowRemovedFromBranchMessageCommand extends ViewCommand<MessageListView> {
		public final Company company;
		public final DialogInterface.OnClickListener callback;

		ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
			super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
			this.company = company;
			this.callback = callback;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showRemovedFromBranchMessage(company, callback);
		}
	}

	@Override
	public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
		ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
		mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showExternalPagingStartedNotification(receiverName, workspaceName);
		}

		mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
	}

	/**
	 * Keeps both names until delivery to the attached views.
	 */
	public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<MessageListView> {
		public final String receiverName;
		public final String workspaceName;

		ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
			super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
			this.receiverName = receiverName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
		}
	}

	@Override
	public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
		ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
		mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showIncomingPagingStartedNotification(senderName, workspaceName);
		}

		mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
	}

	/**
	 * Keeps senderName and workspaceName for replay.
	 */
	public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<MessageListView> {
		public final String senderName;
		public final String workspaceName;

		ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
			super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
			this.senderName = senderName;
			this.workspaceName = workspaceName;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
		}
	}

	@Override
	public void hideIncomingPagingStartedNotification() {
		HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.hideIncomingPagingStartedNotification();
		}

		mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
	}

	/**
	 * Replay form of hideIncomingPagingStartedNotification with no stored state.
	 */
	public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<MessageListView> {
		HideIncomingPagingStartedNotificationCommand() {
			super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.hideIncomingPagingStartedNotification();
		}
	}

	@Override
	public void hideExternalPagingStartedNotification() {
		HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
		mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.hideExternalPagingStartedNotification();
		}

		mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
	}

	/**
	 * Replay form of hideExternalPagingStartedNotification with no stored state.
	 */
	public class HideExternalPagingStartedNotificationCommand extends ViewCommand<MessageListView> {
		HideExternalPagingStartedNotificationCommand() {
			super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.hideExternalPagingStartedNotification();
		}
	}

	@Override
	public void showCheckOutMessage(Task task, DialogInterface.OnClickListener onClickListener) {
		ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, onClickListener);
		mViewCommands.beforeApply(showCheckOutMessageCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showCheckOutMessage(task, onClickListener);
		}

		mViewCommands.afterApply(showCheckOutMessageCommand);
	}

	/**
	 * Keeps the task and the callback until delivery, passing them back in the original order.
	 */
	public class ShowCheckOutMessageCommand extends ViewCommand<MessageListView> {
		public final Task task;
		public final DialogInterface.OnClickListener callback;

		ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
			super("showCheckOutMessage", OneExecutionStateStrategy.class);
			this.task = task;
			this.callback = callback;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showCheckOutMessage(task, callback);
		}
	}

	@Override
	public void showLocationEnteredAlert(String primaryText, DialogInterface.OnClickListener onClickListener) {
		ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(primaryText, onClickListener);
		mViewCommands.beforeApply(showLocationEnteredAlertCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(MessageListView view : mViews) {
			view.showLocationEnteredAlert(primaryText, onClickListener);
		}

		mViewCommands.afterApply(showLocationEnteredAlertCommand);
	}

	/**
	 * Keeps the text and the callback for replay; apply passes them back in their original
	 * positions.
	 */
	public class ShowLocationEnteredAlertCommand extends ViewCommand<MessageListView> {
		public final String address;
		public final DialogInterface.OnClickListener callback;

		ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
			super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
			this.address = address;
			this.callback = callback;
		}

		@Override
		public void apply(MessageListView mvpView) {
			mvpView.showLocationEnteredAlert(address, callback);
		}
	}
}
