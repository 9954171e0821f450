/*
 * Checks the check-in rules against the backend. Located tasks are made with Hive.addTask and one
 * is checked in directly through the backend before the app starts. The task is then opened and
 * its menu items are fired with RoboMenuItem, and the dialogs are answered. Backend state is read
 * back with checkedIn and Hive.findTask.
 */
package com.syrorio.behive.ui.tasks;

import android.content.DialogInterface;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.Hive;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the check-in state: one task at a time, the forced move, and completing while checked in. */
public class CheckInRulesTest extends TaskScreens {

    /**
     * Every task gets the same coordinates, and its address comes from the description, so "First"
     * gives "First site"; the new task's id is returned.
     */
    private static int located(String[] user, String description) {
        return Hive.addTask(user, "\"description\":\"" + description + "\",\"taskLocation\":"
                + "{\"latitude\":40.18,\"longitude\":44.51,\"address\":\"" + description + " site\"}").get("taskId").getAsInt();
    }

    /**
     * First is checked in before the app starts. Asking to check in on Second raises a question,
     * then a dialog saying the user is already checked in, and the positive button there moves the
     * check-in to Second.
     */
    @Test
    public void checkingInElsewhereAsksFirstAndTheForcedCheckInMovesIt() {
        String n = unique("cm");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        int first = located(owner, "First");
        int second = located(owner, "Second");
        AppDriver.call("POST", "task/location/checkin", owner[0], "{\"taskId\":" + first + "}");
        start(owner);

        open("Second").onMenuItemClick(new RoboMenuItem(R.id.action_checkin_checkout));
        assertTrue(app.until(() -> shownDialog() != null, 3000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first dialog's positive press leads to the second dialog, and the backend still has
        // First checked in at that point, so nothing has moved yet.
        assertTrue("already checked in", app.until(() -> dialogText().contains("You are checked in"), 3000));
        assertTrue(checkedIn(owner, first));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> checkedIn(owner, second), 5000));
        assertFalse(checkedIn(owner, first));
    }

    /**
     * Completing a checked-in task first offers a check-out. The task's status stays 1 while the
     * dialog is up, so nothing changes before the answer.
     */
    @Test
    public void completingWhileCheckedInOffersTheCheckOutFirst() {
        String n = unique("cc");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        int id = located(owner, "Here");
        AppDriver.call("POST", "task/location/checkin", owner[0], "{\"taskId\":" + id + "}");
        start(owner);

        open("Here").onMenuItemClick(new RoboMenuItem(R.id.action_complete_task));
        assertTrue(app.until(() -> shownDialog() != null, 3000));
        assertEquals(1, Hive.findTask(owner, id).get("status").getAsInt());
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative answer both checks out and completes: the status becomes 5, the check-in is
        // gone and the editor closes.
        assertTrue(app.until(() -> Hive.findTask(owner, id).get("status").getAsInt() == 5, 5000));
        assertFalse(checkedIn(owner, id));
        assertTrue(app.until(() -> editor() == null, 5000));
    }
}
