package com.syrorio.behive.data.model.exception;

/**
 * A company (hive) name or code check failed: the name is taken or the code is wrong.
 */
public class CompanyCheckException extends Exception {
    public CompanyCheckException() {
        super();
    }

    public CompanyCheckException(String message) {
        super(message);
    }
}
