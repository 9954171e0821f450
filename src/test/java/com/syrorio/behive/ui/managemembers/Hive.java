package com.syrorio.behive.ui.managemembers;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.bottombar.BottomNavigationView;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the manage-members and hive job tests: a hive with members, and the screens' views. */
public final class Hive {

    private Hive() {
    }

    /** [access, refresh, userId, branchId] of a user who joins the owner's hive (request + accept) with the role. */
    public static String[] member(String[] owner, String name, int role) {
        String[] m = AppDriver.newUserWithHive(name, "Own " + name);
        JsonObject req = AppDriver.call("POST", "branches/join/request", m[0], "{\"branchId\":" + owner[3] + "}");
        AppDriver.call("POST", "branches/join/accept", owner[0],
                "{\"joinRequestId\":" + req.get("joinRequestId").getAsInt() + ",\"branchRoleId\":" + role + "}");
        return m;
    }

    /** The role id the backend holds for the user in the hive, or 0 when not a member. */
    public static int role(String[] viewer, String userId, String branchId) {
        JsonArray roles = array(AppDriver.call("GET", "branches/roles/get?userId=" + userId + "&branchId=" + branchId, viewer[0], null));
        return roles.size() == 0 ? 0 : roles.get(0).getAsJsonObject().get("branchRoleId").getAsInt();
    }

    /** The "data" array of a list answer. */
    public static JsonArray array(JsonObject answer) {
        JsonElement d = answer.get("data");
        return d != null && d.isJsonArray() ? d.getAsJsonArray() : new JsonArray();
    }

    /** Runs the app until its SignalR hub connection (held by the running AppService) is up. */
    public static boolean hubUp(AppDriver app) {
        return app.until(() -> {
            for (android.app.Service service : app.services) {
                if (service.getClass().getSimpleName().equals("AppService")) {
                    try {
                        java.lang.reflect.Field f = service.getClass().getDeclaredField("realTimeUpdateManager");
                        f.setAccessible(true);
                        return ((com.syrorio.behive.common.signalr.RealTimeUpdateManager) f.get(service)).isConnected();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return false;
        }, 15000);
    }

    /** Lets the fake clock pass, so a tap is not taken for a double click. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Selects the bottom bar's manage-members tab and returns its fragment once it has a view. */
    public static ManageMembersFragment membersTab(AppDriver app, MainTabsActivity shell) {
        BottomNavigationView bar = shell.findViewById(R.id.bottom_bar);
        app.until(() -> bar.getCurrentSelectedItemIndex() >= 0, 10000);
        bar.selectItem(3);
        app.until(() -> {
            Fragment f = shell.getSupportFragmentManager().findFragmentByTag(ManageMembersFragment.TAG);
            return f != null && f.getView() != null;
        }, 5000);
        return (ManageMembersFragment) shell.getSupportFragmentManager().findFragmentByTag(ManageMembersFragment.TAG);
    }

    /** Signs the viewer in, opens Manage members › Contacts and the profile of the named member from its row. */
    public static com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment profile(AppDriver app, String[] viewer, String memberName) {
        AppDriver.storeSession(viewer);
        app.launch(null);
        MainTabsActivity shell = app.waitFor(MainTabsActivity.class, 20000);
        // the start's favourites have loaded (their answer would replace a favourite added before it)
        app.until(() -> ((com.jh.circularlist.CircularListView) shell.findViewById(R.id.ptt_push_menu)).getAdapter() != null, 10000);
        ManageMembersFragment members = membersTab(app, shell);
        com.syrorio.behive.ui.managemembers.contacts.ContactsFragment contacts =
                child(app, members.getChildFragmentManager(), com.syrorio.behive.ui.managemembers.contacts.ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        if (!app.until(() -> row(list, memberName) != null, 10000)) throw new AssertionError("no row " + memberName);
        row(list, memberName).findViewById(R.id.linear_layout).performClick();
        app.until(() -> row(list, memberName).findViewById(R.id.info_iv).isShown(), 3000);
        later();
        row(list, memberName).findViewById(R.id.info_iv).performClick();
        String tag = com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment.TAG;
        app.until(() -> shell.getSupportFragmentManager().findFragmentByTag(tag) != null
                && shell.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 5000);
        com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment profile =
                (com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment) shell.getSupportFragmentManager().findFragmentByTag(tag);
        // the profile's favourites have loaded and the star has its icon (their answer would replace a favourite starred before it)
        android.widget.TextView star = profile.getView().findViewById(R.id.star_img);
        app.until(() -> star.getCompoundDrawables()[1] != null, 10000);
        return profile;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T child(AppDriver app, FragmentManager fm, Class<T> cls) {
        app.until(() -> find(fm, cls) != null && find(fm, cls).getView() != null, 10000);
        return find(fm, cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return (T) f;
        return null;
    }

    /** Whether the latest dialog is showing and shows the text. */
    public static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && holds(d.getWindow().getDecorView(), text);
    }

    /** The row of the list whose text shows the given text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (holds(v, text)) return v;
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (holds(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
