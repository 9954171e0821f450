/*
 * Receives Firebase instance id token refreshes and stores the new token in the default shared
 * preferences. It also marks the token as not yet synced. The two public constants are the
 * preference keys, so other code can read the token and the flag from the same store.
 */
package com.syrorio.behive.data.notification;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIDService extends FirebaseInstanceIdService {

    /**
     * Preference key under which the latest registration token is stored.
     */
    public static final String FIREBASE_TOKEN = "FirebaseToken";
    /**
     * Preference key for the boolean flag that says whether the stored token has been synced.
     */
    public static final String FIREBASE_TOKEN_SYNCED = "FirebaseTokenSynced";

    private static final String TAG = "FirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.e(TAG, "onTokenRefresh");

        saveToken(refreshedToken);
    }

    private void saveToken(String token) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FIREBASE_TOKEN, token);
        // Resets the flag on every refresh, so even a token stored as synced before is marked
        // unsynced again after a change.
        editor.putBoolean(FIREBASE_TOKEN_SYNCED, false);
        // apply writes the token and flag together in one edit and saves to disk in the background
        // without blocking this callback.
        editor.apply();
    }
}
