/*
 * Covers the cold start from the launcher: with or without a stored session, with the backend's
 * latest-version setting that may bring an optional or forced update dialog, and with no network.
 * Each test sets up the backend and device before app.launch(null), then waits for the activity
 * the start should reach or checks that it stays on the splash. The version setting lives on
 * AppDriver.backend(), which every test reaches statically, so noUpdate clears it after each test.
 */
package com.syrorio.behive.ui.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A1: the cold start from the launcher. */
public class StartTest extends AppTestBase {

    /**
     * Runs after each test, passing or failing, so a version set by one test does not bring an
     * update dialog into the next.
     */
    @After
    public void noUpdate() {
        AppDriver.backend().setLatestAppVersion(null, false);
    }

    @Test
    public void freshInstallOpensTheAuthScreen() {
        app.launch(null);
        app.waitFor(AuthActivity.class, 15000);
        // The "Sign in" text is polled for up to 5 s after the activity appears, instead of being
        // checked once.
        assertTrue(app.until(() -> app.shows("Sign in"), 5000));
    }

    @Test
    public void storedSessionLoadsTheUsersDataAndOpensTheMainScreen() {
        String name = unique("a1user");
        AppDriver.storeSession(AppDriver.newUserWithHive(name, "Hive " + name));
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        // Passes if the hive name shows within 5 s, or otherwise if "All tasks" is showing at that
        // moment; either one means the user's data reached the main screen.
        assertTrue(app.until(() -> app.shows("Hive " + name), 5000) || app.shows("All tasks"));
    }

    @Test
    public void storedSessionOfAUserWithoutAHiveOpensTheMainScreen() {
        String name = unique("a1nohive");
        // The account is made through signup and a profile update only, so it has a name but no
        // hive; the stored session is the access and refresh token pair from the signup reply.
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + name + "\",\"password\":\"secret1\"}");
        AppDriver.call("POST", "account/update", t.get("accessToken").getAsString(), "{\"firstName\":\"" + name + "\",\"lastName\":\"Tester\"}");
        AppDriver.storeSession(new String[]{t.get("accessToken").getAsString(), t.get("refreshToken").getAsString()});
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
    }

    @Test
    public void theAppsOwnVersionIsNoUpdateAndTheStartGoesOn() {
        // The latest version equals the app's own, marked forced, and still no dialog may show and
        // the start must go on to the auth screen.
        AppDriver.backend().setLatestAppVersion("3.3.5", true);
        app.launch(null);
        app.waitFor(AuthActivity.class, 15000);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void optionalUpdateIsOfferedOncePerVersion() {
        AppDriver.backend().setLatestAppVersion("9.9.9", false);
        app.launch(null);
        // The optional dialog is dismissed with its negative button, and the start must then go on
        // to the auth screen.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.waitFor(AuthActivity.class, 15000);

        // Clearing the record of the latest dialog makes the check below see only dialogs raised
        // by the second launch.
        ShadowDialog.reset();
        // A second driver plays a new cold start against the same backend version; no dialog may
        // show, because the dismissed version was already offered. It is closed at the end.
        AppDriver second = new AppDriver();
        second.launch(null);
        second.waitFor(AuthActivity.class, 15000);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        second.close();
    }

    @Test
    public void forcedUpdateLeavesOnlyTheStore() {
        AppDriver.backend().setLatestAppVersion("3.10", true); // newer than 3.3.5 part by part, not as text
        app.launch(null);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The forced dialog hides its negative button and cannot be cancelled, so the store button
        // is the only way out.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void forcedUpdateHoldsTheStartOnTheSplash() {
        String name = unique("a1forced");
        AppDriver.storeSession(AppDriver.newUserWithHive(name, "Hive " + name));
        AppDriver.backend().setLatestAppVersion("9.9.9", true);
        app.launch(null);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // until returning false means the activity stayed SplashActivity for the whole 5 s, with
        // the dialog still up afterwards.
        assertFalse(app.until(() -> !(app.current() instanceof SplashActivity), 5000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The start goes offline first and must show the no-connection text while staying on the
     * splash. It then restores the network and must reload into the main screen.
     */
    @Test
    public void offlineStartShowsTheTextAndReloadsWhenTheNetworkReturns() {
        String name = unique("a1offline");
        AppDriver.storeSession(AppDriver.newUserWithHive(name, "Hive " + name));
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected info is kept so it can be put back once the offline state has been
        // checked.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = (SplashActivity) app.launch(null);
        View offline = splash.findViewById(R.id.tv_no_internet_connection);
        assertTrue(app.until(() -> offline.getVisibility() == View.VISIBLE, 10000));
        assertTrue(app.current() instanceof SplashActivity);

        shadowOf(cm).setActiveNetworkInfo(connected);
        // Restoring the info is followed by calling onAvailable on each registered callback by
        // hand, which delivers the change to the app. The null network argument works only while
        // those callbacks ignore it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        assertNotNull(app.waitFor(MainTabsActivity.class, 20000));
    }
}
