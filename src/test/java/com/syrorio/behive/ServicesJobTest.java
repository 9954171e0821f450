package com.syrorio.behive;

import android.app.Notification;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.syrorio.behive.common.paging.PagingTestSupport;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs R1 (the app's foreground service), R4 (token refresh, expired session) and R5 (diagnostics). */
public class ServicesJobTest extends AppTestBase {

    private static boolean headsetReceiverRegistered() {
        for (ShadowApplication.Wrapper w : shadowOf(AppDriver.app()).getRegisteredReceivers()) {
            IntentFilter f = w.getIntentFilter();
            if (f != null && f.hasAction(Intent.ACTION_HEADSET_PLUG)) return true;
        }
        return false;
    }

    @Test
    public void mainScreenRunsTheForegroundServiceWithItsManagers() {
        AppDriver.storeSession(AppDriver.newUserWithHive(unique("r1"), unique("R1 hive")));
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(() -> app.services.stream().anyMatch(s -> s instanceof AppService), 5000));
        Service service = app.services.stream().filter(s -> s instanceof AppService).findFirst().get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull("foreground", n);
        assertEquals("com.syrorio.behive.notification.app", n.getChannelId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue("device manager started", headsetReceiverRegistered());

        service.onDestroy();
        app.services.remove(service);
        assertFalse("device manager stopped", headsetReceiverRegistered());
    }

    @Test
    public void staleAccessTokenIsRefreshedOnTheFirst401() {
        String[] session = AppDriver.newUserWithHive(unique("r4"), unique("R4 hive"));
        AppDriver.storeSession(new String[]{"stale-" + session[0], session[1]});
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        String access = prefs.getString("AccessToken", null);
        String refresh = prefs.getString("RefreshToken", null);
        assertNotEquals(session[1], refresh);
        // the new pair is the backend's: the access token works, the old refresh token no longer does
        assertEquals(session[2], AppDriver.call("GET", "account/get", access, null).get("userId").getAsString());
        try {
            AppDriver.call("POST", "account/token/refresh?refreshToken=" + session[1], null, "{}");
            throw new AssertionError("old refresh token still accepted");
        } catch (IllegalStateException expected) {
            // refused
        }
    }

    @Test
    public void expiredSessionShowsTheAuthErrorAndLeadsToSignIn() {
        AppDriver.storeSession(new String[]{"stale-access", "stale-refresh"});
        app.launch(null);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Auth error", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        app.waitFor(AuthActivity.class, 10000);
    }

    @Test
    public void diagnosticsReachTheirStandIns() throws Exception {
        AppDriver.storeSession(AppDriver.newUserWithHive(unique("r5"), unique("R5 hive")));
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(() -> PagingTestSupport.pagingManager().isConnected(), 10000));
        // AppCenter: Analytics and Crashes started by the splash screen
        Field started = com.microsoft.appcenter.AppCenter.class.getDeclaredField("startedServices");
        started.setAccessible(true);
        List<?> services = (List<?>) started.get(null);
        assertTrue(services.contains(com.microsoft.appcenter.analytics.Analytics.class));
        assertTrue(services.contains(com.microsoft.appcenter.crashes.Crashes.class));
        // Bugfender: initialised by the application, and the paging manager's remote logs
        assertTrue(logged("Bugfender", "Logging to"));
        assertTrue(logged("PagingManager", "connectToMqtt"));
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (tag.equals(item.tag) && item.msg.contains(text) && item.type >= Log.DEBUG) return true;
        }
        return false;
    }
}
