package com.syrorio.behive.data.model.exception;

/**
 * The join request was refused because the user is already a member of that company.
 */
public class CompanyCodeValidationError extends Exception {
    public CompanyCodeValidationError() {
        super();
    }

    public CompanyCodeValidationError(String message) {
        super(message);
    }
}
