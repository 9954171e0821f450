/*
 * Carries one Invitation; the stored reference is the caller's object, not a copy, and
 * getInvitation returns it directly.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.invitation.Invitation;

public class UpdateInvitationMessage {

    private Invitation invitation;

    public UpdateInvitationMessage(Invitation invitation) {
        this.invitation = invitation;
    }

    public Invitation getInvitation() {
        return invitation;
    }

}
