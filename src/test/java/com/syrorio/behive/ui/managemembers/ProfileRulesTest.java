/*
 * Tests which role actions a profile offers to each viewer and how the profile and contacts list
 * follow role changes made through the backend. hive creates a fresh owner and stores it in owner;
 * members join through Hive.member with a role id, and Hive.profile signs a viewer in and opens
 * the named member's profile. In these tests role 2 shows as Company admin, role 3 joins as a team
 * member and role 4 shows as Company supervisor, and outcomes are checked both on screen and with
 * Hive.role against the backend.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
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

/** Who may change which role, and how the profile and contacts follow role changes made elsewhere. */
public class ProfileRulesTest extends AppTestBase {

    /**
     * Holds [access, refresh, userId, branchId] of the current test's owner; hive sets it.
     */
    private String[] owner;

    private String[] hive() {
        String name = unique("rowner");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        return owner;
    }

    @Test
    public void anAdminMayNotEditTheOwnersRoleOrRemoveTheOwner() {
        hive();
        String adminName = unique("radmin");
        String[] admin = Hive.member(owner, adminName, 2);
        // The owner's contacts row is found by first name plus " Tester", so the first name is
        // read from the backend.
        String ownerName = AppDriver.call("GET", "account/get", owner[0], null).get("firstName").getAsString();
        UserProfileFragment profile = Hive.profile(app, admin, ownerName + " Tester");
        View root = profile.getView();
        // The add-workspace icon showing marks the profile as loaded for an admin viewer.
        assertTrue(app.until(() -> root.findViewById(R.id.add_workspace_img).isShown(), 10000));
        assertTrue(((TextView) root.findViewById(R.id.role_tv)).getText().toString().contains("Company owner"));
        assertFalse(root.findViewById(R.id.edit_role_img).isShown());
        assertFalse(root.findViewById(R.id.menu).isShown());
        root.findViewById(R.id.role_fl).performClick();
        app.settle(100);
        // No popup may open from the role tap; this holds only while no other popup has been shown
        // in the test.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() == null);
    }

    @Test
    public void aTeamMemberSeesNoAdminActionsAndNoWorkspaces() {
        hive();
        String viewerName = unique("ruser");
        String otherName = unique("rother");
        String[] viewer = Hive.member(owner, viewerName, 3);
        // The viewed member joins with role 4, which the profile shows as "Company supervisor".
        Hive.member(owner, otherName, 4);
        UserProfileFragment profile = Hive.profile(app, viewer, otherName);
        View root = profile.getView();
        TextView role = root.findViewById(R.id.role_tv);
        assertTrue(app.until(() -> role.getText().toString().contains("Company supervisor"), 10000));
        assertFalse(root.findViewById(R.id.add_workspace_img).isShown());
        assertFalse(root.findViewById(R.id.edit_role_img).isShown());
        assertFalse(root.findViewById(R.id.menu).isShown());
        // The workspaces text is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.workspace_tv).getVisibility());
    }

    @Test
    public void aRoleChangeTheServerRefusesPutsTheOldRoleBack() {
        hive();
        String memberName = unique("rgone");
        String[] member = Hive.member(owner, memberName, 4);
        UserProfileFragment profile = Hive.profile(app, owner, memberName);
        TextView role = profile.getView().findViewById(R.id.role_tv);
        assertTrue(app.until(() -> role.getText().toString().contains("Company supervisor"), 10000));
        profile.getView().findViewById(R.id.role_fl).performClick();
        app.settle(100);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The current supervisor role is disabled and admin is enabled before the member leaves.
        assertFalse(popup.getMenu().findItem(R.id.action_company_supervisor).isEnabled());
        assertTrue(popup.getMenu().findItem(R.id.action_company_admin).isEnabled());

        // the member leaves the hive meanwhile, so the server refuses the change
        AppDriver.call("POST", "branches/roles/removeall", member[0], "{\"branchId\":" + owner[3] + ",\"userId\":\"" + member[2] + "\"}");
        // The admin role is chosen after the member has left, so the server refuses the change.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_company_admin));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The label must go back to the old supervisor role and not show admin.
        assertTrue(app.until(() -> role.getText().toString().contains("Supervisor") && !role.getText().toString().contains("admin"), 10000));
        // The backend still holds no role for the member, so the refused change added nothing.
        assertEquals(0, Hive.role(owner, member[2], owner[3]));
    }

    @Test
    public void contactsFollowMembersAddedAndRemovedByAnotherAdmin() {
        hive();
        String adminName = unique("radm");
        String leaverName = unique("rleaver");
        String[] admin = Hive.member(owner, adminName, 2);
        String[] leaver = Hive.member(owner, leaverName, 3);
        AppDriver.storeSession(owner);
        app.launch(null);
        MainTabsActivity shell = app.waitFor(MainTabsActivity.class, 20000);
        ContactsFragment contacts = Hive.child(app, Hive.membersTab(app, shell).getChildFragmentManager(), ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Hive.row(list, leaverName) != null, 10000));
        // Changes made elsewhere reach the list only over the live connection, so it must be up
        // first.
        assertTrue(Hive.hubUp(app));

        // The admin, not the owner, removes the leaver, so the owner's open list must follow
        // another account's change.
        AppDriver.call("POST", "branches/roles/removeall", admin[0], "{\"branchId\":" + owner[3] + ",\"userId\":\"" + leaver[2] + "\"}");
        assertTrue(app.until(() -> Hive.row(list, leaverName) == null, 10000));

        String newName = unique("rnew");
        // Hive.member only reads the approver's token at index 0 and the hive id at index 3, so
        // the admin accepts the join into the owner's hive while the null entries are never read.
        Hive.member(new String[]{admin[0], null, null, owner[3]}, newName, 3);
        // A member accepted by the admin must appear in the owner's open list.
        assertTrue(app.until(() -> Hive.row(list, newName) != null, 10000));
    }
}
