/*
 * Checks rules seen in the workspace list: which users see the edit, leave and delete part of a
 * row's menu, and whether member counts and rows follow changes made through the backend while the
 * app runs. Each test makes its own owner and hive, seeds members and workspaces, and starts the
 * app as the user under test. The list helper waits for a row, then editPart and count read one
 * row's menu or member count. Changes from other sessions are made through AppDriver calls, and
 * the screen is polled until it matches.
 */
package com.syrorio.behive.ui.workspace;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules under the workspace jobs: who may edit or delete, and member counts kept live. */
public class WorkspaceRulesTest extends AppTestBase {

    /**
     * Opens the Workspaces tab, finds its fragment by tag, and returns the list once the named row
     * appears.
     */
    private RecyclerView list(MainTabsActivity main, String row) {
        Ui.openTab(app, main, "Workspaces");
        RecyclerView list = Ui.fragment(main, WorkspaceFragment.TAG).getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(list, row) != null, 10000));
        return list;
    }

    /** Visibility of the edit / leave / delete part of a row's menu. */
    private int editPart(RecyclerView list, String row) {
        // Without the reset, Ui.dialog could return a menu from an earlier call. Dismissing at the
        // end leaves no menu open for the next call.
        ShadowDialog.reset();
        Ui.row(list, row).findViewById(R.id.menu_options).performClick();
        Dialog menu = Ui.dialog();
        int visibility = menu.findViewById(R.id.linear).getVisibility();
        menu.dismiss();
        return visibility;
    }

    /**
     * Reads the row's member count text exactly as shown, for example "3 members".
     */
    private String count(RecyclerView list, String row) {
        return ((TextView) Ui.row(list, row).findViewById(R.id.members_count_tv)).getText().toString();
    }

    @Test
    public void aPlainMemberIsOfferedNoEditLeaveOrDelete() {
        String name = unique("wr1");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(owner, name + "bob");
        Ui.workspace(owner, "Hold " + name, bob[2]);
        // The app runs as bob, who was added as a member and did not create the workspace.
        MainTabsActivity main = Ui.start(app, bob);
        RecyclerView list = list(main, "Hold " + name);
        assertEquals(View.GONE, editPart(list, "Hold " + name));
    }

    @Test
    public void theOwnerMayEditAWorkspaceButNotTheEmergencyOne() {
        String name = unique("wr2");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        Ui.workspace(owner, "Bay " + name);
        MainTabsActivity main = Ui.start(app, owner);
        RecyclerView list = list(main, "Bay " + name);
        // The owner's list is expected to hold a row named "911" as well. The test waits for it
        // before reading its menu.
        assertTrue(app.until(() -> Ui.row(list, "911") != null, 5000));
        assertEquals(View.VISIBLE, editPart(list, "Bay " + name));
        assertEquals(View.GONE, editPart(list, "911"));
    }

    @Test
    public void theMemberCountFollowsMembersAddedAndRemovedElsewhere() {
        String name = unique("wr3");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(owner, name + "bob");
        String[] cay = Ui.member(owner, name + "cay");
        String[] dan = Ui.member(owner, name + "dan");
        int id = Ui.workspace(owner, "Wharf " + name, bob[2]).get("workspaceId").getAsInt();
        // dan's session starts before dan is added, so the row reaches dan's list only after the
        // backend add below.
        MainTabsActivity main = Ui.start(app, dan);
        AppDriver.call("POST", "workspaces/roles/users/workspace/add/list", owner[0],
                "{\"workspaceId\":" + id + ",\"userAndRoles\":[{\"userId\":\"" + dan[2] + "\",\"workspaceRoleId\":2}]}");
        RecyclerView list = list(main, "Wharf " + name);
        // Owner, bob and dan give 3. Adding cay makes 4, and removing bob brings it back to 3.
        assertEquals("3 members", count(list, "Wharf " + name));

        AppDriver.call("POST", "workspaces/roles/users/workspace/add/list", owner[0],
                "{\"workspaceId\":" + id + ",\"userAndRoles\":[{\"userId\":\"" + cay[2] + "\",\"workspaceRoleId\":2}]}");
        // No refresh is triggered, so the count must update on its own within the wait.
        assertTrue(app.until(() -> "4 members".equals(count(list, "Wharf " + name)), 10000));

        AppDriver.call("POST", "workspaces/roles/remove/all", owner[0], "{\"workspaceId\":" + id + ",\"userId\":\"" + bob[2] + "\"}");
        assertTrue(app.until(() -> "3 members".equals(count(list, "Wharf " + name)), 10000));
    }

    @Test
    public void aMemberRemovedElsewhereLosesTheRow() {
        String name = unique("wr4");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(owner, name + "bob");
        int id = Ui.workspace(owner, "Slip " + name, bob[2]).get("workspaceId").getAsInt();
        // bob runs the app. The owner removes bob through the backend, and bob's list must drop
        // the row without any tap.
        MainTabsActivity main = Ui.start(app, bob);
        RecyclerView list = list(main, "Slip " + name);
        AppDriver.call("POST", "workspaces/roles/remove/all", owner[0], "{\"workspaceId\":" + id + ",\"userId\":\"" + bob[2] + "\"}");
        assertTrue(app.until(() -> Ui.row(list, "Slip " + name) == null, 10000));
    }
}
