/*
 * Records and forwards every MainTabsView call so a presenter can drive the main tabs screen
 * whether or not a view is attached. Each interface method wraps its arguments in a nested
 * ViewCommand and hands it to the inherited command queue, mViewCommands, before it touches any
 * view. It then calls the same method on each attached view in mViews and finally reports the
 * command as applied. Each command's constructor fixes a tag and a strategy class: all use
 * OneExecutionStateStrategy except the two that open the create-workspaces and about-company
 * screens, which use SkipStrategy, matching the annotations on MainTabsView. When a view later
 * attaches, the library restores it by calling apply on each command still in the queue.
 */
package com.syrorio.behive.ui.maintabs;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.data.model.clean.badges.Badges;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;
import java.util.Set;

/**
 * Extends the library's view state and also implements MainTabsView, so a presenter can hold this
 * object as its view. mViews and mViewCommands are inherited fields, and mViews may be null or
 * empty while no real view is attached.
 */
public class MainTabsView$$State extends MvpViewState<MainTabsView> implements MainTabsView {
    @Override
    public void selectMessagesTab() {
        // A new command object is built on every call, so each call becomes its own queue entry.
        // Two quick calls made while detached give two entries, and both are replayed, not just
        // the last.
        SelectMessagesTabCommand selectMessagesTabCommand = new SelectMessagesTabCommand();
        // Queuing happens before the view check. Under OneExecutionStateStrategy, beforeApply adds
        // the command to the pending list, so it is kept even if the method returns early below.
        mViewCommands.beforeApply(selectMessagesTabCommand);

        // With no attached view the method returns before afterApply, which leaves the command in
        // the queue. For example, a selectMessagesTab call made while the screen is detached runs
        // once, when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly here. The command's own apply method is not used on
        // this path; the library calls it when it restores state to a newly attached view.
        for (MainTabsView view : mViews) {
            view.selectMessagesTab();
        }

        // afterApply tells the strategy the command has been delivered. Under
        // OneExecutionStateStrategy this removes it from the queue, so the next view to attach
        // does not get the tab switch a second time.
        mViewCommands.afterApply(selectMessagesTabCommand);
    }

    @Override
    public void selectWorkspacesTab() {
        // Same queue-then-deliver sequence as selectMessagesTab. If no view is present, the switch
        // to the workspaces tab waits in the queue until one attaches.
        SelectWorkspacesTabCommand selectWorkspacesTabCommand = new SelectWorkspacesTabCommand();
        mViewCommands.beforeApply(selectWorkspacesTabCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.selectWorkspacesTab();
        }

        mViewCommands.afterApply(selectWorkspacesTabCommand);
    }

    @Override
    public void selectJoinRequestsTab() {
        // The join-requests tab switch is queued the same way. If several tab selections arrive
        // while detached, all of them replay in call order, so the view ends on the tab chosen
        // last.
        SelectJoinRequestsTabCommand selectJoinRequestsTabCommand = new SelectJoinRequestsTabCommand();
        mViewCommands.beforeApply(selectJoinRequestsTabCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.selectJoinRequestsTab();
        }

        mViewCommands.afterApply(selectJoinRequestsTabCommand);
    }

    @Override
    public void openCreateWorkspacesScreen() {
        // openCreateWorkspacesScreen is an exception to the queueing rule because its command is
        // built with SkipStrategy.
        OpenCreateWorkspacesScreenCommand openCreateWorkspacesScreenCommand = new OpenCreateWorkspacesScreenCommand();
        // Under SkipStrategy, beforeApply does not add the command to the queue. If mViews is
        // empty, the early return below drops the request, and no view that attaches later opens
        // the screen.
        mViewCommands.beforeApply(openCreateWorkspacesScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openCreateWorkspacesScreen();
        }

        // Under SkipStrategy, afterApply has nothing to remove, because nothing was queued.
        mViewCommands.afterApply(openCreateWorkspacesScreenCommand);
    }

    @Override
    public void setHeaderData(User currentUser) {
        // The command stores the User reference in a field and does not copy it. A replay after
        // reattach therefore passes whatever state that object has at replay time.
        SetHeaderDataCommand setHeaderDataCommand = new SetHeaderDataCommand(currentUser);
        mViewCommands.beforeApply(setHeaderDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.setHeaderData(currentUser);
        }

        mViewCommands.afterApply(setHeaderDataCommand);
    }

    @Override
    public void setCompData(Company company) {
        // A Company passed while detached is queued and applied once on attach. A second call
        // before attach queues a second command rather than replacing the first, so the view
        // receives both companies in order.
        SetCompDataCommand setCompDataCommand = new SetCompDataCommand(company);
        mViewCommands.beforeApply(setCompDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.setCompData(company);
        }

        mViewCommands.afterApply(setCompDataCommand);
    }

    @Override
    public void openFilterScreen() {
        // Navigation calls like this one are queued while detached. An openFilterScreen issued
        // with no view opens the filter screen as soon as a view attaches, and then leaves the
        // queue.
        OpenFilterScreenCommand openFilterScreenCommand = new OpenFilterScreenCommand();
        mViewCommands.beforeApply(openFilterScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openFilterScreen();
        }

        mViewCommands.afterApply(openFilterScreenCommand);
    }

    @Override
    public void openChooseContactScreen() {
        // Queued under OneExecutionStateStrategy like the other navigation calls. Repeated calls
        // while detached would each open the contact chooser on attach.
        OpenChooseContactScreenCommand openChooseContactScreenCommand = new OpenChooseContactScreenCommand();
        mViewCommands.beforeApply(openChooseContactScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openChooseContactScreen();
        }

        mViewCommands.afterApply(openChooseContactScreenCommand);
    }

    @Override
    public void openSendInvitationScreen() {
        // Same deferred, run-once behaviour as openChooseContactScreen, for the send-invitation
        // screen.
        OpenSendInvitationScreenCommand openSendInvitationScreenCommand = new OpenSendInvitationScreenCommand();
        mViewCommands.beforeApply(openSendInvitationScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openSendInvitationScreen();
        }

        mViewCommands.afterApply(openSendInvitationScreenCommand);
    }

    @Override
    public void openAboutCompanyScreen(Company company) {
        // openAboutCompanyScreen also uses SkipStrategy. Unlike openEditTaskScreen or
        // openRequestDetailScreen, a call made while no view is attached is discarded together
        // with its Company argument.
        OpenAboutCompanyScreenCommand openAboutCompanyScreenCommand = new OpenAboutCompanyScreenCommand(company);
        mViewCommands.beforeApply(openAboutCompanyScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openAboutCompanyScreen(company);
        }

        mViewCommands.afterApply(openAboutCompanyScreenCommand);
    }

    @Override
    public void openTasksScreen() {
        // Queued when detached. The tasks screen opens once, when the next view attaches.
        OpenTasksScreenCommand openTasksScreenCommand = new OpenTasksScreenCommand();
        mViewCommands.beforeApply(openTasksScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openTasksScreen();
        }

        mViewCommands.afterApply(openTasksScreenCommand);
    }

    @Override
    public void openEditTaskScreen(Task task) {
        // The Task reference is kept in the command until delivery, so the edit screen opens with
        // the object as it stands when the command is finally applied.
        OpenEditTaskScreenCommand openEditTaskScreenCommand = new OpenEditTaskScreenCommand(task);
        mViewCommands.beforeApply(openEditTaskScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openEditTaskScreen(task);
        }

        mViewCommands.afterApply(openEditTaskScreenCommand);
    }

    @Override
    public void openRequestDetailScreen(Request request) {
        // The Request travels inside OpenRequestDetailScreenCommand. Under
        // OneExecutionStateStrategy it survives detachment and is applied once.
        OpenRequestDetailScreenCommand openRequestDetailScreenCommand = new OpenRequestDetailScreenCommand(request);
        mViewCommands.beforeApply(openRequestDetailScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openRequestDetailScreen(request);
        }

        mViewCommands.afterApply(openRequestDetailScreenCommand);
    }

    @Override
    public void showPendingMode() {
        // Show and hide are separate commands in one queue. If both arrive while detached, both
        // replay in call order, so the view ends in whichever pending state was set last.
        ShowPendingModeCommand showPendingModeCommand = new ShowPendingModeCommand();
        mViewCommands.beforeApply(showPendingModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showPendingMode();
        }

        mViewCommands.afterApply(showPendingModeCommand);
    }

    @Override
    public void hidePendingMode() {
        // Paired with showPendingMode. A hide issued before any view attaches still runs on
        // attach, after any earlier show.
        HidePendingModeCommand hidePendingModeCommand = new HidePendingModeCommand();
        mViewCommands.beforeApply(hidePendingModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hidePendingMode();
        }

        mViewCommands.afterApply(hidePendingModeCommand);
    }

    @Override
    public void showCompanyList(List<Company> companyList) {
        // The list reference is stored as it is. If the caller changes the list before a replay,
        // the replayed showCompanyList sees the changed contents.
        ShowCompanyListCommand showCompanyListCommand = new ShowCompanyListCommand(companyList);
        mViewCommands.beforeApply(showCompanyListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showCompanyList(companyList);
        }

        mViewCommands.afterApply(showCompanyListCommand);
    }

    @Override
    public void hideCompany(Company company) {
        // The Company to hide is captured at call time. A hide queued after a showCompanyList
        // replays after it, so the ordering between the two is preserved.
        HideCompanyCommand hideCompanyCommand = new HideCompanyCommand(company);
        mViewCommands.beforeApply(hideCompanyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hideCompany(company);
        }

        mViewCommands.afterApply(hideCompanyCommand);
    }

    @Override
    public void reload() {
        // A reload requested while detached is queued and runs once on attach, in sequence with
        // any other pending commands.
        ReloadCommand reloadCommand = new ReloadCommand();
        mViewCommands.beforeApply(reloadCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.reload();
        }

        mViewCommands.afterApply(reloadCommand);
    }

    @Override
    public void openChat(ChatItem chatItem) {
        // The two openChat overloads map to two command classes: OpenChatCommand for a ChatItem,
        // and OpenChat1Command for a Workspace. Each apply method must call one fixed overload.
        OpenChatCommand openChatCommand = new OpenChatCommand(chatItem);
        mViewCommands.beforeApply(openChatCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openChat(chatItem);
        }

        mViewCommands.afterApply(openChatCommand);
    }

    @Override
    public void openChat(Workspace workspace) {
        // The Workspace overload builds OpenChat1Command, and the local variable keeps the name
        // openChatCommand. Its queueing and delivery match the ChatItem overload.
        OpenChat1Command openChatCommand = new OpenChat1Command(workspace);
        mViewCommands.beforeApply(openChatCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openChat(workspace);
        }

        mViewCommands.afterApply(openChatCommand);
    }

    @Override
    public void showJoinRequestAcceptedAlert(Company branch, boolean reload) {
        // Both arguments, including the reload flag, are fixed in the command at call time, so a
        // replay shows the same branch and passes the same flag value.
        ShowJoinRequestAcceptedAlertCommand showJoinRequestAcceptedAlertCommand = new ShowJoinRequestAcceptedAlertCommand(branch, reload);
        mViewCommands.beforeApply(showJoinRequestAcceptedAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showJoinRequestAcceptedAlert(branch, reload);
        }

        mViewCommands.afterApply(showJoinRequestAcceptedAlertCommand);
    }

    @Override
    public void showJoinRequestDeclinedAlert(Company branch, boolean hasMultipleBranches) {
        // The hasMultipleBranches flag is captured with the branch. The alert replayed after
        // attach reflects the flag as it was when the presenter called.
        ShowJoinRequestDeclinedAlertCommand showJoinRequestDeclinedAlertCommand = new ShowJoinRequestDeclinedAlertCommand(branch, hasMultipleBranches);
        mViewCommands.beforeApply(showJoinRequestDeclinedAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showJoinRequestDeclinedAlert(branch, hasMultipleBranches);
        }

        mViewCommands.afterApply(showJoinRequestDeclinedAlertCommand);
    }

    @Override
    public void updateBadges(Badges badges) {
        // Badge updates are not merged. Several updates made while detached replay one after
        // another on attach, so the view ends with the values from the last call.
        UpdateBadgesCommand updateBadgesCommand = new UpdateBadgesCommand(badges);
        mViewCommands.beforeApply(updateBadgesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.updateBadges(badges);
        }

        mViewCommands.afterApply(updateBadgesCommand);
    }

    @Override
    public void updateBranchBadges(Set<Integer> badges) {
        // The Set is passed through unchanged, although the command stores it in a field named
        // branchIds.
        UpdateBranchBadgesCommand updateBranchBadgesCommand = new UpdateBranchBadgesCommand(badges);
        mViewCommands.beforeApply(updateBranchBadgesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.updateBranchBadges(badges);
        }

        mViewCommands.afterApply(updateBranchBadgesCommand);
    }

    @Override
    public void startTimer() {
        // startTimer and stopTimer are ordered entries in one queue. A start followed by a stop
        // while detached replays both, start first, when a view attaches.
        StartTimerCommand startTimerCommand = new StartTimerCommand();
        mViewCommands.beforeApply(startTimerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.startTimer();
        }

        mViewCommands.afterApply(startTimerCommand);
    }

    @Override
    public void stopTimer() {
        // A stop with no preceding start in the queue still replays on attach; nothing here checks
        // whether a timer is running.
        StopTimerCommand stopTimerCommand = new StopTimerCommand();
        mViewCommands.beforeApply(stopTimerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.stopTimer();
        }

        mViewCommands.afterApply(stopTimerCommand);
    }

    @Override
    public void askPermissions() {
        // A permission request made while detached is held back until a view attaches, and then
        // runs once.
        AskPermissionsCommand askPermissionsCommand = new AskPermissionsCommand();
        mViewCommands.beforeApply(askPermissionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.askPermissions();
        }

        mViewCommands.afterApply(askPermissionsCommand);
    }

    @Override
    public void showPttMenu() {
        // PTT menu show and hide commands queue independently of each other, so their replay order
        // follows call order.
        ShowPttMenuCommand showPttMenuCommand = new ShowPttMenuCommand();
        mViewCommands.beforeApply(showPttMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showPttMenu();
        }

        mViewCommands.afterApply(showPttMenuCommand);
    }

    @Override
    public void hidePttMenu() {
        HidePttMenuCommand hidePttMenuCommand = new HidePttMenuCommand();
        mViewCommands.beforeApply(hidePttMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hidePttMenu();
        }

        mViewCommands.afterApply(hidePttMenuCommand);
    }

    @Override
    public void showSosMenu() {
        // The SOS menu commands follow the same rule as the PTT menu ones: each call is one queue
        // entry, applied once.
        ShowSosMenuCommand showSosMenuCommand = new ShowSosMenuCommand();
        mViewCommands.beforeApply(showSosMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showSosMenu();
        }

        mViewCommands.afterApply(showSosMenuCommand);
    }

    @Override
    public void hideSosMenu() {
        HideSosMenuCommand hideSosMenuCommand = new HideSosMenuCommand();
        mViewCommands.beforeApply(hideSosMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hideSosMenu();
        }

        mViewCommands.afterApply(hideSosMenuCommand);
    }

    @Override
    public void startPTTForFavorite(Favorite favorite) {
        // The Favorite is captured in StartPTTForFavoriteCommand. A start issued while detached is
        // replayed with that same Favorite reference.
        StartPTTForFavoriteCommand startPTTForFavoriteCommand = new StartPTTForFavoriteCommand(favorite);
        mViewCommands.beforeApply(startPTTForFavoriteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.startPTTForFavorite(favorite);
        }

        mViewCommands.afterApply(startPTTForFavoriteCommand);
    }

    @Override
    public void stopPTTForFavorite() {
        // Carries no argument, so replay cannot tell which favorite it stops; it simply calls
        // stopPTTForFavorite on the restored view.
        StopPTTForFavoriteCommand stopPTTForFavoriteCommand = new StopPTTForFavoriteCommand();
        mViewCommands.beforeApply(stopPTTForFavoriteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.stopPTTForFavorite();
        }

        mViewCommands.afterApply(stopPTTForFavoriteCommand);
    }

    @Override
    public void initFavoritesPtt() {
        // Queued like the rest. If initFavoritesPtt and setPttFavorites are both pending, they
        // replay in the order the presenter called them.
        InitFavoritesPttCommand initFavoritesPttCommand = new InitFavoritesPttCommand();
        mViewCommands.beforeApply(initFavoritesPttCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.initFavoritesPtt();
        }

        mViewCommands.afterApply(initFavoritesPttCommand);
    }

    @Override
    public void setPttFavorites(List<Favorite> favorites) {
        // The favorites list is stored by reference, so changes made to it after this call and
        // before a replay are visible when the command is applied.
        SetPttFavoritesCommand setPttFavoritesCommand = new SetPttFavoritesCommand(favorites);
        mViewCommands.beforeApply(setPttFavoritesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.setPttFavorites(favorites);
        }

        mViewCommands.afterApply(setPttFavoritesCommand);
    }

    @Override
    public void addFavoriteInPttMenu(Favorite favorite) {
        // Add and remove are separate queued commands. Adding and then removing the same Favorite
        // while detached replays both calls in that order; they do not cancel out.
        AddFavoriteInPttMenuCommand addFavoriteInPttMenuCommand = new AddFavoriteInPttMenuCommand(favorite);
        mViewCommands.beforeApply(addFavoriteInPttMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.addFavoriteInPttMenu(favorite);
        }

        mViewCommands.afterApply(addFavoriteInPttMenuCommand);
    }

    @Override
    public void removeFavoriteInPttMenu(Favorite favorite) {
        // Delivered to every attached view. While detached it waits behind any earlier
        // addFavoriteInPttMenu command for the same Favorite.
        RemoveFavoriteInPttMenuCommand removeFavoriteInPttMenuCommand = new RemoveFavoriteInPttMenuCommand(favorite);
        mViewCommands.beforeApply(removeFavoriteInPttMenuCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.removeFavoriteInPttMenu(favorite);
        }

        mViewCommands.afterApply(removeFavoriteInPttMenuCommand);
    }

    @Override
    public void hidePttAndSosMenus() {
        // One command covers both menus. It replays after any pending show commands that were
        // queued before it.
        HidePttAndSosMenusCommand hidePttAndSosMenusCommand = new HidePttAndSosMenusCommand();
        mViewCommands.beforeApply(hidePttAndSosMenusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hidePttAndSosMenus();
        }

        mViewCommands.afterApply(hidePttAndSosMenusCommand);
    }

    @Override
    public void openCreateOrJoinScreen() {
        // Deferred and run once, like the other screen-opening calls that use
        // OneExecutionStateStrategy.
        OpenCreateOrJoinScreenCommand openCreateOrJoinScreenCommand = new OpenCreateOrJoinScreenCommand();
        mViewCommands.beforeApply(openCreateOrJoinScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.openCreateOrJoinScreen();
        }

        mViewCommands.afterApply(openCreateOrJoinScreenCommand);
    }

    @Override
    public void showProgressDialog() {
        // Show and hide of the progress dialog queue as two commands. A show with no later hide
        // leaves the dialog open after replay.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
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

        for (MainTabsView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showError(@StringRes int messageId) {
        // The int is an Android string resource id, as @StringRes marks it. The command stores
        // only the id, not the text.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // The company and both role strings are captured together, so a replayed message shows the
        // roles as they were at call time.
        ShowRoleChangedMessageCommand showRoleChangedMessageCommand = new ShowRoleChangedMessageCommand(company, oldRole, newRole);
        mViewCommands.beforeApply(showRoleChangedMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showRoleChangedMessage(company, oldRole, newRole);
        }

        mViewCommands.afterApply(showRoleChangedMessageCommand);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener callback) {
        // The dialog callback is held by the queued command until it is applied, so the listener
        // and anything it references stay reachable while no view is attached.
        ShowRemovedFromBranchMessageCommand showRemovedFromBranchMessageCommand = new ShowRemovedFromBranchMessageCommand(company, callback);
        mViewCommands.beforeApply(showRemovedFromBranchMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showRemovedFromBranchMessage(company, callback);
        }

        mViewCommands.afterApply(showRemovedFromBranchMessageCommand);
    }

    @Override
    public void showExternalPagingStartedNotification(String receiverName, String workspaceName) {
        // receiverName and workspaceName are frozen in the command. A notification queued while
        // detached appears once, on attach.
        ShowExternalPagingStartedNotificationCommand showExternalPagingStartedNotificationCommand = new ShowExternalPagingStartedNotificationCommand(receiverName, workspaceName);
        mViewCommands.beforeApply(showExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showExternalPagingStartedNotification(receiverName, workspaceName);
        }

        mViewCommands.afterApply(showExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showIncomingPagingStartedNotification(String senderName, String workspaceName) {
        // Incoming and external notifications use separate commands. A show queued before a hide
        // replays before it.
        ShowIncomingPagingStartedNotificationCommand showIncomingPagingStartedNotificationCommand = new ShowIncomingPagingStartedNotificationCommand(senderName, workspaceName);
        mViewCommands.beforeApply(showIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showIncomingPagingStartedNotification(senderName, workspaceName);
        }

        mViewCommands.afterApply(showIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        // No arguments are needed. Replay simply calls hideIncomingPagingStartedNotification on
        // the restored view.
        HideIncomingPagingStartedNotificationCommand hideIncomingPagingStartedNotificationCommand = new HideIncomingPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideIncomingPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hideIncomingPagingStartedNotification();
        }

        mViewCommands.afterApply(hideIncomingPagingStartedNotificationCommand);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        // Hides the external paging notification. Like its show counterpart, it is queued while no
        // view is attached.
        HideExternalPagingStartedNotificationCommand hideExternalPagingStartedNotificationCommand = new HideExternalPagingStartedNotificationCommand();
        mViewCommands.beforeApply(hideExternalPagingStartedNotificationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.hideExternalPagingStartedNotification();
        }

        mViewCommands.afterApply(hideExternalPagingStartedNotificationCommand);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener callback) {
        // Keeps both the Task and the OnClickListener in the command, so the check-out dialog can
        // be shown later with the same callback wired to its button.
        ShowCheckOutMessageCommand showCheckOutMessageCommand = new ShowCheckOutMessageCommand(task, callback);
        mViewCommands.beforeApply(showCheckOutMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showCheckOutMessage(task, callback);
        }

        mViewCommands.afterApply(showCheckOutMessageCommand);
    }

    @Override
    public void showLocationEnteredAlert(String address, DialogInterface.OnClickListener callback) {
        // The address string and callback are queued together. This is the last interface method,
        // and it follows the same beforeApply, deliver, afterApply order.
        ShowLocationEnteredAlertCommand showLocationEnteredAlertCommand = new ShowLocationEnteredAlertCommand(address, callback);
        mViewCommands.beforeApply(showLocationEnteredAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainTabsView view : mViews) {
            view.showLocationEnteredAlert(address, callback);
        }

        mViewCommands.afterApply(showLocationEnteredAlertCommand);
    }

    /**
     * Holds the values needed to repeat showLocationEnteredAlert on a view that attaches later.
     * The fields are final, so they cannot change after construction.
     */
    public class ShowLocationEnteredAlertCommand extends ViewCommand<MainTabsView> {
        public final String address;
        public final DialogInterface.OnClickListener callback;

        ShowLocationEnteredAlertCommand(String address, DialogInterface.OnClickListener callback) {
            // The first argument is the tag, which matches the view method name. The second is the
            // strategy class that decides how the queue treats this command.
            super("showLocationEnteredAlert", OneExecutionStateStrategy.class);
            this.address = address;
            this.callback = callback;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            // Called by the library when it replays the queue to a view; it passes the stored
            // fields unchanged.
            mvpView.showLocationEnteredAlert(address, callback);
        }
    }

    public class ShowCheckOutMessageCommand extends ViewCommand<MainTabsView> {
        /**
         * Final fields pin the Task and callback captured by showCheckOutMessage until the command
         * is applied.
         */
        public final Task task;
        public final DialogInterface.OnClickListener callback;

        ShowCheckOutMessageCommand(Task task, DialogInterface.OnClickListener callback) {
            super("showCheckOutMessage", OneExecutionStateStrategy.class);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showCheckOutMessage(task, callback);
        }
    }

    public class HideExternalPagingStartedNotificationCommand extends ViewCommand<MainTabsView> {
        HideExternalPagingStartedNotificationCommand() {
            // Argument-free commands need only a tag and a strategy.
            super("hideExternalPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hideExternalPagingStartedNotification();
        }
    }

    public class HideIncomingPagingStartedNotificationCommand extends ViewCommand<MainTabsView> {
        HideIncomingPagingStartedNotificationCommand() {
            super("hideIncomingPagingStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hideIncomingPagingStartedNotification();
        }
    }

    public class ShowIncomingPagingStartedNotificationCommand extends ViewCommand<MainTabsView> {
        /**
         * senderName is stored here while the external variant stores receiverName; both also keep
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
        public void apply(MainTabsView mvpView) {
            mvpView.showIncomingPagingStartedNotification(senderName, workspaceName);
        }
    }

    public class ShowExternalPagingStartedNotificationCommand extends ViewCommand<MainTabsView> {
        public final String receiverName;
        public final String workspaceName;

        ShowExternalPagingStartedNotificationCommand(String receiverName, String workspaceName) {
            super("showExternalPagingStartedNotification", OneExecutionStateStrategy.class);
            this.receiverName = receiverName;
            this.workspaceName = workspaceName;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showExternalPagingStartedNotification(receiverName, workspaceName);
        }
    }

    public class ShowRemovedFromBranchMessageCommand extends ViewCommand<MainTabsView> {
        /**
         * Keeps the Company and the dialog listener alive for as long as the command stays in the
         * queue.
         */
        public final Company company;
        public final DialogInterface.OnClickListener callback;

        ShowRemovedFromBranchMessageCommand(Company company, DialogInterface.OnClickListener callback) {
            super("showRemovedFromBranchMessage", OneExecutionStateStrategy.class);
            this.company = company;
            this.callback = callback;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showRemovedFromBranchMessage(company, callback);
        }
    }

    public class ShowRoleChangedMessageCommand extends ViewCommand<MainTabsView> {
        /**
         * The three values are stored separately, so apply passes them back in the same order:
         * company, oldRole, newRole.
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
        public void apply(MainTabsView mvpView) {
            mvpView.showRoleChangedMessage(company, oldRole, newRole);
        }
    }

    public class ShowErrorCommand extends ViewCommand<MainTabsView> {
        public final int messageId;

        ShowErrorCommand(@StringRes int messageId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showError(messageId);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<MainTabsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<MainTabsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class OpenCreateOrJoinScreenCommand extends ViewCommand<MainTabsView> {
        OpenCreateOrJoinScreenCommand() {
            super("openCreateOrJoinScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openCreateOrJoinScreen();
        }
    }

    public class HidePttAndSosMenusCommand extends ViewCommand<MainTabsView> {
        HidePttAndSosMenusCommand() {
            super("hidePttAndSosMenus", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hidePttAndSosMenus();
        }
    }

    public class RemoveFavoriteInPttMenuCommand extends ViewCommand<MainTabsView> {
        /**
         * The same Favorite type as AddFavoriteInPttMenuCommand. The two commands differ only in
         * which view method apply calls.
         */
        public final Favorite favorite;

        RemoveFavoriteInPttMenuCommand(Favorite favorite) {
            super("removeFavoriteInPttMenu", OneExecutionStateStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.removeFavoriteInPttMenu(favorite);
        }
    }

    public class AddFavoriteInPttMenuCommand extends ViewCommand<MainTabsView> {
        public final Favorite favorite;

        AddFavoriteInPttMenuCommand(Favorite favorite) {
            super("addFavoriteInPttMenu", OneExecutionStateStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.addFavoriteInPttMenu(favorite);
        }
    }

    public class SetPttFavoritesCommand extends ViewCommand<MainTabsView> {
        /**
         * Stores the caller's list reference rather than a copy.
         */
        public final List<Favorite> favorites;

        SetPttFavoritesCommand(List<Favorite> favorites) {
            super("setPttFavorites", OneExecutionStateStrategy.class);
            this.favorites = favorites;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.setPttFavorites(favorites);
        }
    }

    public class InitFavoritesPttCommand extends ViewCommand<MainTabsView> {
        InitFavoritesPttCommand() {
            super("initFavoritesPtt", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.initFavoritesPtt();
        }
    }

    public class StopPTTForFavoriteCommand extends ViewCommand<MainTabsView> {
        StopPTTForFavoriteCommand() {
            super("stopPTTForFavorite", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.stopPTTForFavorite();
        }
    }

    public class StartPTTForFavoriteCommand extends ViewCommand<MainTabsView> {
        /**
         * The captured Favorite is handed unchanged to startPTTForFavorite when the command is
         * applied.
         */
        public final Favorite favorite;

        StartPTTForFavoriteCommand(Favorite favorite) {
            super("startPTTForFavorite", OneExecutionStateStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.startPTTForFavorite(favorite);
        }
    }

    public class HideSosMenuCommand extends ViewCommand<MainTabsView> {
        HideSosMenuCommand() {
            super("hideSosMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hideSosMenu();
        }
    }

    public class ShowSosMenuCommand extends ViewCommand<MainTabsView> {
        ShowSosMenuCommand() {
            super("showSosMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showSosMenu();
        }
    }

    public class HidePttMenuCommand extends ViewCommand<MainTabsView> {
        HidePttMenuCommand() {
            super("hidePttMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hidePttMenu();
        }
    }

    public class ShowPttMenuCommand extends ViewCommand<MainTabsView> {
        ShowPttMenuCommand() {
            super("showPttMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showPttMenu();
        }
    }

    public class AskPermissionsCommand extends ViewCommand<MainTabsView> {
        AskPermissionsCommand() {
            super("askPermissions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.askPermissions();
        }
    }

    public class StopTimerCommand extends ViewCommand<MainTabsView> {
        StopTimerCommand() {
            super("stopTimer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.stopTimer();
        }
    }

    public class StartTimerCommand extends ViewCommand<MainTabsView> {
        StartTimerCommand() {
            super("startTimer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.startTimer();
        }
    }

    public class UpdateBranchBadgesCommand extends ViewCommand<MainTabsView> {
        /**
         * Named branchIds, while the interface and the state method call the same Set badges; the
         * reference is the same object throughout.
         */
        public final Set<Integer> branchIds;

        UpdateBranchBadgesCommand(Set<Integer> branchIds) {
            super("updateBranchBadges", OneExecutionStateStrategy.class);
            this.branchIds = branchIds;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.updateBranchBadges(branchIds);
        }
    }

    public class UpdateBadgesCommand extends ViewCommand<MainTabsView> {
        /**
         * Each UpdateBadgesCommand carries one Badges snapshot reference, applied once.
         */
        public final Badges badges;

        UpdateBadgesCommand(Badges badges) {
            super("updateBadges", OneExecutionStateStrategy.class);
            this.badges = badges;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.updateBadges(badges);
        }
    }

    public class ShowJoinRequestDeclinedAlertCommand extends ViewCommand<MainTabsView> {
        public final Company branch;
        /**
         * A primitive boolean, so its value is truly fixed at construction, unlike the object
         * fields, which may change through their references.
         */
        public final boolean hasMultipleBranches;

        ShowJoinRequestDeclinedAlertCommand(Company branch, boolean hasMultipleBranches) {
            super("showJoinRequestDeclinedAlert", OneExecutionStateStrategy.class);
            this.branch = branch;
            this.hasMultipleBranches = hasMultipleBranches;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showJoinRequestDeclinedAlert(branch, hasMultipleBranches);
        }
    }

    public class ShowJoinRequestAcceptedAlertCommand extends ViewCommand<MainTabsView> {
        public final Company branch;
        public final boolean reload;

        ShowJoinRequestAcceptedAlertCommand(Company branch, boolean reload) {
            super("showJoinRequestAcceptedAlert", OneExecutionStateStrategy.class);
            this.branch = branch;
            this.reload = reload;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showJoinRequestAcceptedAlert(branch, reload);
        }
    }

    public class OpenChat1Command extends ViewCommand<MainTabsView> {
        /**
         * Holds the Workspace for the second openChat overload.
         */
        public final Workspace workspace;

        OpenChat1Command(Workspace workspace) {
            // The tag is "openChat", the same as OpenChatCommand. OneExecutionStateStrategy adds
            // and removes this exact object, so the shared tag does not merge the two commands.
            super("openChat", OneExecutionStateStrategy.class);
            this.workspace = workspace;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openChat(workspace);
        }
    }

    public class OpenChatCommand extends ViewCommand<MainTabsView> {
        /**
         * Holds the ChatItem for the first openChat overload. Its apply selects that overload by
         * the field's static type.
         */
        public final ChatItem chatItem;

        OpenChatCommand(ChatItem chatItem) {
            super("openChat", OneExecutionStateStrategy.class);
            this.chatItem = chatItem;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openChat(chatItem);
        }
    }

    public class ReloadCommand extends ViewCommand<MainTabsView> {
        ReloadCommand() {
            // Tagged "reload" and run once on the view being restored.
            super("reload", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.reload();
        }
    }

    public class HideCompanyCommand extends ViewCommand<MainTabsView> {
        public final Company company;

        HideCompanyCommand(Company company) {
            super("hideCompany", OneExecutionStateStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hideCompany(company);
        }
    }

    public class ShowCompanyListCommand extends ViewCommand<MainTabsView> {
        /**
         * The company list field shares its reference with the caller's list.
         */
        public final List<Company> companyList;

        ShowCompanyListCommand(List<Company> companyList) {
            super("showCompanyList", OneExecutionStateStrategy.class);
            this.companyList = companyList;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showCompanyList(companyList);
        }
    }

    public class HidePendingModeCommand extends ViewCommand<MainTabsView> {
        HidePendingModeCommand() {
            super("hidePendingMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.hidePendingMode();
        }
    }

    public class ShowPendingModeCommand extends ViewCommand<MainTabsView> {
        ShowPendingModeCommand() {
            super("showPendingMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.showPendingMode();
        }
    }

    public class OpenRequestDetailScreenCommand extends ViewCommand<MainTabsView> {
        /**
         * The Request is kept until a view receives the command.
         */
        public final Request request;

        OpenRequestDetailScreenCommand(Request request) {
            super("openRequestDetailScreen", OneExecutionStateStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openRequestDetailScreen(request);
        }
    }

    public class OpenEditTaskScreenCommand extends ViewCommand<MainTabsView> {
        public final Task task;

        OpenEditTaskScreenCommand(Task task) {
            super("openEditTaskScreen", OneExecutionStateStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openEditTaskScreen(task);
        }
    }

    public class OpenTasksScreenCommand extends ViewCommand<MainTabsView> {
        OpenTasksScreenCommand() {
            super("openTasksScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openTasksScreen();
        }
    }

    public class OpenAboutCompanyScreenCommand extends ViewCommand<MainTabsView> {
        public final Company company;

        OpenAboutCompanyScreenCommand(Company company) {
            // SkipStrategy means this command is never added to the queue, so apply is not reached
            // through replay. The Company reaches only views attached at call time.
            super("openAboutCompanyScreen", SkipStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openAboutCompanyScreen(company);
        }
    }

    public class OpenSendInvitationScreenCommand extends ViewCommand<MainTabsView> {
        OpenSendInvitationScreenCommand() {
            super("openSendInvitationScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openSendInvitationScreen();
        }
    }

    public class OpenChooseContactScreenCommand extends ViewCommand<MainTabsView> {
        OpenChooseContactScreenCommand() {
            super("openChooseContactScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openChooseContactScreen();
        }
    }

    public class OpenFilterScreenCommand extends ViewCommand<MainTabsView> {
        OpenFilterScreenCommand() {
            super("openFilterScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openFilterScreen();
        }
    }

    public class SetCompDataCommand extends ViewCommand<MainTabsView> {
        public final Company company;

        SetCompDataCommand(Company company) {
            super("setCompData", OneExecutionStateStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.setCompData(company);
        }
    }

    public class SetHeaderDataCommand extends ViewCommand<MainTabsView> {
        public final User currentUser;

        SetHeaderDataCommand(User currentUser) {
            // The current User is replayed once to a newly attached view if it was queued while
            // detached.
            super("setHeaderData", OneExecutionStateStrategy.class);
            this.currentUser = currentUser;
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.setHeaderData(currentUser);
        }
    }

    public class OpenCreateWorkspacesScreenCommand extends ViewCommand<MainTabsView> {
        OpenCreateWorkspacesScreenCommand() {
            // Also SkipStrategy: the create-workspaces screen opens only on views attached when
            // openCreateWorkspacesScreen is called.
            super("openCreateWorkspacesScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.openCreateWorkspacesScreen();
        }
    }

    public class SelectJoinRequestsTabCommand extends ViewCommand<MainTabsView> {
        SelectJoinRequestsTabCommand() {
            // Each tab-selection command has its own tag but the same run-once strategy.
            super("selectJoinRequestsTab", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.selectJoinRequestsTab();
        }
    }

    public class SelectWorkspacesTabCommand extends ViewCommand<MainTabsView> {
        SelectWorkspacesTabCommand() {
            super("selectWorkspacesTab", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            mvpView.selectWorkspacesTab();
        }
    }

    public class SelectMessagesTabCommand extends ViewCommand<MainTabsView> {
        SelectMessagesTabCommand() {
            super("selectMessagesTab", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainTabsView mvpView) {
            // Forwards to selectMessagesTab on the view being restored, which closes the replay
            // path for this command.
            mvpView.selectMessagesTab();
        }
    }
}
