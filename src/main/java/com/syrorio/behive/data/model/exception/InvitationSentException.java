package com.syrorio.behive.data.model.exception;

/**
 * The invitation could not be sent, typically because that person is already invited.
 */
public class InvitationSentException extends Exception {
    public InvitationSentException() {
        super();
    }

    public InvitationSentException(String message) {
        super(message);
    }
}
