// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): the device's
// push token. It is generated once (random), kept in SharedPreferences and stays the same until
// the app's data is cleared. When a token is generated, the app's service for
// "com.google.firebase.INSTANCE_ID_EVENT" (a FirebaseInstanceIdService) is started, so its
// onTokenRefresh runs.
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {

    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String PREFS = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";
    private static final String TAG = "FirebaseInstanceId";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** Needs FirebaseApp.initializeApp first (the Firebase service stand-ins call it in onCreate). */
    public static synchronized FirebaseInstanceId getInstance() {
        Context applicationContext = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new FirebaseInstanceId(applicationContext);
        }
        return instance;
    }

    public String getToken() {
        String token;
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token != null) {
                return token;
            }
            token = randomId(8) + ":" + randomId(96);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        notifyTokenRefresh();
        return token;
    }

    private static String randomId(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private void notifyTokenRefresh() {
        Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            Log.w(TAG, "No service handles " + ACTION_TOKEN_REFRESH);
            return;
        }
        intent.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            Log.w(TAG, "Can't start the token refresh service now", e);
        }
    }
}
