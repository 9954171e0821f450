package com.syrorio.behive.data.model.exception;

import java.io.IOException;

/**
 * Thrown by the OkHttp interceptors when the device is offline. It is an IOException so that it
 * travels through OkHttp and Retrofit to the caller's onError like any other network failure.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("No network connection");
    }

    public NoNetworkException(String message) {
        super(message);
    }
}
