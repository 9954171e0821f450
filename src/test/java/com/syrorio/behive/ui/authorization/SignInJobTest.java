/*
 * Drives the sign-in side of the authorization screens from a fresh launch and checks both what
 * the screens show and what the backend then holds. It covers the welcome screen, signing in, and
 * resetting a password. Each test makes its accounts on the backend through AppDriver with names
 * from unique(...), then launches the app and moves through the fragments with tap and type on
 * view ids. It waits for each fragment with screen, and checks the outcome through the app's
 * stored token (appToken) or the backend's count of password reset mails.
 */
package com.syrorio.behive.ui.authorization;

import android.content.DialogInterface;
import android.app.Dialog;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs B1 (welcome), B2 (sign in) and B3 (reset password), from the app's start. */
public class SignInJobTest extends AuthTestSupport {

    @Test
    public void welcomeLeadsToSignInOrToSignUp() {
        app.launch(null);
        SignInFragment welcome = screen(SignInFragment.class);
        // The result of the wait is asserted, so if the version text does not show within 5000 ms
        // the test fails instead of going on.
        assertTrue(app.until(() -> app.shows("Version 3.3.5"), 5000));
        tap(welcome, R.id.sign_in);
        // Back from the username step has to land on the welcome again, because the sign-up button
        // is tapped on a fresh SignInFragment.
        tap(screen(UsernameVerifyFragment.class), R.id.back);
        tap(screen(SignInFragment.class), R.id.sign_up_bt);
        screen(CreateOrJoinFragment.class);
    }

    @Test
    public void signInWithUsernameThenPasswordOpensTheMainScreen() {
        String name = unique("b2user");
        // The account exists before the app starts, and the sign-in below relies on it accepting
        // PASSWORD.
        AppDriver.newUserWithHive(name, "Hive " + name);
        app.launch(null);
        signIn(name, PASSWORD);
        // Waits up to 20000 ms for the main tabs activity, which is the only sign that the sign-in
        // went through.
        app.waitFor(MainTabsActivity.class, 20000);
        // the app now holds a session of this account
        assertEquals(name, AppDriver.call("GET", "account/get", appToken(), null).get("username").getAsString());
    }

    @Test
    public void unknownUsernameIsShownOnTheField() {
        app.launch(null);
        tap(screen(SignInFragment.class), R.id.sign_in);
        UsernameVerifyFragment name = screen(UsernameVerifyFragment.class);
        // The name comes from unique(...), so no account has it.
        type(name, R.id.email_et, unique("nobody"));
        tap(name, R.id.next_button_view);
        // The refusal is shown as an error on the email_ti input layout, not in a dialog.
        assertTrue(errorShown(name, R.id.email_ti, text(R.string.incorrect_username)));
        // Still in AuthActivity, so the refused name started no session.
        assertTrue(app.current() instanceof AuthActivity);
        // editing the name clears the error
        type(name, R.id.email_et, "someone");
        assertEquals("", error(name, R.id.email_ti));
    }

    @Test
    public void wrongPasswordIsShownOnTheFieldAndNoSessionIsStored() {
        String name = unique("b2wrong");
        AppDriver.newUserWithHive(name, "Hive " + name);
        app.launch(null);
        // The wrong password gets past the username step, and the refusal is expected on the
        // password step.
        signIn(name, "wrong-password");
        LoginFragment pass = screen(LoginFragment.class);
        assertTrue(errorShown(pass, R.id.password_ti, text(R.string.incorrect_password)));
        // A null token shows that the refused attempt left no session behind.
        assertEquals(null, appToken());
        // then the right password goes through
        type(pass, R.id.pass_et, PASSWORD);
        // The same LoginFragment instance is reused; the corrected password must open the main
        // tabs.
        tap(pass, R.id.next_button_view);
        app.waitFor(MainTabsActivity.class, 20000);
    }

    @Test
    public void resetPasswordSendsInstructionsAndReturnsToThePassword() {
        // The username is shaped as an email address, so the account has an address to send the
        // reset to; compare the plain name at 98, which is refused.
        String name = unique("b3user") + "@example.com";
        AppDriver.newUserWithHive(name, "Hive " + name);
        // The count is taken first, so the check at 91 asserts that it grew and does not depend on
        // an absolute number of mails.
        int mailsBefore = AppDriver.backend().passwordResetMails(name);
        app.launch(null);
        tap(screen(SignInFragment.class), R.id.sign_in);
        UsernameVerifyFragment verify = screen(UsernameVerifyFragment.class);
        type(verify, R.id.email_et, name);
        tap(verify, R.id.next_button_view);
        tap(screen(LoginFragment.class), R.id.forgot_password_tv);
        ResetPasswordFragment reset = screen(ResetPasswordFragment.class);
        type(reset, R.id.username, name);
        tap(reset, R.id.text_button_view);
        Dialog sent = dialog();
        assertTrue(message(sent).contains("sent to your email"));
        assertTrue(AppDriver.backend().passwordResetMails(name) > mailsBefore);
        // Confirming the sent-dialog must lead back to the password step, not to the welcome.
        press(sent, DialogInterface.BUTTON_POSITIVE);
        screen(LoginFragment.class);
    }

    @Test
    public void resetPasswordOfAnAccountWithoutEmailIsShownOnTheField() {
        String name = unique("b3plain");
        AppDriver.newUserWithHive(name, "Hive " + name);
        app.launch(null);
        // The password "x" is only used to reach LoginFragment; the test never completes a
        // sign-in.
        signIn(name, "x");
        tap(screen(LoginFragment.class), R.id.forgot_password_tv);
        ResetPasswordFragment reset = screen(ResetPasswordFragment.class);
        type(reset, R.id.username, name);
        tap(reset, R.id.text_button_view);
        assertTrue(errorShown(reset, R.id.email_ti, text(R.string.no_email_attached_error)));
        // Zero mails: the refused request sent nothing to this account.
        assertEquals(0, AppDriver.backend().passwordResetMails(name));
        // An unknown name on the reset step is refused on the same email_ti field, with the
        // incorrect_username text.
        type(reset, R.id.username, unique("nobody"));
        tap(reset, R.id.text_button_view);
        assertTrue(errorShown(reset, R.id.email_ti, text(R.string.incorrect_username)));
    }
}
