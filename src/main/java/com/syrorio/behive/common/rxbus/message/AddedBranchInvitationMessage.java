/*
 * Wraps one Invitation, kept by reference in the constructor and returned unchanged by
 * getInvitation; nothing else touches it.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.invitation.Invitation;

public class AddedBranchInvitationMessage {

    private Invitation invitation;

    public AddedBranchInvitationMessage(Invitation invitation) {
        this.invitation = invitation;
    }

    public Invitation getInvitation() {
        return invitation;
    }

}
