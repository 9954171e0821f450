package com.syrorio.behive.data.model.exception;

/**
 * The server returned no user data.
 */
public class UserEmptyException extends Exception {
    public UserEmptyException() {
        super();
    }

    public UserEmptyException(String message) {
        super(message);
    }
}
