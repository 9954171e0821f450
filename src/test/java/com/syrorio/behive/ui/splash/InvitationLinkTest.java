/*
 * Drives the start from an invitation link end to end. Each test has a hive owner invite an email
 * address through the backend, optionally stores a session, then launches the app with a link
 * carrying the invitation id and answers the dialogs the app shows. After that it checks through
 * backend calls whether the user's hives now include the owner's hive and whether the invitation
 * has left the owner's list. The steps dialog, press, screen, tap, type, signIn, hivesOf and
 * appToken are inherited from AuthTestSupport.
 */
package com.syrorio.behive.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthTestSupport;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job A2: an invitation link opens the app, and the invitation is accepted with this or a new account. */
public class InvitationLinkTest extends AuthTestSupport {

    /**
     * Builds the launch data: the type parameter selects the branch-invitation handling and
     * inviteId carries the id, so id 42 ends in "inviteId=42".
     */
    private static String link(int inviteId) {
        return "https://example.link/i?type=invite_to_join_branch&inviteId=" + inviteId;
    }

    /** The hive owner invites an address; returns the invitation's id. */
    private static int invite(String[] owner, String email) {
        // Posts as the owner, whose token is owner[0] and whose hive id owner[3] fills branchId;
        // every invitation here uses the same role id, and the reply's branchInviteId is read back
        // as an int.
        return AppDriver.call("POST", "invites/add", owner[0],
                "{\"branchId\":" + owner[3] + ",\"email\":\"" + email + "\",\"branchRoleId\":3}").get("branchInviteId").getAsInt();
    }

    /**
     * A user signed in to its own hive opens the link: the dialog names the logged-in account, and
     * its negative button accepts with that account.
     */
    @Test
    public void signedInUserAcceptsWithTheCurrentAccount() {
        String owner = unique("a2owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("a2user");
        String[] u = AppDriver.newUserWithHive(user, "Home " + user);
        int id = invite(o, user + "@example.com");
        AppDriver.storeSession(u);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);

        // dialog() is read right after this launch with no wait, so the choice dialog must already
        // be up when launch returns.
        app.launch(link(id));
        Dialog choice = dialog();
        assertTrue(message(choice).contains("currently logged in account"));
        press(choice, DialogInterface.BUTTON_NEGATIVE);
        // The acceptance reaches the backend asynchronously, so the user's hive list is polled for
        // up to 15 s instead of being checked once.
        assertTrue(app.until(() -> hivesOf(u[0]).contains("Hive " + owner), 15000));
        app.waitFor(MainTabsActivity.class, 20000);
        // The owner's list must no longer hold this id; the trailing comma keeps id 12 from
        // matching 120.
        assertFalse(AppDriver.call("GET", "invites/list?branchId=" + o[3], o[0], null).toString().contains("\"branchInviteId\":" + id + ","));
    }

    /**
     * With no stored session, the link leads to the auth screen and a sign-up through the screens
     * with the invited name. The new account must end up in the owner's hive and carry the invited
     * address.
     */
    @Test
    public void newAccountFromTheLinkSignsUpIntoTheHive() {
        String owner = unique("a2owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("a2new");
        int id = invite(o, user + "@example.com");

        // No session is stored, so the link lands on the auth screen, and its dialog is closed
        // with the negative button before the sign-up path starts.
        app.launch(link(id));
        app.waitFor(AuthActivity.class, 15000);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        tap(screen(SignInFragment.class), R.id.sign_up_bt);
        UsernameRegFragment name = screen(UsernameRegFragment.class);
        type(name, R.id.email_et, user);
        tap(name, R.id.next_button_view);
        CreatePassFragment pass = screen(CreatePassFragment.class);
        type(pass, R.id.pass_et, PASSWORD);
        tap(pass, R.id.next_button_view);
        CreateUserFragment profile = screen(CreateUserFragment.class);
        type(profile, R.id.first_name_et, "Ina");
        type(profile, R.id.last_name_et, "Vited");
        tap(profile, R.id.next_button_view);
        app.waitFor(MainTabsActivity.class, 20000);

        // appToken() reads the token the app now holds, which is the only way to reach the account
        // created through the screens.
        assertTrue(hivesOf(appToken()).contains("Hive " + owner));
        assertEquals(user + "@example.com", AppDriver.call("GET", "account/get", appToken(), null).get("email").getAsString());
    }

    /**
     * The signed-in user opens a link meant for another existing user. The other user signs in
     * from the link and joins while keeping its own hive, and the first user is left out.
     */
    @Test
    public void anotherExistingAccountSignsInFromTheLinkAndJoins() {
        String owner = unique("a2owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String[] u = AppDriver.newUserWithHive(unique("a2here"), "Home " + owner);
        String other = unique("a2other");
        AppDriver.newUserWithHive(other, "Own " + other);
        int id = invite(o, other + "@example.com");
        AppDriver.storeSession(u);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);

        app.launch(link(id));
        // The positive answer leaves the current account; the invited user's credentials are then
        // entered on the sign-in screen.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        signIn(other, PASSWORD);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(hivesOf(appToken()).contains("Hive " + owner));
        assertTrue(hivesOf(appToken()).contains("Own " + other));
        // The user who was signed in when the link opened must not have joined: the invitation
        // follows the account that signed in from it.
        assertFalse(hivesOf(u[0]).contains("Hive " + owner));
    }

    /**
     * Another user accepts the invitation through the backend before the link is opened. The app
     * must report it as already accepted and, on OK, go on to the main screen without adding the
     * hive.
     */
    @Test
    public void anAcceptedInvitationIsReportedAndTheAppGoesOn() {
        String owner = unique("a2owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String[] other = AppDriver.newUserWithHive(unique("a2other"), "Other " + owner);
        int id = invite(o, unique("x") + "@example.com");
        // The accept call uses a different user's token than the invited address, so the
        // invitation is already used up when the link arrives.
        AppDriver.call("POST", "invites/accept?inviteId=" + id, other[0], null);
        String user = unique("a2late");
        String[] u = AppDriver.newUserWithHive(user, "Home " + user);
        AppDriver.storeSession(u);

        app.launch(link(id));
        Dialog alert = dialog();
        assertEquals(text(R.string.invitation_already_accepted_alert_message), message(alert));
        press(alert, DialogInterface.BUTTON_POSITIVE);
        app.waitFor(MainTabsActivity.class, 20000);
        assertFalse(hivesOf(u[0]).contains("Hive " + owner));
    }

    /**
     * The owner deletes the invitation before the link opens, so the app shows the not-available
     * alert and the signed-in user stays outside the hive.
     */
    @Test
    public void aWithdrawnInvitationIsReportedAsNotAvailable() {
        String owner = unique("a2owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        int id = invite(o, unique("y") + "@example.com");
        AppDriver.call("POST", "invites/delete?inviteId=" + id, o[0], null);
        String user = unique("a2gone");
        String[] u = AppDriver.newUserWithHive(user, "Home " + user);
        AppDriver.storeSession(u);

        app.launch(link(id));
        Dialog alert = dialog();
        assertEquals(text(R.string.invitation_not_available_alert_message), message(alert));
        press(alert, DialogInterface.BUTTON_POSITIVE);
        app.waitFor(MainTabsActivity.class, 20000);
        assertFalse(hivesOf(u[0]).contains("Hive " + owner));
    }

    /**
     * The same withdrawn case with no stored session: after OK the start goes on to the auth
     * screen instead of the main screen.
     */
    @Test
    public void signedOutAWithdrawnInvitationIsReportedAsNotAvailable() {
        String[] o = AppDriver.newUserWithHive(unique("a2owner"), "Hive");
        int id = invite(o, unique("z") + "@example.com");
        AppDriver.call("POST", "invites/delete?inviteId=" + id, o[0], null);

        app.launch(link(id));
        Dialog alert = dialog();
        assertEquals(text(R.string.invitation_not_available_alert_message), message(alert));
        press(alert, DialogInterface.BUTTON_POSITIVE);
        app.waitFor(AuthActivity.class, 15000);
    }
}
