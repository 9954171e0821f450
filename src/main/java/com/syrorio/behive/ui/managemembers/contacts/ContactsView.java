/*
 * Declares the calls a presenter makes on the contacts screen, from loading and paging the list to
 * online status, favorites and calls. The interface-level strategy queues each call until it has
 * run once, and removeUser(User) overrides that default.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Serves as the default for every method declared here without its own annotation. Changing it
 * changes the queuing of every such method, which is all of them except removeUser(User).
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ContactsView extends MvpBaseView {

    void showContactsList(List<User> list, boolean isFirstTime);

    void addContactsList(List<User> list);

    void setOnlineUsersList(Set<String> onOnlineUsers);

    void showProgress();

    void hideProgress();

    void paginationFinished();

    /**
     * Overrides the default, so a removal by User object made while no view is attached is dropped
     * instead of replayed. The String overload keeps the default.
     */
    @StateStrategyType(SkipStrategy.class)
    void removeUser(User user);

    void removeUser(String userId);

    void updateItem(User user);

    void showNoResultFoundText();

    void hideNoResultFoundText();

    void resetPage();

    void back();

    void showDisabledVoiceAndVideoCallMessage();

    void onVideoCallClicked(User user, ChatItem chatItem);

    void updateFavoriteStatus(String userId);

    void updateFavoriteStatus(List<String> userIds);

    void hidePlaceHolderImageAndText();

    void showPlaceHolderImageAndText();

    void fragmentReselected(ReselectedFragment reselectedFragment);

}
