/*
 * Wraps one Invitation; getInvitation returns the same reference, so edits to that Invitation
 * elsewhere show through here.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.invitation.Invitation;

public class DeleteInvitationMessage {
        private Invitation invitation;

        public DeleteInvitationMessage(Invitation invitation) {
            this.invitation = invitation;
        }

        public Invitation getInvitation() {
            return invitation;
        }
}
