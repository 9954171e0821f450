/*
 * View state placed between PhoneNumCodePresenter and any attached PhoneNumCodeView. Each view
 * method wraps its arguments in a command and passes it to the command queue with beforeApply. It
 * then forwards the call to every attached view and calls afterApply only when at least one view
 * received it. Each command's strategy decides what the queue keeps for replay: showPhoneNumCodes
 * keeps only the latest list, showError stays until delivered once, and all others are skipped. A
 * view that attaches later gets the kept commands replayed through each command's apply.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.phonenumcode.PhoneNumCode;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

public class PhoneNumCodeView$$State extends MvpViewState<PhoneNumCodeView> implements PhoneNumCodeView {

  @Override
  public void showPhoneNumCodes(@NonNull List<PhoneNumCode> phoneNumCodes) {
    // The command is built even when no view is attached, because the queue has to see it in order
    // to keep it for replay.
    PhoneNumCodeView$$State.ShowPhoneNumCodesCommand showPhoneNumCodesCommand = new PhoneNumCodeView$$State.ShowPhoneNumCodesCommand(phoneNumCodes);
    // Under AddToEndSingleStrategy, any earlier command of this class is removed and this one is
    // appended. A reattached view therefore gets only the newest list.
    mViewCommands.beforeApply(showPhoneNumCodesCommand);

    // With no view attached, the call stops here and the list reaches a view only by replay on
    // attach.
    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showPhoneNumCodes(phoneNumCodes);
      }
      // This runs only after delivery. Under this strategy the queued command stays in place, so
      // it can be replayed later.
      mViewCommands.afterApply(showPhoneNumCodesCommand);
    }
  }

  @Override
  public void showProgressDialog() {
    PhoneNumCodeView$$State.ShowProgressDialogCommand showProgressDialogCommand = new PhoneNumCodeView$$State.ShowProgressDialogCommand();
    // SkipStrategy leaves the queue untouched. A progress dialog requested while no view is
    // attached is lost and is not redrawn after reattach.
    mViewCommands.beforeApply(showProgressDialogCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showProgressDialog();
      }
      mViewCommands.afterApply(showProgressDialogCommand);
    }
  }

  @Override
  public void hideProgressDialog() {
    PhoneNumCodeView$$State.HideProgressDialogCommand hideProgressDialogCommand = new PhoneNumCodeView$$State.HideProgressDialogCommand();
    // Hiding is skipped as well, so show and hide are never replayed. A view that attaches
    // mid-load sees neither call.
    mViewCommands.beforeApply(hideProgressDialogCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.hideProgressDialog();
      }
      mViewCommands.afterApply(hideProgressDialogCommand);
    }
  }

  @Override
  public void showError(@StringRes int pMessageResId) {
    PhoneNumCodeView$$State.ShowErrorCommand showErrorCommand = new PhoneNumCodeView$$State.ShowErrorCommand(pMessageResId);
    // OneExecutionStateStrategy queues the error here, so with no view attached it waits for the
    // next view to attach.
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showError(pMessageResId);
      }
      // The error is removed from the queue once delivered, so a later reattach does not show it
      // again.
      mViewCommands.afterApply(showErrorCommand);
    }
  }

  @Override
  public void showRoleChangedMessage(Company company, String pOldRole, String pNewRole) {
    // The role change is skipped for replay. A view that is detached at this moment never shows
    // the message.
    PhoneNumCodeView$$State.ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new PhoneNumCodeView$$State.ShowRoleChangedMessageCommand(company, pOldRole, pNewRole);
    mViewCommands.beforeApply(showRoleChangedMessageCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showRoleChangedMessage(company, pOldRole, pNewRole);
      }
      mViewCommands.afterApply(showRoleChangedMessageCommand);
    }
  }

  @Override
  public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener pCallback) {
    // The callback is held only while this call runs. Because the command is skipped, it is not
    // kept for a later view and is never invoked from replay.
    PhoneNumCodeView$$State.ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new PhoneNumCodeView$$State.ShowRemovedFromBranchMessageCommand(company, pCallback);
    mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showRemovedFromBranchMessage(company, pCallback);
      }
      mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }
  }

  @Override
  public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
    // Both paging notifications and their hide calls are skipped. A view that attaches after a
    // show call does not learn the notification was shown.
    PhoneNumCodeView$$State.ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new PhoneNumCodeView$$State.ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
    mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showExternalPagingStartedNotification(receiverName, workspaceName);
      }
      mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }
  }

  @Override
  public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
    PhoneNumCodeView$$State.ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new PhoneNumCodeView$$State.ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
    // If a view attaches between this call and the matching hide, it gets neither call, because
    // nothing is kept for it.
    mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showIncomingPagingStartedNotification(senderName, workspaceName);
      }
      mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }
  }

  @Override
  public void hideIncomingPagingStartedNotification() {
    PhoneNumCodeView$$State.HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new PhoneNumCodeView$$State.HideIncomingPagingStartedNotificationCommand();
    mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.hideIncomingPagingStartedNotification();
      }
      mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }
  }

  @Override
  public void hideExternalPagingStartedNotification() {
    PhoneNumCodeView$$State.HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new PhoneNumCodeView$$State.HideExternalPagingStartedNotificationCommand();
    mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.hideExternalPagingStartedNotification();
      }
      mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }
  }

  @Override
  public void showCheckOutMessage(Task pTask, DialogInterface.OnClickListener pCallback) {
    // The task and callback reach only the views attached right now. Since the command is skipped,
    // no later view sees them.
    PhoneNumCodeView$$State.ShowCheckOutMessageCommand showCheckOutMessageCommand = new PhoneNumCodeView$$State.ShowCheckOutMessageCommand(pTask, pCallback);
    mViewCommands.beforeApply(showCheckOutMessageCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showCheckOutMessage(pTask, pCallback);
      }
      mViewCommands.afterApply(showCheckOutMessageCommand);
    }
  }

  @Override
  public void showLocationEnteredAlert(String message, DialogInterface.OnClickListener pCallback) {
    // The message argument is stored in the command's address field and passed back unchanged by
    // apply.
    PhoneNumCodeView$$State.ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new PhoneNumCodeView$$State.ShowLocationEnteredAlertCommand(message, pCallback);
    mViewCommands.beforeApply(showLocationEnteredAlertCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for (PhoneNumCodeView view : mViews) {
        view.showLocationEnteredAlert(message, pCallback);
      }
      mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }
  }

  /**
   * The command holds the caller's list by reference without copying it, so any later change to
   * that list appears on replay.
   */
  public class ShowPhoneNumCodesCommand extends ViewCommand<PhoneNumCodeView> {
    public final List<PhoneNumCode> phoneNumCodes;

    ShowPhoneNumCodesCommand(@NonNull List<PhoneNumCode> phoneNumCodes) {
      // The string names the command, and the strategy class chooses how the queue treats it.
      super("showPhoneNumCodes", AddToEndSingleStrategy.class);
      this.phoneNumCodes = phoneNumCodes;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showPhoneNumCodes(phoneNumCodes);
    }
  }

  public class ShowProgressDialogCommand extends ViewCommand<PhoneNumCodeView> {
    ShowProgressDialogCommand() {
      // A command built with SkipStrategy is never stored, so in practice this apply is reached
      // only if the queue replays it.
      super("showProgressDialog", SkipStrategy.class);
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showProgressDialog();
    }
  }

  public class HideProgressDialogCommand extends ViewCommand<PhoneNumCodeView> {
    HideProgressDialogCommand() {
      super("hideProgressDialog", SkipStrategy.class);
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.hideProgressDialog();
    }
  }

  /**
   * Only the resource id is stored, so the text is looked up by whichever view finally receives
   * the command.
   */
  public class ShowErrorCommand extends ViewCommand<PhoneNumCodeView> {
    public final int messageId;

    ShowErrorCommand(@StringRes int pMessageResId) {
      super("showError", OneExecutionStateStrategy.class);
      this.messageId = pMessageResId;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showError(messageId);
    }
  }

  public class ShowRoleChangedMessageCommand extends ViewCommand<PhoneNumCodeView> {
    /**
     * The role strings are kept exactly as passed, with no null check, and are forwarded to the
     * view as given.
     */
    public final Company company;

    public final String oldRole;

    public final String newRole;

    ShowRoleChangedMessageCommand(Company company, String pOldRole, String pNewRole) {
      super("showRoleChangedMessage", SkipStrategy.class);
      this.company = company;
      this.oldRole = pOldRole;
      this.newRole = pNewRole;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showRoleChangedMessage(company, oldRole, newRole);
    }
  }

  public class ShowRemovedFromBranchMessageCommand extends ViewCommand<PhoneNumCodeView> {
    public final Company company;
    /**
     * Holding the listener keeps whatever it references alive for as long as the command exists.
     */
    public final DialogInterface.OnClickListener callback;

    ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener pCallback) {
      super("showRemovedFromBranchMessage", SkipStrategy.class);
      this.company = company;
      this.callback = pCallback;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showRemovedFromBranchMessage(company, callback);
    }
  }

  public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<PhoneNumCodeView> {
    /**
     * The names are stored as given, and a null is passed through to the view.
     */
    public final String receiverName;

    public final String workspaceName;

    ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
      super("showExternalPagingStartedNotification", SkipStrategy.class);
      this.receiverName = receiverName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
    }
  }

  public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<PhoneNumCodeView> {
    public final String senderName;

    public final String workspaceName;

    ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
      super("showIncomingPagingStartedNotification", SkipStrategy.class);
      this.senderName = senderName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
    }
  }

  public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<PhoneNumCodeView> {
    HideIncomingPagingStartedNotificationCommand() {
      super("hideIncomingPagingStartedNotification", SkipStrategy.class);
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.hideIncomingPagingStartedNotification();
    }
  }

  public class HideExternalPagingStartedNotificationCommand extends ViewCommand<PhoneNumCodeView> {
    HideExternalPagingStartedNotificationCommand() {
      super("hideExternalPagingStartedNotification", SkipStrategy.class);
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.hideExternalPagingStartedNotification();
    }
  }

  public class ShowCheckOutMessageCommand extends ViewCommand<PhoneNumCodeView> {
    /**
     * The task is held by reference, so the view sees its state as it is at the time of apply.
     */
    public final Task task;
    public final DialogInterface.OnClickListener callback;

    ShowCheckOutMessageCommand(Task pTask, DialogInterface.OnClickListener pCallback) {
      super("showCheckOutMessage", SkipStrategy.class);
      this.task = pTask;
      this.callback = pCallback;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showCheckOutMessage(task, callback);
    }
  }

  public class ShowLocationEnteredAlertCommand extends ViewCommand<PhoneNumCodeView> {
    /**
     * The field is named address but holds the message argument from showLocationEnteredAlert.
     */
    public final String address;

    public final DialogInterface.OnClickListener callback;

    ShowLocationEnteredAlertCommand(String message, DialogInterface.OnClickListener pCallback) {
      super("showLocationEnteredAlert", SkipStrategy.class);
      this.address = message;
      this.callback = pCallback;
    }

    @Override
    public void apply(PhoneNumCodeView mvpView) {
      mvpView.showLocationEnteredAlert(address, callback);
    }
  }
}
