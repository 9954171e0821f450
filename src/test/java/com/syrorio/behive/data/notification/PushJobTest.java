/*
 * Tests push handling against a live backend, driven through AppTestBase's shared `app` and the
 * Push and AppDriver helpers. Each scenario builds a payload with Push.values(type, fields, title,
 * body), where the first argument is the numeric push type that eachPushTypeGoesToItsHandler maps
 * to a handler class. It hands the payload to Push.deliver, then checks the posted notifications,
 * started services or shared preferences. The end-to-end tests first create an owner with a hive,
 * sometimes a member and a private chat, store the owner's session and launch the app. The
 * cold-start test also writes the static RedirectService.hasOpenActivity flag.
 */
package com.syrorio.behive.data.notification;

import android.app.Activity;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.call.IncomingGroupCallService;
import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.data.notification.handler.ChatMessageHandler;
import com.syrorio.behive.data.notification.handler.CommentMessageHandler;
import com.syrorio.behive.data.notification.handler.DefaultMessageHandler;
import com.syrorio.behive.data.notification.handler.EmergencyMessageHandler;
import com.syrorio.behive.data.notification.handler.LikedMessageHandler;
import com.syrorio.behive.data.notification.handler.NewJoinRequestMessageHandler;
import com.syrorio.behive.data.notification.handler.PagingVOIPMessageHandler;
import com.syrorio.behive.data.notification.handler.TaskMessageHandler;
import com.syrorio.behive.data.notification.handler.UserRoleChangedMessageHandler;
import com.syrorio.behive.data.notification.handler.VideoCallMessageHandler;
import com.syrorio.behive.data.notification.handler.VoiceCallMessageHandler;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import static com.syrorio.behive.data.notification.Push.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs P1-P3: the push token with the backend, each push type handled, a notification tap. */
public class PushJobTest extends AppTestBase {

    @Test
    public void pushTokenIsRegisteredAtStartAndRemovedOnSignOut() {
        // unique gives each run its own user and hive names, so repeated runs against the same
        // backend do not collide.
        String name = unique("p1user");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        AppDriver.storeSession(owner);
        MainTabsActivity main = (MainTabsActivity) launchMain();
        // Registration is asynchronous, so this polls for up to 15 s until one device entry under
        // owner[2] holds both type keys 1 and 2.
        assertTrue("both push channels registered",
                app.until(() -> hasTypes(Push.devices(owner[2]), 1, 2), 15000));
        String token = PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("FirebaseToken", null);
        assertNotNull(token);
        // Only the first device entry is checked, so the token stored under "FirebaseToken" must
        // be among its values.
        assertTrue(Push.devices(owner[2]).values().iterator().next().containsValue(token));

        main.findViewById(R.id.sign_out).performClick();
        // Sign-out first asks for confirmation; pressing the positive button carries it out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(AuthActivity.class, 15000);
        // Checked only after AuthActivity is shown, so the removal call has had the whole sign-out
        // to finish.
        assertTrue("registration removed", Push.devices(owner[2]).isEmpty());
    }

    @Test
    public void chatPushInTheBackgroundShowsANotificationWhoseTapOpensTheChat() throws Exception {
        String name = unique("p2owner");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        // The member joins the owner's hive, then the two share a private chat; the member's hub
        // message gives the chat a text to find after the tap.
        String[] member = Push.member(owner, unique("p2mem"));
        int chatId = Push.privateChat(member, owner);
        Push.hubSend(member[0], chatId, "ping from member");
        AppDriver.storeSession(owner);
        launchMain();

        // The app goes to the background first, because a chat push for the open app posts no
        // notification (see pushesForTheOpenAppShowNoNotificationButTasksAndRoleChangesAlwaysDo).
        Push.background(app);
        // Type 4 routes to ChatMessageHandler; the branchId is parsed from owner[3], the same
        // index the other file uses as a branch id.
        Map<String, String> push = Push.values(4, obj("chatId", chatId, "chatType", 2, "branchId", Integer.parseInt(owner[3])),
                "New message", "ping from member");
        push.put("badge", "1");
        Push.deliver(push);
        // Push.notification finds the notification by chat id, and returns null when none was
        // posted.
        Notification n = Push.notification(chatId);
        assertNotNull("a notification for the chat", n);
        assertEquals("New message", n.extras.getString(Notification.EXTRA_TITLE));

        // Sending the content PendingIntent stands for the user tapping the notification.
        n.contentIntent.send();
        app.waitFor(ChatActivity.class, 20000);
        // The message text appearing shows that the chat opened and loaded its history, not just
        // that ChatActivity started.
        assertTrue(app.until(() -> app.shows("ping from member"), 10000));
    }

    @Test
    public void notificationTapWithNoScreenOpenStartsTheAppOnTheChat() throws Exception {
        String name = unique("p3owner");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] member = Push.member(owner, unique("p3mem"));
        int chatId = Push.privateChat(member, owner);
        Push.hubSend(member[0], chatId, "ping while closed");
        AppDriver.storeSession(owner);
        launchMain();

        // every screen closed (finished and destroyed), and no splash since (as in a process the
        // push started); the flag is static, so the test sets it
        for (ActivityController<? extends Activity> c : app.activities) c.get().finish();
        // Settling lets the finishes reach destruction, so no activity is current before the push
        // arrives.
        app.settle(300);
        assertNull(app.current());
        RedirectService.hasOpenActivity = false;
        Push.deliver(Push.values(4, obj("chatId", chatId, "chatType", 2, "branchId", Integer.parseInt(owner[3])),
                "New message", "ping while closed"));
        // The number of activity controllers so far, so that only activities started by the tap
        // are counted below.
        int before = app.activities.size();

        Push.notification(chatId).contentIntent.send();
        app.waitFor(ChatActivity.class, 20000);
        assertTrue(app.until(() -> app.shows("ping while closed"), 10000));
        app.settle(500);
        assertTrue(app.current() instanceof ChatActivity);
        // Counts SplashActivity instances among the activities created after the tap; exactly one
        // means the tap went through the splash once and then reached the chat.
        long splashes = app.activities.subList(before, app.activities.size()).stream()
                .filter(c -> c.get() instanceof SplashActivity).count();
        assertEquals("one splash", 1, splashes);
    }

    @Test
    public void anEmergencyPushAfterALikePushStillGetsTheMaximumImportance() {
        // A like (type 14) is posted first, so the emergency (type 12) that follows must not take
        // on the like's lower importance.
        Push.deliver(Push.values(14, obj("chatId", 4431, "chatType", 2, "branchId", 1), "Like", "liked"));
        Push.deliver(Push.values(12, obj("chatId", 4432), "Emergency", "help needed"));
        Notification n = Push.notification(4432);
        assertNotNull(n);
        android.app.NotificationManager nm = AppDriver.app().getSystemService(android.app.NotificationManager.class);
        // The importance is read from the channel the emergency notification was posted on, not
        // from the notification itself.
        assertEquals(android.app.NotificationManager.IMPORTANCE_MAX, nm.getNotificationChannel(n.getChannelId()).getImportance());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void eachPushTypeGoesToItsHandler() {
        // Rows of push type and expected handler class; types 10 and 13 both go to
        // VoiceCallMessageHandler, and type 5 falls to DefaultMessageHandler.
        Object[][] table = {
                {1, UserRoleChangedMessageHandler.class}, {2, NewJoinRequestMessageHandler.class},
                {4, ChatMessageHandler.class}, {6, TaskMessageHandler.class}, {9, PagingVOIPMessageHandler.class},
                {10, VoiceCallMessageHandler.class}, {11, VideoCallMessageHandler.class},
                {12, EmergencyMessageHandler.class}, {13, VoiceCallMessageHandler.class},
                {14, LikedMessageHandler.class}, {15, CommentMessageHandler.class}, {5, DefaultMessageHandler.class}};
        for (Object[] row : table) {
            // Each message carries only the type and chatId 1, with no title or body, so the
            // choice rests on the type alone.
            RemoteMessage m = new RemoteMessage(Push.values((Integer) row[0], obj("chatId", 1), null, null));
            assertEquals("type " + row[0], row[1], MessageHandlerProvider.getMessageHandler(AppDriver.app(), m).getClass());
        }
        // A message with no type field at all, only a badge, also gets the default handler.
        assertEquals(DefaultMessageHandler.class, MessageHandlerProvider.getMessageHandler(AppDriver.app(),
                new RemoteMessage(Collections.singletonMap("badge", "2"))).getClass());
    }

    @Test
    public void callPushesStartTheirCallServices() {
        // Clearing the started services makes getNextStartedService return the services these
        // three pushes start, in order.
        shadowOf(AppDriver.app()).clearStartedServices();
        // A type 10 push that carries a chatId starts the group call service, not the voice call
        // service.
        Push.deliver(Push.values(10, obj("chatId", 7, "callStatus", 1, "uuId", "u1", "callerId", "c1", "callerName", "Ann"), null, null));
        Intent group = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(IncomingGroupCallService.class.getName(), group.getComponent().getClassName());
        assertEquals(IncomingGroupCallService.ACTION_HANDLE_GROUP_CALL, group.getAction());

        // Type 13 with a callSid and callStatus 3 asks the voice call service to update a call's
        // status.
        Push.deliver(Push.values(13, obj("callerId", "c1", "callSid", "CA1", "callStatus", 3), null, null));
        Intent status = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(IncomingVoiceCallService.class.getName(), status.getComponent().getClassName());
        assertEquals(IncomingVoiceCallService.ACTION_HANDLE_UPDATE_CALL_STATUS, status.getAction());

        // For type 11 only the service class is checked, not the action.
        Push.deliver(Push.values(11, obj("chatId", 7, "callStatus", 1, "uuId", "v1", "callerId", "c1", "roomName", "v1"), null, null));
        Intent video = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(IncomingVideoCallService.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void pushesForTheOpenAppShowNoNotificationButTasksAndRoleChangesAlwaysDo() {
        // The app is left open on AuthActivity, so every push below arrives while a screen is
        // showing.
        app.launch(null);
        app.waitFor(AuthActivity.class, 15000);
        Push.deliver(Push.values(4, obj("chatId", 4411, "chatType", 2, "branchId", 1), "Chat", "hi"));
        Push.deliver(Push.values(2, obj("joinRequestId", 5, "branchId", 1, "status", 2), "Join", "wants in"));
        Push.deliver(Push.values(14, obj("chatId", 4412, "chatType", 2, "branchId", 1), "Like", "liked"));
        assertNull(Push.notification(4411));
        assertNull(Push.notification(4412));
        // Chat (4), join request (2) and like (14) pushes all stay silent while the app is open,
        // so no notification exists at all.
        assertEquals(0, Push.notifications().size());

        Push.deliver(Push.values(6, obj("taskId", 9, "branchId", 1), "Task", "new task"));
        Push.deliver(Push.values(1, obj("branchId", 1), "Role", "changed"));
        // Task (6) and role change (1) each post one notification even though the app is open,
        // which makes 2.
        assertEquals(2, Push.notifications().size());
    }

    @Test
    public void roleAndJoinRequestPushesLeaveTheUpdateForTheMainScreen() {
        // A role change for branch 42 stores update_type 1 and branch 42 in the default
        // preferences for the main screen to act on later.
        Push.deliver(Push.values(1, obj("branchId", 42), "Role", "changed"));
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        assertEquals(1, prefs.getInt("update_type", -1));
        assertEquals(42, prefs.getInt("updated_branch_id", -1));

        // Join request status 5 stores update_type 3, and status 4 stores update_type 4; each push
        // overwrites the branch id written by the one before.
        Push.deliver(Push.values(2, obj("joinRequestId", 5, "branchId", 43, "status", 5), "Join", "declined"));
        assertEquals(3, prefs.getInt("update_type", -1));
        assertEquals(43, prefs.getInt("updated_branch_id", -1));

        Push.deliver(Push.values(2, obj("joinRequestId", 6, "branchId", 44, "status", 4), "Join", "accepted"));
        assertEquals(4, prefs.getInt("update_type", -1));
        assertEquals(44, prefs.getInt("updated_branch_id", -1));
    }

    /**
     * Launches with no intent and waits up to 20 s for the main tabs screen; the session must
     * already be stored, or the wait would fail.
     */
    private android.app.Activity launchMain() {
        app.launch(null);
        return app.waitFor(MainTabsActivity.class, 20000);
    }

    /**
     * True when any single device entry holds every listed type key; an empty device map gives
     * false, and an empty types list gives true as soon as one device exists.
     */
    private static boolean hasTypes(Map<String, Map<Integer, String>> devices, int... types) {
        for (Map<Integer, String> byType : devices.values()) {
            boolean all = true;
            for (int t : types) all &= byType.containsKey(t);
            if (all) return true;
        }
        return false;
    }
}
