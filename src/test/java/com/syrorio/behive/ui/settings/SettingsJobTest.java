/*
 * Walks the profile and settings screens from a signed-in start, one or more tests for each job
 * from K1 to K9. Each job is checked on screen and in one of several places: the backend's held
 * user state through Shell.held, its HTTP calls, shared preferences, started intents, or the
 * Intercom client's fields. Most tests sign in with Shell.signedIn and move between screens with
 * Shell.tap and Shell.screen. One test signs in by hand, so the user can be edited through the
 * backend before the app starts.
 */
package com.syrorio.behive.ui.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs K1-K9: the profile, its edits and the settings screens, from the app's start. */
public class SettingsJobTest extends AppTestBase {

    @Test
    public void k1MyProfileShowsTheSignedInUser() {
        String name = unique("k1");
        Shell.signedIn(app, name);
        Shell.tap(app, R.id.fullNameTv);
        Shell.screen(app, MyProfileFragment.class);
        // The profile must show the full name with the " Tester" suffix, the bare name, and the
        // phone "+15550100".
        assertTrue(app.until(() -> app.shows(name + " Tester"), 5000));
        assertTrue(app.shows(name));
        assertTrue(app.shows("+15550100"));
    }

    @Test
    public void k1MyProfileOfAUserWithoutALastNameShowsTheFirstInitial() {
        String name = unique("k1");
        String[] session = AppDriver.newUserWithHive(name, "Hive " + name);
        // The last name is blanked through the backend before the session is stored and the app is
        // launched, so the profile never sees the old value.
        AppDriver.call("POST", "account/update", session[0], "{\"lastName\":\"\"}");
        AppDriver.storeSession(session);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        // The profile opens only after the presenter has a current company and a further 300 ms
        // settle.
        assertTrue(app.until(() -> main.presenter.getCurrentCompany() != null, 10000));
        app.settle(300);
        Shell.tap(app, R.id.fullNameTv);
        MyProfileFragment profile = Shell.screen(app, MyProfileFragment.class);
        assertTrue(app.until(() -> app.shows(name), 5000));
        // With no last name, the initial view must read "K".
        assertEquals("K", ((TextView) profile.getView().findViewById(R.id.initial_tv)).getText().toString());
    }

    @Test
    public void k2EditProfileSavesNameAndPhoneWithItsCountryCode() {
        String name = unique("k2");
        String[] s = Shell.signedIn(app, name);
        Shell.tap(app, R.id.fullNameTv);
        MyProfileFragment profile = Shell.screen(app, MyProfileFragment.class);
        profile.getView().findViewById(R.id.edit).performClick();
        EditProfileFragment edit = Shell.screen(app, EditProfileFragment.class);
        ((EditText) edit.getView().findViewById(R.id.first_name_et)).setText("Ada");
        ((EditText) edit.getView().findViewById(R.id.last_name_et)).setText("Lovelace");
        edit.getView().findViewById(R.id.picker_arrow_down).performClick();
        AlertDialog countries = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(countries).getItems();
        int uk = -1;
        // The country is found by the text "United Kingdom (+44)" rather than its position. If no
        // row matches, uk stays -1.
        for (int i = 0; i < items.length; i++) if (items[i].toString().contains("United Kingdom (+44)")) uk = i;
        shadowOf(countries).clickOnItem(uk);
        app.settle(100);
        ((EditText) edit.getView().findViewById(R.id.phone_number_et)).setText("020 7123 4567");
        edit.getView().findViewById(R.id.save).performClick();
        app.settle(100);
        // A successful save shows no toast.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Polled because the save is asynchronous.
        assertTrue(app.until(() -> "Ada".equals(AppDriver.call("GET", "account/get", s[0], null).get("firstName").getAsString()), 10000));
        JsonObject me = AppDriver.call("GET", "account/get", s[0], null);
        assertEquals("Lovelace", me.get("lastName").getAsString());
        // The local number is stored in international form. "020 7123 4567" loses its spaces and
        // leading 0, and takes +44, to become "+442071234567".
        assertEquals("+442071234567", me.get("phoneNumber").getAsString());
        // back on the profile, refreshed by the user-update event
        assertTrue(app.until(() -> app.shows("Ada Lovelace"), 5000));
    }

    @Test
    public void k3AddThenRemoveMyEmail() {
        String name = unique("k3");
        String[] s = Shell.signedIn(app, name);
        Shell.tap(app, R.id.fullNameTv);
        MyProfileFragment profile = Shell.screen(app, MyProfileFragment.class);
        profile.getView().findViewById(R.id.email_tv).performClick();
        VerifyEmailFragment verify = Shell.screen(app, VerifyEmailFragment.class);
        ((EditText) verify.getView().findViewById(R.id.ed_email)).setText(name + "@mail.example");
        verify.getView().findViewById(R.id.btn_action).performClick();
        // Sending the address must store it for the user on the backend.
        assertTrue(app.until(() -> (name + "@mail.example").equals(Shell.held(s[2], "email")), 10000));

        // opened again, the address waits for its confirmation and can be removed
        assertTrue(app.until(() -> !verify.isAdded(), 5000));
        Shell.screen(app, MyProfileFragment.class).getView().findViewById(R.id.email_tv).performClick();
        VerifyEmailFragment again = Shell.screen(app, VerifyEmailFragment.class);
        // Reopened, the screen must say the address is not verified. The same button then removes
        // it after the confirmation dialog.
        assertTrue(app.until(() -> app.shows(app.current().getString(R.string.email_not_verified_info)), 5000));
        again.getView().findViewById(R.id.btn_action).performClick();
        ((AlertDialog) Shell.waitDialog(app)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> Shell.held(s[2], "email") == null, 10000));
    }

    @Test
    public void k4ChangePasswordShowsAWrongCurrentPasswordThenChangesIt() {
        String name = unique("k4");
        Shell.signedIn(app, name);
        Shell.tap(app, R.id.fullNameTv);
        Shell.screen(app, MyProfileFragment.class).getView().findViewById(R.id.change_password).performClick();
        ChangePasswordFragment change = Shell.screen(app, ChangePasswordFragment.class);
        EditText old = change.getView().findViewById(R.id.old_pass_et);
        old.setText("wrong1");
        ((EditText) change.getView().findViewById(R.id.new_pass_et)).setText("better2");
        ((EditText) change.getView().findViewById(R.id.conf_pass_et)).setText("better2");
        change.getView().findViewById(R.id.save_bt).performClick();
        TextInputLayout oldTi = change.getView().findViewById(R.id.old_pass_ti);
        // A wrong current password must put an error containing "incorrect" on old_pass_ti.
        assertTrue(app.until(() -> oldTi.getError() != null && oldTi.getError().toString().contains("incorrect"), 10000));
        // Right after the failed attempt, signing in through the backend with "secret1" checks
        // that the wrong-password try left the password unchanged.
        AppDriver.call("POST", "account/signin", null, "{\"username\":\"" + name + "\",\"password\":\"secret1\"}");

        // The same screen is retried with the right current password. The screen must close, and
        // sign-in then uses "better2".
        old.setText("secret1");
        change.getView().findViewById(R.id.save_bt).performClick();
        assertTrue(app.until(() -> !change.isAdded(), 10000));
        AppDriver.call("POST", "account/signin", null, "{\"username\":\"" + name + "\",\"password\":\"better2\"}");
    }

    @Test
    public void k5DoNotDisturbMutesPagingAndIsStoredOnTheServer() throws Exception {
        String name = unique("k5");
        String[] s = Shell.signedIn(app, name);
        Shell.tap(app, R.id.settings_button);
        Shell.screen(app, SettingsFragment.class).getView().findViewById(R.id.notification_tv).performClick();
        NotDisturbFragment dnd = Shell.screen(app, NotDisturbFragment.class);
        Switch sw = dnd.getView().findViewById(R.id.ptt_switch);
        // Waits for any dialog to close before checking that the switch starts off.
        app.until(() -> Shell.dialog() == null, 5000);
        assertFalse(sw.isChecked());

        sw.performClick();
        assertTrue(app.until(() -> Integer.valueOf(1).equals(Shell.held(s[2], "dndType")), 10000));
        // Reads the paging manager from the do-not-disturb screen's own presenter.
        Object paging = Shell.get(Shell.get(dnd, "presenter"), "pagingManager");
        assertTrue(app.until(() -> muted(paging), 5000));
        assertTrue(sw.isChecked());
    }

    /**
     * Reflection errors become unchecked, so this can be called inside app.until lambdas.
     */
    private static boolean muted(Object pagingManager) {
        try {
            return (Boolean) Shell.get(pagingManager, "muted");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void k6PushToTalkPreferencesAreKept() {
        Shell.signedIn(app, unique("k6"));
        Shell.tap(app, R.id.settings_button);
        Shell.screen(app, SettingsFragment.class).getView().findViewById(R.id.push_to_talk_tv).performClick();
        PttSettingsFragment ptt = Shell.screen(app, PttSettingsFragment.class);
        Switch announce = ptt.getView().findViewById(R.id.announce_receiver);
        // The announce switch starts on and the beep volume starts at 100.
        assertTrue(announce.isChecked());
        announce.performClick();
        SeekBar volume = ptt.getView().findViewById(R.id.beep_volume);
        assertEquals(100, volume.getProgress());
        // The shadow's listener is called around setProgress, as a real drag would call it, so the
        // app's stop-tracking handling runs.
        shadowOf(volume).getOnSeekBarChangeListener().onStartTrackingTouch(volume);
        volume.setProgress(40);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        app.settle(100);
        assertTrue(app.shows("40"));
        android.content.SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        // The defaults passed to getBoolean and getInt are the starting values, so these asserts
        // pass only if the new values were written.
        assertFalse(p.getBoolean("announce_receiver_enabled", true));
        assertEquals(40, p.getInt("ptt_beep_volume", 100));
    }

    @Test
    public void k7SupportTurnsTheChatOnAndOpensIt() throws Exception {
        String name = unique("k7");
        String[] s = Shell.signedIn(app, name);
        // Opening support must move intercomOptimization from 0 to 1 on the server before the
        // conversations screen starts.
        assertEquals(0, Shell.held(s[2], "intercomOptimization"));
        Shell.tap(app, R.id.settings_button);
        Shell.screen(app, SettingsFragment.class).getView().findViewById(R.id.support_tv).performClick();
        assertTrue(app.until(() -> Integer.valueOf(1).equals(Shell.held(s[2], "intercomOptimization")), 10000));
        app.waitFor(io.intercom.android.sdk.ConversationsActivity.class, 5000);
        // The Intercom client's userId must be the user's id, and its customAttributes must set
        // conversationType to customerSupport.
        assertEquals(s[2], Shell.get(io.intercom.android.sdk.Intercom.client(), "userId"));
        assertEquals("customerSupport", ((Map<?, ?>) Shell.get(io.intercom.android.sdk.Intercom.client(), "customAttributes")).get("conversationType"));
    }

    @Test
    public void k8AboutShowsVersionAndPermissionsAndOpensPolicyAndLibraries() {
        Shell.signedIn(app, unique("k8"));
        Shell.tap(app, R.id.settings_button);
        Shell.later();
        Shell.screen(app, SettingsFragment.class).getView().findViewById(R.id.about_tv).performClick();
        AboutActivity about = app.waitFor(AboutActivity.class, 5000);
        Shell.later();
        assertTrue(app.shows("3.3.5"));
        // The camera access row must show the disabled text.
        assertEquals(about.getString(R.string.disabled), ((android.widget.TextView) about.findViewById(R.id.camera_access_status)).getText().toString());

        clickText(about, "Privacy policy");
        // getNextStartedActivity returns the intent Robolectric recorded for the policy click. It
        // must be an ACTION_VIEW of PRIVACY_POLICY_URL.
        Intent browser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AboutActivity.PRIVACY_POLICY_URL, browser.getDataString());

        Shell.later();
        clickText(about, about.getString(R.string.open_source_libraries));
        OssLicensesMenuActivity libraries = app.waitFor(OssLicensesMenuActivity.class, 5000);
        android.widget.ListView rows = (android.widget.ListView) ((android.view.ViewGroup) libraries.findViewById(android.R.id.content)).getChildAt(0);
        // The libraries screen's list, the first child of its content view, must hold more than 20
        // rows and show the two named libraries.
        assertTrue(rows.getCount() > 20);
        assertTrue(app.until(() -> app.shows("Android AppCompat Library v7") && app.shows("Material Components for Android"), 5000));
    }

    /**
     * Clicks the first view in the activity's window whose text matches, and fails with "no " plus
     * the text when nothing matches.
     */
    private static void clickText(android.app.Activity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text, found.isEmpty());
        found.get(0).performClick();
    }

    @Test
    public void k9AccountSettingsFromTheDrawerLeadsToEmailAndPassword() {
        Shell.signedIn(app, unique("k9"));
        Shell.tap(app, R.id.account_settings_button);
        AccountSettingsFragment account = Shell.screen(app, AccountSettingsFragment.class);
        // Opens the email screen from account settings, goes back, then opens the password screen
        // from the same account settings screen.
        account.getView().findViewById(R.id.verify_email_tv).performClick();
        Shell.screen(app, VerifyEmailFragment.class);
        app.current().onBackPressed();
        Shell.screen(app, AccountSettingsFragment.class).getView().findViewById(R.id.change_password_tv).performClick();
        Shell.screen(app, ChangePasswordFragment.class);
    }
}
