/*
 * Carries a Favorite list; the constructor keeps the caller's list reference, so later edits to
 * that list show through getFavorites.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.favorite.Favorite;

import java.util.List;

public class AddOrRemoveFavoritesList {
    private List<Favorite> favorites;

    public AddOrRemoveFavoritesList(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    public List<Favorite> getFavorites() {
        return favorites;
    }
}
