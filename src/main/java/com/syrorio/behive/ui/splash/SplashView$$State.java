/*
 * Records each call the presenter makes on SplashView as a command object and passes it on to the
 * views that are attached at that moment. The queue lets a view that attaches later reach the same
 * screen state by replaying the commands. Each public method first builds its matching inner
 * command and hands it to the queue in mViewCommands, which applies the command's strategy. It
 * then calls the same method on each view in mViews and, only if a view got the call, gives the
 * strategy its after-delivery step. The inner command classes keep the call's arguments and repeat
 * the call in apply() during replay.
 */
package com.syrorio.behive.ui.splash;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.AppVersion;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * mViews and mViewCommands are both inherited from MvpViewState. mViews may be null or empty while
 * no view is attached, and every method below checks for that before it iterates.
 */
public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
  @Override
  public void initBranchIO(){
    // A new command object is made on every call, even when the call has no arguments, because the
    // queue stores and compares command objects. Under AddToEndSingleStrategy any earlier queued
    // InitBranchIOCommand is removed and this one is appended.
    SplashView$$State.InitBranchIOCommand instance_InitBranchIOCommand = new SplashView$$State.InitBranchIOCommand();
    // beforeApply runs before any delivery so the queue is updated even when no view is attached.
    // Without it, a view that attaches later would never receive this call.
    mViewCommands.beforeApply(instance_InitBranchIOCommand);
    // With no attached view the call is only queued. It reaches a view when one attaches and the
    // queue is replayed to it.
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.initBranchIO();
      }
      // afterApply is skipped on the empty branch. A strategy that drops a command after delivery
      // therefore keeps it queued until some view has actually received it.
      mViewCommands.afterApply(instance_InitBranchIOCommand);
    }
  }

  @Override
  public void showAppUpdateDialog(AppVersion version){
    // The version reference is stored in the command as given, so a later replay passes this same
    // instance, including any changes made to that object after this call.
    SplashView$$State.ShowAppUpdateDialogCommand instance_ShowAppUpdateDialogCommand = new SplashView$$State.ShowAppUpdateDialogCommand(version);
    mViewCommands.beforeApply(instance_ShowAppUpdateDialogCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        // Every attached view gets the identical argument. Delivery order follows the iteration
        // order of mViews.
        view.showAppUpdateDialog(version);
      }
      mViewCommands.afterApply(instance_ShowAppUpdateDialogCommand);
    }
  }

  @Override
  public void showAlert(){
    SplashView$$State.ShowAlertCommand instance_ShowAlertCommand = new SplashView$$State.ShowAlertCommand();
    mViewCommands.beforeApply(instance_ShowAlertCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showAlert();
      }
      mViewCommands.afterApply(instance_ShowAlertCommand);
    }
  }

  @Override
  public void showAuthError(String message){
    // The message string is kept in the command. A second auth error replaces the first in the
    // queue, so a view that attaches later shows only the newest message.
    SplashView$$State.ShowAuthErrorCommand instance_ShowAuthErrorCommand = new SplashView$$State.ShowAuthErrorCommand(message);
    mViewCommands.beforeApply(instance_ShowAuthErrorCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showAuthError(message);
      }
      mViewCommands.afterApply(instance_ShowAuthErrorCommand);
    }
  }

  @Override
  public void showAuthScreenWithInvitation(int inviteId,boolean showInviteMessage){
    // Both arguments are captured together, so a replay repeats the exact invitation id and
    // message flag of the most recent call.
    SplashView$$State.ShowAuthScreenWithInvitationCommand instance_ShowAuthScreenWithInvitationCommand = new SplashView$$State.ShowAuthScreenWithInvitationCommand(inviteId,showInviteMessage);
    mViewCommands.beforeApply(instance_ShowAuthScreenWithInvitationCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showAuthScreenWithInvitation(inviteId,showInviteMessage);
      }
      mViewCommands.afterApply(instance_ShowAuthScreenWithInvitationCommand);
    }
  }

  @Override
  public void showInvitationAcceptedAlert(){
    SplashView$$State.ShowInvitationAcceptedAlertCommand instance_ShowInvitationAcceptedAlertCommand = new SplashView$$State.ShowInvitationAcceptedAlertCommand();
    mViewCommands.beforeApply(instance_ShowInvitationAcceptedAlertCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showInvitationAcceptedAlert();
      }
      mViewCommands.afterApply(instance_ShowInvitationAcceptedAlertCommand);
    }
  }

  @Override
  public void showInvitationNotAvailableAlert(){
    // The accepted and not-available alerts are different command classes, so queuing one does not
    // remove the other. A view that attaches after both were called replays both alerts.
    SplashView$$State.ShowInvitationNotAvailableAlertCommand instance_ShowInvitationNotAvailableAlertCommand = new SplashView$$State.ShowInvitationNotAvailableAlertCommand();
    mViewCommands.beforeApply(instance_ShowInvitationNotAvailableAlertCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showInvitationNotAvailableAlert();
      }
      mViewCommands.afterApply(instance_ShowInvitationNotAvailableAlertCommand);
    }
  }

  @Override
  public void showProgress(){
    // showProgress and hideProgress are separate command classes, so neither one replaces the
    // other. For example, calling showProgress, hideProgress, showProgress leaves the queue as
    // hideProgress followed by showProgress. A newly attached view replays both in that order and
    // ends with the progress shown.
    SplashView$$State.ShowProgressCommand instance_ShowProgressCommand = new SplashView$$State.ShowProgressCommand();
    mViewCommands.beforeApply(instance_ShowProgressCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showProgress();
      }
      mViewCommands.afterApply(instance_ShowProgressCommand);
    }
  }

  @Override
  public void hideProgress(){
    // This call removes only an earlier HideProgressCommand. It leaves any queued
    // ShowProgressCommand in place, and the final state comes from the order of the two in the
    // queue.
    SplashView$$State.HideProgressCommand instance_HideProgressCommand = new SplashView$$State.HideProgressCommand();
    mViewCommands.beforeApply(instance_HideProgressCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.hideProgress();
      }
      mViewCommands.afterApply(instance_HideProgressCommand);
    }
  }

  @Override
  public void showNoNetworkException(){
    SplashView$$State.ShowNoNetworkExceptionCommand instance_ShowNoNetworkExceptionCommand = new SplashView$$State.ShowNoNetworkExceptionCommand();
    mViewCommands.beforeApply(instance_ShowNoNetworkExceptionCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showNoNetworkException();
      }
      mViewCommands.afterApply(instance_ShowNoNetworkExceptionCommand);
    }
  }

  @Override
  public void showProgressDialog() {
      // This follows the same pattern as showProgress. The dialog commands are independent of the
      // plain progress commands, so hiding one does not affect the other in the queue.
      SplashView$$State.ShowProgressDialogCommand instance_ShowProgressDialogCommand = new SplashView$$State.ShowProgressDialogCommand();
      mViewCommands.beforeApply(instance_ShowProgressDialogCommand);
      if (mViews == null || mViews.isEmpty()) {

      } else {
          for(SplashView view : mViews) {
              view.showProgressDialog();
          }
          mViewCommands.afterApply(instance_ShowProgressDialogCommand);
      }
  }

  @Override
  public void hideProgressDialog() {
      // This is appended after any queued ShowProgressDialogCommand. With the order show then
      // hide, a replay opens the dialog and then closes it.
      SplashView$$State.HideProgressDialogCommand instance_HideProgressDialogCommand = new SplashView$$State.HideProgressDialogCommand();
      mViewCommands.beforeApply(instance_HideProgressDialogCommand);
      if (mViews == null || mViews.isEmpty()) {

      } else {
          for(SplashView view : mViews) {
              view.hideProgressDialog();
          }
          mViewCommands.afterApply(instance_HideProgressDialogCommand);
      }
  }

  @Override
  public void showError(@StringRes int messageId) {
    // Unlike the other calls here, this one is queued under OneExecutionStateStrategy, which
    // appends without removing earlier errors. For example, two errors raised while no view is
    // attached are both kept, and both are shown once when a view attaches.
    SplashView$$State.ShowErrorCommand instance_ShowErrorCommand = new SplashView$$State.ShowErrorCommand(messageId);
    mViewCommands.beforeApply(instance_ShowErrorCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showError(messageId);
      }
      // For this command, afterApply takes the error back out of the queue, so a view that
      // attaches later does not see it a second time.
      mViewCommands.afterApply(instance_ShowErrorCommand);
    }
  }

  @Override
  public void showRoleChangedMessage(Company company,String oldRole,String newRole) {
    // Company and both role strings are stored by reference. Two role changes reported while
    // detached leave only the second queued, so the first message is never shown.
    SplashView$$State.ShowRoleChangedMessageCommand instance_ShowRoleChangedMessageCommand = new SplashView$$State.ShowRoleChangedMessageCommand(company,oldRole,newRole);
    mViewCommands.beforeApply(instance_ShowRoleChangedMessageCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showRoleChangedMessage(company,oldRole,newRole);
      }
      mViewCommands.afterApply(instance_ShowRoleChangedMessageCommand);
    }
  }

  @Override
  public void showRemovedFromBranchMessage(Company company,DialogInterface.OnClickListener callback) {
    // The listener object stays referenced by the queued command for as long as that command
    // remains queued. On replay the same listener is handed to the new view.
    SplashView$$State.ShowRemovedFromBranchMessageCommand instance_ShowRemovedFromBranchMessageCommand = new SplashView$$State.ShowRemovedFromBranchMessageCommand(company,callback);
    mViewCommands.beforeApply(instance_ShowRemovedFromBranchMessageCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showRemovedFromBranchMessage(company,callback);
      }
      mViewCommands.afterApply(instance_ShowRemovedFromBranchMessageCommand);
    }
  }

  @Override
  public void showExternalPagingStartedNotification(String receiverName,String workspaceName) {
    // External and incoming notifications use separate command classes, so one of each can sit in
    // the queue at the same time.
    SplashView$$State.ShowExternalPagingStartedNotificationCommand instance_ShowExternalPagingStartedNotificationCommand = new SplashView$$State.ShowExternalPagingStartedNotificationCommand(receiverName,workspaceName);
    mViewCommands.beforeApply(instance_ShowExternalPagingStartedNotificationCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showExternalPagingStartedNotification(receiverName,workspaceName);
      }
      mViewCommands.afterApply(instance_ShowExternalPagingStartedNotificationCommand);
    }
  }

  @Override
  public void showIncomingPagingStartedNotification(String senderName,String workspaceName) {
    // Only the sender and workspace names are stored here. A second incoming notification replaces
    // the first before any replay.
    SplashView$$State.ShowIncomingPagingStartedNotificationCommand instance_ShowIncomingPagingStartedNotificationCommand = new SplashView$$State.ShowIncomingPagingStartedNotificationCommand(senderName,workspaceName);
    mViewCommands.beforeApply(instance_ShowIncomingPagingStartedNotificationCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showIncomingPagingStartedNotification(senderName,workspaceName);
      }
      mViewCommands.afterApply(instance_ShowIncomingPagingStartedNotificationCommand);
    }
  }

  @Override
  public void hideIncomingPagingStartedNotification() {
    // This does not remove the queued show command. Both stay queued, and the replay order decides
    // whether the notification ends up visible.
    SplashView$$State.HideIncomingPagingStartedNotificationCommand instance_HideIncomingPagingStartedNotificationCommand = new SplashView$$State.HideIncomingPagingStartedNotificationCommand();
    mViewCommands.beforeApply(instance_HideIncomingPagingStartedNotificationCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.hideIncomingPagingStartedNotification();
      }
      mViewCommands.afterApply(instance_HideIncomingPagingStartedNotificationCommand);
    }
  }

  @Override
  public void hideExternalPagingStartedNotification() {
    // This mirrors hideIncomingPagingStartedNotification, but acts on the external notification
    // commands only.
    SplashView$$State.HideExternalPagingStartedNotificationCommand instance_HideExternalPagingStartedNotificationCommand = new SplashView$$State.HideExternalPagingStartedNotificationCommand();
    mViewCommands.beforeApply(instance_HideExternalPagingStartedNotificationCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.hideExternalPagingStartedNotification();
      }
      mViewCommands.afterApply(instance_HideExternalPagingStartedNotificationCommand);
    }
  }

  @Override
  public void showCheckOutMessage(Task task,DialogInterface.OnClickListener callback) {
    // The Task reference and the listener are both retained by the command. The same pair reaches
    // every attached view now and any view replayed later.
    SplashView$$State.ShowCheckOutMessageCommand instance_ShowCheckOutMessageCommand = new SplashView$$State.ShowCheckOutMessageCommand(task,callback);
    mViewCommands.beforeApply(instance_ShowCheckOutMessageCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showCheckOutMessage(task,callback);
      }
      mViewCommands.afterApply(instance_ShowCheckOutMessageCommand);
    }
  }

  @Override
  public void showLocationEnteredAlert(String address,DialogInterface.OnClickListener callback) {
    // The address string and listener are captured as given. A newer location alert replaces this
    // one in the queue.
    SplashView$$State.ShowLocationEnteredAlertCommand instance_ShowLocationEnteredAlertCommand = new SplashView$$State.ShowLocationEnteredAlertCommand(address,callback);
    mViewCommands.beforeApply(instance_ShowLocationEnteredAlertCommand);
    if (mViews == null || mViews.isEmpty()) {

    } else {
      for(SplashView view : mViews) {
        view.showLocationEnteredAlert(address,callback);
      }
      mViewCommands.afterApply(instance_ShowLocationEnteredAlertCommand);
    }
  }

  /**
   * Every command here is a non-static inner class, so while queued it also keeps a reference to
   * this state object. The string passed to super is the command's tag, and the strategy class
   * decides how the queue treats the command.
   */
  public class InitBranchIOCommand extends ViewCommand<SplashView> {
    InitBranchIOCommand() {
      super("initBranchIO", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      // This runs during replay for a view that attaches after the original call, and repeats the
      // call on that single view.
      mvpView.initBranchIO();
    }
  }

  public class ShowAppUpdateDialogCommand extends ViewCommand<SplashView> {
    /**
     * The field is final, so the reference replayed is fixed at the time of the original call,
     * though the object it points to may still change.
     */
    public final AppVersion version;

    ShowAppUpdateDialogCommand(AppVersion version) {
      super("showAppUpdateDialog", AddToEndSingleStrategy.class);this.version = version;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showAppUpdateDialog(version);
    }
  }

  public class ShowAlertCommand extends ViewCommand<SplashView> {
    ShowAlertCommand() {
      super("showAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showAlert();
    }
  }

  public class ShowAuthErrorCommand extends ViewCommand<SplashView> {
    public final String message;

    ShowAuthErrorCommand(String message) {
      super("showAuthError", AddToEndSingleStrategy.class);this.message = message;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showAuthError(message);
    }
  }

  public class ShowAuthScreenWithInvitationCommand extends ViewCommand<SplashView> {
    /**
     * inviteId and showInviteMessage are stored as primitives, so their values are copied when the
     * command is built.
     */
    public final int inviteId;

    public final boolean showInviteMessage;

    ShowAuthScreenWithInvitationCommand(int inviteId,boolean showInviteMessage) {
      super("showAuthScreenWithInvitation", AddToEndSingleStrategy.class);this.inviteId = inviteId;this.showInviteMessage = showInviteMessage;
    }

    @Override
    public void apply(SplashView mvpView) {
      // The arguments are passed back in the same order as the original call, so a view gets an
      // identical call on replay.
      mvpView.showAuthScreenWithInvitation(inviteId,showInviteMessage);
    }
  }

  public class ShowInvitationAcceptedAlertCommand extends ViewCommand<SplashView> {
    ShowInvitationAcceptedAlertCommand() {
      super("showInvitationAcceptedAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showInvitationAcceptedAlert();
    }
  }

  public class ShowInvitationNotAvailableAlertCommand extends ViewCommand<SplashView> {
    ShowInvitationNotAvailableAlertCommand() {
      super("showInvitationNotAvailableAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showInvitationNotAvailableAlert();
    }
  }

  public class ShowProgressCommand extends ViewCommand<SplashView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<SplashView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowNoNetworkExceptionCommand extends ViewCommand<SplashView> {
    ShowNoNetworkExceptionCommand() {
      super("showNoNetworkException", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showNoNetworkException();
    }
  }

    public class ShowProgressDialogCommand extends ViewCommand<SplashView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<SplashView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

  public class ShowErrorCommand extends ViewCommand<SplashView> {
    public final int messageId;

    ShowErrorCommand(@StringRes int messageId) {
      // OneExecutionStateStrategy here differs from the AddToEndSingleStrategy that every other
      // command in this class uses. That is why errors are not collapsed into one queued entry.
      super("showError", OneExecutionStateStrategy.class);this.messageId = messageId;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showError(messageId);
    }
  }

  public class ShowRoleChangedMessageCommand extends ViewCommand<SplashView> {
    public final Company company;

    public final String oldRole;

    public final String newRole;

    ShowRoleChangedMessageCommand(Company company,String oldRole,String newRole) {
      // Each argument is assigned straight to its final field without any checks, so null values
      // are stored and replayed as they are.
      super("showRoleChangedMessage", AddToEndSingleStrategy.class);this.company = company;this.oldRole = oldRole;this.newRole = newRole;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showRoleChangedMessage(company,oldRole,newRole);
    }
  }

  public class ShowRemovedFromBranchMessageCommand extends ViewCommand<SplashView> {
    public final Company company;

    /**
     * The listener kept here is reused on replay. A replayed dialog calls back into the same
     * object that the original caller supplied.
     */
    public final DialogInterface.OnClickListener callback;

    ShowRemovedFromBranchMessageCommand(Company company,DialogInterface.OnClickListener callback) {
      super("showRemovedFromBranchMessage", AddToEndSingleStrategy.class);this.company = company;this.callback = callback;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showRemovedFromBranchMessage(company,callback);
    }
  }

  public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<SplashView> {
    public final String receiverName;

    public final String workspaceName;

    ShowExternalPagingStartedNotificationCommand(String receiverName,String workspaceName) {
      super("showExternalPagingStartedNotification", AddToEndSingleStrategy.class);this.receiverName = receiverName;this.workspaceName = workspaceName;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showExternalPagingStartedNotification(receiverName,workspaceName);
    }
  }

  public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<SplashView> {
    public final String senderName;

    /**
     * workspaceName is stored separately in each notification command class, so the incoming and
     * external commands each keep their own copy of the reference.
     */
    public final String workspaceName;

    ShowIncomingPagingStartedNotificationCommand(String senderName,String workspaceName) {
      super("showIncomingPagingStartedNotification", AddToEndSingleStrategy.class);this.senderName = senderName;this.workspaceName = workspaceName;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showIncomingPagingStartedNotification(senderName,workspaceName);
    }
  }

  public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<SplashView> {
    HideIncomingPagingStartedNotificationCommand() {
      super("hideIncomingPagingStartedNotification", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.hideIncomingPagingStartedNotification();
    }
  }

  public class HideExternalPagingStartedNotificationCommand extends ViewCommand<SplashView> {
    HideExternalPagingStartedNotificationCommand() {
      super("hideExternalPagingStartedNotification", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.hideExternalPagingStartedNotification();
    }
  }

  public class ShowCheckOutMessageCommand extends ViewCommand<SplashView> {
    /**
     * The Task reference is kept until a newer ShowCheckOutMessageCommand replaces this command in
     * the queue.
     */
    public final Task task;

    public final DialogInterface.OnClickListener callback;

    ShowCheckOutMessageCommand(Task task,DialogInterface.OnClickListener callback) {
      super("showCheckOutMessage", AddToEndSingleStrategy.class);this.task = task;this.callback = callback;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showCheckOutMessage(task,callback);
    }
  }

  public class ShowLocationEnteredAlertCommand extends ViewCommand<SplashView> {
    public final String address;

    /**
     * As with the other dialog commands, the callback is held only through this field and goes to
     * whichever view the command is applied to.
     */
    public final DialogInterface.OnClickListener callback;

    ShowLocationEnteredAlertCommand(String address,DialogInterface.OnClickListener callback) {
      super("showLocationEnteredAlert", AddToEndSingleStrategy.class);this.address = address;this.callback = callback;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showLocationEnteredAlert(address,callback);
    }
  }
}
