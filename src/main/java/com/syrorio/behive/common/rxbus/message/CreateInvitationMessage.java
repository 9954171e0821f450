/*
 * Carries one Invitation reference; a null passed to the constructor is stored and returned by
 * getInvitation without any check.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.invitation.Invitation;

public class CreateInvitationMessage {
    private Invitation invitation;

    public CreateInvitationMessage(Invitation invitation) {
        this.invitation = invitation;
    }

    public Invitation getInvitation() {
        return invitation;
    }
}
