/*
 * Pairs a send code with a User in two public final fields that the constructor assigns once.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.user.User;

public class UserDto {
    public final int sendCode;
    public final User user;

    public UserDto(int sendCode, User user) {
        this.sendCode = sendCode;
        this.user = user;
    }

}
