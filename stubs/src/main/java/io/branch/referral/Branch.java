// Stand-in for the Branch deep-link SDK (io.branch.referral.Branch). There is no Branch service
// here: the referring parameters of a session are read from the link that launched the current
// activity, i.e. the data Uri of its intent. Each query parameter becomes a string entry, and
// "+clicked_branch_link" is true when there is a link, else false. For example
// https://example.link/i?type=invite_to_join_branch&inviteId=42 gives
// {"type":"invite_to_join_branch","inviteId":"42","+clicked_branch_link":true}.
//
// The application must call Branch.getAutoInstance(this) in Application.onCreate: that records
// the Application and follows which activity was started or resumed last.
package io.branch.referral;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static final String TAG = "Branch";
    private static final int ERR_BRANCH_INIT_FAILED = -104;

    private static Branch instance;
    private static boolean debug;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private Branch(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** One per application; a new Application (as a host may make per run) gets a new Branch. */
    public static synchronized Branch getAutoInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new Branch(application);
        }
        return instance;
    }

    /** Throws IllegalStateException unless getAutoInstance was called first. */
    public static synchronized Branch getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Branch is not initialized: call Branch.getAutoInstance(Context) "
                    + "in Application.onCreate");
        }
        return instance;
    }

    /** Logs the referring parameters of each session. */
    public static void enableDebugMode() {
        debug = true;
    }

    /** Starts a new session; the listener gets its referring parameters on the main looper. */
    public void initSessionForced(BranchReferralInitListener listener) {
        Activity activity = currentActivity.get();
        Intent intent = activity == null ? null : activity.getIntent();
        Uri link = intent == null ? null : intent.getData();
        JSONObject params = new JSONObject();
        BranchError error = null;
        try {
            if (link != null && link.isHierarchical()) {
                for (String name : link.getQueryParameterNames()) {
                    params.put(name, link.getQueryParameter(name));
                }
            }
            params.put("+clicked_branch_link", link != null);
        } catch (JSONException e) {
            error = new BranchError("Can't read the link parameters: " + e.getMessage(), ERR_BRANCH_INIT_FAILED);
        }
        if (debug) {
            Log.d(TAG, "Session for " + link + ": " + params);
        }
        JSONObject result = error == null ? params : null;
        BranchError failure = error;
        if (listener != null) {
            mainHandler.post(() -> listener.onInitFinished(result, failure));
        }
    }
}
