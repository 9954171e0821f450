package com.syrorio.behive.screens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.signalr.Peer;
import com.syrorio.behive.data.notification.Push;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.settings.AboutActivity;
import com.syrorio.behive.ui.tasks.TasksFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

import static org.robolectric.Shadows.shadowOf;

/** Throwaway screenshot tour (not a test). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTour extends AppTestBase {

    static final File OUT = new File("/tmp/screens11/png");

    interface Step {
        void run() throws Exception;
    }

    void step(String name, Step s) {
        try {
            s.run();
        } catch (Throwable t) {
            System.out.println("TOUR FAIL " + name + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    @Before
    public void taps() {
        com.syrorio.behive.ui.maintabs.Hive.tapsOn();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void shot(String name) {
        idle(900);
        app.settle(400);
        idle(400);
        Activity a = app.current();
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            System.out.println("TOUR note " + name + ": decor had no size");
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        root.draw(c);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            c.drawARGB(100, 0, 0, 0);
            c.save();
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        OUT.mkdirs();
        File f = new File(OUT, name + ".png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("TOUR shot " + name + " " + a.getClass().getSimpleName() + " " + audit(root));
    }

    /** Visible views with text or clickable that have no size or lie outside the window. */
    static String audit(View root) {
        StringBuilder sb = new StringBuilder();
        audit(root, root, sb);
        return sb.toString();
    }

    static void audit(View root, View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] p = new int[2];
        v.getLocationInWindow(p);
        boolean interesting = (v instanceof TextView && ((TextView) v).getText().length() > 0) || v.isClickable();
        if (interesting && (v.getWidth() == 0 || v.getHeight() == 0)) {
            sb.append("\n   zero-size ").append(describe(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) audit(root, g.getChildAt(i), sb);
        }
    }

    static void dump(View v, int depth, StringBuilder sb) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(describe(v)).append(" @").append(p[0]).append(',').append(p[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                .append(v.getVisibility() == View.VISIBLE ? "" : " hidden").append(" z=").append(v.getZ()).append('\n');
        if (depth < 14 && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
        }
    }

    static String describe(View v) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception ignored) {
        }
        return v.getClass().getSimpleName() + "#" + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }

    Fragment top(FragmentActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    void click(View root, int id) {
        idle(1100);
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        v.performClick();
        app.settle(300);
    }

    void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    View authView() {
        AuthActivity a = app.waitFor(AuthActivity.class, 15000);
        app.settle(300);
        Fragment f = top(a, R.id.auth_container);
        System.out.println("TOUR auth top " + (f == null ? null : f.getClass().getSimpleName()));
        return f.getView();
    }

    @Test
    public void a_signIn() {
        String name = unique("tour");
        AppDriver.newUserWithHive(name, "Hive " + name);
        app.launch(null);
        step("welcome", () -> shot("01_welcome"));
        step("signin", () -> {
            click(authView(), R.id.sign_in);
            shot("02_signin_username");
            View v = authView();
            type(v, R.id.email_et, name);
            click(v, R.id.next_button_view);
            app.settle(1000);
            shot("03_signin_password");
        });
    }

    @Test
    public void b_signUp() {
        String name = unique("tour");
        app.launch(null);
        step("signup", () -> {
            click(authView(), R.id.sign_up_bt);
            shot("04_signup_create_or_join");
            click(authView(), R.id.create_bt);
            shot("05_signup_create_hive");
            View v = authView();
            type(v, R.id.comp_name_et, "Hive " + name);
            click(v, R.id.next_button_view);
            app.settle(800);
            shot("06_signup_username");
            v = authView();
            type(v, R.id.email_et, name);
            click(v, R.id.next_button_view);
            app.settle(1000);
            shot("07_signup_password");
            v = authView();
            type(v, R.id.pass_et, "secret1");
            click(v, R.id.next_button_view);
            app.settle(800);
            shot("08_signup_profile");
        });
    }

    @Test
    public void c_signUpJoin() {
        app.launch(null);
        step("join", () -> {
            click(authView(), R.id.sign_up_bt);
            click(authView(), R.id.join_bt);
            app.settle(800);
            shot("09_signup_join_code");
        });
    }

    @Test
    public void d_main() {
        String name = unique("tour");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Push.member(me, name + "bob");
        Push.member(me, name + "cay");
        com.syrorio.behive.ui.maintabs.Hive.addTask(me, "\"description\":\"Check the boiler room\",\"priority\":2");
        com.syrorio.behive.ui.maintabs.Hive.addTask(me, "\"description\":\"Refill the lobby flowers\",\"priority\":1");
        AppDriver.call("POST", "workspaces/create", me[0], "{\"branchId\":" + me[3]
                + ",\"name\":\"Night crew\",\"userAndRoles\":[{\"userId\":\"" + bob[2] + "\",\"workspaceRoleId\":2}]}");
        AppDriver.call("POST", "invites/add", me[0], "{\"branchId\":" + me[3] + ",\"email\":\"new" + name
                + "@example.com\",\"branchRoleId\":3,\"workspaceAndRoles\":[]}");
        String[] dan = com.syrorio.behive.ui.maintabs.Hive.signUp(name + "dan");
        com.syrorio.behive.ui.maintabs.Hive.requestJoin(dan, me[3]);
        Push.hubSend(bob[0], Push.privateChat(bob, me), "Morning! Boiler is fine.");

        AppDriver.storeSession(me);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        app.until(() -> main.presenter.getCurrentCompany() != null, 10000);
        app.until(() -> app.shows("Check the boiler room"), 10000);
        step("tasks", () -> shot("10_tab_tasks"));
        step("drawer", () -> {
            main.openBottomMenu();
            shot("11_drawer");
            ((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(android.view.Gravity.START);
            idle(1000);
        });
        step("workspaces", () -> {
            main.selectWorkspacesTab();
            app.until(() -> app.shows("Night crew"), 10000);
            shot("12_tab_workspaces");
        });
        step("messages", () -> {
            main.selectMessagesTab();
            app.until(() -> app.shows("Boiler is fine"), 10000);
            shot("13_tab_messages");
        });
        step("members", () -> {
            com.syrorio.behive.ui.managemembers.Hive.membersTab(app, main);
            app.until(() -> app.shows(name + "cay"), 10000);
            shot("14_tab_members_contacts");
            ManageMembersFragment mm = (ManageMembersFragment) main.getSupportFragmentManager().findFragmentByTag(ManageMembersFragment.TAG);
            ((ViewPager) mm.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
            app.until(() -> app.shows("new" + name), 10000);
            shot("15_invitations");
            main.selectJoinRequestsTab();
            app.until(() -> app.shows(name + "dan"), 10000);
            shot("16_join_requests");
            ((ViewPager) mm.getView().findViewById(R.id.viewpager)).setCurrentItem(0, false);
            app.settle(300);
        });
        step("userprofile", () -> {
            ManageMembersFragment mm = (ManageMembersFragment) main.getSupportFragmentManager().findFragmentByTag(ManageMembersFragment.TAG);
            com.syrorio.behive.ui.managemembers.contacts.ContactsFragment contacts = com.syrorio.behive.ui.managemembers.Hive.child(app,
                    mm.getChildFragmentManager(), com.syrorio.behive.ui.managemembers.contacts.ContactsFragment.class);
            RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
            idle(1100);
            rowOf(list, name + "bob").findViewById(R.id.linear_layout).performClick();
            app.settle(300);
            shot("17_contacts_row_open");
            app.until(() -> rowOf(list, name + "bob").findViewById(R.id.info_iv).isShown(), 3000);
            idle(2000);
            rowOf(list, name + "bob").findViewById(R.id.info_iv).performClick();
            app.until(() -> main.getSupportFragmentManager().findFragmentByTag(
                    com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment.TAG) != null, 5000);
            app.settle(800);
            shot("18_user_profile");
            main.onBackPressed();
            app.settle(500);
        });
        step("tasks back", () -> {
            com.syrorio.behive.common.widget.bottombar.BottomNavigationView bar = main.findViewById(R.id.bottom_bar);
            bar.selectItem(0);
            app.settle(500);
        });
        screen(main, "19_create_task", () -> main.getNavigator().openCreateTaskScreen());
        screen(main, "20_task_filter", () -> main.getNavigator().openFilterScreen());
        step("edittask", () -> {
            TasksFragment tasks = (TasksFragment) main.getSupportFragmentManager().findFragmentByTag(TasksFragment.TAG);
            RecyclerView rv = tasks.getView().findViewById(R.id.recycler_view);
            View row = null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView tv = rv.getChildAt(i).findViewById(R.id.description_tv);
                if (tv != null && tv.getText().toString().contains("boiler")) row = rv.getChildAt(i);
            }
            idle(1100);
            row.performClick();
            app.settle(800);
            shot("21_edit_task");
            main.onBackPressed();
            app.settle(500);
            main.unlockDrawer();
        });
        screen(main, "22_my_profile", () -> main.getNavigator().openMyProfileScreen());
        screen(main, "23_edit_profile", () -> main.getNavigator().openEditProfileScreen());
        screen(main, "24_settings", () -> main.getNavigator().openSettingsScreen());
        screen(main, "25_do_not_disturb", () -> main.getNavigator().openNotDisturbFragment());
        screen(main, "26_ptt_settings", () -> main.getNavigator().openPttSettingsFragment());
        screen(main, "27_safety_settings", () -> main.getNavigator().openSafetySettingsScreen());
        screen(main, "28_about_hive", () -> main.getNavigator().openAboutCompanyScreen(main.presenter.getCurrentCompany()));
        screen(main, "28b_account_settings", () -> main.getNavigator().openAccountSettingsScreen());
        step("about app", () -> {
            main.startActivity(new Intent(main, AboutActivity.class));
            app.waitFor(AboutActivity.class, 5000);
            shot("29_about_app");
            app.current().finish();
            app.settle(300);
        });
    }

    void screen(MainTabsActivity main, String name, Step open) {
        step(name, () -> {
            idle(1100);
            open.run();
            app.settle(800);
            shot(name);
            StringBuilder sb = new StringBuilder();
            dump(main.findViewById(R.id.container), 0, sb);
            System.out.println("TOUR dump " + name + "\n" + sb);
            View pin = main.findViewById(R.id.container).findViewById(R.id.pin_view);
            if (pin != null) {
                Bitmap b = Bitmap.createBitmap(pin.getWidth(), pin.getHeight(), Bitmap.Config.ARGB_8888);
                pin.draw(new Canvas(b));
                java.util.Map<Integer, Integer> cols = new java.util.HashMap<>();
                for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) cols.merge(b.getPixel(x, y), 1, Integer::sum);
                System.out.println("TOUR pin alpha=" + pin.getAlpha() + " color=" + Integer.toHexString(((TextView) pin).getCurrentTextColor())
                        + " shown=" + pin.isShown() + " cols=" + cols.size() + " " + cols);
            }
            main.onBackPressed();
            app.settle(500);
            main.unlockDrawer();
        });
    }

    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void e_chat() throws Exception {
        String name = unique("tour");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        Peer peer = Peer.create(name + "peer").joinHiveOf(me[0], Integer.parseInt(me[3])).connect();
        int chatId = peer.privateChatWith(me[2], Integer.parseInt(me[3]));
        peer.send(chatId, "Hi, are you on the third floor?", 1);
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(0xff3366aa);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        String url = AppDriver.call("POST", "upload/attachment", peer.access, "{\"base64\":\""
                + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "\",\"contentType\":\"image/jpeg\"}").get("url").getAsString();
        peer.send(chatId, url, 2);
        Push.hubSend(me[0], chatId, "Yes, room 301. What's up?");
        peer.send(chatId, "{\"userId\":\"" + peer.userId + "\",\"firstName\":\"" + peer.name + "\",\"lastName\":\"Tester\","
                + "\"userLocation\":{\"latitude\":40.18,\"longitude\":44.51}}", 7);
        JsonObject ws = AppDriver.call("POST", "workspaces/create", me[0], "{\"branchId\":" + me[3]
                + ",\"name\":\"Day shift\",\"userAndRoles\":[{\"userId\":\"" + peer.userId + "\",\"workspaceRoleId\":2}]}");
        peer.send(ws.get("chatId").getAsInt(), "Shift starts at 8", 1);

        AppDriver.storeSession(me);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        app.settle(1000);
        step("chat", () -> {
            main.selectMessagesTab();
            app.until(() -> app.shows(peer.name), 10000);
            shot("30_conversation_list");
            Push.tapListEntry(app, R.id.dialogsList, peer.name);
            ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
            app.until(() -> app.shows("room 301"), 10000);
            app.settle(1500);
            shot("31_chat");
            chat.finish();
            app.settle(500);
        });
        step("workspace detail", () -> {
            main.selectWorkspacesTab();
            Push.tapListEntry(app, R.id.recycler_view, "Day shift");
            ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
            app.settle(1000);
            shot("32_workspace_chat");
            idle(1100);
            chat.findViewById(R.id.user_info_layout).performClick();
            app.settle(1000);
            shot("33_workspace_detail");
            Fragment detail = null;
            for (Fragment f : chat.getSupportFragmentManager().getFragments())
                if (f.getClass().getSimpleName().equals("WorkspaceDetailFragment")) detail = f;
            idle(1100);
            detail.getView().findViewById(R.id.action_members).performClick();
            app.waitFor(com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity.class, 10000);
            app.settle(1000);
            shot("34_workspace_members");
        });
        peer.disconnect();
    }

    @Test
    public void f_calls() {
        String name = unique("tour");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String memberName = name + "m";
        String[] member = Push.member(owner, memberName);
        int chatId = Push.privateChat(member, owner);
        Push.hubSend(member[0], chatId, "call me " + memberName);
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(android.content.Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        AppDriver.storeSession(owner);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        app.settle(500);
        main.selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
        step("voice", () -> {
            Push.tap(chat.findViewById(R.id.action_voice_call));
            Activity call = app.waitFor(com.syrorio.behive.ui.conversation.call.VoiceCallActivity.class, 10000);
            app.settle(1500);
            shot("35_voice_call");
            call.findViewById(R.id.end_call).performClick();
            app.until(() -> app.current() == chat, 8000);
            app.settle(3000);
            idle(3000);
        });
    }

    @Test
    public void g_video() {
        String name = unique("tour");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String memberName = name + "m";
        String[] member = Push.member(owner, memberName);
        int chatId = Push.privateChat(member, owner);
        Push.hubSend(member[0], chatId, "call me " + memberName);
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(android.content.Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        AppDriver.storeSession(owner);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        app.settle(500);
        main.selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
        step("video", () -> {
            com.syrorio.behive.ui.maintabs.Hive.tapsOn();
            Push.tap(chat.findViewById(R.id.action_video_call));
            Activity call = app.waitFor(com.syrorio.behive.ui.conversation.call.VideoCallActivity.class, 10000);
            app.settle(1500);
            shot("36_video_call");
            call.findViewById(R.id.end_call).performClick();
            app.settle(1000);
        });
    }
}
