package com.syrorio.behive.ui.workspace;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers of the workspace and favourite job tests: a user's taps and the backend read back. */
public final class Ui {

    private Ui() {
    }

    /** Signs a user up with a hive, stores the session and runs the app to the main screen. */
    public static MainTabsActivity start(AppDriver app, String[] session) {
        AppDriver.storeSession(session);
        app.launch(null);
        return app.waitFor(MainTabsActivity.class, 20000);
    }

    /** A user's pause before a tap: the app's clock moves on (taps closer than its guard are dropped). */
    public static void pause() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
    }

    /** The first visible view under root that shows the text. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        pause();
        v.performClick();
    }

    /** Opens the tab of the bottom bar named by its label. */
    public static void openTab(AppDriver app, MainTabsActivity main, String label) {
        tapText(main.findViewById(R.id.bottom_bar), label);
        app.settle(300);
    }

    /** The row of the recycler view whose name_tv shows the name, or null. */
    public static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (findText(child, name) != null) return child;
        }
        return null;
    }

    public static Fragment fragment(Activity activity, String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The added fragment of the class in the activity, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return (T) f;
        return null;
    }

    /** Lays a recycler view out and taps its row that shows the text. */
    public static boolean tapRow(RecyclerView list, String text) {
        View r = row(list, text);
        if (r == null) return false;
        pause();
        r.performClick();
        return true;
    }

    /** Taps the entry of a list (an AdapterView) that shows the text. */
    public static void tapItem(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, Math.max(root.getMeasuredHeight(), 1));
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no entry shows \"" + text + "\"");
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof android.widget.AdapterView)) item = (View) item.getParent();
        if (item.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
            int pos = list.getPositionForView(item);
            list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
        } else {
            tapText(root, text);
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    // ------------------------------------------------------------------ backend, as a client

    public static JsonArray array(String method, String path, String token, String body) {
        JsonObject o = AppDriver.call(method, path, token, body);
        JsonElement data = o.get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    public static JsonObject workspace(String[] session, String name, String... memberIds) {
        StringBuilder members = new StringBuilder();
        for (String m : memberIds) {
            if (members.length() > 0) members.append(',');
            members.append("{\"userId\":\"").append(m).append("\",\"workspaceRoleId\":2}");
        }
        return AppDriver.call("POST", "workspaces/create", session[0], "{\"branchId\":" + session[3]
                + ",\"name\":\"" + name + "\",\"userAndRoles\":[" + members + "]}");
    }

    /** Signs a user up and has the owner accept its join request; returns {access, refresh, userId}. */
    public static String[] member(String[] owner, String username) {
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + username + "\",\"password\":\"secret1\"}");
        String access = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + username + "\",\"lastName\":\"Member\",\"phoneNumber\":\"+15550101\"}");
        JsonObject jr = AppDriver.call("POST", "branches/join/request", access, "{\"branchId\":" + owner[3] + "}");
        AppDriver.call("POST", "branches/join/accept", owner[0], "{\"joinRequestId\":" + jr.get("joinRequestId").getAsInt() + "}");
        return new String[]{access, t.get("refreshToken").getAsString(), t.get("userId").getAsString(), owner[3]};
    }

    /** The user ids of a workspace's members. */
    public static List<String> memberIds(String[] session, int workspaceId) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : array("GET", "workspaces/users?workspaceId=" + workspaceId, session[0], null))
            out.add(e.getAsJsonObject().get("userId").getAsString());
        return out;
    }

    /** The workspaces the user is a member of, by name; null when there is none of that name. */
    public static JsonObject workspaceNamed(String[] session, String name) {
        for (JsonElement e : array("GET", "workspaces/currentuser/list?branchId=" + session[3], session[0], null))
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The chat ids of the user's favourites, in order. */
    public static List<Integer> favoriteChatIds(String[] session) {
        List<Integer> out = new java.util.ArrayList<>();
        for (JsonElement e : array("GET", "chats/favorites?branchId=" + session[3], session[0], null))
            out.add(e.getAsJsonObject().get("chatId").getAsInt());
        return out;
    }
}
