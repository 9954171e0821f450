/*
 * Records each call made on a TasksView so that views attaching later can still receive it. Every
 * method wraps its arguments in a ViewCommand subclass and hands it to the inherited mViewCommands
 * queue with beforeApply. It then forwards the call to each view currently in mViews and reports
 * afterApply. Every command uses Moxy's OneExecutionStateStrategy, under which beforeApply
 * enqueues the command and afterApply drops it once it has been delivered. A call made with no
 * view attached returns before afterApply, so the command stays queued and its apply method
 * replays the call on the next attach.
 */
package com.syrorio.behive.ui.tasks;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

import java.util.List;

public class TasksView$$State extends MvpViewState<TasksView> implements TasksView
{
    /**
     * Builds a ShowProgressCommand, queues it, then shows progress on every attached view. If no
     * view is attached, the command stays in the queue and progress is shown when a view attaches.
     */
    @Override
    public void showProgress()
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queued before the view check so that a call made while detached is still recorded;
        // moving it below the early return would lose such calls.
        mViewCommands.beforeApply(showProgressCommand);

        // With no view to deliver to, returning here skips afterApply, and under the one-execution
        // strategy that is what keeps the command queued for replay.
        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showProgress();
        }

        // Every attached view has now received the call, so the strategy can drop the command and
        // a later attach will not repeat it.
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Replay form of showProgress: it carries no data, and apply repeats the call on a view that
     * attaches after the original call was missed.
     */
    public class ShowProgressCommand extends ViewCommand<TasksView>
    {
        ShowProgressCommand()
        {
            // The tag string matches the method name, and the strategy class decides how the queue
            // treats this command before and after delivery.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showProgress();
        }
    }

    /**
     * Counterpart of showProgress. Both are one-execution commands, so a show and then a hide
     * issued while detached are both kept and replayed in call order, and the hide is applied
     * last.
     */
    @Override
    public void hideProgress()
    {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<TasksView>
    {
        HideProgressCommand()
        {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    /**
     * Forwards the quick-add request to attached views. It is replayed on attach only when no view
     * was attached at call time, because afterApply removes it otherwise.
     */
    @Override
    public void showQuickAdd()
    {
        ShowQuickAddCommand showQuickAddCommand = new ShowQuickAddCommand();
        mViewCommands.beforeApply(showQuickAddCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showQuickAdd();
        }

        mViewCommands.afterApply(showQuickAddCommand);
    }

    public class ShowQuickAddCommand extends ViewCommand<TasksView>
    {
        ShowQuickAddCommand()
        {
            super("showQuickAdd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showQuickAdd();
        }
    }

    /**
     * Hides quick-add on attached views, following the same queue, deliver, release sequence as
     * showQuickAdd.
     */
    @Override
    public void hideQuickAdd()
    {
        HideQuickAddCommand hideQuickAddCommand = new HideQuickAddCommand();
        mViewCommands.beforeApply(hideQuickAddCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideQuickAdd();
        }

        mViewCommands.afterApply(hideQuickAddCommand);
    }

    public class HideQuickAddCommand extends ViewCommand<TasksView>
    {
        HideQuickAddCommand()
        {
            super("hideQuickAdd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideQuickAdd();
        }
    }

    /**
     * Delivers a whole task list to each view. The command holds the list by reference, so a
     * replay hands over the same List object, including any changes made to it after this call.
     */
    @Override
    public void showTaskList(List<Task> tasks)
    {
        ShowTaskListCommand showTaskListCommand = new ShowTaskListCommand(tasks);
        mViewCommands.beforeApply(showTaskListCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showTaskList(tasks);
        }

        mViewCommands.afterApply(showTaskListCommand);
    }

    public class ShowTaskListCommand extends ViewCommand<TasksView>
    {
        /**
         * The same List instance the caller passed, kept without copying; a null is stored and
         * replayed as given.
         */
        public final List<Task> tasks;

        ShowTaskListCommand(List<Task> tasks)
        {
            super("showTaskList", OneExecutionStateStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showTaskList(tasks);
        }
    }

    /**
     * Forwards one Task to attached views. While detached, each call queues its own
     * AddTaskCommand, so three calls replay as three separate addTask calls in order.
     */
    @Override
    public void addTask(Task task)
    {
        AddTaskCommand addTaskCommand = new AddTaskCommand(task);
        mViewCommands.beforeApply(addTaskCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.addTask(task);
        }

        mViewCommands.afterApply(addTaskCommand);
    }

    public class AddTaskCommand extends ViewCommand<TasksView>
    {
        /**
         * Task reference captured at call time and reused unchanged by apply.
         */
        public final Task task;

        AddTaskCommand(Task task)
        {
            super("addTask", OneExecutionStateStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.addTask(task);
        }
    }

    /**
     * Shows the list view on attached views, or holds the request until a view attaches.
     */
    @Override
    public void showListView()
    {
        ShowListViewCommand showListViewCommand = new ShowListViewCommand();
        mViewCommands.beforeApply(showListViewCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showListView();
        }

        mViewCommands.afterApply(showListViewCommand);
    }

    public class ShowListViewCommand extends ViewCommand<TasksView>
    {
        ShowListViewCommand()
        {
            super("showListView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showListView();
        }
    }

    /**
     * Hides the list view. When paired with showListView while detached, both commands are
     * replayed in the order they were called.
     */
    @Override
    public void hideListView()
    {
        HideListViewCommand hideListViewCommand = new HideListViewCommand();
        mViewCommands.beforeApply(hideListViewCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideListView();
        }

        mViewCommands.afterApply(hideListViewCommand);
    }

    public class HideListViewCommand extends ViewCommand<TasksView>
    {
        HideListViewCommand()
        {
            super("hideListView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideListView();
        }
    }

    /**
     * Hides the placeholder text on attached views, or keeps the command queued while none is
     * attached.
     */
    @Override
    public void hidePlaceHolderText()
    {
        HidePlaceHolderTextCommand hidePlaceHolderTextCommand = new HidePlaceHolderTextCommand();
        mViewCommands.beforeApply(hidePlaceHolderTextCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hidePlaceHolderText();
        }

        mViewCommands.afterApply(hidePlaceHolderTextCommand);
    }

    public class HidePlaceHolderTextCommand extends ViewCommand<TasksView>
    {
        HidePlaceHolderTextCommand()
        {
            super("hidePlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hidePlaceHolderText();
        }
    }

    /**
     * Shows the placeholder text on attached views. As a one-execution command it is not reapplied
     * once an attached view has received it.
     */
    @Override
    public void showPlaceHolderText()
    {
        ShowPlaceHolderTextCommand showPlaceHolderTextCommand = new ShowPlaceHolderTextCommand();
        mViewCommands.beforeApply(showPlaceHolderTextCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showPlaceHolderText();
        }

        mViewCommands.afterApply(showPlaceHolderTextCommand);
    }

    public class ShowPlaceHolderTextCommand extends ViewCommand<TasksView>
    {
        ShowPlaceHolderTextCommand()
        {
            super("showPlaceHolderText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showPlaceHolderText();
        }
    }

    /**
     * Carries no data. If issued while detached, it is replayed after any addTaskList commands
     * queued before it, keeping the order in which callers made the calls.
     */
    @Override
    public void paginationFinished()
    {
        PaginationFinishedCommand paginationFinishedCommand = new PaginationFinishedCommand();
        mViewCommands.beforeApply(paginationFinishedCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.paginationFinished();
        }

        mViewCommands.afterApply(paginationFinishedCommand);
    }

    public class PaginationFinishedCommand extends ViewCommand<TasksView>
    {
        PaginationFinishedCommand()
        {
            super("paginationFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.paginationFinished();
        }
    }

    /**
     * Forwards a further list of tasks to attached views. A separate command instance is queued
     * per call, so successive calls made while detached all reach the view on attach.
     */
    @Override
    public void addTaskList(List<Task> tasks)
    {
        AddTaskListCommand addTaskListCommand = new AddTaskListCommand(tasks);
        mViewCommands.beforeApply(addTaskListCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.addTaskList(tasks);
        }

        mViewCommands.afterApply(addTaskListCommand);
    }

    public class AddTaskListCommand extends ViewCommand<TasksView>
    {
        /**
         * List reference held as passed, with the same sharing behaviour as
         * ShowTaskListCommand.tasks.
         */
        public final List<Task> tasks;

        AddTaskListCommand(List<Task> tasks)
        {
            super("addTaskList", OneExecutionStateStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.addTaskList(tasks);
        }
    }

    /**
     * Forwards resetPage to attached views. Like every command here, it is delivered to all
     * attached views before afterApply releases it.
     */
    @Override
    public void resetPage()
    {
        ResetPageCommand resetPageCommand = new ResetPageCommand();
        mViewCommands.beforeApply(resetPageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.resetPage();
        }

        mViewCommands.afterApply(resetPageCommand);
    }

    public class ResetPageCommand extends ViewCommand<TasksView>
    {
        ResetPageCommand()
        {
            super("resetPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.resetPage();
        }
    }

    /**
     * Forwards removal of one Task. The command keeps the Task reference, so a replay passes the
     * identical object the caller supplied.
     */
    @Override
    public void removeTask(Task task)
    {
        RemoveTaskCommand removeTaskCommand = new RemoveTaskCommand(task);
        mViewCommands.beforeApply(removeTaskCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.removeTask(task);
        }

        mViewCommands.afterApply(removeTaskCommand);
    }

    public class RemoveTaskCommand extends ViewCommand<TasksView>
    {
        public final Task task;

        RemoveTaskCommand(Task task)
        {
            super("removeTask", OneExecutionStateStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.removeTask(task);
        }
    }

    /**
     * Forwards an updated Task to attached views, or queues it. The command stores the reference,
     * so a replay sees the object's state at replay time, not at call time.
     */
    @Override
    public void updateTask(Task task)
    {
        UpdateTaskCommand updateTaskCommand = new UpdateTaskCommand(task);
        mViewCommands.beforeApply(updateTaskCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.updateTask(task);
        }

        mViewCommands.afterApply(updateTaskCommand);
    }

    public class UpdateTaskCommand extends ViewCommand<TasksView>
    {
        public final Task task;

        UpdateTaskCommand(Task task)
        {
            super("updateTask", OneExecutionStateStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.updateTask(task);
        }
    }

    /**
     * Clears the description text on attached views, or queues the request for the next attach.
     */
    @Override
    public void clearDescriptionText()
    {
        ClearDescriptionTextCommand clearDescriptionTextCommand = new ClearDescriptionTextCommand();
        mViewCommands.beforeApply(clearDescriptionTextCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.clearDescriptionText();
        }

        mViewCommands.afterApply(clearDescriptionTextCommand);
    }

    public class ClearDescriptionTextCommand extends ViewCommand<TasksView>
    {
        ClearDescriptionTextCommand()
        {
            super("clearDescriptionText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.clearDescriptionText();
        }
    }

    /**
     * Asks attached views to refresh the list. It carries no data, so a replay repeats only the
     * request itself.
     */
    @Override
    public void updateList()
    {
        UpdateListCommand updateListCommand = new UpdateListCommand();
        mViewCommands.beforeApply(updateListCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.updateList();
        }

        mViewCommands.afterApply(updateListCommand);
    }

    public class UpdateListCommand extends ViewCommand<TasksView>
    {
        UpdateListCommand()
        {
            super("updateList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.updateList();
        }
    }

    /**
     * Not declared in TasksView's own body but in an interface it extends. It is recorded and
     * delivered the same way as the task methods.
     */
    @Override
    public void showProgressDialog()
    {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showProgressDialog();
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<TasksView>
    {
        ShowProgressDialogCommand()
        {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showProgressDialog();
        }
    }

    /**
     * Hides the progress dialog. When a show and a hide are both queued while detached, they
     * replay in order, ending with the hide.
     */
    @Override
    public void hideProgressDialog()
    {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    public class HideProgressDialogCommand extends ViewCommand<TasksView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Takes a string resource id rather than text. The id is stored in the command's messageId so
     * that a replay shows the same resource.
     */
    @Override
    public void showError(@StringRes int message)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<TasksView>
    {
        /**
         * Resource id passed back to showError on replay; an int, so no reference is retained.
         */
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showError(messageId);
        }
    }

    /**
     * Captures the company and both role strings at call time, so a replayed message shows exactly
     * the values given to this call.
     */
    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole)
    {
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<TasksView>
    {
        public final Company company;
        public final String oldRole;
        public final String newRole;

        ShowRoleChangedMessageCommand(Company company, String oldRole, String newRole)
        {
            super("showRoleChangedMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    /**
     * Stores the click listener alongside the company. A dialog replayed on a later attach
     * therefore reports its click to the same listener the caller supplied.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback)
    {
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<TasksView>
    {
        public final Company company;
        /**
         * Listener reference kept for as long as the command stays queued, that is, until a view
         * has received it.
         */
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback)
        {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    /**
     * The companyName argument is stored in the command's workspaceName field and passed back in
     * the same position on replay.
     */
    @Override
    public void showExternalPagingStartedNotification(String receiverName, String companyName)
    {
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, companyName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showExternalPagingStartedNotification(receiverName, companyName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<TasksView>
    {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName)
        {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    /**
     * Forwards sender and workspace names to attached views, or queues both strings for replay on
     * attach.
     */
    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName)
    {
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<TasksView>
    {
        public final String senderName;
        public final String workspaceName;

        ShowIncomingPagingStartedNotificationCommand(String senderName, String workspaceName)
        {
            super("showIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
            this.senderName = senderName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    /**
     * Hides the incoming notification. Because this is a one-execution command, it does not cancel
     * a pending show command; both are replayed in order.
     */
    @Override
    public void hideIncomingPagingStartedNotification()
    {
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<TasksView>
    {
        HideIncomingPagingStartedNotificationCommand()
        {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    /**
     * Hides the external notification on attached views, or queues the request. Its behaviour
     * matches the incoming variant.
     */
    @Override
    public void hideExternalPagingStartedNotification()
    {
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<TasksView>
    {
        HideExternalPagingStartedNotificationCommand()
        {
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    /**
     * Passes the Task and a click listener to attached views. Both are held by the command, so a
     * replayed message keeps its listener.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback)
    {
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<TasksView>
    {
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback)
        {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    /**
     * The message argument is stored in the command's address field and handed back unchanged as
     * the first argument on replay.
     */
    @Override
    public void showLocationEnteredAlert(String message, DialogInterface.OnClickListener callback)
    {
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(message, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(TasksView view : mViews)
        {
            view.showLocationEnteredAlert(message, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    public class ShowLocationEnteredAlertCommand extends ViewCommand<TasksView>
    {
        /**
         * Holds the message string given to showLocationEnteredAlert, stored and replayed without
         * change.
         */
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback)
        {
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(TasksView mvpView)
        {
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }
}
