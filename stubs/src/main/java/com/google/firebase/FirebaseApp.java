// Stand-in for Firebase core (com.google.firebase.FirebaseApp): holds the application context
// for the Firebase stand-ins. Initializing issues the instance id token (see
// FirebaseInstanceId.getToken) if the app has none yet.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Idempotent: later calls with the same application return the app made by the first. A new
     * Application (as a host may make per run) gets a new app.
     */
    public static FirebaseApp initializeApp(Context context) {
        FirebaseApp app;
        synchronized (FirebaseApp.class) {
            Context applicationContext = context.getApplicationContext();
            if (defaultApp != null && defaultApp.applicationContext == applicationContext) {
                return defaultApp;
            }
            defaultApp = new FirebaseApp(applicationContext);
            app = defaultApp;
        }
        FirebaseInstanceId.getInstance().getToken();
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
