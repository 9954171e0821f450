/*
 * Records calls on MyProfileView as Moxy ViewCommand objects and forwards them to any attached
 * views. Every override follows the same path: it builds a command holding the arguments and
 * passes it to mViewCommands.beforeApply. If no view is attached it stops there; otherwise it
 * calls the same method on each view in mViews and then passes the command to afterApply. The
 * nested command classes keep their arguments in public final fields and, in apply, call the
 * matching view method with them, which lets the queue replay a call on a view that attaches
 * later. Each command is registered with OneExecutionStateStrategy under a tag equal to its method
 * name.
 */
package com.syrorio.behive.ui.myprofile;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;

public class MyProfileView$$State extends MvpViewState<MyProfileView> implements MyProfileView {
  /**
   * beforeApply runs before the attached-view check, so a back() made while no view is attached is
   * still recorded in mViewCommands; under OneExecutionStateStrategy it is then applied once to
   * the next view that attaches.
   */
  @Override
  public void back() {
    MyProfileView$$State.BackCommand backCommand = new MyProfileView$$State.BackCommand();
    mViewCommands.beforeApply(backCommand);

    // Returning here skips afterApply, which keeps the recorded command pending; afterApply is
    // reached only after every attached view has received the call.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // With two attached views, both receive back() before afterApply runs, so the command is
    // released only once all of them have handled it.
    for (MyProfileView view : mViews) {
      view.back();
    }

    mViewCommands.afterApply(backCommand);
  }

  @Override
  public void initViews(User user) {
    // The command keeps a reference to the same User object, not a copy, so changes made to that
    // object before a delayed replay are what the view sees.
    MyProfileView$$State.InitViewsCommand initViewsCommand = new MyProfileView$$State.InitViewsCommand(user);
    mViewCommands.beforeApply(initViewsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.initViews(user);
    }

    mViewCommands.afterApply(initViewsCommand);
  }

  @Override
  public void showProgressDialog() {
    MyProfileView$$State.ShowProgressDialogCommand showProgressDialogCommand = new MyProfileView$$State.ShowProgressDialogCommand();
    mViewCommands.beforeApply(showProgressDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showProgressDialog();
    }

    mViewCommands.afterApply(showProgressDialogCommand);
  }

  @Override
  public void hideProgressDialog() {
    MyProfileView$$State.HideProgressDialogCommand hideProgressDialogCommand = new MyProfileView$$State.HideProgressDialogCommand();
    mViewCommands.beforeApply(hideProgressDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.hideProgressDialog();
    }

    mViewCommands.afterApply(hideProgressDialogCommand);
  }

  @Override
  public void showError(@StringRes int messageId) {
    // messageId is an Android string resource id kept as a plain int; turning it into text is left
    // to the view.
    MyProfileView$$State.ShowErrorCommand showErrorCommand = new MyProfileView$$State.ShowErrorCommand(messageId);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showError(messageId);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showRoleChangedMessage(Company company, String oldRole, String
      newRole) {
    // The three arguments are stored in the order they are passed, and apply hands them back to
    // the view in that same order.
    MyProfileView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new MyProfileView$$State.ShowRoleChangedMessageCommand(company, oldRole, newRole);
    mViewCommands.beforeApply(showRoleChangedMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showRoleChangedMessage(company, oldRole, newRole);
    }

    mViewCommands.afterApply(showRoleChangedMessageCommand);
  }

  @Override
  public void showRemovedFromBranchMessage(Company company,
      DialogInterface.OnClickListener callback) {
    // The listener is held by the command until it is applied, so a dialog shown on a view that
    // attaches later still reports to the same callback.
    MyProfileView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new MyProfileView$$State.ShowRemovedFromBranchMessageCommand(company, callback);
    mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showRemovedFromBranchMessage(company, callback);
    }

    mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
  }

  @Override
  public void showExternalPagingStartedNotification(String receiver,
      String workspace) {
    // The receiver argument lands in the command's receiverName field and passes through
    // unchanged.
    MyProfileView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new MyProfileView$$State.ShowExternalPagingStartedNotificationCommand(receiver, workspace);
    mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showExternalPagingStartedNotification(receiver, workspace);
    }

    mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
  }

  @Override
  public void showIncomingPagingStartedNotification(String sender,
      String workspace) {
    // The sender argument lands in the command's senderName field and passes through unchanged.
    MyProfileView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new MyProfileView$$State.ShowIncomingPagingStartedNotificationCommand(sender, workspace);
    mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showIncomingPagingStartedNotification(sender, workspace);
    }

    mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
  }

  @Override
  public void hideIncomingPagingStartedNotification() {
    // Hide commands take no arguments and are separate classes from the show commands, so a hide
    // issued with no view attached is recorded next to any pending show rather than removing it.
    MyProfileView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new MyProfileView$$State.HideIncomingPagingStartedNotificationCommand();
    mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.hideIncomingPagingStartedNotification();
    }

    mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
  }

  @Override
  public void hideExternalPagingStartedNotification() {
    MyProfileView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new MyProfileView$$State.HideExternalPagingStartedNotificationCommand();
    mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.hideExternalPagingStartedNotification();
    }

    mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
  }

  @Override
  public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
    // The task and listener are captured together, so a replay shows the check-out message for the
    // original task with its original callback.
    MyProfileView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new MyProfileView$$State.ShowCheckOutMessageCommand(task, callback);
    mViewCommands.beforeApply(showCheckOutMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showCheckOutMessage(task, callback);
    }

    mViewCommands.afterApply(showCheckOutMessageCommand);
  }

  @Override
  public void showLocationEnteredAlert(String address,
      DialogInterface.OnClickListener callback) {
    // address is passed through as a string; nothing here formats or checks it.
    MyProfileView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new MyProfileView$$State.ShowLocationEnteredAlertCommand(address, callback);
    mViewCommands.beforeApply(showLocationEnteredAlertCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyProfileView view : mViews) {
      view.showLocationEnteredAlert(address, callback);
    }

    mViewCommands.afterApply(showLocationEnteredAlertCommand);
  }
  /**
   * Carries no arguments; the tag and strategy class given to super decide how the queue stores
   * it, while apply only repeats the call.
   */
  public class BackCommand extends ViewCommand<MyProfileView> {
    BackCommand() {
      super("back", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.back();
    }
  }

  /**
   * user is final, so the recorded value cannot be swapped after the command is created; apply
   * passes it to initViews unchanged.
   */
  public class InitViewsCommand extends ViewCommand<MyProfileView> {
    public final User user;

    InitViewsCommand(User user) {
      super("initViews", OneExecutionStateStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.initViews(user);
    }
  }

  public class ShowProgressDialogCommand extends ViewCommand<MyProfileView> {
    ShowProgressDialogCommand() {
      super("showProgressDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showProgressDialog();
    }
  }

  public class HideProgressDialogCommand extends ViewCommand<MyProfileView> {
    HideProgressDialogCommand() {
      super("hideProgressDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.hideProgressDialog();
    }
  }

  /**
   * Stores the resource id so the same message can be shown again when the command is replayed.
   */
  public class ShowErrorCommand extends ViewCommand<MyProfileView> {
    public final int messageId;

    ShowErrorCommand(@StringRes int messageId) {
      super("showError", OneExecutionStateStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showError(messageId);
    }
  }

  /**
   * Holds the company and both role strings; a null value is stored and forwarded as it was given.
   */
  public class ShowRoleChangedMessageCommand extends ViewCommand<MyProfileView> {
    public final Company company;

    public final String oldRole;

    public final String newRole;

    ShowRoleChangedMessageCommand(Company company, String oldRole, String
        newRole) {
      super("showRoleChangedMessage", OneExecutionStateStrategy.class);
      this.company = company;
      this.oldRole = oldRole;
      this.newRole = newRole;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showRoleChangedMessage(company, oldRole, newRole);
    }
  }

  public class ShowRemovedFromBranchMessageCommand extends ViewCommand<MyProfileView> {
    public final Company company;

    /**
     * Kept so the listener given to showRemovedFromBranchMessage is the one used when the command
     * is replayed.
     */
    public final DialogInterface.OnClickListener callback;

    ShowRemovedFromBranchMessageCommand(Company company,
        DialogInterface.OnClickListener callback) {
      super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
      this.company = company;
      this.callback = callback;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showRemovedFromBranchMessage(company, callback);
    }
  }

  /**
   * Field names differ from the outer method's parameter names (receiver becomes receiverName),
   * but positions match: the first value is the receiver and the second the workspace.
   */
  public class ShowExternalPagingStartedNotificationCommand extends
      ViewCommand<MyProfileView> {
    public final String receiverName;

    public final String workspaceName;

    ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
      super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
      this.receiverName = receiverName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
    }
  }

  /**
   * As with the external command, sender becomes senderName and the workspace stays in the second
   * position.
   */
  public class ShowIncomingPagingStartedNotificationCommand extends
      ViewCommand<MyProfileView> {
    public final String senderName;

    public final String workspaceName;

    ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
      super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
      this.senderName = senderName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
    }
  }

  /**
   * Keeps only a tag and strategy; apply calls hideIncomingPagingStartedNotification with no
   * stored state.
   */
  public class HideIncomingPagingStartedNotificationCommand extends
      ViewCommand<MyProfileView> {
    HideIncomingPagingStartedNotificationCommand() {
      super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.hideIncomingPagingStartedNotification();
    }
  }

  public class HideExternalPagingStartedNotificationCommand extends
      ViewCommand<MyProfileView> {
    HideExternalPagingStartedNotificationCommand() {
      super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.hideExternalPagingStartedNotification();
    }
  }

  /**
   * Pairs a task with the listener for showCheckOutMessage so both replay together.
   */
  public class ShowCheckOutMessageCommand extends ViewCommand<MyProfileView> {
    public final Task task;

    public final DialogInterface.OnClickListener callback;

    ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
      super("showCheckOutMessage", OneExecutionStateStrategy.class);
      this.task = task;
      this.callback = callback;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showCheckOutMessage(task, callback);
    }
  }

  /**
   * Pairs the address string with the listener for showLocationEnteredAlert so both replay
   * together.
   */
  public class ShowLocationEnteredAlertCommand extends ViewCommand<MyProfileView> {
    public final String address;

    public final DialogInterface.OnClickListener callback;

    ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
      super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
      this.address = address;
      this.callback = callback;
    }

    @Override
    public void apply(MyProfileView mvpView) {
      mvpView.showLocationEnteredAlert(address, callback);
    }
  }
}
