// Stand-in for the Bugfender remote logging SDK (com.bugfender.sdk.Bugfender). There is no
// Bugfender service here: the logs go to android.util.Log.
package com.bugfender.sdk;

import android.content.Context;
import android.util.Log;

public final class Bugfender {

    private Bugfender() {
    }

    /** Accepted for the application's start-up; the logs go to android.util.Log regardless. */
    public static void init(Context context, String appKey, boolean debug) {
        Log.i("Bugfender", "Logging to android.util.Log (debug=" + debug + ")");
    }

    public static void d(String tag, String text) {
        Log.d(tag, text);
    }

    public static void e(String tag, String text) {
        Log.e(tag, text);
    }
}
