/*
 * Declares the calls the favourites presenter makes on its screen, on top of MvpBaseView. The
 * type-level annotation makes each call one-execution unless a method overrides it.
 */
package com.syrorio.behive.ui.favourite;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface FavouriteView extends MvpBaseView {

    void showProgress();

    void hideProgress();

    void showFavouriteList(List<Favorite> list);

    /**
     * SkipStrategy overrides the default, so an added or deleted favourite reaches only the views
     * attached at that moment.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void addFavourite(Favorite favorite);

    @StateStrategyType(value = SkipStrategy.class)
    void deleteFavorite(Favorite favorite);

    void hidePlaceHolderText();

    void showPlaceHolderText();

    void backToShowPttMenu(List<Favorite> favorites);

    void deleteWorkspace(Workspace workspace);

    void deleteUser(String userId);

    void onBackClick();
}
