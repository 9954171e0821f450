package com.syrorio.behive.data.model.exception;

/**
 * The invitation does not exist any more or cannot be read.
 */
public class InvitationNotAvailableException extends Exception {
    public InvitationNotAvailableException() {
        super();
    }

    public InvitationNotAvailableException(String message) {
        super(message);
    }
}
