/*
 * Declares the calls a members screen must handle, on top of those it inherits from MvpBaseView;
 * WorkspaceMembersView$$State records and replays each of them.
 */
package com.syrorio.behive.ui.workspace.members;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * Package-private, so only code in this package can refer to it.
 */
interface WorkspaceMembersView extends MvpBaseView {

    void showLoading();

    void hideLoading();

    void showMembers(List<User> members);

    void addMoreMembersMembers(List<User> members);

    void showMangeMembersIcon();

    void setOnlineUsersList(Set<String> onlineUsers);

    void deleteUser(User user);

    void onVideoCallClicked(User user, ChatItem chatItem);

    void updateFavoriteStatus(String id);
}
