/*
 * Tests what switching do-not-disturb changes beyond the switch itself: the paging manager's muted
 * flag, push registration again when it is turned off, a change made through the backend from
 * elsewhere, and a change attempted while offline. open() reaches the switch through the settings
 * screen. muted() reads the flag by reflection from the main activity's presenter, and the
 * backend's held dndType and devices are checked alongside.
 */
package com.syrorio.behive.ui.settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Switch;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The effects of do-not-disturb (K5): paging, push registration, other devices, failures. */
public class DoNotDisturbTest extends AppTestBase {

    /**
     * Waits up to 5 s for any dialog to close and settles 200 ms before returning the switch, so
     * the switch is clicked only once its screen is ready.
     */
    private Switch open() {
        Shell.tap(app, R.id.settings_button);
        Shell.screen(app, SettingsFragment.class).getView().findViewById(R.id.notification_tv).performClick();
        NotDisturbFragment dnd = Shell.screen(app, NotDisturbFragment.class);
        app.until(() -> Shell.dialog() == null, 5000);
        app.settle(200);
        return dnd.getView().findViewById(R.id.ptt_switch);
    }

    private Object paging() throws ReflectiveOperationException {
        // Reads the paging manager through the main activity's presenter, not the do-not-disturb
        // screen's.
        return Shell.get(Shell.get(Shell.main(app), "presenter"), "pagingManager");
    }

    private boolean muted() {
        try {
            // Reflection errors become unchecked, so muted can be used in app.until lambdas and
            // method references.
            return (Boolean) Shell.get(paging(), "muted");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void turningItOffUnmutesPagingAndRegistersPushAgain() {
        String[] s = Shell.signedIn(app, unique("dndoff"));
        Switch sw = open();
        sw.performClick();
        // Turning it on must set dndType 1 on the server and mute paging.
        assertTrue(app.until(() -> Integer.valueOf(1).equals(Shell.held(s[2], "dndType")) && muted(), 10000));
        ((Map<?, ?>) Shell.held(s[2], "devices")).clear();

        // The held devices map was emptied just above. If it fills again after the switch goes
        // off, push registration was sent again.
        sw.performClick();
        assertTrue(app.until(() -> Integer.valueOf(0).equals(Shell.held(s[2], "dndType")), 10000));
        assertTrue(app.until(() -> !muted(), 5000));
        assertTrue(app.until(() -> !((Map<?, ?>) Shell.held(s[2], "devices")).isEmpty(), 5000));
        assertFalse(sw.isChecked());
    }

    @Test
    public void turnedOnFromAnotherDeviceItMutesPagingHereAndTheScreenShowsIt() {
        String[] s = Shell.signedIn(app, unique("dndsync"));
        assertFalse(muted());
        // The setting is changed through the backend rather than the app, so muting can only
        // follow from the app picking the change up.
        AppDriver.call("POST", "accountsettings", s[0], "{\"dndType\":1,\"intercomOptimization\":0}");
        assertTrue(app.until(this::muted, 10000));
        Switch sw = open();
        // The screen opened afterwards must show the switch on.
        assertTrue(app.until(sw::isChecked, 5000));
    }

    @Test
    public void aFailedChangeLeavesTheSwitchAsTheServerHasIt() {
        String[] s = Shell.signedIn(app, unique("dndfail"));
        Switch sw = open();
        sw.performClick();
        assertTrue(app.until(() -> Integer.valueOf(1).equals(Shell.held(s[2], "dndType")) && muted(), 10000));
        app.settle(300);

        // Robolectric's connectivity shadow is switched to a disconnected Wi-Fi network. The
        // previous network info is kept and restored in finally, so a failing assertion does not
        // leave the network down.
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        try {
            sw.performClick();
            // After 1.5 s the switch must still read on, the server must still hold dndType 1, and
            // paging must stay muted.
            app.settle(1500);
            assertTrue("the switch must show do-not-disturb still on", sw.isChecked());
            assertEquals(1, Shell.held(s[2], "dndType"));
            assertTrue(muted());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(connected);
        }
    }
}
