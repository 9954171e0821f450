/*
 * Runs the main screen's jobs against the live backend: what starting it connects, switching
 * hives, a pending join request, signing out, and the create menu. Each test builds users and
 * hives through AppDriver and the Hive helpers. It opens the app with start() and then polls the
 * backend, the preferences or presenter fields read by reflection until the expected state
 * appears. Dialogs are read through shownDialog(), and taps go through Hive.click or are followed
 * by Hive.tick. That way ButterKnife's tap debouncing lets the next tap through.
 */
package com.syrorio.behive.ui.maintabs;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppService;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs C1-C5: the main screen's start, hive switch, pending join request, sign out and the create menu. */
public class MainTabsJobTest extends AppTestBase {

    /**
     * Turns taps back on before each test, since a test that ended right after a tap leaves
     * ButterKnife's shared flag off for the tests after it.
     */
    @Before
    public void tapsOn() {
        Hive.tapsOn();
    }

    /**
     * Stores the session, launches with no intent and waits up to 20 s for the main screen. It
     * then lets 700 ms of clock run, so the test's first tap is not taken for a double tap.
     */
    private MainTabsActivity start(String[] session) {
        AppDriver.storeSession(session);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        Hive.tick();
        return main;
    }

    /**
     * Gives the latest dialog only while it is an AppCompat AlertDialog and still showing,
     * otherwise null. Callers can therefore poll for "a dialog is up" and read its buttons.
     */
    private static AlertDialog shownDialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /**
     * Null-safe: a missing dialog or title counts as not matching, so it can be used inside a
     * poll.
     */
    private static boolean dialogTitled(AlertDialog d, String title) {
        TextView t = d == null ? null : d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return t != null && t.getText().toString().contains(title);
    }

    /**
     * Before launch, the member adds a task with a location, the owner turns on do-not-disturb
     * (dndType 1) and adds the first workspace's chat as a favourite. Each of these must then show
     * up in the manager that the presenter starts.
     */
    @Test
    public void c1StartConnectsHubPagingBadgesFencesSettingsFavouritesAndService() {
        String n = unique("c1");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        int taskId = Hive.addTask(member, "\"description\":\"Fence check\",\"taskLocation\":"
                + "{\"latitude\":40.18,\"longitude\":44.51,\"address\":\"Main square\"}").get("taskId").getAsInt();
        AppDriver.call("POST", "accountsettings", owner[0], "{\"dndType\":1}");
        int chatId = Hive.list("workspaces/list?branchId=" + owner[3], owner[0]).get(0).getAsJsonObject().get("chatId").getAsInt();
        AppDriver.call("POST", "chats/favorites/add", owner[0], "{\"chatId\":" + chatId + "}");

        MainTabsActivity main = start(owner);
        MainTabsPresenter p = main.presenter;
        // The managers are read from the presenter's private fields by name, so a renamed field
        // fails here with IllegalArgumentException.
        RealTimeUpdateManager hub = Hive.field(p, "usersStatusManager");
        PagingManager paging = Hive.field(p, "pagingManager");
        BadgesManager badges = Hive.field(p, "badgesManager");
        TaskLocationListManager fences = Hive.field(p, "taskLocationListManager");

        assertTrue("hub", app.until(hub::isConnected, 10000));
        // Once the hub is connected, the member's view of the hive lists the owner as online.
        assertTrue(Hive.contains(Hive.list("branches/online?branchId=" + owner[3], member[0]), owner[2]));
        assertTrue("paging", app.until(paging::isConnected, 10000));
        // The do-not-disturb setting made before launch must turn up as the paging manager's muted
        // flag.
        assertTrue("do not disturb mutes paging", app.until(() -> Hive.<Boolean>field(paging, "muted"), 5000));
        assertTrue("badge", app.until(() -> badges.getBadges() != null && badges.getBadges().getTaskIds().contains(taskId), 5000));
        assertTrue("fence", app.until(() -> fences.getTaskLocationInfo(taskId) != null, 5000));
        assertTrue("favourite", app.until(() -> {
            for (Favorite f : p.getAllFavorites()) if (f.getChatId() == chatId) return true;
            return false;
        }, 5000));
        // Scans every started service, because the service may not be the first or the only one.
        boolean service = false;
        for (android.app.Service s : app.services) service |= s instanceof AppService;
        assertTrue("app service", service);
    }

    @Test
    public void c1TheBottomBarShowsEachTabsTitleAndIconAtTheirSize() {
        String n = unique("c1b");
        MainTabsActivity main = start(AppDriver.newUserWithHive(n, "Hive " + n));
        android.view.ViewGroup items = (android.view.ViewGroup) main.spaceNavigationView.getChildAt(0);
        assertEquals(4, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.space_text);
            View icon = items.getChildAt(i).findViewById(R.id.space_icon);
            assertEquals(main.getResources().getDimension(R.dimen.space_item_text_size), title.getTextSize(), 0.01f);
            assertEquals(main.getResources().getDimensionPixelSize(R.dimen.space_item_icon_size), icon.getLayoutParams().width);
            assertEquals(icon.getLayoutParams().width, icon.getLayoutParams().height);
        }
    }

    @Test
    public void c2SwitchingHiveFromTheDrawerReloadsTheScreenForIt() {
        String n = unique("c2");
        String[] first = AppDriver.newUserWithHive(n, "First " + n);
        String secondId = AppDriver.call("POST", "branches/create", first[0], "{\"name\":\"Second " + n + "\"}")
                .get("branchId").getAsString();
        String[] second = {first[0], first[1], first[2], secondId};
        Hive.addTask(first, "\"description\":\"Only in first\"");
        Hive.addTask(second, "\"description\":\"Only in second\"");

        MainTabsActivity main = start(first);
        boolean onSecond = String.valueOf(PreferenceManager.getDefaultSharedPreferences(main).getInt("BranchId", -1)).equals(secondId);
        String[] from = onSecond ? second : first;
        String[] to = onSecond ? first : second;
        String fromTask = onSecond ? "Only in second" : "Only in first";
        String toTask = onSecond ? "Only in first" : "Only in second";
        String toName = (onSecond ? "First " : "Second ") + n;
        // Waits until the current hive's own task is on screen before switching, so the later
        // check that it is gone means something.
        assertTrue(app.until(() -> app.shows(fromTask), 10000));

        RecyclerView hives = main.findViewById(R.id.company_list_view);
        assertTrue(app.until(() -> row(hives, toName) != null, 5000));
        row(hives, toName).performClick();
        // The switch is done when a main screen shows the other hive's task and no longer shows
        // the first one; the stored BranchId must then be the new hive's.
        assertTrue(app.until(() -> app.current() instanceof MainTabsActivity && app.shows(toTask) && !app.shows(fromTask), 10000));
        assertEquals(Integer.parseInt(to[3]), PreferenceManager.getDefaultSharedPreferences(main).getInt("BranchId", -1));
        assertTrue(from[3] != null);
    }

    /**
     * Looks only at the list's attached children, so a row scrolled out of view is not found and
     * counts as missing.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.company_name);
            if (t != null && t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void c3PendingRequestWaitsAndTheAcceptanceArrivesLive() {
        String n = unique("c3a");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] u = Hive.signUp(n + "j");
        int request = Hive.requestJoin(u, owner[3]);

        MainTabsActivity main = start(new String[]{u[0], u[1]});
        View pendingBar = main.findViewById(R.id.cancel_request_rl);
        assertTrue(app.until(() -> pendingBar.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());

        RealTimeUpdateManager hub = Hive.field(main.presenter, "usersStatusManager");
        // The hub must be connected before the owner accepts, or the live acceptance would be
        // missed.
        assertTrue(app.until(hub::isConnected, 10000));
        AppDriver.call("POST", "branches/join/accept", owner[0], "{\"joinRequestId\":" + request + "}");
        assertTrue(app.until(() -> dialogTitled(shownDialog(), "accepted"), 10000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the acceptance dialog is confirmed, a main screen must drop the pending bar and
        // show the bottom bar.
        assertTrue(app.until(() -> app.current() instanceof MainTabsActivity
                && app.current().findViewById(R.id.cancel_request_rl).getVisibility() == View.GONE
                && app.current().findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void c3CancellingTheOnlyPendingRequestEndsTheSession() {
        String n = unique("c3c");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] u = Hive.signUp(n + "j");
        Hive.requestJoin(u, owner[3]);

        MainTabsActivity main = start(new String[]{u[0], u[1]});
        assertTrue(app.until(() -> main.findViewById(R.id.cancel_request_rl).getVisibility() == View.VISIBLE, 10000));
        Hive.click(main.findViewById(R.id.cancel_request_bt_bt));
        assertTrue(app.until(() -> shownDialog() != null, 5000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(AuthActivity.class, 15000);
        // The owner's join search is empty, so the cancel reached the backend.
        assertEquals(0, Hive.list("branches/join/search?branchId=" + owner[3], owner[0]).size());
        assertRefreshRetired(u[1]);
    }

    @Test
    public void c3ADeclineArrivesLiveAndOffersJoinOrLogOut() {
        String n = unique("c3d");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] u = Hive.signUp(n + "j");
        int request = Hive.requestJoin(u, owner[3]);

        MainTabsActivity main = start(new String[]{u[0], u[1]});
        RealTimeUpdateManager hub = Hive.field(main.presenter, "usersStatusManager");
        assertTrue(app.until(hub::isConnected, 10000));
        AppDriver.call("POST", "branches/join/decline", owner[0], "{\"joinRequestId\":" + request + "}");
        assertTrue(app.until(() -> dialogTitled(shownDialog(), "declined"), 10000));
        assertEquals(View.VISIBLE, shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.waitFor(AuthActivity.class, 15000);
    }

    @Test
    public void c4SignOutClearsEverythingAndReturnsToTheAuthScreen() {
        String n = unique("c4");
        String[] owner = AppDriver.newUserWithHive(n, "Hive " + n);
        String[] member = Hive.member(owner, n + "m");
        MainTabsActivity main = start(owner);
        RealTimeUpdateManager hub = Hive.field(main.presenter, "usersStatusManager");
        assertTrue(app.until(hub::isConnected, 10000));

        Hive.click(main.findViewById(R.id.sign_out));
        assertTrue(app.until(() -> shownDialog() != null, 5000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(AuthActivity.class, 15000);

        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // BranchId falls back to the -1 default and the access token is gone or empty, so the
        // stored hive and the access token were removed.
        assertEquals(-1, prefs.getInt("BranchId", -1));
        assertTrue(prefs.getString("AccessToken", null) == null || prefs.getString("AccessToken", "").isEmpty());
        assertTrue(app.until(() -> !hub.isConnected(), 5000));
        assertRefreshRetired(owner[1]);
        // Polls because the owner may stay in the member's online list until the hub disconnect
        // reaches the backend.
        assertTrue(app.until(() -> !Hive.contains(Hive.list("branches/online?branchId=" + owner[3], member[0]), owner[2]), 5000));
    }

    /**
     * Passes only if refreshing with the old token throws IllegalStateException; a successful
     * refresh fails the test.
     */
    private static void assertRefreshRetired(String refresh) {
        try {
            AppDriver.call("POST", "account/token/refresh", null, "{\"refreshToken\":\"" + refresh + "\"}");
            fail("the refresh token still works");
        } catch (IllegalStateException expected) {
            // the server no longer knows it
        }
    }

    @Test
    public void c5CreateMenuOpensNewChatNewWorkspaceAndInvite() {
        String n = unique("c5");
        MainTabsActivity main = start(AppDriver.newUserWithHive(n, "Hive " + n));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(com.syrorio.behive.ui.tasks.TasksFragment.TAG) != null, 10000));

        main.spaceNavigationView.selectItem(MainTabsActivity.TAB_MESSAGES);
        Hive.tick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(AddMembersFragment.TAG) != null, 5000));
        // Each opened fragment is popped at once, so the next tab starts from the main screen
        // again.
        main.getSupportFragmentManager().popBackStackImmediate();

        main.spaceNavigationView.selectItem(MainTabsActivity.TAB_WORKSPACES);
        Hive.tick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(CreateWorkspaceFragment.TAG) != null, 5000));
        main.getSupportFragmentManager().popBackStackImmediate();

        main.spaceNavigationView.selectItem(MainTabsActivity.TAB_MEMBERS);
        Hive.tick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertNotNull(app.waitFor(SendInvitationActivity.class, 10000));
    }

    @Test
    public void c3CancellingAPendingRequestWithAnotherHiveKeepsTheSessionOnTheOtherHive() {
        String n = unique("c3m");
        String[] owner = AppDriver.newUserWithHive(n, "Theirs " + n);
        String[] u = AppDriver.newUserWithHive(n + "u", "Mine " + n);
        Hive.requestJoin(u, owner[3]);

        MainTabsActivity main = start(u);
        RecyclerView hives = main.findViewById(R.id.company_list_view);
        // If the app did not open on the pending hive, the test switches to it through the drawer
        // first.
        if (main.findViewById(R.id.cancel_request_rl).getVisibility() != View.VISIBLE) {
            assertTrue(app.until(() -> row(hives, "Theirs " + n) != null, 5000));
            row(hives, "Theirs " + n).performClick();
        }
        assertTrue(app.until(() -> app.current() instanceof MainTabsActivity
                && app.current().findViewById(R.id.cancel_request_rl).getVisibility() == View.VISIBLE, 10000));
        MainTabsActivity pending = (MainTabsActivity) app.current();
        Hive.click(pending.findViewById(R.id.cancel_request_bt_bt));
        assertTrue(app.until(() -> shownDialog() != null, 5000));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(app.until(() -> app.current() instanceof MainTabsActivity
                && app.current().findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE
                && app.current().findViewById(R.id.cancel_request_rl).getVisibility() == View.GONE, 10000));
        MainTabsActivity after = (MainTabsActivity) app.current();
        assertEquals(Integer.parseInt(u[3]), PreferenceManager.getDefaultSharedPreferences(after).getInt("BranchId", -1));
        RecyclerView list = after.findViewById(R.id.company_list_view);
        // The drawer must list the user's own hive and no longer the one the request was for.
        assertTrue(app.until(() -> row(list, "Mine " + n) != null && row(list, "Theirs " + n) == null, 5000));
        assertEquals(0, Hive.list("branches/join/search?branchId=" + owner[3], owner[0]).size());
        // An authenticated request with the user's access token at the end checks that the session
        // still works after the cancel.
        AppDriver.call("GET", "accountsettings", u[0], null);
    }
}
