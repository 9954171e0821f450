/*
 * Tests a member's profile reached from Manage members › Contacts and the owner's actions on it:
 * changing the role, adding the member to a workspace, opening a member without a last name, and
 * removal. hive creates an owner and a member who joins with a given role and must run before
 * openProfile, which finds the member's row by memberName, taps it to reveal the info button and
 * taps that, setting shell on the way. profile() then reads the fragment from shell by tag, and
 * each outcome is checked on screen and through a backend call.
 */
package com.syrorio.behive.ui.managemembers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job I2: a member's profile and the admin actions on it. */
public class ProfileJobTest extends AppTestBase {

    /**
     * Holds [access, refresh, userId, branchId] of the hive's owner; index 3 is the hive id in the
     * backend checks.
     */
    private String[] owner;
    /**
     * Same layout as owner; member[2] is the user id given to the role and detail queries.
     */
    private String[] member;
    /**
     * The text openProfile looks for in the contacts rows.
     */
    private String memberName;
    /**
     * Set by openProfile; profile() needs it, so profile() returns nothing useful before
     * openProfile.
     */
    private MainTabsActivity shell;

    /** Signs the viewer in, opens Manage members › Contacts and the member's profile through the row's info button. */
    private UserProfileFragment openProfile(String[] viewer) {
        AppDriver.storeSession(viewer);
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
        ManageMembersFragment members = Hive.membersTab(app, shell);
        ContactsFragment contacts = Hive.child(app, members.getChildFragmentManager(), ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Hive.row(list, memberName) != null, 10000));
        // The info button is tapped only after the row itself has been tapped to reveal it.
        Hive.row(list, memberName).findViewById(R.id.linear_layout).performClick();
        app.until(() -> Hive.row(list, memberName).findViewById(R.id.info_iv).isShown(), 3000);
        // Advances the fake clock so the info tap is not discarded as a double click.
        Hive.later();
        Hive.row(list, memberName).findViewById(R.id.info_iv).performClick();
        assertTrue(app.until(() -> profile() != null && profile().getView() != null, 5000));
        return profile();
    }

    /**
     * Returns null once the fragment is no longer held under its tag, which the removal test
     * relies on.
     */
    private UserProfileFragment profile() {
        return (UserProfileFragment) shell.getSupportFragmentManager().findFragmentByTag(UserProfileFragment.TAG);
    }

    /**
     * memberRole becomes the branchRoleId the owner grants when accepting the member's join
     * request.
     */
    private void hive(int memberRole) {
        String ownerName = unique("i2owner");
        memberName = unique("i2member");
        owner = AppDriver.newUserWithHive(ownerName, "Hive " + ownerName);
        member = Hive.member(owner, memberName, memberRole);
    }

    /**
     * Presses the positive button of the latest dialog, so it must follow the step that opened the
     * confirmation.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ownerChangesTheMembersRoleToAdmin() {
        hive(3);
        UserProfileFragment profile = openProfile(owner);
        TextView role = profile.getView().findViewById(R.id.role_tv);
        // A member joined with role 3 shows as "Team member".
        assertTrue(app.until(() -> role.getText().toString().contains("Team member"), 10000));

        profile.getView().findViewById(R.id.role_fl).performClick();
        app.settle(100);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The member's current role is offered but disabled in the popup.
        assertFalse(popup.getMenu().findItem(R.id.action_team_member).isEnabled());
        // Runs the popup's item listener directly with the admin item instead of tapping a menu
        // view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_company_admin));
        confirm();
        // The backend must hold role 2 for the member before the label is checked.
        assertTrue(app.until(() -> Hive.role(owner, member[2], owner[3]) == 2, 10000));
        assertTrue(role.getText().toString().contains("Company admin"));
    }

    @Test
    public void adminAddsTheMemberToAWorkspace() {
        hive(3);
        String ws = unique("i2ws");
        // The workspace is created before the profile opens, so the picker can list it.
        AppDriver.call("POST", "workspaces/create", owner[0], "{\"branchId\":" + owner[3] + ",\"name\":\"" + ws + "\",\"initials\":\"W\"}");
        UserProfileFragment profile = openProfile(owner);
        // The add-workspace icon shows once the profile has loaded for an owner.
        assertTrue(app.until(() -> profile.getView().findViewById(R.id.add_workspace_img).isShown(), 10000));
        Hive.later();
        profile.getView().findViewById(R.id.add_workspace_fl).performClick();
        // Polls until the picker fragment has a view and a row with the workspace's name.
        assertTrue(app.until(() -> {
            AddWorkspaceFragment f = (AddWorkspaceFragment) shell.getSupportFragmentManager().findFragmentByTag(AddWorkspaceFragment.TAG);
            return f != null && f.getView() != null && Hive.row(f.getView().findViewById(R.id.items_view), ws) != null;
        }, 10000));
        AddWorkspaceFragment picker = (AddWorkspaceFragment) shell.getSupportFragmentManager().findFragmentByTag(AddWorkspaceFragment.TAG);
        Hive.row(picker.getView().findViewById(R.id.items_view), ws).performClick();
        Hive.later();
        // Advances the clock between the row tap and Done so the second tap is not taken for a
        // double click.
        picker.getView().findViewById(R.id.done).performClick();

        TextView workspaces = profile.getView().findViewById(R.id.workspace_tv);
        assertTrue(app.until(() -> workspaces.getText().toString().contains(ws), 10000));
        JsonArray wsOfMember = AppDriver.call("GET", "account/userdetail?userId=" + member[2] + "&branchId=" + owner[3], owner[0], null)
                .getAsJsonArray("workspaces");
        // The check is a text search over the serialised workspaces array for the unique workspace
        // name.
        assertTrue(wsOfMember.toString().contains(ws));
    }

    @Test
    public void ownerOpensTheProfileOfAMemberWithoutALastName() {
        hive(3);
        // Empties the member's last name through the backend before the profile is opened.
        AppDriver.call("POST", "account/update", member[0], "{\"lastName\":\"\"}");
        UserProfileFragment profile = openProfile(owner);
        TextView initial = profile.getView().findViewById(R.id.initial_tv);
        // The profile must still open and show the initial "I" when the last name is empty.
        assertTrue(app.until(() -> initial.getText().toString().equals("I"), 10000));
    }

    @Test
    public void ownerRemovesTheMemberFromTheHive() {
        hive(3);
        UserProfileFragment profile = openProfile(owner);
        assertTrue(app.until(() -> profile.getView().findViewById(R.id.menu).isShown(), 10000));
        profile.getView().findViewById(R.id.menu).performClick();
        app.settle(100);
        // The menu opens a sheet as the latest dialog; its first list is found by walking the
        // sheet's views.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> items = find(sheet.getWindow().getDecorView(), AdapterView.class);
        // The sheet's first item leads to the confirmation this test accepts to remove the member.
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        app.settle(100);
        confirm();
        // The profile must close, either gone from the fragment manager or detached.
        assertTrue(app.until(() -> profile() == null || !profile().isAdded(), 10000));
        // Hive.role answers 0 when the user holds no role in the hive.
        assertEquals(0, Hive.role(owner, member[2], owner[3]));
    }

    /**
     * Depth-first search that returns the first view of the class, the root included, or null when
     * none matches.
     */
    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
