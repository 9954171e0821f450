/*
 * Tests the owner's invitation jobs end to end: the pending list on the second Manage members
 * page, sending an invitation from the send screen, and changing, resending and cancelling one
 * from its details screen. signedIn creates the owner and stores its session and must come before
 * launch, which starts the app and sets shell; invitationsPage then needs shell. Backend state is
 * set up and checked with direct calls as the owner (invite, invites), while the screens are
 * driven by taps, with pick choosing from the role list dialog.
 */
package com.syrorio.behive.ui.managemembers;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs I3, I4 and I5: the invitations list, sending an invitation, and editing, resending or cancelling one. */
public class InvitationsJobTest extends AppTestBase {

    /**
     * Holds [access, refresh, userId, branchId] of the owner created by signedIn; index 0 is the
     * token and index 3 the hive id in every call.
     */
    private String[] owner;
    /**
     * Set by launch; invitationsPage and the plus action read it, so launch must run first.
     */
    private MainTabsActivity shell;

    /**
     * Only stores the session without starting the app, so a test can add invitations before the
     * first load.
     */
    private void signedIn() {
        String name = unique("i3owner");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        AppDriver.storeSession(owner);
    }

    private void launch() {
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
    }

    /**
     * Switches the pager to page 1 without animation and waits until the invitations fragment has
     * a view.
     */
    private RecyclerView invitationsPage() {
        ManageMembersFragment members = Hive.membersTab(app, shell);
        ((ViewPager) members.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        InvitationFragment page = Hive.child(app, members.getChildFragmentManager(), InvitationFragment.class);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Sends an invitation with branchRoleId 3 and no workspaces and returns the whole backend
     * answer.
     */
    private JsonObject invite(String email) {
        return AppDriver.call("POST", "invites/add", owner[0], "{\"branchId\":" + owner[3] + ",\"email\":\"" + email
                + "\",\"branchRoleId\":3,\"workspaceAndRoles\":[]}");
    }

    /**
     * The owner's pending invitations as the backend holds them, used to check what the screens
     * sent.
     */
    private JsonArray invites() {
        return Hive.array(AppDriver.call("GET", "invites/list?branchId=" + owner[3], owner[0], null));
    }

    /** Picks the item with the label in the list dialog on top. */
    private void pick(String label) {
        // Assumes the latest dialog is the support AlertDialog opened by the role field; a
        // different dialog would fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by their string form, and the first one equal to the label is
            // clicked; with no match the test fails with an AssertionError naming the label.
            if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    @Test
    public void invitationsPageListsThePendingInvitationsAndOnesAddedMeanwhile() {
        signedIn();
        String first = unique("i3a") + "@example.com";
        // This invitation exists before launch, so it must arrive through the page's initial load.
        invite(first);
        launch();
        RecyclerView list = invitationsPage();
        assertTrue(app.until(() -> Hive.row(list, first) != null, 10000));
        // the page's second load (on resume) lands too; its answer would replace an invitation added before it
        app.settle(1000);
        assertTrue(Hive.hubUp(app));

        String second = unique("i3b") + "@example.com";
        // Added after the list is up, so it can only appear through the live update.
        invite(second);
        assertTrue(app.until(() -> Hive.row(list, second) != null, 10000));
    }

    @Test
    public void adminSendsAnInvitationWithARoleAndARepeatIsRefusedOnTheField() {
        signedIn();
        launch();
        String email = unique("i4") + "@example.com";
        Hive.membersTab(app, shell);
        // Advances the fake clock so the plus action is not taken for a double click.
        Hive.later();
        shell.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        SendInvitationActivity screen = app.waitFor(SendInvitationActivity.class, 5000);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        screen.findViewById(R.id.user_role).performClick();
        // Lets the role list dialog open before pick reads it.
        app.settle(50);
        pick("Company admin");
        screen.findViewById(R.id.send_invitation).performClick();
        // The send screen closes only after a successful send, so leaving it marks the invitation
        // as sent.
        assertTrue(app.until(() -> !(app.current() instanceof SendInvitationActivity), 10000));
        JsonArray sent = invites();
        assertEquals(1, sent.size());
        assertEquals(email, sent.get(0).getAsJsonObject().get("email").getAsString());
        // "Company admin" picked on the screen is stored as branchRoleId 2.
        assertEquals(2, sent.get(0).getAsJsonObject().get("branchRoleId").getAsInt());

        Hive.later();
        shell.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        SendInvitationActivity again = app.waitFor(SendInvitationActivity.class, 5000);
        ((EditText) again.findViewById(R.id.email)).setText(email);
        // The same address is sent a second time, with no role picked.
        again.findViewById(R.id.send_invitation).performClick();
        TextInputLayout field = again.findViewById(R.id.email_layout);
        String sentText = again.getString(R.string.email_is_sent);
        // A repeat must keep the screen open with the email_is_sent error on the field, and the
        // backend must still hold one invitation.
        assertTrue(app.until(() -> field.getError() != null && sentText.equals(field.getError().toString()), 10000));
        assertTrue(app.current() instanceof SendInvitationActivity);
        assertEquals(1, invites().size());
    }

    @Test
    public void adminChangesAndResendsThenCancelsAnInvitation() {
        signedIn();
        String email = unique("i5") + "@example.com";
        // This invitation starts with branchRoleId 3, so picking supervisor is a real change.
        invite(email);
        launch();
        RecyclerView list = invitationsPage();
        assertTrue(app.until(() -> Hive.row(list, email) != null, 10000));
        Hive.later();
        Hive.row(list, email).performClick();
        InvitationDetailsActivity details = app.waitFor(InvitationDetailsActivity.class, 5000);
        // Waits until the email shows so the role tap acts on loaded details.
        assertTrue(app.until(() -> app.shows(email), 5000));
        details.findViewById(R.id.user_role).performClick();
        app.settle(50);
        pick("Company supervisor");
        details.findViewById(R.id.resend_invitation).performClick();
        // Resending closes the details screen; the backend then holds branchRoleId 4 for "Company
        // supervisor".
        assertTrue(app.until(() -> !(app.current() instanceof InvitationDetailsActivity), 10000));
        // get(0) is this invitation because the fresh hive has only one.
        assertEquals(4, invites().get(0).getAsJsonObject().get("branchRoleId").getAsInt());

        Hive.later();
        assertTrue(app.until(() -> Hive.row(list, email) != null, 5000));
        Hive.row(list, email).performClick();
        InvitationDetailsActivity again = app.waitFor(InvitationDetailsActivity.class, 5000);
        again.findViewById(R.id.cancel_invitation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> !(app.current() instanceof InvitationDetailsActivity), 10000));
        assertEquals(0, invites().size());
        // The row must leave the open list as well as the backend.
        assertTrue(app.until(() -> Hive.row(list, email) == null, 5000));
    }
}
