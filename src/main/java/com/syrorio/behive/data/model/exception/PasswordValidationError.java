package com.syrorio.behive.data.model.exception;

/**
 * The password is invalid: too short, or it does not match the username.
 */
public class PasswordValidationError extends Exception {
    public PasswordValidationError() {
        super();
    }

    public PasswordValidationError(String message) {
        super(message);
    }
}
