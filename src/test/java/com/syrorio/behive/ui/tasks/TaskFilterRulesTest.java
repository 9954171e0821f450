/*
 * Checks the task-list rules against the server. Each test makes a fresh owner with a hive under a
 * unique prefix, seeds tasks through AppDriver and Hive calls, then opens the app as that owner
 * with start from TaskScreens. One test calls the TaskInteractor taken from the list presenter, so
 * the filter rules are checked without the UI. The others watch the adapter's items while driving
 * the filter screen, the presenter's RxBus or the quick-add field. Results are compared as sets of
 * descriptions, so only membership counts, except where the paging test walks the adapter order
 * itself.
 */
package com.syrorio.behive.ui.tasks;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.dto.FilterConfigDto;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.ui.maintabs.Hive;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rules of the task list: what each filter asks the server for, the order of a page, paging, and where a quick-added task goes. */
public class TaskFilterRulesTest extends TaskScreens {

    /**
     * A TreeSet makes comparisons ignore order, and two tasks sharing a description would count
     * once.
     */
    private static Set<String> names(List<Task> tasks) {
        Set<String> out = new TreeSet<>();
        for (Task t : tasks) out.add(t.getDescription());
        return out;
    }

    private static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    /**
     * A User with only its id set, which is all the user filter is given here.
     */
    private static User user(String id) {
        return new User.UserBuilder().setUserId(id).build();
    }

    @Test
    public void eachFilterAsksForItsOwnTasks() {
        // In the session arrays, index 0 is passed to every server call after the path, index 2 is
        // the user id used in assigneeIds, and index 3 is the branch id of list queries.
        String n = unique("fr");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        // Seeds an open task, one with a passed due date, one set to status 5 so ONLY_COMPLETE
        // returns it, and one assigned to the member.
        Hive.addTask(owner, "\"description\":\"Open\"");
        Hive.addTask(owner, "\"description\":\"Late\",\"dueDate\":\"2020-01-02T10:00:00.00\"");
        int done = Hive.addTask(owner, "\"description\":\"Done\"").get("taskId").getAsInt();
        AppDriver.call("POST", "tasks/setstatus", owner[0], "{\"taskId\":" + done + ",\"status\":5}");
        Hive.addTask(owner, "\"description\":\"Theirs\",\"assigneeIds\":[\"" + member[2] + "\"]");
        start(owner);
        // getTasks is called directly with page 1 and size 20, enough for all four tasks on one
        // page.
        TaskInteractor tasks = Hive.field(list().presenter, "taskInteractor");

        FilterConfig f = new FilterConfig();
        // A new FilterConfig returns all four, so its defaults narrow nothing.
        assertEquals(set("Open", "Late", "Done", "Theirs"), names(tasks.getTasks(1, 20, f).blockingGet()));
        f.setFilterStatus(TaskFilterStatus.OVERDUE);
        assertEquals(set("Late"), names(tasks.getTasks(1, 20, f).blockingGet()));
        f.setFilterStatus(TaskFilterStatus.ONLY_INCOMPLETE);
        // Late is missing although it is not done: an overdue task comes back under OVERDUE, not
        // ONLY_INCOMPLETE.
        assertEquals(set("Open", "Theirs"), names(tasks.getTasks(1, 20, f).blockingGet()));
        f.setFilterStatus(TaskFilterStatus.ONLY_COMPLETE);
        assertEquals(set("Done"), names(tasks.getTasks(1, 20, f).blockingGet()));

        f.setFilterStatus(TaskFilterStatus.ALL);
        f.setUsers(Collections.singletonList(user(member[2])));
        assertEquals(set("Theirs"), names(tasks.getTasks(1, 20, f).blockingGet()));
        // The chosen user stays set, yet Theirs drops out and the three unassigned tasks return,
        // so unassigned replaces the user choice rather than adding to it.
        f.setUnassigned(true);
        assertEquals(set("Open", "Late", "Done"), names(tasks.getTasks(1, 20, f).blockingGet()));
    }

    @Test
    public void theListShowsLateTasksAsOverdueAndUnassignedFilterDropsChosenUsers() {
        String n = unique("fu");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        Hive.addTask(owner, "\"description\":\"Nobody's\",\"dueDate\":\"2020-01-02T10:00:00.00\"");
        Hive.addTask(owner, "\"description\":\"Member's\",\"assigneeIds\":[\"" + member[2] + "\"]");
        start(owner);
        assertTrue(app.until(() -> item("Nobody's") != null && item("Member's") != null, 10000));
        // The list gives the past-due, unassigned task the OVERDUE TaskStatus.
        assertEquals(com.syrorio.behive.data.model.clean.task.TaskStatus.OVERDUE, item("Nobody's").getStatus());

        // Sends a filter straight through the presenter's bus, without opening the filter screen.
        RxBus bus = Hive.field(list().presenter, "bus");
        FilterConfigDto dto = new FilterConfigDto(62, TaskFilterStatus.ALL,
                new ArrayList<>(Collections.singletonList(user(member[2]))), new ArrayList<>());
        dto.setUnassigned(true);
        bus.sendFilterConfigList(dto);
        // The same unassigned rule as above, now seen in the list.
        assertTrue(app.until(() -> item("Nobody's") != null && item("Member's") == null, 10000));
    }

    @Test
    public void aPageListsIncompleteTasksFirstAndTheNextPageFollows() {
        String n = unique("fp");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        // Marks every even index done, giving 12 complete and 11 incomplete tasks, three more than
        // a page of 20.
        for (int i = 0; i < 23; i++) {
            int id = Hive.addTask(owner, "\"description\":\"T" + i + "\"").get("taskId").getAsInt();
            if (i % 2 == 0) AppDriver.call("POST", "tasks/setstatus", owner[0], "{\"taskId\":" + id + ",\"status\":5}");
        }
        start(owner);
        assertTrue(app.until(() -> items().size() == 20, 10000));
        // Any incomplete task after a complete one fails, so the page must hold all 11 incomplete
        // tasks before its 9 complete ones.
        boolean seenComplete = false;
        for (Task t : items()) {
            if (t.isCompleted()) seenComplete = true;
            else assertFalse("an incomplete task below a complete one", seenComplete);
        }
        // Page 2 adds the remaining 3, for 20 + 3 = 23.
        list().presenter.getTaskAtPage(2);
        assertTrue(app.until(() -> items().size() == 23, 10000));
        // 23 distinct descriptions show page 2 appended new tasks, not repeats.
        assertEquals(23, names(items()).size());
    }

    @Test
    public void aQuickAddOutsideTheFilterIsSavedButNotListed() {
        String n = unique("fq");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        start(owner);
        // Waits until the filter fragment has a view, since its controls are found through
        // getView.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(com.syrorio.behive.ui.tasks.filter.FilterFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(com.syrorio.behive.ui.tasks.filter.FilterFragment.TAG).getView() != null, 5000));
        android.view.View filter = main.getSupportFragmentManager().findFragmentByTag(com.syrorio.behive.ui.tasks.filter.FilterFragment.TAG).getView();
        Hive.click(filter.findViewById(R.id.only_complete_tv));
        Hive.click(filter.findViewById(R.id.done));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(com.syrorio.behive.ui.tasks.filter.FilterFragment.TAG) == null, 5000));
        app.settle(500);

        EditText field = list().getView().findViewById(R.id.description_et);
        field.setText("Hidden by filter");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The branch's first page, read from the server, holds the one task, so it was saved.
        assertTrue(app.until(() -> Hive.list("tasks/list?branchId=" + owner[3] + "&page=1&pageSize=20", owner[0]).size() == 1, 10000));
        app.settle(500);
        // Not in the adapter while only complete tasks are listed.
        assertEquals(null, item("Hidden by filter"));
        assertNotNull(field);
    }
}
