/*
 * Records each call made on the send-invitation view as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought up to date by replaying the queued
 * commands. Each public method follows the same order: it builds a command holding the arguments,
 * passes it to mViewCommands.beforeApply so its strategy can update the queue, calls the matching
 * method on each view in mViews, then calls afterApply. When no view is attached, the method
 * returns right after beforeApply and leaves the command queued for the next attach.
 * AddToEndStrategy keeps a command in the queue after it runs, while OneExecutionStateStrategy
 * removes it once applied.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

/**
 * Implements every SendInvitationView method, including those inherited from MvpBaseView, with the
 * same queue-then-dispatch pattern; mViews and mViewCommands are inherited from MvpViewState and
 * shared by all methods here.
 */
public class SendInvitationView$$State extends MvpViewState<SendInvitationView> implements SendInvitationView
{

    /**
     * Uses OneExecutionStateStrategy, so the text reaches views once. If views are attached, they
     * show it now and afterApply removes it from the queue. If none are attached, it waits and is
     * shown to the first view that attaches, then dropped.
     */
    @Override
    public void showWorkspaceListText(String workspaceListText) {
        ShowWorkspaceListTextCommand showWorkspaceListTextCommand = new ShowWorkspaceListTextCommand(workspaceListText);
        // beforeApply must run before any view is touched so that the command is already queued.
        // The early return below depends on this to keep the call for later replay.
        mViewCommands.beforeApply(showWorkspaceListTextCommand);

        // A null or empty mViews means no view is attached. Returning here skips afterApply, so
        // the command stays in the queue exactly as beforeApply left it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Dispatches the live call directly, not through the command's apply, so every attached
        // view gets the same argument the command stored.
        for(SendInvitationView view : mViews) {
            view.showWorkspaceListText(workspaceListText);
        }

        // Runs only after all attached views received the call; for a one-execution command this
        // is the step that removes it from the queue.
        mViewCommands.afterApply(showWorkspaceListTextCommand);
    }

    /**
     * Captures the argument so the call can be replayed through apply. The string given to super
     * is the tag the strategy uses to identify the command in the queue.
     */
    public class ShowWorkspaceListTextCommand extends ViewCommand<SendInvitationView>
    {
        /**
         * Argument captured at call time and passed unchanged whenever this command is applied.
         */
        public final String generateWorkspaceListText;

        ShowWorkspaceListTextCommand(String generateWorkspaceListText)
        {
            // This strategy matches the @StateStrategyType on the interface method, which makes
            // the text a one-time delivery instead of lasting view state.
            super("showWorkspaceListText", OneExecutionStateStrategy.class);
            this.generateWorkspaceListText = generateWorkspaceListText;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            // Invoked during replay for a view attaching later, instead of the direct loop call
            // above.
            view.showWorkspaceListText(generateWorkspaceListText);
        }
    }

    /**
     * AddToEndStrategy keeps this command after it runs, so every later attach replays it. A later
     * hideInvalidEmailError is queued behind it and replays afterwards, which leaves the error
     * hidden again.
     */
    @Override
    public void showInvalidEmailError() {
        ShowInvalidEmailErrorCommand showInvalidEmailErrorCommand = new ShowInvalidEmailErrorCommand();
        mViewCommands.beforeApply(showInvalidEmailErrorCommand);

        // With no attached view the error is only queued, and the first view to attach will see it
        // during replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showInvalidEmailError();
        }

        mViewCommands.afterApply(showInvalidEmailErrorCommand);
    }

    public class ShowInvalidEmailErrorCommand extends ViewCommand<SendInvitationView>
    {

        ShowInvalidEmailErrorCommand()
        {
            // No arguments are stored, so each queued instance replays identically. Repeated calls
            // add one entry each to the queue.
            super("showInvalidEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showInvalidEmailError();
        }
    }

    /**
     * Queued with AddToEndStrategy like the other calls, so a view attaching after this call also
     * receives back() when the queue is replayed, not only the views attached now.
     */
    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    public class BackCommand extends ViewCommand<SendInvitationView>
    {

        BackCommand()
        {
            // The tag and strategy decide how this command is queued; the kept entry means replay
            // calls back() again on every reattach.
            super("back", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.back();
        }
    }

    /**
     * Stays queued after running. Whether a reattached view ends up showing progress depends on
     * whether hideProgress was queued after it.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<SendInvitationView>
    {

        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showProgress();
        }
    }

    /**
     * Undoes showProgress on replay because commands are replayed in queue order and this one is
     * appended after it.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<SendInvitationView>
    {

        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideProgress();
        }
    }

    /**
     * Clears the invalid-email error. Both show and hide stay queued, so on replay the last one
     * called wins.
     */
    @Override
    public void hideInvalidEmailError() {
        HideInvalidEmailErrorCommand hideInvalidEmailErrorCommand = new HideInvalidEmailErrorCommand();
        mViewCommands.beforeApply(hideInvalidEmailErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideInvalidEmailError();
        }

        mViewCommands.afterApply(hideInvalidEmailErrorCommand);
    }

    public class HideInvalidEmailErrorCommand extends ViewCommand<SendInvitationView>
    {

        HideInvalidEmailErrorCommand()
        {
            super("hideInvalidEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideInvalidEmailError();
        }
    }

    /**
     * Queued with AddToEndStrategy, so the already-sent error is shown again on every replay until
     * a later hide call follows it in the queue.
     */
    @Override
    public void showEmailIsAlreadySentError() {
        ShowEmailIsAlreadySentErrorCommand showEmailIsAlreadySentErrorCommand = new ShowEmailIsAlreadySentErrorCommand();
        mViewCommands.beforeApply(showEmailIsAlreadySentErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showEmailIsAlreadySentError();
        }

        mViewCommands.afterApply(showEmailIsAlreadySentErrorCommand);
    }

    public class ShowEmailIsAlreadySentErrorCommand extends ViewCommand<SendInvitationView>
    {

        ShowEmailIsAlreadySentErrorCommand()
        {
            super("showEmailIsAlreadySentError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showEmailIsAlreadySentError();
        }
    }

    /**
     * Appended after any earlier show call, so a replaying view first shows and then hides the
     * already-sent error, ending hidden.
     */
    @Override
    public void hideEmailIsAlreadySentError() {
        HideEmailIsAlreadySentErrorCommand hideEmailIsAlreadySentErrorCommand = new HideEmailIsAlreadySentErrorCommand();
        mViewCommands.beforeApply(hideEmailIsAlreadySentErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideEmailIsAlreadySentError();
        }

        mViewCommands.afterApply(hideEmailIsAlreadySentErrorCommand);
    }

    public class HideEmailIsAlreadySentErrorCommand extends ViewCommand<SendInvitationView>
    {

        HideEmailIsAlreadySentErrorCommand()
        {
            super("hideEmailIsAlreadySentError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideEmailIsAlreadySentError();
        }
    }

    /**
     * Shows the empty-fields error now on attached views and keeps the command queued for views
     * that attach later.
     */
    @Override
    public void showFieldsAreEmptyError() {
        ShowFieldsAreEmptyErrorCommand showFieldsAreEmptyErrorCommand = new ShowFieldsAreEmptyErrorCommand();
        mViewCommands.beforeApply(showFieldsAreEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showFieldsAreEmptyError();
        }

        mViewCommands.afterApply(showFieldsAreEmptyErrorCommand);
    }

    public class ShowFieldsAreEmptyErrorCommand extends ViewCommand<SendInvitationView>
    {

        ShowFieldsAreEmptyErrorCommand()
        {
            super("showFieldsAreEmptyError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showFieldsAreEmptyError();
        }
    }

    /**
     * Pairs with showFieldsAreEmptyError. Being appended later in the queue, it leaves the error
     * hidden after replay.
     */
    @Override
    public void hideFeildsAreEmptyError() {
        HideFeildsAreEmptyErrorCommand hideFeildsAreEmptyErrorCommand = new HideFeildsAreEmptyErrorCommand();
        mViewCommands.beforeApply(hideFeildsAreEmptyErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideFeildsAreEmptyError();
        }

        mViewCommands.afterApply(hideFeildsAreEmptyErrorCommand);
    }

    public class HideFeildsAreEmptyErrorCommand extends ViewCommand<SendInvitationView>
    {

        HideFeildsAreEmptyErrorCommand()
        {
            super("hideFeildsAreEmptyError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideFeildsAreEmptyError();
        }
    }

    /**
     * The progress dialog follows the same rule as showProgress: it is kept in the queue and
     * reshown on reattach unless a later hideProgressDialog follows it.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<SendInvitationView>
    {

        ShowProgressDialogCommand()
        {
            super("showProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showProgressDialog();
        }
    }

    /**
     * Appended after showProgressDialog, so replay ends with the dialog hidden.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<SendInvitationView>
    {

        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideProgressDialog();
        }
    }

    /**
     * The only method besides showWorkspaceListText that uses OneExecutionStateStrategy. The error
     * goes once to the views attached now or, if there are none, to the first view that attaches.
     */
    @Override
    public void showError(@StringRes int messageId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SendInvitationView>
    {
        public final int messageId ;

        ShowErrorCommand(@StringRes int messageId)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showError(messageId);
        }
    }

    /**
     * Stores company and both role strings so that a view attaching later receives the same three
     * arguments on replay.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<SendInvitationView>
    {
        public final Company company ;
        public final String oldRole ;
        public final String newRole ;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", AddToEndStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * The listener object is held by the queued command and, under AddToEndStrategy, stays there,
     * so the same callback instance is handed to each view that attaches later.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<SendInvitationView>
    {
        public final Company company ;
        /**
         * The same listener reference is reused on every replay; no new callback is created per
         * view.
         */
        public final DialogInterface.OnClickListener callback ;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", AddToEndStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * Receiver and workspace names are captured at call time and kept in the queue for replay.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<SendInvitationView>
    {
        public final String receiverName ;
        public final String workspaceName ;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", AddToEndStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Mirrors the external notification with a sender name. It is kept queued until views attach,
     * and stays queued afterwards.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<SendInvitationView>
    {
        public final String senderName ;
        public final String workspaceName ;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", AddToEndStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Appended after the incoming show call, so replay shows and then hides the incoming
     * notification.
     */
    @Override
    public void hideIncomingPagingStartedNotification() {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<SendInvitationView>
    {

        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Hides the external notification. Its queued position after
     * showExternalPagingStartedNotification decides the final state on replay.
     */
    @Override
    public void hideExternalPagingStartedNotification() {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<SendInvitationView>
    {

        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Captures the task and the dialog listener for replay. Under AddToEndStrategy the prompt is
     * offered again to each view that attaches later.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<SendInvitationView>
    {
        public final Task task ;
        public final DialogInterface.OnClickListener callback ;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            super("showCheckOutMessage", AddToEndStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            view.showCheckOutMessage(task, callback);
        }
    }

    /**
     * Stores the address text and listener. The alert stays queued after it is shown and is
     * reshown on reattach.
     */
    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SendInvitationView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<SendInvitationView>
    {
        public final String address ;
        public final DialogInterface.OnClickListener callback ;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", AddToEndStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(SendInvitationView view)
        {
            // Replays the alert with the address and callback captured when the call was first
            // made.
            view.showLocationEnteredAlert(address, callback);
        }
    }
}
