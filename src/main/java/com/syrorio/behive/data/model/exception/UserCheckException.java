package com.syrorio.behive.data.model.exception;

/**
 * A username check failed: the name is taken, or no account has it.
 */
public class UserCheckException extends Exception {
    public UserCheckException() {
        super();
    }

    public UserCheckException(String message) {
        super(message);
    }
}
