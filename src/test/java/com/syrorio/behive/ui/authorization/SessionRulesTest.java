package com.syrorio.behive.ui.authorization;

import android.app.Dialog;
import android.content.DialogInterface;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The session rules the jobs rest on: an access token refreshed on a 401, and a session that can't be. */
public class SessionRulesTest extends AuthTestSupport {

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRepeated() {
        String user = unique("r4user");
        String[] s = AppDriver.newUserWithHive(user, "Hive " + user);
        AppDriver.storeSession(new String[]{"expired-" + user, s[1]});
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);

        assertNotEquals("expired-" + user, appToken());
        assertEquals(user, AppDriver.call("GET", "account/get", appToken(), null).get("username").getAsString());
        // the refresh token it was given up for is spent
        try {
            AppDriver.call("POST", "account/token/refresh?refreshToken=" + s[1], null, null);
            fail("the old refresh token still works");
        } catch (IllegalStateException expected) {
            // refused
        }
    }

    /** The start with a revoked session: the session-expired alert, then its OK opens the sign-in. */
    private void expiredSessionLeadsToSignIn(String user) {
        AppDriver.storeSession(new String[]{"revoked-" + user, "revoked-" + user});
        app.launch(null);
        Dialog alert = dialog();
        assertTrue(message(alert), message(alert).contains("expired"));
        press(alert, DialogInterface.BUTTON_NEUTRAL);
        screen(SignInFragment.class);
    }

    @Test
    public void aSessionThatCantBeRefreshedEndsInSignInEachTime() {
        expiredSessionLeadsToSignIn(unique("r4gone"));
        // the same process meets an expired session again (a later start of the app)
        app.close();
        ShadowDialog.reset();
        app = new AppDriver();
        expiredSessionLeadsToSignIn(unique("r4again"));
    }
}
