package com.syrorio.behive.common.location;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.settings.Shell;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * How entering a task's geofence is handled (M2): only open tasks, only while not checked in
 * elsewhere, and only on the user's say-so.
 */
public class GeofenceTest extends AppTestBase {

    private static final double AWAY_LAT = 51.5155, AWAY_LNG = -0.0922;
    private static final double A_LAT = 51.5007, A_LNG = -0.1246;
    private static final double B_LAT = 51.5081, B_LNG = -0.0759;

    private static int taskAt(String[] by, double lat, double lng, String address) {
        JsonObject t = AppDriver.call("POST", "tasks/add", by[0], "{\"branchId\":" + by[3] + ",\"description\":\"" + address
                + "\",\"taskLocation\":{\"latitude\":" + lat + ",\"longitude\":" + lng + ",\"address\":\"" + address + "\"}}");
        return t.get("taskId").getAsInt();
    }

    private void start(String[] s) {
        Shell.locationOn();
        Shell.moveTo(AWAY_LAT, AWAY_LNG);
        AppDriver.storeSession(s);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        app.settle(1500);
    }

    private String messageOf() {
        android.widget.TextView m = Shell.dialog().findViewById(android.R.id.message);
        return m.getText().toString();
    }

    private boolean offered() {
        Dialog d = Shell.dialog();
        if (d == null) return false;
        android.widget.TextView m = d.findViewById(android.R.id.message);
        return m != null && m.getText().toString().contains("You arrived at the task location");
    }

    @Test
    public void aTaskCompletedMeanwhileIsNotOffered() {
        String name = unique("gdone");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        int task = taskAt(s, A_LAT, A_LNG, "Tower Gate");
        taskAt(s, B_LAT, B_LNG, "Tower Hill");
        start(s);
        AppDriver.call("POST", "tasks/setstatus", s[0], "{\"taskId\":" + task + ",\"status\":5}");
        app.settle(1500);
        Shell.moveTo(A_LAT, A_LNG);
        app.settle(2500);
        assertTrue(!offered());
        assertEquals(0, Shell.held(s[2], "checkedInTaskId"));
        // the open task still is
        Shell.moveTo(B_LAT, B_LNG);
        assertTrue(app.until(() -> offered() && messageOf().contains("Tower Hill"), 10000));
    }

    @Test
    public void checkedInAtOneTaskArrivingAtAnotherOffersNothing() {
        String name = unique("gbusy");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        int first = taskAt(s, A_LAT, A_LNG, "Bridge Gate");
        taskAt(s, B_LAT, B_LNG, "Tower Hill");
        AppDriver.call("POST", "task/location/checkin", s[0], "{\"taskId\":" + first + "}");
        start(s);
        Shell.moveTo(B_LAT, B_LNG);
        app.settle(2500);
        assertTrue(!offered());
        assertEquals(first, Shell.held(s[2], "checkedInTaskId"));
    }

    @Test
    public void decliningTheOfferDoesNotCheckIn() {
        String name = unique("gno");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        taskAt(s, A_LAT, A_LNG, "Bridge Gate");
        start(s);
        Shell.moveTo(A_LAT, A_LNG);
        assertTrue(app.until(this::offered, 10000));
        ((android.support.v7.app.AlertDialog) Shell.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle(1000);
        assertEquals(0, Shell.held(s[2], "checkedInTaskId"));
    }

    @Test
    public void alreadyInsideWhenTheAppStartsIsOfferedAtOnce() {
        String name = unique("ginside");
        String[] s = AppDriver.newUserWithHive(name, "Hive " + name);
        int task = taskAt(s, A_LAT, A_LNG, "Bridge Gate");
        Shell.locationOn();
        Shell.moveTo(A_LAT, A_LNG);
        AppDriver.storeSession(s);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(this::offered, 15000));
        ((android.support.v7.app.AlertDialog) Shell.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> Integer.valueOf(task).equals(Shell.held(s[2], "checkedInTaskId")), 10000));
    }
}
