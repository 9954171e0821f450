/*
 * Runs seven scenarios end to end, each with its own owner from a unique prefix. Each seeds tasks
 * through server calls, starts the app as the owner, acts on views or fragments directly, then
 * polls with app.until until the adapter and the task read back with Hive.findTask agree. Picker
 * screens are not driven. Their answers come in through the create presenter's RxBus, dialog
 * shadows and onActivityResult. Edit-screen actions are invoked with RoboMenuItem. Waiting for a
 * fragment to leave its tag confirms that the screen closed after its action.
 */
package com.syrorio.behive.ui.tasks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.ui.maintabs.Hive;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1-D7: the task list, quick add, full create, open and edit, complete/reopen/delete, filter, check in/out. */
public class TasksJobTest extends TaskScreens {


    @Test
    public void d1ListShowsIncompleteFirstWithBadgesAndFollowsAnotherUsersChanges() {
        String n = unique("d1");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        // The owner's task is set to status 5 and the member adds one, so there is one complete
        // task and one the owner has not opened.
        int done = Hive.addTask(owner, "\"description\":\"Done one\"").get("taskId").getAsInt();
        AppDriver.call("POST", "tasks/setstatus", owner[0], "{\"taskId\":" + done + ",\"status\":5}");
        Hive.addTask(member, "\"description\":\"Fresh from member\"");

        start(owner);
        assertTrue(app.until(() -> item("Done one") != null && item("Fresh from member") != null, 10000));
        // The incomplete task comes first and the complete one last.
        assertFalse(items().get(0).isCompleted());
        assertTrue(items().get(items().size() - 1).isCompleted());
        // The left_v view must show on the member's new row and stay hidden on the owner's own
        // done task.
        assertTrue("unseen mark", app.until(() -> row("Fresh from member") != null
                && row("Fresh from member").findViewById(R.id.left_v).getVisibility() == View.VISIBLE, 5000));
        assertTrue(row("Done one").findViewById(R.id.left_v).getVisibility() != View.VISIBLE);

        // While the list is on screen, the member adds, renames and deletes a task through the
        // server, and the owner's list must follow each change with no action in the app. The
        // assertion messages name the step that timed out.
        int live = Hive.addTask(member, "\"description\":\"Live add\"").get("taskId").getAsInt();
        assertTrue("addTask", app.until(() -> item("Live add") != null, 10000));
        AppDriver.call("POST", "tasks/update", member[0], "{\"taskId\":" + live + ",\"description\":\"Live edited\"}");
        assertTrue("updateTask", app.until(() -> item("Live edited") != null && item("Live add") == null, 10000));
        AppDriver.call("POST", "tasks/delete?taskId=" + live, member[0], null);
        assertTrue("deleteTask", app.until(() -> item("Live edited") == null, 10000));
    }

    @Test
    public void d2QuickAddCreatesAMediumTaskAndListsIt() {
        String n = unique("d2");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        TasksFragment tasks = start(owner);
        EditText field = tasks.getView().findViewById(R.id.description_et);
        // The spaces around the text must be trimmed, since the saved description is expected as
        // "Quick one".
        field.setText("  Quick one  ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(app.until(() -> item("Quick one") != null, 10000));
        // The field is cleared once the task is saved.
        assertEquals("", field.getText().toString());
        JsonObject saved = Hive.findTask(owner, item("Quick one").getTaskId());
        assertEquals("Quick one", saved.get("description").getAsString());
        // A quick add is expected to store priority 2.
        assertEquals(2, saved.get("priority").getAsInt());
    }

    @Test
    public void d3FullCreateSendsEveryFieldWithPhotoAndLocation() throws Exception {
        String n = unique("d3");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        // The first workspace of the owner's branch is read from the server so its id and name can
        // be fed into the picker answer and checked later.
        JsonObject ws = Hive.list("workspaces/list?branchId=" + owner[3], owner[0]).get(0).getAsJsonObject();
        start(owner);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> create() != null && create().getView() != null, 5000));
        View form = create().getView();
        ((EditText) form.findViewById(R.id.description_et)).setText("Full task");

        // The latest popup menu is the one just opened. Its listener is called with the high item
        // directly, which is expected to store priority 3.
        Hive.click(form.findViewById(R.id.priority_cv));
        PopupMenu priority = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(priority).getOnMenuItemClickListener().onMenuItemClick(priority.getMenu().findItem(R.id.high));

        Hive.click(form.findViewById(R.id.assignee_cv));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(AddMembersFragment.TAG) != null, 5000));
        // The members screen only has to open. It is popped at once, and its answer is sent on the
        // bus instead.
        main.getSupportFragmentManager().popBackStackImmediate();
        // The bus is taken two levels deep, from the create fragment's presenter.
        RxBus bus = Hive.field(Hive.field(create(), "presenter"), "bus");
        // the pickers' answers, as they send them
        bus.sendMembersList(new MembersListDto(65, Collections.singletonList(new User.UserBuilder().setUserId(member[2])
                .setFirstName(n + "m").setLastName("Tester").build())));
        bus.sendWorkspaceList(new WorkspaceListDto(92, Collections.singletonList(
                new Workspace(ws.get("workspaceId").getAsInt(), ws.get("name").getAsString(), "E"))));
        // The assignee label must pick up the member's first name from the sent User.
        assertTrue(app.until(() -> ((TextView) form.findViewById(R.id.assignee_tv)).getText().toString().contains(n + "m"), 5000));

        // Choosing a date opens the time picker next. Calendar months count from 0, so MARCH with
        // day 5 in year Y+1 shows as "05.03.Y+1" and is saved as "Y+1-03-05T14:30". Using next
        // year keeps the due date ahead of now.
        Hive.click(form.findViewById(R.id.date_cv));
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 3000));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        date.updateDate(nextYear, Calendar.MARCH, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 3000));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> ((TextView) form.findViewById(R.id.date_tv)).getText().toString().contains("05.03." + nextYear), 3000));

        // Writes a real 800x400 JPEG at quality 90 to a temp file, so the fragment gets a readable
        // image. Choosing it hides choose_img_cv.
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        create().onImageSelected(Uri.fromFile(photo));
        assertTrue(app.until(() -> form.findViewById(R.id.choose_img_cv).getVisibility() == View.GONE, 5000));

        // the location picker's answer
        create().onActivityResult(CreateTaskFragment.REQUEST_CODE_SELECT_LOCATION, android.app.Activity.RESULT_OK,
                new Intent().putExtra("latitude", 40.18).putExtra("longitude", 44.51).putExtra("location_name", "Main square"));
        ((EditText) form.findViewById(R.id.location_info_et)).setText("Gate 2");

        Hive.click(form.findViewById(R.id.create_bt));
        // The form leaving its tag and the task appearing in the list show that create finished.
        assertTrue(app.until(() -> create() == null && item("Full task") != null, 10000));
        JsonObject saved = Hive.findTask(owner, item("Full task").getTaskId());
        assertEquals(3, saved.get("priority").getAsInt());
        assertEquals(member[2], saved.getAsJsonArray("assignees").get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals(ws.get("workspaceId").getAsInt(), saved.getAsJsonArray("workspaces").get(0).getAsInt());
        assertTrue(saved.get("dueDate").getAsString().startsWith(nextYear + "-03-05T14:30"));
        // The photo becomes exactly one attachment, stored as a URL string.
        assertEquals(1, saved.getAsJsonArray("attachments").size());
        assertTrue(saved.getAsJsonArray("attachments").get(0).getAsString().startsWith("http"));
        JsonObject location = saved.getAsJsonObject("taskLocation");
        // The picker's location_name is saved as address, and the typed note as additionalInfo.
        assertEquals("Main square", location.get("address").getAsString());
        assertEquals("Gate 2", location.get("additionalInfo").getAsString());
        // Latitude must match within 1e-9.
        assertEquals(40.18, location.get("latitude").getAsDouble(), 1e-9);
    }

    /**
     * Null when the create form is not shown, which the waits use as the sign it closed.
     */
    private CreateTaskFragment create() {
        return (CreateTaskFragment) main.getSupportFragmentManager().findFragmentByTag(CreateTaskFragment.TAG);
    }

    @Test
    public void d4OpeningMarksTheTaskSeenAndSavingSendsTheEdit() {
        String n = unique("d4");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        // The member creates the task, so it is on the owner's badge list until the owner opens
        // it.
        int id = Hive.addTask(member, "\"description\":\"Please look\"").get("taskId").getAsInt();
        start(owner);
        assertTrue(taskBadges(owner).contains(id));

        EditTaskFragment edit = open("Please look");
        // Opening the task must remove it from the badges within 5 s.
        assertTrue("TaskSetSeen", app.until(() -> !taskBadges(owner).contains(id), 5000));
        ((EditText) edit.getView().findViewById(R.id.description_et)).setText("Looked at");
        Hive.click(edit.getView().findViewById(R.id.save_changes_bt));
        assertTrue(app.until(() -> editor() == null && item("Looked at") != null, 10000));
        // The server holds the edited description.
        assertEquals("Looked at", Hive.findTask(owner, id).get("description").getAsString());
    }


    @Test
    public void d5CompleteReopenAndDelete() {
        String n = unique("d5");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        int id = Hive.addTask(owner, "\"description\":\"Lifecycle\"").get("taskId").getAsInt();
        start(owner);

        // Completing closes the editor and must reach the server as status 5 and the list as
        // completed.
        open("Lifecycle").onMenuItemClick(new RoboMenuItem(R.id.action_complete_task));
        assertTrue(app.until(() -> editor() == null, 5000));
        assertTrue(app.until(() -> Hive.findTask(owner, id).get("status").getAsInt() == 5, 5000));
        assertTrue(app.until(() -> item("Lifecycle") != null && item("Lifecycle").isCompleted(), 5000));

        open("Lifecycle").onMenuItemClick(new RoboMenuItem(R.id.action_reopen));
        assertTrue(app.until(() -> editor() == null, 5000));
        // No polling here: status 1 must already be on the server once the editor has closed.
        assertEquals(1, Hive.findTask(owner, id).get("status").getAsInt());
        assertTrue(app.until(() -> item("Lifecycle") != null && !item("Lifecycle").isCompleted(), 5000));

        open("Lifecycle").onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        assertTrue(app.until(() -> editor() == null && item("Lifecycle") == null, 5000));
        // findTask gives null for a deleted id.
        assertNull(Hive.findTask(owner, id));
    }

    @Test
    public void d6FilterShowsOnlyCompleteTasks() {
        String n = unique("d6");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        Hive.addTask(owner, "\"description\":\"Open task\"");
        int closed = Hive.addTask(owner, "\"description\":\"Closed task\"").get("taskId").getAsInt();
        AppDriver.call("POST", "tasks/setstatus", owner[0], "{\"taskId\":" + closed + ",\"status\":5}");
        start(owner);
        assertTrue(app.until(() -> item("Open task") != null, 10000));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertTrue(app.until(() -> filter() != null && filter().getView() != null, 5000));
        Hive.click(filter().getView().findViewById(R.id.only_complete_tv));
        Hive.click(filter().getView().findViewById(R.id.done));
        // With only complete chosen, the list swaps to the closed task, and the size check below
        // rules out anything else.
        assertTrue(app.until(() -> filter() == null && item("Closed task") != null && item("Open task") == null, 10000));
        assertEquals(1, items().size());
    }

    /**
     * Null when the filter screen is not shown.
     */
    private FilterFragment filter() {
        return (FilterFragment) main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG);
    }

    @Test
    public void d7CheckInAndOutOfTheTaskLocation() {
        String n = unique("d7");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        // The task is seeded with a location, so the check-in action has one to check in to.
        int id = Hive.addTask(owner, "\"description\":\"On site\",\"taskLocation\":"
                + "{\"latitude\":40.18,\"longitude\":44.51,\"address\":\"Main square\"}").get("taskId").getAsInt();
        start(owner);

        open("On site").onMenuItemClick(new RoboMenuItem(R.id.action_checkin_checkout));
        assertTrue(app.until(() -> shownDialog() != null, 3000));
        // Confirming the dialog sends the check-in, which is then read back from the location
        // list.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> checkedIn(owner, id), 5000));
        // The editor stays open after a check-in, unlike complete or delete, so the test pops it
        // itself before looking at the row.
        assertTrue(app.until(() -> editor().getView() != null, 1000));
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(app.until(() -> row("On site") != null
                && row("On site").findViewById(R.id.location_icon).getVisibility() == View.VISIBLE, 5000));

        open("On site").onMenuItemClick(new RoboMenuItem(R.id.action_checkin_checkout));
        // The same menu action now shows a dialog whose positive button text contains "out", and
        // confirming it checks the owner out.
        assertTrue(app.until(() -> shownDialog() != null && shownDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .getText().toString().contains("out"), 3000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> !checkedIn(owner, id), 5000));
    }

}
