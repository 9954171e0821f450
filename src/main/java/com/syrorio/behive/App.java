package com.syrorio.behive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bugfender.sdk.Bugfender;
import com.google.firebase.FirebaseApp;
import com.syrorio.behive.di.ComponentManager;

import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;

import javax.inject.Inject;
import javax.inject.Named;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The application. It builds the Dagger app component before anything asks for one, keeps track
 * of the activity in the foreground, and attaches the global navigator to the global
 * NavigatorHolder while an activity is resumed, so commands sent to the "globalNavigation" router
 * start activities then (and wait in the holder while the app is in the background).
 */
public class App extends Application {

    private static App instance;

    @Inject
    @Named("globalNavigation")
    NavigatorHolder navigatorHolder;

    @Inject
    @Named("globalNavigation")
    Navigator globalNavigator;

    private Activity currentResumedActivity;

    /**
     * The running application; set at the start of onCreate.
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * The activity between onResume and onPause, or null while none is (app in the background).
     */
    public Activity getCurrentResumedActivity() {
        return currentResumedActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ComponentManager.getInstance().initAppComponent(this);
        ComponentManager.getInstance().getAppComponent().inject(this);
        registerActivityLifecycleCallbacks(new ResumedActivityTracker());
        // The outside services the app reports to or links through (placeholder keys).
        Bugfender.init(this, "BUGFENDER_APP_KEY", BuildConfig.DEBUG);
        Intercom.initialize(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID");
        Branch.getAutoInstance(this);
        FirebaseApp.initializeApp(this);
    }

    private class ResumedActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            currentResumedActivity = activity;
            navigatorHolder.setNavigator(globalNavigator);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Another activity may already have resumed (its onResume can come first); only the
            // paused one is forgotten.
            if (currentResumedActivity == activity) {
                currentResumedActivity = null;
                navigatorHolder.removeNavigator();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentResumedActivity == activity) {
                currentResumedActivity = null;
            }
        }
    }
}
