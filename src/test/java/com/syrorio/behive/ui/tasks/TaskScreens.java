/*
 * Gives the task UI tests a shared start and ways to inspect the screen. start stores the session,
 * launches the app and blocks until MainTabsActivity and its TasksFragment finish the first load.
 * It also sets main, which every fragment, item and row lookup dereferences, so start must run
 * before any of them. Lookups find fragments by tag, read the adapter's items or scan the
 * RecyclerView's attached rows. The static helpers read Robolectric's latest dialog or query the
 * server for badges and check-in state.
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

/** Test support for the task tests: the app started on the tasks tab, its list, rows and the edit screen. */
public abstract class TaskScreens extends AppTestBase {

    @Before
    public void tapsOn() {
        Hive.tapsOn();
    }

    /**
     * Null until start runs.
     */
    protected MainTabsActivity main;

    protected TasksFragment start(String[] session) {
        AppDriver.storeSession(session);
        app.launch(null);
        main = app.waitFor(MainTabsActivity.class, 20000);
        // The first load counts as done once the fragment has a view and its progress view is not
        // visible. The activity gets 20 s and this wait 15 s.
        assertTrue(app.until(() -> list() != null && list().getView() != null
                && list().getView().findViewById(R.id.progress).getVisibility() != View.VISIBLE, 15000));
        Hive.tick();
        return list();
    }

    /**
     * Null until a fragment has been added under this tag.
     */
    protected TasksFragment list() {
        return (TasksFragment) main.getSupportFragmentManager().findFragmentByTag(TasksFragment.TAG);
    }

    protected List<Task> items() {
        com.syrorio.behive.ui.tasks.adapter.TaskAdapter a = Hive.field(list(), "adapter");
        // An unset adapter yields an empty list, so polling item before the first load gives null
        // instead of throwing.
        return a == null ? Collections.emptyList() : a.getItems();
    }

    /**
     * Exact match on description. Null means not listed, which tests poll for after deletes and
     * filters.
     */
    protected Task item(String description) {
        for (Task t : items()) if (description.equals(t.getDescription())) return t;
        return null;
    }

    /**
     * Only the RecyclerView's current children are searched, so a task that is in the adapter but
     * not laid out gives null. Children without a description_tv are skipped.
     */
    protected View row(String description) {
        RecyclerView rv = list().getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.description_tv);
            if (tv != null && description.equals(tv.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Waits for the row, clicks it, waits for the edit fragment's view, then settles 300 ms before
     * returning the editor.
     */
    protected EditTaskFragment open(String description) {
        assertTrue(app.until(() -> row(description) != null, 10000));
        Hive.tick();
        row(description).performClick();
        assertTrue(app.until(() -> editor() != null && editor().getView() != null, 5000));
        app.settle(300);
        return editor();
    }

    protected EditTaskFragment editor() {
        return (EditTaskFragment) main.getSupportFragmentManager().findFragmentByTag(EditTaskFragment.TAG);
    }

    /** The message of the alert on screen, or "" when none is shown. */
    protected static String dialogText() {
        AlertDialog d = shownDialog();
        TextView t = d == null ? null : d.findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    /**
     * Only the latest dialog is checked. If it is not an AlertDialog or is no longer showing, the
     * result is null, even when an older alert is up.
     */
    protected static AlertDialog shownDialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /**
     * Returns the taskIds of the badges query for the user's branch (index 3), sent with the
     * user's index-0 value.
     */
    protected static List<Integer> taskBadges(String[] user) {
        JsonArray ids = AppDriver.call("GET", "badges?branchId=" + user[3], user[0], null).getAsJsonArray("taskIds");
        List<Integer> out = new java.util.ArrayList<>();
        for (JsonElement e : ids) out.add(e.getAsInt());
        return out;
    }

    /**
     * Returns isChecked of the first location entry with this taskId. A task with no entry also
     * gives false, so callers cannot tell it from checked out.
     */
    protected static boolean checkedIn(String[] user, int taskId) {
        for (JsonElement e : Hive.list("task/location/list?branchId=" + user[3], user[0])) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("taskId").getAsInt() == taskId) return o.get("isChecked").getAsBoolean();
        }
        return false;
    }
}
