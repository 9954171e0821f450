/*
 * Tests how the invitations page and an open invitation's details screen react to invitations
 * accepted, edited or deleted through the backend while the app runs, and that the send screen
 * refuses a malformed address. Each test first calls invitationsPage, which creates a fresh owner
 * with a hive, signs in, opens the second page of Manage members and waits for the SignalR
 * connection and the first empty load; it also sets the owner and shell fields that invite and the
 * later steps read. Changes are then made with direct backend calls, and the UI is polled with
 * app.until until it shows them.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invitation states: a pending invitation edited, accepted or deleted elsewhere, and addresses the screen refuses. */
public class InvitationRulesTest extends AppTestBase {

    /**
     * Holds [access, refresh, userId, branchId] of the test's owner; it is set by invitationsPage,
     * so invite must not run before that call.
     */
    private String[] owner;
    /**
     * Set by invitationsPage; the malformed-address test uses it to trigger the plus action.
     */
    private MainTabsActivity shell;

    /**
     * A new owner per call means the hive starts with no invitations, which is why the empty-page
     * image is the sign that the first load has arrived.
     */
    private RecyclerView invitationsPage() {
        String name = unique("irowner");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        AppDriver.storeSession(owner);
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
        ManageMembersFragment members = Hive.membersTab(app, shell);
        ((ViewPager) members.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Waits until the invitations fragment exists in the child fragment manager and has a view
        // before its views are read.
        InvitationFragment page = Hive.child(app, members.getChildFragmentManager(), InvitationFragment.class);
        // The tests expect the open page to pick up backend changes without a reload, so the
        // SignalR connection must be up before any change is made.
        assertTrue(Hive.hubUp(app));
        View empty = page.getView().findViewById(R.id.no_invitations_iv);
        // The no-invitations image only shows once an answer is in, and a brand-new hive has no
        // invitations to list.
        assertTrue("the first load is in", app.until(() -> empty.getVisibility() == View.VISIBLE, 10000));
        // the page's second load (on resume) lands too; its answer would replace an invitation added before it
        app.settle(1000);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Posts an invitation as the owner with branchRoleId 3 and no workspaces, returning the
     * branchInviteId that accept, edit and delete take.
     */
    private int invite(String email) {
        return AppDriver.call("POST", "invites/add", owner[0], "{\"branchId\":" + owner[3] + ",\"email\":\"" + email
                + "\",\"branchRoleId\":3,\"workspaceAndRoles\":[]}").get("branchInviteId").getAsInt();
    }

    /** A new user accepts the invitation as the invite link's screen does. */
    private void accept(int inviteId) {
        // The invitee is a fresh user with a hive of its own; only its access token, invitee[0],
        // is used for the accept call.
        String[] invitee = AppDriver.newUserWithHive(unique("invitee"), unique("Own hive "));
        AppDriver.call("POST", "invites/accept?inviteId=" + inviteId, invitee[0], null);
    }

    @Test
    public void theListDropsInvitationsAcceptedOrDeletedElsewhere() {
        RecyclerView list = invitationsPage();
        String accepted = unique("irA") + "@example.com";
        String deleted = unique("irD") + "@example.com";
        String kept = unique("irK") + "@example.com";
        int a = invite(accepted);
        int d = invite(deleted);
        invite(kept);
        // All three rows must show before the changes, so their later absence comes from the
        // accept and delete rather than a slow first load.
        assertTrue(app.until(() -> Hive.row(list, accepted) != null && Hive.row(list, deleted) != null && Hive.row(list, kept) != null, 10000));

        accept(a);
        AppDriver.call("POST", "invites/delete?inviteId=" + d, owner[0], null);
        assertTrue(app.until(() -> Hive.row(list, accepted) == null && Hive.row(list, deleted) == null, 10000));
        // The untouched invitation stays, so the page drops only the accepted and deleted ones
        // instead of clearing the list.
        assertTrue(Hive.row(list, kept) != null);
    }

    @Test
    public void openDetailsFollowAnEditElsewhereAndTellWhenTheInvitationIsAccepted() {
        RecyclerView list = invitationsPage();
        String email = unique("irE") + "@example.com";
        int id = invite(email);
        assertTrue(app.until(() -> Hive.row(list, email) != null, 10000));
        // Advances the fake clock before the tap so the row's click is not discarded as a double
        // click.
        Hive.later();
        Hive.row(list, email).performClick();
        InvitationDetailsActivity details = app.waitFor(InvitationDetailsActivity.class, 5000);
        TextView role = details.findViewById(R.id.user_role);
        // An invitation sent with branchRoleId 3 shows as "Team Member" on the details screen.
        assertTrue(app.until(() -> role.getText().toString().equals("Team Member"), 5000));

        // The edit to branchRoleId 4 is made while the details are open; the label must change to
        // "Supervisor" without reopening the screen.
        AppDriver.call("POST", "invites/edit", owner[0], "{\"branchInviteId\":" + id + ",\"branchRoleId\":4}");
        assertTrue(app.until(() -> role.getText().toString().equals("Supervisor"), 10000));

        // Accepting the same invitation from another account must raise the accepted alert on the
        // still-open details.
        accept(id);
        assertTrue(app.until(() -> Hive.dialogShows(details.getString(R.string.invitation_accepted_alert_message)), 10000));
    }

    @Test
    public void openDetailsTellWhenTheInvitationIsDeletedElsewhere() {
        RecyclerView list = invitationsPage();
        String email = unique("irX") + "@example.com";
        int id = invite(email);
        assertTrue(app.until(() -> Hive.row(list, email) != null, 10000));
        Hive.later();
        Hive.row(list, email).performClick();
        InvitationDetailsActivity details = app.waitFor(InvitationDetailsActivity.class, 5000);
        // Waiting for the email to show makes sure the details have loaded before the delete
        // arrives.
        assertTrue(app.until(() -> app.shows(email), 5000));
        AppDriver.call("POST", "invites/delete?inviteId=" + id, owner[0], null);
        assertTrue(app.until(() -> Hive.dialogShows(details.getString(R.string.invitation_deleted_alert_message)), 10000));
    }

    @Test
    public void aMalformedAddressIsRefusedOnTheFieldAndNothingIsSent() {
        // Only the owner and shell set by invitationsPage are needed here; the returned list is
        // ignored.
        invitationsPage();
        Hive.later();
        // Calls the activity's options handler directly with a fake menu item instead of tapping a
        // toolbar view.
        shell.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        SendInvitationActivity screen = app.waitFor(SendInvitationActivity.class, 5000);
        ((EditText) screen.findViewById(R.id.email)).setText("not-an-address");
        screen.findViewById(R.id.send_invitation).performClick();
        app.settle(300);
        TextInputLayout field = screen.findViewById(R.id.email_layout);
        // String.valueOf turns a missing error into "null", so the assertion fails when no error
        // was set.
        assertEquals(screen.getString(R.string.incorrect_email), String.valueOf(field.getError()));
        assertTrue(app.current() instanceof SendInvitationActivity);
        // An empty backend list shows that the refused address was never sent.
        assertEquals(0, Hive.array(AppDriver.call("GET", "invites/list?branchId=" + owner[3], owner[0], null)).size());

        ((EditText) screen.findViewById(R.id.email)).setText("x");
        // Editing the field again must clear the error; both null and empty text count as cleared.
        assertTrue(field.getError() == null || field.getError().length() == 0);
    }
}
