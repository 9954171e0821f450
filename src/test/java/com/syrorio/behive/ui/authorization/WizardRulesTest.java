/*
 * Checks the authorization wizard's routing and validation against the backend. It covers the
 * mistakes each sign-up step refuses, the way back to the welcome, and the shorter paths for
 * accounts that exist but lack a hive or a profile. Besides what the screens show, tests use
 * usernameFree and the branches/check endpoint to confirm that refusing or leaving the wizard
 * created nothing. Accounts without a hive come from bareAccount. Hives to join come from
 * AppDriver.newUserWithHive, whose result gives the owner's token (o[0]) and branchId (o[3]) for
 * codeOf.
 */
package com.syrorio.behive.ui.authorization;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wizard's rules: where each step leads (AuthWizardSmartRouter) in the sign-up, back and
 * half-registered flows, and the mistakes each step shows.
 */
public class WizardRulesTest extends AuthTestSupport {

    /**
     * Calls account/check without a token; true means no account has the name, as the assertions
     * at 393 and 475 rely on. The name goes into the query string unencoded.
     */
    private static boolean usernameFree(String name) {
        return AppDriver.call("GET", "account/check?username=" + name, null, null).get("result").getAsBoolean();
    }

    /**
     * From a fresh launch, the welcome's sign-up button must lead to the create-or-join step that
     * callers continue from.
     */
    private CreateOrJoinFragment signUp() {
        app.launch(null);
        tap(screen(SignInFragment.class), R.id.sign_up_bt);
        return screen(CreateOrJoinFragment.class);
    }

    @Test
    public void eachSignUpStepShowsItsMistakesAndCreatesNothing() {
        // This account's hive is named "Taken " plus its name, so both the hive name and the
        // username clash with existing records.
        String taken = unique("r1taken");
        AppDriver.newUserWithHive(taken, "Taken " + taken);
        String user = unique("r1user");
        tap(signUp(), R.id.create_bt);

        CreateCompanyFragment company = screen(CreateCompanyFragment.class);
        // Reusing the existing hive's name must be refused with company_name_error before the
        // wizard moves on.
        type(company, R.id.comp_name_et, "Taken " + taken);
        tap(company, R.id.next_button_view);
        assertTrue(errorShown(company, R.id.comp_name_ti, text(R.string.company_name_error)));
        type(company, R.id.comp_name_et, "Hive " + user);
        // Editing the name clears the error, to the empty string, before next is tapped again.
        assertEquals("", error(company, R.id.comp_name_ti));
        tap(company, R.id.next_button_view);

        UsernameRegFragment name = screen(UsernameRegFragment.class);
        // Pairs of a refused username and its expected error text; the last one is refused because
        // the account made at 351 already holds it.
        String[][] mistakes = {
                {"ab", "Username must be at least 3 characters"},
                {"two words", "Username cannot contain spaces."},
                {"bad-name!", "Use either an email address or letters, numbers and underscores"},
                {"someone@nowhere", "Use either an email address or letters, numbers and underscores"},
                {taken, text(R.string.username_already_taken)},
        };
        // Each input is typed over the previous one on the same fragment, and the input is the
        // assertion message, so a failure names the username that was accepted.
        for (String[] m : mistakes) {
            type(name, R.id.email_et, m[0]);
            tap(name, R.id.next_button_view);
            assertTrue(m[0], errorShown(name, R.id.email_ti, m[1]));
        }
        type(name, R.id.email_et, user);
        tap(name, R.id.next_button_view);

        CreatePassFragment pass = screen(CreatePassFragment.class);
        // Five characters are refused with pass_lenght_error_text, while PASSWORD is accepted on
        // the next try.
        type(pass, R.id.pass_et, "abc12");
        tap(pass, R.id.next_button_view);
        assertTrue(errorShown(pass, R.id.password_ti, text(R.string.pass_lenght_error_text)));
        type(pass, R.id.pass_et, PASSWORD);
        tap(pass, R.id.next_button_view);

        CreateUserFragment profile = screen(CreateUserFragment.class);
        // A first name of only spaces with a real last name must keep the wizard on the profile
        // step.
        type(profile, R.id.first_name_et, "   ");
        type(profile, R.id.last_name_et, "Blank");
        tap(profile, R.id.next_button_view);
        // After 500 ms the same fragment instance must still be shown, so the tap neither moved on
        // nor rebuilt the step.
        app.settle(500);
        assertTrue(screen(CreateUserFragment.class) == profile);
        // nothing was sent: the account and the hive don't exist
        assertTrue(usernameFree(user));
        // The space in the hive name is sent as %20; true means no hive has that name, so the
        // refused profile step sent nothing.
        assertTrue(AppDriver.call("GET", "branches/check?name=Hive%20" + user, null, null).get("result").getAsBoolean());
    }

    @Test
    public void aWrongHiveCodeIsShownAndTheWizardStays() {
        tap(signUp(), R.id.join_bt);
        pick(dialog(), 0);
        CompCodeVerifyFragment code = screen(CompCodeVerifyFragment.class);
        // A code of six letters that no hive has is refused.
        type(code, R.id.pin_view, "abcdef");
        tap(code, R.id.next_button_view);
        // This step shows its error in the error_tv text view rather than on an input layout.
        TextView error = code.getView().findViewById(R.id.error_tv);
        // The refusal text may come later, so the test polls for it for up to 10000 ms.
        assertTrue(app.until(() -> text(R.string.incorrect_company_code).equals(error.getText().toString()), 10000));
        assertTrue(screen(CompCodeVerifyFragment.class) == code);
    }

    @Test
    public void backStepsReturnThroughTheWizardToTheWelcome() {
        String user = unique("r1back");
        tap(signUp(), R.id.create_bt);
        CreateCompanyFragment company = screen(CreateCompanyFragment.class);
        type(company, R.id.comp_name_et, "Hive " + user);
        tap(company, R.id.next_button_view);
        UsernameRegFragment name = screen(UsernameRegFragment.class);
        type(name, R.id.email_et, user);
        tap(name, R.id.next_button_view);
        // Back goes from password to username to company to create-or-join, one step per tap.
        tap(screen(CreatePassFragment.class), R.id.back);
        tap(screen(UsernameRegFragment.class), R.id.back);
        tap(screen(CreateCompanyFragment.class), R.id.back);
        // The join path's first step must also return to create-or-join on back.
        tap(screen(CreateOrJoinFragment.class), R.id.join_bt);
        pick(dialog(), 0);
        tap(screen(CompCodeVerifyFragment.class), R.id.back);
        screen(CreateOrJoinFragment.class);
        // The system back on create-or-join leaves the wizard for the welcome.
        app.current().onBackPressed();
        screen(SignInFragment.class);
        // the way back created nothing
        assertTrue(usernameFree(user));
    }

    @Test
    public void anAccountWithoutAHiveJoinsByCodeStraightIntoTheMainScreen() {
        String owner = unique("r1owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("r1nohive");
        // bareAccount returns the token used here; the profile update leaves an account that has a
        // profile but no hive.
        AppDriver.call("POST", "account/update", bareAccount(user), "{\"firstName\":\"No\",\"lastName\":\"Hive\"}");
        app.launch(null);
        // Such an account lands on the create-or-join step after signing in, instead of the main
        // screen.
        signIn(user, PASSWORD);
        tap(screen(CreateOrJoinFragment.class), R.id.join_bt);
        pick(dialog(), 0);
        CompCodeVerifyFragment code = screen(CompCodeVerifyFragment.class);
        type(code, R.id.pin_view, codeOf(o[0], o[3]));
        tap(code, R.id.next_button_view);
        // With a profile already present, a valid code must lead straight to the main tabs.
        app.waitFor(MainTabsActivity.class, 20000);

        String userId = AppDriver.call("GET", "account/get", appToken(), null).get("userId").getAsString();
        // The owner's list of join requests for its hive must contain the user's id.
        assertTrue(AppDriver.call("GET", "branches/join/search?branchId=" + o[3], o[0], null).toString().contains(userId));
    }

    @Test
    public void anAccountWithoutAProfileJoinsByCodeAndIsAskedOnlyForTheProfile() {
        String owner = unique("r1owner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("r1noprof");
        // This account has neither a profile nor a hive.
        bareAccount(user);
        app.launch(null);
        signIn(user, PASSWORD);
        tap(screen(CreateOrJoinFragment.class), R.id.join_bt);
        pick(dialog(), 0);
        CompCodeVerifyFragment code = screen(CompCodeVerifyFragment.class);
        type(code, R.id.pin_view, codeOf(o[0], o[3]));
        tap(code, R.id.next_button_view);
        // no username or password step for an account that has them
        CreateUserFragment profile = screen(CreateUserFragment.class);
        type(profile, R.id.first_name_et, "Pro");
        type(profile, R.id.last_name_et, "File");
        tap(profile, R.id.next_button_view);
        app.waitFor(MainTabsActivity.class, 20000);

        JsonObject me = AppDriver.call("GET", "account/get", appToken(), null);
        assertEquals("Pro", me.get("firstName").getAsString());
        assertTrue(AppDriver.call("GET", "branches/join/search?branchId=" + o[3], o[0], null).toString()
                .contains(me.get("userId").getAsString()));
        // The account made by bareAccount is still the one used, so its username stays taken.
        assertFalse(usernameFree(user));
    }

    @Test
    public void aShortPasswordIsRefusedBeforeSigningIn() {
        String user = unique("r1short");
        AppDriver.newUserWithHive(user, "Hive " + user);
        app.launch(null);
        // A three-character password is refused with the same incorrect_password text as a wrong
        // one.
        signIn(user, "abc");
        LoginFragment pass = screen(LoginFragment.class);
        assertTrue(errorShown(pass, R.id.password_ti, text(R.string.incorrect_password)));
        // No token is stored after the refusal.
        assertEquals(null, appToken());
    }
}
