/*
 * Pairs a send code with a Favorite in two public final fields that the constructor sets once.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.favorite.Favorite;

public class RemoveFavoriteMessage {

    public final int sendCode;
    public final Favorite favorite;

    public RemoveFavoriteMessage(int sendCode, Favorite favorite) {
        this.sendCode = sendCode;
        this.favorite = favorite;
    }
}
