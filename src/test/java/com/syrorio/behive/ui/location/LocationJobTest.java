/*
 * Checks how the app follows the device's location against the live backend: tracking, arriving at
 * a task place, picking a place on a map, and checking out when someone else finishes a task. Each
 * test fakes the device position with Shell.moveTo and reads what the backend stored for the user
 * with Shell.held. Geocoding goes through the Atlas shadow, so only the task place has an address.
 * Most tests call Shell.locationOn and put the device away from the task before the app starts,
 * then move it, so the app sees a change of place rather than starting at the task.
 */
package com.syrorio.behive.ui.location;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.settings.Shell;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1-M4: tracking, task geofences and check-in, the location picker, and the checkout prompt. */
@Config(shadows = LocationJobTest.Atlas.class)
public class LocationJobTest extends AppTestBase {

    /**
     * The task place and the away place are a few kilometres apart, well outside the 200 m radius
     * Atlas answers for, so the away place never resolves to an address.
     */
    static final double TASK_LAT = 51.5007, TASK_LNG = -0.1246;
    static final double AWAY_LAT = 51.5155, AWAY_LNG = -0.0922;

    /** The geocoder as the location service would answer: the addresses of a few known places. */
    @Implements(Geocoder.class)
    public static class Atlas {
        /**
         * Answers with one address for any point within 200 m of the task place and with an empty
         * list elsewhere, so the app can only name the task place.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // distanceBetween writes the distance in metres into d[0]; a one-element array is
            // enough because only the distance is read.
            float[] d = new float[1];
            android.location.Location.distanceBetween(lat, lng, TASK_LAT, TASK_LNG, d);
            if (d[0] > 200) return Collections.emptyList();
            Address a = new Address(Locale.UK);
            a.setAddressLine(0, "Westminster Bridge Rd, London SE1 7PB");
            a.setLatitude(TASK_LAT);
            a.setLongitude(TASK_LNG);
            return Collections.singletonList(a);
        }

        /**
         * Matches names case-insensitively, so "Westminster" and "westminster bridge" both resolve
         * to the task place; any other name finds nothing.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return name.toLowerCase(Locale.ROOT).contains("westminster") ? getFromLocation(TASK_LAT, TASK_LNG, max)
                    : Collections.emptyList();
        }

        /**
         * Reports a geocoder as present so the app uses it and does not skip address lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }
    }

    /** A task of the user's hive at the given place, created by the given user. */
    static int taskAt(String[] by, String description, String assignee) {
        // by is read as {access, refresh, userId, branchId}. A null assignee leaves out
        // assigneeIds, and its trailing comma goes with it, so the JSON stays valid either way.
        JsonObject t = AppDriver.call("POST", "tasks/add", by[0], "{\"branchId\":" + by[3] + ",\"description\":\"" + description + "\","
                + (assignee == null ? "" : "\"assigneeIds\":[\"" + assignee + "\"],")
                + "\"taskLocation\":{\"latitude\":" + TASK_LAT + ",\"longitude\":" + TASK_LNG + ",\"address\":\"Westminster Bridge\"}}");
        return t.get("taskId").getAsInt();
    }

    /**
     * The device is away at sign-in and at the task place afterwards. So the position uploaded
     * with the safety alert can only match the task place if tracking picked up the move.
     */
    @Test
    public void m1TrackingFollowsTheDeviceAndTheNextUploadCarriesTheNewPlace() {
        Shell.locationOn();
        Shell.moveTo(AWAY_LAT, AWAY_LNG);
        String[] s = Shell.signedIn(app, unique("m1"));
        Shell.moveTo(TASK_LAT, TASK_LNG);
        // Gives the location update time to reach the app before the alert is raised.
        app.settle(200);
        Shell.tap(app, R.id.safety_button);
        SafetySettingsFragment f = Shell.screen(app, SafetySettingsFragment.class);
        // Waits until no dialog is showing, so the dialog awaited next is the one the emergency
        // button opens.
        app.until(() -> Shell.dialog() == null, 5000);
        f.getView().findViewById(R.id.moderate_emergency).performClick();
        Dialog ask = Shell.waitDialog(app);
        ((EditText) ask.findViewById(R.id.input)).setText("Bridge");
        ((android.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 10 s for the backend to hold any latitude first; the two checks after it
        // compare to within 1e-6 degrees.
        assertTrue(app.until(() -> Shell.held(s[2], "latitude") != null, 10000));
        assertEquals(TASK_LAT, (Double) Shell.held(s[2], "latitude"), 1e-6);
        assertEquals(TASK_LNG, (Double) Shell.held(s[2], "longitude"), 1e-6);
    }

    /**
     * Starting away and moving only once the main screen has settled makes this an arrival at the
     * task, which should bring up the check-in offer.
     */
    @Test
    public void m2ArrivingAtATaskOffersCheckInAndChecksIn() {
        Shell.locationOn();
        Shell.moveTo(AWAY_LAT, AWAY_LNG);
        String name = unique("m2");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        int task = taskAt(s, "Inspect the bridge", null);
        AppDriver.storeSession(s);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        app.settle(1500);
        Shell.moveTo(TASK_LAT, TASK_LNG);

        Dialog offer = Shell.waitDialog(app);
        // The address may be shown in the dialog's message or elsewhere on screen, so either place
        // is accepted.
        assertTrue(app.shows("Westminster Bridge") || messageOf(offer).contains("Westminster Bridge"));
        ((android.support.v7.app.AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Check-in is done once the backend holds this task's id as the user's checked-in task.
        assertTrue(app.until(() -> Integer.valueOf(task).equals(Shell.held(s[2], "checkedInTaskId")), 10000));
    }

    /**
     * Returns "" when the dialog has no message view, so a contains check fails rather than
     * throwing.
     */
    static String messageOf(Dialog d) {
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /**
     * The same arrival as above, but with the app in the background, where it should post a
     * notification instead of a dialog.
     */
    @Test
    public void m2InTheBackgroundArrivingPostsANotification() {
        Shell.locationOn();
        Shell.moveTo(AWAY_LAT, AWAY_LNG);
        String name = unique("m2bg");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        int task = taskAt(s, "Night round", null);
        AppDriver.storeSession(s);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        app.settle(1500);
        // the user leaves the app
        app.activities.get(app.activities.size() - 1).pause().stop();
        Shell.moveTo(TASK_LAT, TASK_LNG);

        NotificationManager nm = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the task id as its notification id.
        assertTrue(app.until(() -> shadowOf(nm).getNotification(task) != null, 10000));
        Notification n = shadowOf(nm).getNotification(task);
        assertTrue(shadowOf(n).getContentText().toString().contains("Westminster Bridge"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("local_notification_redirect", open.getAction());
        assertEquals(1001, open.getIntExtra("notification_type", 0));
        // The held checked-in task stays 0, so a background arrival does not check in by itself.
        assertEquals(0, Shell.held(s[2], "checkedInTaskId"));
    }

    /**
     * The device is already at the task place, so the picker's first address lookup lands inside
     * Atlas's radius.
     */
    @Test
    public void m3PickATaskLocationOnTheMap() {
        Shell.locationOn();
        Shell.moveTo(TASK_LAT, TASK_LNG);
        Shell.signedIn(app, unique("m3"));
        MainTabsActivity main = Shell.main(app);
        // Shell.later runs before the menu tap; the tap comes right after sign-in.
        Shell.later();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        CreateTaskFragment create = Shell.screen(app, CreateTaskFragment.class);
        create.getView().findViewById(R.id.location_cv).performClick();
        SelectLocationActivity pick = app.waitFor(SelectLocationActivity.class, 5000);
        EditText address = pick.findViewById(R.id.location_address);
        // The address field fills in from Atlas's answer for the device position.
        assertTrue(app.until(() -> address.getText().toString().contains("Westminster Bridge Rd"), 5000));

        pick.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        app.until(pick::isFinishing, 2000);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(TASK_LAT, result.getDoubleExtra(SelectLocationActivity.EXTRA_LATITUDE, 0), 1e-6);
        assertEquals(TASK_LNG, result.getDoubleExtra(SelectLocationActivity.EXTRA_LONGITUDE, 0), 1e-6);
        // the result goes back to the form that asked for it
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        app.waitFor(MainTabsActivity.class, 5000);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, result);
        // The form shows Atlas's full address line, not the shorter task address, so the address
        // came from the picked place.
        assertTrue(app.until(() -> app.shows("Westminster Bridge Rd, London SE1 7PB"), 5000));
    }

    @Test
    public void m4WhenSomeoneElseCompletesMyCheckedInTaskICheckOut() {
        String name = unique("m4");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] other = AppDriver.newUserWithHive(name + "o", "Hive " + name + "o");
        // The other user is added to my hive, so the task can be assigned to them.
        AppDriver.call("POST", "branches/roles/add", me[0], "{\"branchId\":" + me[3] + ",\"userId\":\"" + other[2] + "\"}");
        int task = taskAt(me, "Lock the gate", other[2]);
        AppDriver.call("POST", "task/location/checkin", me[0], "{\"taskId\":" + task + "}");
        AppDriver.storeSession(me);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        app.settle(2000);

        // The other user sets the task's status to 5, which must reach my running app and bring up
        // the checkout offer.
        AppDriver.call("POST", "tasks/setstatus", other[0], "{\"taskId\":" + task + ",\"status\":5}");
        Dialog offer = Shell.waitDialog(app);
        assertTrue(messageOf(offer).contains("Westminster Bridge"));
        ((android.support.v7.app.AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checkout is done once the held checked-in task id is back to 0.
        assertTrue(app.until(() -> Integer.valueOf(0).equals(Shell.held(me[2], "checkedInTaskId")), 10000));
    }
}
