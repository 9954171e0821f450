/*
 * Drives the auth wizard for accounts that are missing a hive or a profile, and for a member who
 * loses their only hive. Each test first sets the account up on the backend through AppDriver, as
 * another client would, then launches the app. It signs in through the wizard screens and ends by
 * waiting for MainTabsActivity. It then checks the backend, with the app's stored token, for the
 * hive or profile the wizard created.
 */
package com.syrorio.behive.ui.authorization;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job B6: an account that lacks its hive or its profile finishes its registration after signing in. */
public class CompleteRegistrationTest extends AuthTestSupport {

    /**
     * Gives the account a name, which makes it a complete profile; the last name is always
     * "Tester".
     */
    private static void profile(String token, String first) {
        AppDriver.call("POST", "account/update", token, "{\"firstName\":\"" + first + "\",\"lastName\":\"Tester\"}");
    }

    /** From create-or-join of a signed-in account: a new hive by name, then the main screen. */
    private void createHive(String hive) {
        // Must be called while create-or-join is on top; it only taps the hive name's next button
        // and does not wait for what follows, so callers wait for the next screen.
        tap(screen(CreateOrJoinFragment.class), R.id.create_bt);
        CreateCompanyFragment company = screen(CreateCompanyFragment.class);
        type(company, R.id.comp_name_et, hive);
        tap(company, R.id.next_button_view);
    }

    @Test
    public void accountWithoutAHiveSignsInAndCreatesOne() {
        String user = unique("b6nohive");
        // A profile but no hive, so after the password step the wizard stops at create-or-join.
        profile(bareAccount(user), "Nohive");
        app.launch(null);
        signIn(user, PASSWORD);
        CreateOrJoinFragment createOrJoin = screen(CreateOrJoinFragment.class);
        // For a signed-in account the link on create-or-join reads the back_to text.
        assertEquals(text(R.string.back_to), ((TextView) createOrJoin.getView().findViewById(R.id.tv_already_have_an_account)).getText().toString());
        createHive("Hive " + user);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(hivesOf(appToken()).contains("Hive " + user));
    }

    @Test
    public void accountWithoutAProfileSignsInAndFillsItIn() {
        String user = unique("b6noprofile");
        // No profile: the wizard asks for the hive first and for the profile after it, which is
        // why createHive comes before CreateUserFragment.
        bareAccount(user);
        app.launch(null);
        signIn(user, PASSWORD);
        createHive("Hive " + user);
        CreateUserFragment profile = screen(CreateUserFragment.class);
        type(profile, R.id.first_name_et, "Late");
        type(profile, R.id.last_name_et, "Comer");
        tap(profile, R.id.next_button_view);
        app.waitFor(MainTabsActivity.class, 20000);

        JsonObject me = AppDriver.call("GET", "account/get", appToken(), null);
        assertEquals(user, me.get("username").getAsString());
        assertEquals("Late", me.get("firstName").getAsString());
        assertTrue(hivesOf(appToken()).contains("Hive " + user));
    }

    @Test
    public void losingTheLastHiveSignsOutIntoTheWizardToJoinOrCreateAnother() {
        String owner = unique("b6owner");
        // Below, o[0] is used as the owner's token and o[3] as the hive's id.
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("b6member");
        // Signs up here instead of calling bareAccount because the refresh token and userId are
        // needed later.
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + user + "\",\"password\":\"" + PASSWORD + "\"}");
        String token = t.get("accessToken").getAsString();
        profile(token, "Member");
        int invite = AppDriver.call("POST", "invites/add", o[0], "{\"branchId\":" + o[3] + ",\"email\":\"" + user + "@example.com\"}")
                .get("branchInviteId").getAsInt();
        AppDriver.call("POST", "invites/accept?inviteId=" + invite, token, null);
        // With a stored session the launch skips the wizard and goes straight to the main screen.
        AppDriver.storeSession(new String[]{token, t.get("refreshToken").getAsString()});
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        app.settle(1500);

        // the owner removes the member from the only hive they had
        AppDriver.call("POST", "branches/roles/removeall", o[0], "{\"branchId\":" + o[3] + ",\"userId\":\"" + t.get("userId").getAsString() + "\"}");
        // The test takes no action here; the app raises this alert on its own after the owner's
        // removal, and its message names the lost hive.
        Dialog removed = dialog();
        assertTrue(message(removed).contains("Hive " + owner));
        press(removed, DialogInterface.BUTTON_POSITIVE);

        // signed out, and the wizard opens at create-or-join (not at the welcome screen)
        screen(CreateOrJoinFragment.class);
        // The stored token is gone, so the member is signed out.
        assertNull(appToken());
        // This button leads straight to the username step, without going through the welcome
        // screen.
        tap(screen(CreateOrJoinFragment.class), R.id.sign_in_bt);
        app.settle(200);
        // signing in again continues with a new hive for this account
        com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment name =
                screen(com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment.class);
        type(name, R.id.email_et, user);
        tap(name, R.id.next_button_view);
        com.syrorio.behive.ui.authorization.login.LoginFragment pass = screen(com.syrorio.behive.ui.authorization.login.LoginFragment.class);
        type(pass, R.id.pass_et, PASSWORD);
        tap(pass, R.id.next_button_view);
        // The account still has no hive, so after the password step the wizard is back at
        // create-or-join.
        createHive("Hive " + user);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(hivesOf(appToken()).contains("Hive " + user));
    }
}
