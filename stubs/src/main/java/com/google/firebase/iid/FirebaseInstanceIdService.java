// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceIdService): a
// service base that calls onTokenRefresh for each "com.google.firebase.INSTANCE_ID_EVENT" intent
// (sent by FirebaseInstanceId when it generates a token). The app declares its subclass in the
// manifest with an intent filter for that action.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceIdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseInstanceId.ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the token is new or has changed. */
    public void onTokenRefresh() {
    }
}
