/*
 * Checks the task editor's rules against the backend. Each test makes users and tasks through Hive
 * and AppDriver calls, starts the app as one user, opens the task or the create form, and drives
 * it by clicks, text and picker dialogs. The saved result is then read from the server with
 * Hive.findTask. Some tests change the task as another user while the editor is open, to check
 * what the next save sends.
 */
package com.syrorio.behive.ui.tasks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.Hive;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of editing a task: a completed task is locked, who may delete or move it, due dates and priorities. */
public class TaskEditRulesTest extends TaskScreens {

    /**
     * The task is set to status 5 through the backend before start, and the editor must then show
     * it locked: the description is disabled, the save container is hidden and the priority card
     * opens no menu.
     */
    @Test
    public void aCompletedTaskIsLockedAgainstEdits() {
        String n = unique("el");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        int id = Hive.addTask(owner, "\"description\":\"Finished\",\"priority\":2").get("taskId").getAsInt();
        AppDriver.call("POST", "tasks/setstatus", owner[0], "{\"taskId\":" + id + ",\"status\":5}");
        start(owner);

        EditTaskFragment edit = open("Finished");
        View form = edit.getView();
        assertFalse(form.findViewById(R.id.description_et).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.save_changes_bt_container).getVisibility());
        // The latest popup is kept before the tap so that any new popup would be a different
        // object; the same reference afterwards means no menu opened.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        Hive.click(form.findViewById(R.id.priority_cv));
        assertTrue("no priority menu on a locked task", before == ShadowPopupMenu.getLatestPopupMenu());
        ((EditText) form.findViewById(R.id.description_et)).setText("Changed anyway");
        // The hidden save button is clicked directly, and still the server must keep the original
        // description and priority 2.
        Hive.click(form.findViewById(R.id.save_changes_bt));
        app.settle(500);
        assertEquals("Finished", Hive.findTask(owner, id).get("description").getAsString());
        assertEquals(2, Hive.findTask(owner, id).get("priority").getAsInt());
    }

    /**
     * A member opens the owner's task. Delete is refused with a "not allowed" dialog, whose
     * negative button only closes it, and tapping the location says it cannot be changed.
     */
    @Test
    public void aMemberMayNotDeleteOrMoveAnotherUsersTask() {
        String n = unique("em");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        int id = Hive.addTask(owner, "\"description\":\"Owner's\",\"taskLocation\":"
                + "{\"latitude\":40.18,\"longitude\":44.51,\"address\":\"Main square\"}").get("taskId").getAsInt();
        start(member);

        EditTaskFragment edit = open("Owner's");
        edit.onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        assertTrue(app.until(() -> shownDialog() != null, 3000));
        assertTrue(dialogText().contains("not allowed"));
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle(300);
        assertNotNull("still on the server", Hive.findTask(owner, id));
        assertNotNull("still open", editor());

        Hive.click(edit.getView().findViewById(R.id.location_cv));
        assertTrue(app.until(() -> dialogText().contains("location cannot be changed"), 3000));
    }

    /**
     * A due date in the past is refused after the time is picked, the date label keeps its old
     * text, and the task is then created with a null due date.
     */
    @Test
    public void aPastDueDateIsRefusedAndTheTaskIsCreatedWithout() {
        String n = unique("ed");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        start(owner);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> creator() != null && creator().getView() != null, 5000));
        View form = creator().getView();
        ((EditText) form.findViewById(R.id.description_et)).setText("No date");
        String before = ((TextView) form.findViewById(R.id.date_tv)).getText().toString();

        Hive.click(form.findViewById(R.id.date_cv));
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 3000));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // One year below the current year makes the picked day past whatever today is.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.JANUARY, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 3000));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> dialogText().equals("The due date must be in the future."), 3000));
        assertEquals(before, ((TextView) form.findViewById(R.id.date_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        Hive.click(form.findViewById(R.id.create_bt));
        // The form closing and the row appearing together show the create call finished; the row's
        // task id then finds the stored task.
        assertTrue(app.until(() -> creator() == null && item("No date") != null, 10000));
        assertTrue(Hive.findTask(owner, item("No date").getTaskId()).get("dueDate").isJsonNull());
    }

    /**
     * While the owner's editor is open, the member removes the location on the server. The next
     * save from the owner must send the new description without putting the old location back.
     */
    @Test
    public void aLocationAnotherUserRemovedIsNotSentBackWithTheNextSave() {
        String n = unique("er");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        int id = Hive.addTask(member, "\"description\":\"Shared\",\"taskLocation\":"
                + "{\"latitude\":40.18,\"longitude\":44.51,\"address\":\"Main square\"}").get("taskId").getAsInt();
        start(owner);

        EditTaskFragment edit = open("Shared");
        AppDriver.call("POST", "tasks/update", member[0], "{\"taskId\":" + id + ",\"taskLocation\":null}");
        // The "Task updated" dialog shows that the member's change reached the open editor before
        // the owner edits and saves.
        assertTrue(app.until(() -> dialogText().equals("Task updated"), 5000));
        shownDialog().dismiss();
        ((EditText) edit.getView().findViewById(R.id.description_et)).setText("Shared and edited");
        Hive.click(edit.getView().findViewById(R.id.save_changes_bt));
        assertTrue(app.until(() -> editor() == null, 10000));
        assertEquals("Shared and edited", Hive.findTask(owner, id).get("description").getAsString());
        assertTrue(Hive.findTask(owner, id).get("taskLocation").isJsonNull());
    }

    /**
     * The member changes only the description while the owner has unsaved location info in the
     * field. The field keeps the owner's text, and the save stores it.
     */
    @Test
    public void anUnsavedLocationInfoEditSurvivesAnotherUsersChange() {
        String n = unique("ei");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        int id = Hive.addTask(member, "\"description\":\"Meet\",\"taskLocation\":{\"latitude\":40.18,"
                + "\"longitude\":44.51,\"address\":\"Main square\",\"additionalInfo\":\"Gate 2\"}").get("taskId").getAsInt();
        start(owner);

        EditTaskFragment edit = open("Meet");
        EditText info = edit.getView().findViewById(R.id.location_info_et);
        assertEquals("Gate 2", info.getText().toString());
        info.setText("Gate 3");
        AppDriver.call("POST", "tasks/update", member[0], "{\"taskId\":" + id + ",\"description\":\"Meet at noon\"}");
        assertTrue(app.until(() -> dialogText().equals("Task updated"), 5000));
        shownDialog().dismiss();
        assertEquals("Gate 3", info.getText().toString());
        Hive.click(edit.getView().findViewById(R.id.save_changes_bt));
        assertTrue(app.until(() -> editor() == null, 10000));
        assertEquals("Gate 3", Hive.findTask(owner, id).getAsJsonObject("taskLocation").get("additionalInfo").getAsString());
    }

    /**
     * Looks up the create form by its tag in the main screen's fragments; null means the form is
     * closed, which the tests use to tell that a create finished.
     */
    private CreateTaskFragment creator() {
        return (CreateTaskFragment) main.getSupportFragmentManager().findFragmentByTag(CreateTaskFragment.TAG);
    }

    /**
     * The stored 14:30 shows on the row as 02:30 PM, and priority 2 shows as Medium. Choosing Low
     * in the editor and saving must store 1 and keep the due time to the minute.
     */
    @Test
    public void theDueDateShowsInLocalTimeAndPriorityIsSavedByItsId() {
        String n = unique("ep");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        int id = Hive.addTask(owner, "\"description\":\"Dated\",\"priority\":2,\"dueDate\":\"2031-03-05T14:30:00.00\"")
                .get("taskId").getAsInt();
        start(owner);
        assertTrue(app.until(() -> row("Dated") != null, 10000));
        assertEquals("Mar 5", ((TextView) row("Dated").findViewById(R.id.date_tv)).getText().toString());
        assertEquals("02:30 PM", ((TextView) row("Dated").findViewById(R.id.time_tv)).getText().toString());
        assertEquals("Medium", ((TextView) row("Dated").findViewById(R.id.priority_tv)).getText().toString());

        EditTaskFragment edit = open("Dated");
        View form = edit.getView();
        // The editor shows the full date as day.month.year with the same 12-hour time as the row.
        assertEquals("05.03.2031 02:30 PM", ((TextView) form.findViewById(R.id.date_tv)).getText().toString());
        Hive.click(form.findViewById(R.id.priority_cv));
        PopupMenu priority = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's own listener is called with the Low item, as a tap on that item would.
        shadowOf(priority).getOnMenuItemClickListener().onMenuItemClick(priority.getMenu().findItem(R.id.low));
        Hive.click(form.findViewById(R.id.save_changes_bt));
        assertTrue(app.until(() -> editor() == null, 10000));
        // Low is stored as 1 although the row showed a label, so the saved value is the priority's
        // id, while the due date keeps its minute.
        assertEquals(1, Hive.findTask(owner, id).get("priority").getAsInt());
        assertTrue(Hive.findTask(owner, id).get("dueDate").getAsString().startsWith("2031-03-05T14:30"));
        // The row is polled until its label reads Low, since the list refreshes after the editor
        // closes.
        assertTrue(app.until(() -> row("Dated") != null
                && ((TextView) row("Dated").findViewById(R.id.priority_tv)).getText().toString().equals("Low"), 5000));
    }
}
