package com.syrorio.behive.data.model.exception;

/**
 * The server rejected a password change (usually a wrong current password).
 */
public class ChangePassException extends Exception {
    public ChangePassException() {
        super();
    }

    public ChangePassException(String message) {
        super(message);
    }
}
