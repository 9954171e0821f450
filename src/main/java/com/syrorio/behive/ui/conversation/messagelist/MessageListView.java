/*
 * Declares the calls a presenter makes on the message-list screen: loading and paging chat items,
 * removing a single item, per-tab placeholder text, online-user marks, highlight refresh and
 * fragment reselection.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * This annotation is at type level and no method overrides it, so every call here is held while
 * detached and run once on the next attach.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MessageListView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showChatItemList(List<ChatItem> chatItems, boolean isCalledFromPullToRefresh, boolean isGettingFirstPage);

    void deleteChatItem(ChatItem item);

    void showChatScreen(User user);

    void paginationFinished();

    void hidePlaceHolderText(String currentTab);

    void showPlaceHolderText(String currentTab);

    void resetPage();

    void addChatItemList(List<ChatItem> convertedNotifications);

    void setOnlineUsersList(Set<String> onlineUsersIdList);

    void updateHighlights();

    void fragmentReselected(ReselectedFragment reselectedFragment);
}
