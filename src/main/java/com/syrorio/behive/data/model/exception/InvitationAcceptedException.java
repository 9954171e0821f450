package com.syrorio.behive.data.model.exception;

/**
 * The invitation has already been accepted.
 */
public class InvitationAcceptedException extends Exception {
    public InvitationAcceptedException() {
        super();
    }

    public InvitationAcceptedException(String message) {
        super(message);
    }
}
