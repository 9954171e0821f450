package com.syrorio.behive.data.model.exception;

/**
 * The signed-in user belongs to no company yet.
 */
public class CompanyEmptyException extends Exception {
    public CompanyEmptyException() {
        super();
    }

    public CompanyEmptyException(String message) {
        super(message);
    }
}
