/*
 * Declares the calls a presenter can make on the main tabs screen: tab selection, screen
 * navigation, company lists, badges, timers, alerts, and the PTT and SOS menus. The type-level
 * annotation makes OneExecutionStateStrategy the default, so MainTabsView$$State queues each call
 * until a view attaches and then runs it once.
 */
package com.syrorio.behive.ui.maintabs;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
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
 * The default strategy for every method that has no annotation of its own.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MainTabsView extends MvpBaseView {

    void selectMessagesTab();

    void selectWorkspacesTab();

    void selectJoinRequestsTab();

    /**
     * SkipStrategy drops the call when no view is attached instead of queueing it.
     */
    @StateStrategyType(SkipStrategy.class)
    void openCreateWorkspacesScreen();

    void setHeaderData(User currentUser);

    void setCompData(Company company);

    void openFilterScreen();

    void openChooseContactScreen();

    void openSendInvitationScreen();

    /**
     * Follows the same skip rule, so a Company passed while detached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void openAboutCompanyScreen(Company company);

    void openTasksScreen();

    void openEditTaskScreen(Task task);

    void openRequestDetailScreen(Request request);

    void showPendingMode();

    void hidePendingMode();

    void showCompanyList(List<Company> companyList);

    void hideCompany(Company company);

    void reload();

    void openChat(ChatItem chatItem);

    void openChat(Workspace workspace);

    void showJoinRequestAcceptedAlert(Company branch, boolean reload);

    void showJoinRequestDeclinedAlert(Company branch, boolean hasMultipleBranches);

    void updateBadges(Badges badges);

    /**
     * The Set is forwarded unchanged; the state class stores it as branchIds.
     */
    void updateBranchBadges(Set<Integer> badges);

    void startTimer();

    void stopTimer();

    void askPermissions();

    void showPttMenu();

    void hidePttMenu();

    void showSosMenu();

    void hideSosMenu();

    void startPTTForFavorite(Favorite favorite);

    /**
     * Repeats the type-level default, so this method behaves like the unannotated ones.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void stopPTTForFavorite();

    void initFavoritesPtt();

    void setPttFavorites(List<Favorite> favorites);

    void addFavoriteInPttMenu(Favorite favorite);

    void removeFavoriteInPttMenu(Favorite favorite);

    void hidePttAndSosMenus();

    void openCreateOrJoinScreen();
}
