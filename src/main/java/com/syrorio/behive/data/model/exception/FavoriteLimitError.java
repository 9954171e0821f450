package com.syrorio.behive.data.model.exception;

/**
 * Adding a favourite would go over the limit of favourites per company.
 */
public class FavoriteLimitError extends Exception {
    public FavoriteLimitError() {
        super();
    }

    public FavoriteLimitError(String message) {
        super(message);
    }
}
