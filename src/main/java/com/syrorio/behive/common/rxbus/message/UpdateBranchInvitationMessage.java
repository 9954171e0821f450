/*
 * Wraps one Invitation reference, set by the constructor and returned without copying by
 * getInvitation.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.invitation.Invitation;

public class UpdateBranchInvitationMessage {

    private Invitation invitation;

    public UpdateBranchInvitationMessage(Invitation invitation) {
        this.invitation = invitation;
    }

    public Invitation getInvitation() {
        return invitation;
    }


}
