package com.syrorio.behive.ui.authorization;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the auth-wizard tests share: finding the wizard screen on top, typing, tapping, reading field
 * errors and dialogs, and setting accounts up on the backend as other clients would.
 */
public abstract class AuthTestSupport extends AppTestBase {

    protected static final String PASSWORD = "secret1";

    /** Runs the app until the auth wizard shows a screen of the class, and returns that screen. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T screen(Class<T> cls) {
        AuthActivity auth = app.waitFor(AuthActivity.class, 15000);
        boolean shown = app.until(() -> {
            Fragment f = top(auth);
            return cls.isInstance(f) && f.isResumed() && f.getView() != null;
        }, 15000);
        Fragment f = top(auth);
        assertTrue("expected " + cls.getSimpleName() + ", found " + (f == null ? "none" : f.getClass().getSimpleName()), shown);
        return (T) f;
    }

    protected static Fragment top(AuthActivity auth) {
        if (auth.isDestroyed()) return null;
        return auth.getSupportFragmentManager().findFragmentById(R.id.auth_container);
    }

    protected static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    protected void tap(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        app.settle(50);
    }

    /** The error text a TextInputLayout of the screen shows, "" when none. */
    protected static String error(Fragment f, int id) {
        CharSequence e = ((TextInputLayout) f.getView().findViewById(id)).getError();
        return e == null ? "" : e.toString();
    }

    protected boolean errorShown(Fragment f, int id, String text) {
        return app.until(() -> text.equals(error(f, id)), 10000);
    }

    protected static String text(int resId) {
        return AppDriver.app().getString(resId);
    }

    /** Runs the app until a dialog is showing, and returns it. */
    protected Dialog dialog() {
        assertTrue("no dialog", app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        return ShadowDialog.getLatestDialog();
    }

    protected static String message(Dialog d) {
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_...) of an alert, whichever AlertDialog class it is. */
    protected void press(Dialog d, int which) {
        View b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which);
        assertNotNull(b);
        b.performClick();
        app.settle(50);
    }

    /** Taps an item of a list alert. */
    protected void pick(Dialog d, int position) {
        android.widget.ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        app.settle(50);
    }

    /** The welcome screen's sign in, then the username and password steps. */
    protected void signIn(String username, String password) {
        tap(screen(com.syrorio.behive.ui.authorization.signin.SignInFragment.class), R.id.sign_in);
        UsernameVerifyFragment name = screen(UsernameVerifyFragment.class);
        type(name, R.id.email_et, username);
        tap(name, R.id.next_button_view);
        LoginFragment pass = screen(LoginFragment.class);
        type(pass, R.id.pass_et, password);
        tap(pass, R.id.next_button_view);
    }

    /** The access token the app holds now. */
    protected static String appToken() {
        return PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("AccessToken", null);
    }

    /** An account with a password only (no profile, no hive), made by another client; returns its access token. */
    protected static String bareAccount(String username) {
        JsonObject t = AppDriver.call("POST", "account/signup", null,
                "{\"username\":\"" + username + "\",\"password\":\"" + PASSWORD + "\"}");
        return t.get("accessToken").getAsString();
    }

    /** Names of the hives the token's user belongs to. */
    protected static String hivesOf(String token) {
        return AppDriver.call("GET", "branches/list", token, null).toString();
    }

    /** The join code of a hive, read by its owner. */
    protected static String codeOf(String ownerToken, String branchId) {
        return AppDriver.call("GET", "branches/get?branchId=" + branchId, ownerToken, null).get("code").getAsString();
    }

    /** The intent an activity started for a result last (taken off Robolectric's list). */
    protected static Intent startedForResult(Activity a) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", r);
        return r.intent;
    }
}
