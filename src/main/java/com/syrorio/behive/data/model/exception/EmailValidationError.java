package com.syrorio.behive.data.model.exception;

/**
 * The email address is already confirmed or already used by another account.
 */
public class EmailValidationError extends Exception {
    public EmailValidationError() {
        super();
    }

    public EmailValidationError(String message) {
        super(message);
    }
}
