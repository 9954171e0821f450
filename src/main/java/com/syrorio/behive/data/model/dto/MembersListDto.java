/*
 * Pairs a send code with a list of users. The list reference is stored as given, not copied, so
 * later changes to it show through here.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.user.User;

import java.util.List;

public class MembersListDto {

    public final List<User> list;
    public final int sendCode;

    public MembersListDto(int sendCode, List<User> list) {
        this.list = list;
        this.sendCode = sendCode;
    }
}
