/*
 * Tests safety statuses and panic alerts end to end under Robolectric. A status can be set on the
 * safety screen or from a workspace menu, and a panic alert can come from the SOS slide or from
 * three headset button presses. Results are read from the backend over its HTTP calls and, by
 * reflection through Shell.get, from its in-memory state: Shell.held per user and the panicAlerts
 * list. Tests that need coordinates turn location on and move the device to LAT/LNG before signing
 * in. The others leave the location unknown or post it to the backend directly.
 */
package com.syrorio.behive.ui.safety;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppService;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.settings.Shell;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs L1-L4: safety statuses and panic alerts, with the location the device reports. */
public class SafetyJobTest extends AppTestBase {

    /**
     * The device position used by the location tests. Coordinates read back are compared with it
     * within 1e-6.
     */
    private static final double LAT = 48.8566, LNG = 2.3522;

    /**
     * Waits up to 5 s for any dialog in front of the safety screen to go, before a status button
     * is tapped. The result of that wait is not asserted.
     */
    private SafetySettingsFragment openSafety() {
        Shell.tap(app, R.id.safety_button);
        SafetySettingsFragment f = Shell.screen(app, SafetySettingsFragment.class);
        app.until(() -> Shell.dialog() == null, 5000);
        return f;
    }

    /**
     * Answers the place question a status raises. It waits for the dialog, types the text into
     * R.id.input and confirms with the positive button.
     */
    private static void share(AppDriver app, String where) {
        AlertDialog ask = (AlertDialog) Shell.waitDialog(app);
        ((EditText) ask.findViewById(R.id.input)).setText(where);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void l1ModerateEmergencySendsMyLocationStatusAndPlace() {
        Shell.locationOn();
        Shell.moveTo(LAT, LNG);
        String[] s = Shell.signedIn(app, unique("l1"));
        SafetySettingsFragment f = openSafety();
        f.getView().findViewById(R.id.moderate_emergency).performClick();
        share(app, "Lobby, 2nd floor");

        // Polled because the status reaches the backend asynchronously. Shell.held returns an
        // Object, so 2 is compared as Integer.valueOf(2).
        assertTrue(app.until(() -> Integer.valueOf(2).equals(Shell.held(s[2], "safetyTypeId")), 10000));
        assertTrue(app.until(() -> "Lobby, 2nd floor".equals(Shell.held(s[2], "safetyLocation")), 5000));
        // Coordinates are read only after the place arrived, so the same update is expected to
        // carry them.
        assertEquals(LAT, (Double) Shell.held(s[2], "latitude"), 1e-6);
        assertEquals(LNG, (Double) Shell.held(s[2], "longitude"), 1e-6);
        // The sent notice is matched on the title of whatever dialog is showing, read through
        // titleOf.
        assertTrue(app.until(() -> app.current().getString(R.string.notification_sent).equals(titleOf(Shell.dialog())), 5000));
        // The backend's own current-status call must agree with the held state.
        JsonObject status = AppDriver.call("GET", "safeties/user/getCurrentUserSafetyStatus", s[0], null);
        assertEquals(2, status.get("safetyTypeId").getAsInt());
    }

    /**
     * Looks for the dialog's title view under android.R.id.title first, then under the platform's
     * alertTitle id. Returns null when there is no dialog or no title view, which the caller's
     * equals treats as no match.
     */
    private static String titleOf(Dialog d) {
        if (d == null) return null;
        android.widget.TextView t = d.findViewById(android.R.id.title);
        if (t == null) t = d.findViewById(d.getContext().getResources().getIdentifier("alertTitle", "id", "android"));
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void l2WorkspaceEmergencyFromTheWorkspaceMenu() {
        Shell.locationOn();
        Shell.moveTo(LAT, LNG);
        String name = unique("l2");
        String[] s = Shell.signedIn(app, name);
        MainTabsActivity main = Shell.main(app);
        main.selectWorkspacesTab();
        WorkspaceFragment list = Shell.screen(app, WorkspaceFragment.class);
        // The workspace list's recycler is found by walking the fragment's view tree.
        RecyclerView rv = findRecycler(list.getView());
        assertTrue(app.until(() -> rv.getChildCount() > 0, 10000));
        // The first workspace row's menu opens a sheet, and the sheet's safety action opens the
        // safety dialog. The 200 ms settle comes before waiting for that second dialog.
        rv.getChildAt(0).findViewById(R.id.menu_options).performClick();
        Dialog sheet = Shell.waitDialog(app);
        sheet.findViewById(R.id.action_safety_settings).performClick();
        app.settle(200);
        Dialog safety = Shell.waitDialog(app);
        safety.findViewById(R.id.extreme_emergency).performClick();

        // The extreme status must show as 3 on the hive's workspace statuses, and a latitude must
        // be held for the user.
        assertTrue(app.until(() -> workspaceStatus(s) == 3, 10000));
        assertTrue(app.until(() -> Shell.held(s[2], "latitude") != null, 5000));
        assertEquals(LAT, (Double) Shell.held(s[2], "latitude"), 1e-6);
    }

    /**
     * Returns the highest safetyTypeId over the hive's workspaces, or 0 when the data array is
     * empty. For example, statuses 1 and 3 give 3, the value L2 waits for.
     */
    private static int workspaceStatus(String[] s) {
        JsonObject o = AppDriver.call("GET", "safeties/workspace/getBranchWorkspacesSafetyStatuses?branchId=" + s[3], s[0], null);
        int max = 0;
        for (JsonElement e : o.getAsJsonArray("data")) max = Math.max(max, e.getAsJsonObject().get("safetyTypeId").getAsInt());
        return max;
    }

    /**
     * Depth-first search for the first RecyclerView under v, v itself included. A view that is a
     * RecyclerView is returned without searching its children, and null comes back when there is
     * none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void l3SosSlideSendsThePanicAlertWithMyLastLocation() {
        String name = unique("l3");
        String[] s = Shell.signedIn(app, name);
        // No device location is set here. The last location is posted straight to the backend, and
        // the alert must carry it.
        AppDriver.call("POST", "user/location/add", s[0], "{\"latitude\":" + LAT + ",\"longitude\":" + LNG + "}");
        MainTabsActivity main = Shell.main(app);
        main.findViewById(R.id.hotsos_fab).performClick();
        app.settle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sos_container).getVisibility());
        SeekBar slide = main.findViewById(R.id.pb_panic_alert);
        // Robolectric's shadow exposes the listener the app registered. The test calls its touch
        // start and stop by hand around setProgress, as a real drag would fire them.
        SeekBar.OnSeekBarChangeListener l = org.robolectric.Shadows.shadowOf(slide).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(slide);
        slide.setProgress(slide.getMax());
        l.onStopTrackingTouch(slide);

        // Exactly one alert must arrive for this user, tied to the user's hive s[3] and carrying
        // the posted latitude.
        assertTrue(app.until(() -> panicsOf(s[2]).size() == 1, 10000));
        JsonObject alert = panicsOf(s[2]).get(0);
        assertEquals(Integer.parseInt(s[3]), alert.get("branchId").getAsInt());
        assertEquals(LAT, alert.getAsJsonObject("userLocation").get("latitude").getAsDouble(), 1e-6);
        // The delivery notice must be visible once the alert has been sent.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_sos_alert_delivery).getVisibility());
    }

    @Test
    public void l3ASlideLetGoEarlySendsNothing() {
        String[] s = Shell.signedIn(app, unique("l3b"));
        MainTabsActivity main = Shell.main(app);
        main.findViewById(R.id.hotsos_fab).performClick();
        SeekBar slide = main.findViewById(R.id.pb_panic_alert);
        SeekBar.OnSeekBarChangeListener l = org.robolectric.Shadows.shadowOf(slide).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(slide);
        // Released at half of the maximum, the slide must send nothing within a second, and the
        // bar must go back to 0.
        slide.setProgress(slide.getMax() / 2);
        l.onStopTrackingTouch(slide);
        app.settle(1000);
        assertTrue(panicsOf(s[2]).isEmpty());
        assertEquals(0, slide.getProgress());
    }

    @Test
    public void l4HeadsetTripleClickSendsLocationThenPanic() throws Exception {
        Shell.locationOn();
        Shell.moveTo(LAT, LNG);
        String[] s = Shell.signedIn(app, unique("l4"));
        // The AppService must be running first, because headsetClick reaches the media session
        // through it.
        assertTrue(app.until(() -> appService() != null, 5000));
        // the headset goes in: its button now reaches the app
        AppDriver.app().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // The plug broadcast has state 1, which marks the headset as connected, and 200 ms are
        // given for it to take effect.
        app.settle(200);
        for (int i = 0; i < 3; i++) headsetClick();
        // After the three presses, one alert must reach the backend within 10 s. The held latitude
        // and the alert's longitude must both match the device position.
        Shell.later();
        assertTrue(app.until(() -> panicsOf(s[2]).size() == 1, 10000));
        assertEquals(LAT, (Double) Shell.held(s[2], "latitude"), 1e-6);
        assertEquals(LNG, panicsOf(s[2]).get(0).getAsJsonObject("userLocation").get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void l4TwoClicksSendNoPanic() throws Exception {
        String[] s = Shell.signedIn(app, unique("l4b"));
        assertTrue(app.until(() -> appService() != null, 5000));
        AppDriver.app().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        app.settle(200);
        // Two presses alone must produce no alert, even after the extra one-second settle.
        headsetClick();
        headsetClick();
        Shell.later();
        app.settle(1000);
        assertTrue(panicsOf(s[2]).isEmpty());
    }

    /**
     * Returns the first running AppService among the services the driver records, or null while
     * none has started.
     */
    private AppService appService() {
        for (android.app.Service sv : app.services) if (sv instanceof AppService) return (AppService) sv;
        return null;
    }

    /** One press and release of the headset button, as the media session hands it to the app. */
    private void headsetClick() throws Exception {
        // Walks private fields from the service down to the app's MediaSessionCompat. Each field
        // name must match the app's code, or Shell.get fails and the test errors.
        Object devices = Shell.get(appService(), "externalDeviceManager");
        Object headset = Shell.get(devices, "headsetDeviceManager");
        Object sessions = Shell.get(headset, "mediaSessionManager");
        android.support.v4.media.session.MediaSessionCompat session =
                (android.support.v4.media.session.MediaSessionCompat) Shell.get(sessions, "mediaSession");
        assertNotNull("no media session", session);
        // the media session service hands a button press to the session's callback
        Object handler = Shell.get(session.getMediaSession(), "mCallback");
        android.media.session.MediaSession.Callback callback =
                (android.media.session.MediaSession.Callback) Shell.get(handler, "mCallback");
        // One click is an ACTION_DOWN followed by an ACTION_UP of KEYCODE_HEADSETHOOK, each
        // wrapped in an ACTION_MEDIA_BUTTON intent.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            callback.onMediaButtonEvent(new android.content.Intent(android.content.Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(android.content.Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
        }
        app.settle(50);
    }

    /** The panic alerts the backend holds from this user. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> panicsOf(String userId) {
        try {
            // Reads the backend's state object by reflection and holds its lock while copying the
            // list. The copy is then filtered by userId.
            Object state = Shell.get(AppDriver.backend(), "s");
            List<JsonObject> out = new ArrayList<>();
            synchronized (state) {
                for (JsonObject o : new ArrayList<>((List<JsonObject>) Shell.get(state, "panicAlerts")))
                    if (userId.equals(o.get("userId").getAsString())) out.add(o);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so lambdas passed to app.until can call
            // this method.
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- safety state rules

    @Test
    public void safeAfterAnEmergencyNeedsNoPlaceAndClearsIt() {
        String[] s = Shell.signedIn(app, unique("lsafe"));
        // The user starts in status 3, set through the backend before the screen opens.
        AppDriver.call("POST", "safeties/user/setSafetyStatus", s[0], "{\"safetyTypeId\":3}");
        SafetySettingsFragment f = openSafety();
        f.getView().findViewById(R.id.safe).performClick();
        // Tapping safe must set status 1 without a place question.
        assertTrue(app.until(() -> Integer.valueOf(1).equals(Shell.held(s[2], "safetyTypeId")), 10000));
        app.settle(300);
        Dialog d = Shell.dialog();
        // Any dialog still showing after 300 ms must lack the input field.
        assertTrue(d == null || d.findViewById(R.id.input) == null);
    }

    @Test
    public void theScreenOpensOnTheStatusTheServerHolds() {
        String[] s = Shell.signedIn(app, unique("lshown"));
        AppDriver.call("POST", "safeties/user/setSafetyStatus", s[0], "{\"safetyTypeId\":3}");
        SafetySettingsFragment f = openSafety();
        android.widget.TextView extreme = f.getView().findViewById(R.id.extreme_emergency);
        android.widget.TextView safe = f.getView().findViewById(R.id.safe);
        // Index 2 of getCompoundDrawables is the end drawable, which marks the selected status. It
        // must appear on extreme, because the backend holds 3, and not on safe.
        assertTrue(app.until(() -> extreme.getCompoundDrawables()[2] != null, 5000));
        assertNull(safe.getCompoundDrawables()[2]);
    }

    @Test
    public void cancellingThePlaceQuestionChangesNothing() {
        String[] s = Shell.signedIn(app, unique("lcancel"));
        SafetySettingsFragment f = openSafety();
        f.getView().findViewById(R.id.extreme_emergency).performClick();
        AlertDialog ask = (AlertDialog) Shell.waitDialog(app);
        // Pressing the negative button of the place question must leave the fresh user at status 1
        // and store no place, even after 800 ms.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle(800);
        assertEquals(1, Shell.held(s[2], "safetyTypeId"));
        assertNull(Shell.held(s[2], "safetyLocation"));
    }

    @Test
    public void withoutAKnownLocationTheStatusStillGoesButNoCoordinates() {
        String[] s = Shell.signedIn(app, unique("lnoloc"));
        SafetySettingsFragment f = openSafety();
        // Location was never turned on here, so the status and place must still be sent, but no
        // latitude is held.
        f.getView().findViewById(R.id.moderate_emergency).performClick();
        share(app, "Car park");
        assertTrue(app.until(() -> "Car park".equals(Shell.held(s[2], "safetyLocation")), 10000));
        assertEquals(2, Shell.held(s[2], "safetyTypeId"));
        assertNull(Shell.held(s[2], "latitude"));
    }
}
