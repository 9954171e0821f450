/*
 * Keeps the access and refresh tokens in the default SharedPreferences and renews them by posting
 * the refresh token to the account/token/refresh endpoint on the auth-named OkHttpClient. Getters
 * and setters lock on the instance. The volatile refresh flag is the handshake RequestInterceptor
 * uses so that only the thread that set it calls updateToken while other threads wait. The
 * TokenExpiredException branches and the I/O or JSON error branch in the refresh clear that flag.
 */
package com.syrorio.behive.data.api.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;

import com.syrorio.behive.data.model.exception.TokenExpiredException;
import com.syrorio.behive.di.ApiConst;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class TokenHolder {

    private static final String TAG = "TokenHolder";

    private Context context;
    private OkHttpClient okHttpClient;
    /**
     * Read by waiting threads in RequestInterceptor; volatile together with the synchronized
     * accessors makes a change visible to them at once.
     */
    private volatile boolean isTokenRefreshInProgress;

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json");

    @Inject
    public TokenHolder(Context context, @Named("auth") OkHttpClient okHttpClient) {
        this.context = context;
        this.okHttpClient = okHttpClient;

        isTokenRefreshInProgress = false;
    }

    public String getAccessToken() {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns null when no token has been stored, or after cleanAccessToken.
            return pref.getString("AccessToken", null);
        }
    }

    public void setAccessToken(String token) {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("AccessToken", token);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getAccessToken already sees the new value.
            editor.apply();
        }
    }

    public void cleanAccessToken() {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("AccessToken", null);
            editor.apply();
        }
    }

    public void cleanRefreshToken() {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("RefreshToken", null);
            editor.apply();
        }
    }

    public String getRefreshToken() {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getString("RefreshToken", null);
        }
    }

    public void setRefreshToken(String token) {
        synchronized (this) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("RefreshToken", token);
            editor.apply();
        }
    }

    public void setTokenRefreshingProcessStatus(Boolean status) {
        synchronized (this) {
            isTokenRefreshInProgress = status;
        }
    }

    public boolean geTokenRefreshingProcessStatus() {
        synchronized (this) {
            return isTokenRefreshInProgress;
        }
    }

    /**
     * Makes a blocking network call, so it must run off the main thread. On success the stored
     * pair is replaced. On IOException or JSONException the error is only logged and the old
     * tokens stay, so the caller resends with the previous token.
     */
    public void updateToken() {
        if (getRefreshToken() == null) {
            Log.d(TAG, "updateToken: " + "Refresh token is null " + getRefreshToken());
            setTokenRefreshingProcessStatus(false);
            throw new TokenExpiredException();
        }

        // The refresh token travels as a query parameter; the body is just an empty JSON object.
        String url = getUrl();
        Request request = new Request.Builder()
                .url(url)
                .method("POST", getEmptyRequestBody())
                .build();

        try {
            Log.d(TAG, "updateToken: " + "Making access token request");
            makeTokenRefreshRequest(request);
        } catch (IOException | JSONException e) {
            setTokenRefreshingProcessStatus(false);
            Log.e(TAG, "updateToken: " + e.getMessage(), e);
        }
    }

    private String getUrl() {
        HttpUrl parsed = HttpUrl.parse(ApiConst.BASE_URL + "account/token/refresh");

        HttpUrl.Builder builder = parsed.newBuilder();
        // Added as already encoded, so characters in the token are not percent-escaped.
        builder.addEncodedQueryParameter("refreshToken", getRefreshToken());

        return builder.build().toString();
    }

    private void makeTokenRefreshRequest(Request request) throws IOException, JSONException {
        Response response = okHttpClient.newCall(request).execute();

        if (response.body() == null) {
        }

        // Any status outside the 2xx range counts as an expired session rather than a transient
        // error.
        if (!response.isSuccessful()) {
            response.close();
            setTokenRefreshingProcessStatus(false);
            throw new TokenExpiredException();
        }

        String rawResponse = response.body().string();

        // The pair order is (refresh, access), so second is stored as the access token below.
        Pair<String, String> tokenPair = parseTokenPairFromJson(rawResponse);

        if (tokenPair == null) {
            setTokenRefreshingProcessStatus(false);
            throw new TokenExpiredException();
        }

        setAccessToken(tokenPair.second);
        setRefreshToken(tokenPair.first);
    }

    private Pair<String, String> parseTokenPairFromJson(String raw) throws JSONException {
        JSONObject jsonObject = new JSONObject(raw);

        // Expects {"success":true,"data":{"refreshToken":"r","accessToken":"a"}}; a missing
        // success key counts as true, while success false or a missing data key throws
        // TokenExpiredException.
        boolean success = true;
        if (jsonObject.has("success"))
            success = jsonObject.getBoolean("success");

        if (!success || !jsonObject.has("data")) {
            setTokenRefreshingProcessStatus(false);
            throw new TokenExpiredException();
        }

        if (jsonObject.has("data")) {
            JSONObject data = jsonObject.getJSONObject("data");
            return new Pair<>(data.getString("refreshToken"), data.getString("accessToken"));
        }

        return null;
    }

    @NonNull
    private RequestBody getEmptyRequestBody() {
        // Serialises to {} and is sent with the application/json media type.
        return RequestBody.create(MEDIA_TYPE, new JSONObject().toString());
    }
}
