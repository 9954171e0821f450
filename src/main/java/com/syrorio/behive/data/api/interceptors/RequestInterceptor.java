/*
 * Adds a bearer access token to each outgoing OkHttp request that passes a network check, and
 * turns error statuses into exceptions. intercept throws NoNetworkException when the checker
 * reports no network. processRequest then sets the header and sends the request.
 * processResponseStatusCode refreshes the token through the shared TokenHolder on a 401 and
 * resends once. processResponse rewrites a failed JSON envelope. The refresh-in-progress flag on
 * TokenHolder is the state shared between concurrent calls, so one thread refreshes while the
 * others wait for it.
 */
package com.syrorio.behive.data.api.interceptors;

import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.exception.NoNetworkException;
import com.syrorio.behive.util.NetworkStatusChecker;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class RequestInterceptor implements Interceptor {
    private TokenHolder tokenHolder;
    private NetworkStatusChecker networkStatusChecker;

    private static final String ACCESS_TOKEN_HEADER = "Authorization";

    @Inject
    public RequestInterceptor(TokenHolder tokenHolder, NetworkStatusChecker networkStatusChecker) {
        this.tokenHolder = tokenHolder;
        this.networkStatusChecker = networkStatusChecker;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before any header work, so an offline device never reaches the server or the
        // token refresh.
        if (!networkStatusChecker.isNetworkAvailable()) {
            throw new NoNetworkException();
        }

        return processRequest(chain);
    }

    private Response processRequest(Chain chain) throws IOException {
        // Removing before adding leaves exactly one Authorization header even if the caller set
        // one; a null stored token is formatted as the text Bearer null.
        Request request = chain.request()
                .newBuilder()
                .removeHeader(ACCESS_TOKEN_HEADER)
                .addHeader(ACCESS_TOKEN_HEADER, String.format("Bearer %s", tokenHolder.getAccessToken()))
                .build();

        // Status handling runs first, so processResponse only receives responses that passed it.
        return processResponse(processResponseStatusCode(chain.proceed(request), chain));
    }

    private Response processResponseStatusCode(Response response, Chain chain) throws IOException {
        switch (response.code()) {

            // The first thread to see a 401 sets the flag and refreshes; later threads spin on the
            // flag and resend once it clears, reading the token that the refresh stored. If
            // updateToken throws, the flag reset below is skipped, and the TokenHolder failure
            // branches clear the flag themselves.
            case 401:
                // Closed before the retry so the discarded body does not keep the connection.
                response.close();
                if (!tokenHolder.geTokenRefreshingProcessStatus()) {
                    tokenHolder.setTokenRefreshingProcessStatus(true);
                    tokenHolder.updateToken();
                    tokenHolder.setTokenRefreshingProcessStatus(false);
                    response = chain.proceed(chain.request()
                            .newBuilder()
                            .removeHeader(ACCESS_TOKEN_HEADER)
                            .addHeader(ACCESS_TOKEN_HEADER, String.format("Bearer %s", tokenHolder.getAccessToken()))
                            .build());
                } else {
                    boolean waitContinue = true;

                    while (waitContinue) {
                        waitContinue = tokenHolder.geTokenRefreshingProcessStatus();
                        if (!waitContinue) {
                            response = chain.proceed(chain.request()
                                    .newBuilder()
                                    .removeHeader(ACCESS_TOKEN_HEADER)
                                    .addHeader(ACCESS_TOKEN_HEADER, String.format("Bearer %s", tokenHolder.getAccessToken()))
                                    .build());
                        }
                    }
                }
                break;

            case 400:
            case 403:
            case 404:
            case 500:
            case 503:
                response.close();
                throw new RuntimeException("Server error");
        }

        // Reached by the retried 401 response and by any status not listed above, e.g. 402 or 502,
        // which is closed and thrown here unless it is in the 2xx range.
        if (response.isSuccessful()) {
            return response;
        } else {
            response.close();
            throw new RuntimeException("Server error");
        }
    }

    private Response processResponse(Response response) throws IOException {
        // string() consumes the body, so a fresh body with the same content type is built from raw
        // on return.
        String raw = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(raw);
            boolean success = true;
            if (jsonObject.has("success"))
                success = jsonObject.getBoolean("success");

            // A body such as {"success":false,"data":[e1]} becomes
            // {"success":false,"error_list":[e1]}; a missing success key counts as true and leaves
            // the body as is.
            if (!success) {
                JSONArray jarr = jsonObject.getJSONArray("data");
                jsonObject.remove("data");
                jsonObject.put("error_list", jarr);
                raw = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), raw))
                .build();
    }
}
