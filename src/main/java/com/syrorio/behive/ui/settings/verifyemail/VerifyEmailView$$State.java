/*
 * Stands between a presenter and any attached VerifyEmailView instances, turning each view call
 * into a command object that is recorded in the inherited command queue before being relayed. Each
 * public method builds its command, hands it to mViewCommands.beforeApply, forwards the call to
 * every attached view, then calls afterApply. When no view is attached the method returns after
 * beforeApply, so the command waits in the queue until a view attaches and the command's apply
 * method runs against it. Every command uses OneExecutionStateStrategy, so once delivered it is
 * dropped and not replayed again.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * mViews and mViewCommands are inherited from MvpViewState and shared by every method here: mViews
 * holds the views currently attached and mViewCommands the queue of commands still owed to a view.
 */
public class VerifyEmailView$$State extends MvpViewState<VerifyEmailView> implements VerifyEmailView {
  @Override
  public void back() {
    BackCommand backCommand = new BackCommand();
    // beforeApply must run before the empty check, because it is what records the command; a
    // back() issued while the screen is detached is still delivered once a view attaches.
    mViewCommands.beforeApply(backCommand);

    // Null and empty both mean no view is attached; returning here skips afterApply, and that skip
    // is what keeps the command queued for later replay.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view receives the same call, in the iteration order of mViews.
    for(VerifyEmailView view : mViews){
      view.back();
    }

    // Under OneExecutionStateStrategy, afterApply removes the command from the queue, so a view
    // that attaches later does not repeat a back navigation that was already delivered.
    mViewCommands.afterApply(backCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    // Queued commands replay in call order, so if showProgress and then hideProgress both arrive
    // while detached, the queue holds both and a view that attaches ends with progress hidden.
    mViewCommands.beforeApply(showProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showProgress();
    }

    mViewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void showAdd() {
    ShowAddCommand showAddCommand = new ShowAddCommand();
    // Like every method here, a call with views attached reaches them at once and leaves nothing
    // queued, because afterApply releases the command.
    mViewCommands.beforeApply(showAddCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showAdd();
    }

    mViewCommands.afterApply(showAddCommand);
  }

  @Override
  public void showRemove() {
    ShowRemoveCommand showRemoveCommand = new ShowRemoveCommand();
    mViewCommands.beforeApply(showRemoveCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showRemove();
    }

    mViewCommands.afterApply(showRemoveCommand);
  }

  @Override
  public void showResend() {
    ShowResendCommand showResendCommand = new ShowResendCommand();
    mViewCommands.beforeApply(showResendCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showResend();
    }

    mViewCommands.afterApply(showResendCommand);
  }

  @Override
  public void showNoEmailMode() {
    ShowNoEmailModeCommand showNoEmailModeCommand = new ShowNoEmailModeCommand();
    // The mode calls are separate one-shot commands, so several mode changes made while detached
    // are all replayed in order, and the last one decides what the attaching view shows.
    mViewCommands.beforeApply(showNoEmailModeCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showNoEmailMode();
    }

    mViewCommands.afterApply(showNoEmailModeCommand);
  }

  @Override
  public void showNoVerifiedEmailMode(String email) {
    // The email is captured in the command, so a replay passes the value given at call time rather
    // than anything the caller holds later.
    ShowNoVerifiedEmailModeCommand showNoVerifiedEmailModeCommand = new ShowNoVerifiedEmailModeCommand(email);
    mViewCommands.beforeApply(showNoVerifiedEmailModeCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showNoVerifiedEmailMode(email);
    }

    mViewCommands.afterApply(showNoVerifiedEmailModeCommand);
  }

  @Override
  public void showVerifiedEmailMode(String email) {
    // Same capture as above; a null email is stored and forwarded unchanged, with no check in this
    // class.
    ShowVerifiedEmailModeCommand showVerifiedEmailModeCommand = new ShowVerifiedEmailModeCommand(email);
    mViewCommands.beforeApply(showVerifiedEmailModeCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showVerifiedEmailMode(email);
    }

    mViewCommands.afterApply(showVerifiedEmailModeCommand);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    // Pairs with showProgress; if no view was attached for either call, both remain queued and are
    // applied one after the other.
    mViewCommands.beforeApply(hideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.hideProgress();
    }

    mViewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showInvalidEmailError() {
    // Error show and hide are queued independently; showInvalidEmailError followed by
    // hideInvalidEmailError while detached replays as show then hide, leaving the error cleared.
    ShowInvalidEmailErrorCommand showInvalidEmailErrorCommand = new ShowInvalidEmailErrorCommand();
    mViewCommands.beforeApply(showInvalidEmailErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showInvalidEmailError();
    }

    mViewCommands.afterApply(showInvalidEmailErrorCommand);
  }

  @Override
  public void hideInvalidEmailError() {
    HideInvalidEmailErrorCommand hideInvalidEmailErrorCommand = new HideInvalidEmailErrorCommand();
    mViewCommands.beforeApply(hideInvalidEmailErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.hideInvalidEmailError();
    }

    mViewCommands.afterApply(hideInvalidEmailErrorCommand);
  }

  @Override
  public void showProgressDialog() {
    // This method and the ones after it are not declared in VerifyEmailView itself but reach it
    // through MvpBaseView, and they follow the same record, forward and release sequence.
    ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
    mViewCommands.beforeApply(showProgressDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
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

    for(VerifyEmailView view : mViews){
      view.hideProgressDialog();
    }

    mViewCommands.afterApply(hideProgressDialogCommand);
  }

  @Override
  public void showError(@StringRes int messageId) {
    // messageId is a string resource id carried as a plain int; it is stored and forwarded without
    // any check here.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showError(messageId);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
    // company and both role strings are kept together in one command, so a replay shows all three
    // exactly as passed.
    ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
    mViewCommands.beforeApply(showRoleChangedMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showRoleChangedMessage(company, oldRole, newRole);
    }

    mViewCommands.afterApply(showRoleChangedMessageCommand);
  }

  @Override
  public void showRemovedFromBranchMessage(Company branch,
      DialogInterface.OnClickListener callback) {
    // The click listener travels inside the command, so a dialog shown on a later-attaching view
    // reports back to the same listener object the caller passed.
    ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(branch, callback);
    mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showRemovedFromBranchMessage(branch, callback);
    }

    mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
  }

  @Override
  public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
    // receiverName and workspaceName are both captured, so the notification replays with the names
    // given at call time.
    ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
    mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showExternalPagingStartedNotification(receiverName, workspaceName);
    }

    mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
  }

  @Override
  public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
    // Incoming and external notifications are distinct commands, so showing one does not replace
    // or cancel a queued call for the other.
    ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
    mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showIncomingPagingStartedNotification(senderName, workspaceName);
    }

    mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
  }

  @Override
  public void hideIncomingPagingStartedNotification() {
    // A hide call does not remove an earlier queued show; both replay in order, so the net effect
    // on attach is hidden.
    HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
    mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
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

    for(VerifyEmailView view : mViews){
      view.hideExternalPagingStartedNotification();
    }

    mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
  }

  @Override
  public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
    // The task and callback are held by the command until a view receives it, so both stay
    // referenced while no view is attached.
    ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
    mViewCommands.beforeApply(showCheckOutMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showCheckOutMessage(task, callback);
    }

    mViewCommands.afterApply(showCheckOutMessageCommand);
  }

  @Override
  public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener callback) {
    // locationName is stored in the command's field named address and comes back as the first
    // argument on replay.
    ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(locationName, callback);
    mViewCommands.beforeApply(showLocationEnteredAlertCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(VerifyEmailView view : mViews){
      view.showLocationEnteredAlert(locationName, callback);
    }

    mViewCommands.afterApply(showLocationEnteredAlertCommand);
  }

  /**
   * Each nested command pairs a tag equal to its method name with OneExecutionStateStrategy, and
   * apply is what the command queue runs against a view that attaches after the call was made.
   */
  public class BackCommand extends ViewCommand<VerifyEmailView> {
    BackCommand() {
      // The tag string and strategy class go to ViewCommand; the strategy decides how beforeApply
      // and afterApply treat this command in the queue.
      super("back", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.back();
    }
  }

  public class ShowProgressCommand extends ViewCommand<VerifyEmailView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showProgress();
    }
  }

  public class ShowAddCommand extends ViewCommand<VerifyEmailView> {
    ShowAddCommand() {
      super("showAdd", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showAdd();
    }
  }

  public class ShowRemoveCommand extends ViewCommand<VerifyEmailView> {
    ShowRemoveCommand() {
      super("showRemove", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showRemove();
    }
  }

  public class ShowResendCommand extends ViewCommand<VerifyEmailView> {
    ShowResendCommand() {
      super("showResend", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showResend();
    }
  }

  public class ShowNoEmailModeCommand extends ViewCommand<VerifyEmailView> {
    ShowNoEmailModeCommand() {
      super("showNoEmailMode", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showNoEmailMode();
    }
  }

  public class ShowNoVerifiedEmailModeCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Public and final so the argument given at call time cannot change before the replay.
     */
    public final String email;

    ShowNoVerifiedEmailModeCommand(String email) {
      super("showNoVerifiedEmailMode", OneExecutionStateStrategy.class);
      this.email = email;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      // Replay passes the stored email, so the attaching view sees the same value the presenter
      // sent.
      mvpView.showNoVerifiedEmailMode(email);
    }
  }

  public class ShowVerifiedEmailModeCommand extends ViewCommand<VerifyEmailView> {
    public final String email;

    ShowVerifiedEmailModeCommand(String email) {
      super("showVerifiedEmailMode", OneExecutionStateStrategy.class);
      this.email = email;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showVerifiedEmailMode(email);
    }
  }

  public class HideProgressCommand extends ViewCommand<VerifyEmailView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowInvalidEmailErrorCommand extends ViewCommand<VerifyEmailView> {
    ShowInvalidEmailErrorCommand() {
      super("showInvalidEmailError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showInvalidEmailError();
    }
  }

  public class HideInvalidEmailErrorCommand extends ViewCommand<VerifyEmailView> {
    HideInvalidEmailErrorCommand() {
      super("hideInvalidEmailError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.hideInvalidEmailError();
    }
  }
  public class ShowProgressDialogCommand extends ViewCommand<VerifyEmailView> {
    ShowProgressDialogCommand() {
      super("showProgressDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showProgressDialog();
    }
  }

  public class HideProgressDialogCommand extends ViewCommand<VerifyEmailView> {
    HideProgressDialogCommand() {
      super("hideProgressDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.hideProgressDialog();
    }
  }

  public class ShowErrorCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Holds the resource id exactly as passed to showError.
     */
    public final int messageId;

    ShowErrorCommand(@StringRes int messageId) {
      super("showError", OneExecutionStateStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showError(messageId);
    }
  }

  public class ShowRoleChangedMessageCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Fields mirror the showRoleChangedMessage arguments one to one, in the same order apply uses.
     */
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
    public void apply(VerifyEmailView mvpView) {
      mvpView.showRoleChangedMessage(company, oldRole, newRole);
    }
  }

  public class ShowRemovedFromBranchMessageCommand extends ViewCommand<VerifyEmailView> {
    public final Company company;

    /**
     * Kept so a replayed dialog still calls back into the listener supplied with the original
     * call.
     */
    public final DialogInterface.OnClickListener callback;

    ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
      super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
      this.company = company;
      this.callback = callback;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showRemovedFromBranchMessage(company, callback);
    }
  }

  public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Each name is held separately and passed back in the same order on replay.
     */
    public final String receiverName;

    public final String workspaceName;

    ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
      super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
      this.receiverName = receiverName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
    }
  }

  public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Holds the sender rather than the receiver; apply passes senderName first, then
     * workspaceName.
     */
    public final String senderName;

    public final String workspaceName;

    ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName) {
      super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
      this.senderName = senderName;
      this.workspaceName = workspaceName;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
    }
  }

  public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<VerifyEmailView> {
    HideIncomingPagingStartedNotificationCommand() {
      super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.hideIncomingPagingStartedNotification();
    }
  }

  public class HideExternalPagingStartedNotificationCommand extends ViewCommand<VerifyEmailView> {
    HideExternalPagingStartedNotificationCommand() {
      super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.hideExternalPagingStartedNotification();
    }
  }

  public class ShowCheckOutMessageCommand extends ViewCommand<VerifyEmailView> {
    /**
     * The task is stored as given and forwarded unchanged to showCheckOutMessage.
     */
    public final Task task;

    public final DialogInterface.OnClickListener callback;

    ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
      super("showCheckOutMessage", OneExecutionStateStrategy.class);
      this.task = task;
      this.callback = callback;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      mvpView.showCheckOutMessage(task, callback);
    }
  }

  public class ShowLocationEnteredAlertCommand extends ViewCommand<VerifyEmailView> {
    /**
     * Holds the value passed as locationName to showLocationEnteredAlert.
     */
    public final String address;

    public final DialogInterface.OnClickListener callback;

    ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
      super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
      this.address = address;
      this.callback = callback;
    }

    @Override
    public void apply(VerifyEmailView mvpView) {
      // Forwards the stored value and listener in the same order the interface method takes them.
      mvpView.showLocationEnteredAlert(address, callback);
    }
  }
}
