/*
 * Wraps one User reference, which is given to the constructor and returned as is by getUser; there
 * is no setter.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.user.User;

public class ChooseContactMessage {

    private User user;

    public ChooseContactMessage(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
