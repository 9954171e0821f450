// Stand-in for the Microsoft App Center SDK (com.microsoft.appcenter.AppCenter). There is no App
// Center service here: start() records the services asked for and logs them to android.util.Log
// at the chosen log level.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppCenter {

    private static final String TAG = "AppCenter";

    private static int logLevel = Log.ASSERT;
    private static final List<Class<?>> startedServices = new ArrayList<>();

    private AppCenter() {
    }

    /** An android.util.Log priority; only messages at or above it are logged. */
    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    /** A service already started is skipped. */
    public static synchronized void start(Application application, String appSecret,
                                          Class<?>... services) {
        if (application == null) {
            log(Log.ERROR, "Application context may not be null.");
            return;
        }
        if (appSecret == null || appSecret.isEmpty()) {
            log(Log.ERROR, "App secret may not be null or empty.");
            return;
        }
        for (Class<?> service : services) {
            if (service != null && !startedServices.contains(service)) {
                startedServices.add(service);
                log(Log.INFO, service.getSimpleName() + " service started.");
            }
        }
    }

    private static void log(int priority, String message) {
        if (priority >= logLevel) {
            Log.println(priority, TAG, message);
        }
    }
}
