/*
 * Declares the calls a presenter makes on the add-members screen: progress, contact lists with
 * selection, online users, placeholder text, the end of pagination and going back.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;
import java.util.Set;

/**
 * The type-level strategy covers each method here, so each call runs once on a view and is queued
 * only while none is attached.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface AddMembersView extends MvpBaseView {
    void showProgress();
    void hideProgress();
    void showContactsList(List<User> contacts, List<User> selectedContacts);
    void addContactsList(List<User> contacts);
    void setOnlineUsersList(Set<String> onlineUsers);
    void hidePlaceHolderText();
    void showPlaceHolderText();
    void allContactsFetched(List<User> allUsers);
    void paginationFinished();
    void back();
}
