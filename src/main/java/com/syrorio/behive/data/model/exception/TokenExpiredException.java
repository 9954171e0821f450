package com.syrorio.behive.data.model.exception;

/**
 * The session cannot be renewed: no refresh token is stored or the refresh request was refused.
 * Unchecked, because TokenHolder throws it from methods that declare no exceptions.
 */
public class TokenExpiredException extends RuntimeException {
    public TokenExpiredException() {
        super("Token expired");
    }

    public TokenExpiredException(String message) {
        super(message);
    }
}
