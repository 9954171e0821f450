package com.syrorio.behive.common.paging;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.common.paging.PagingTestSupport.CapturingAudioTrack;
import com.syrorio.behive.common.paging.PagingTestSupport.Talker;
import com.syrorio.behive.data.notification.MessagingService;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.syrorio.behive.common.paging.PagingTestSupport.end;
import static com.syrorio.behive.common.paging.PagingTestSupport.frame;
import static com.syrorio.behive.common.paging.PagingTestSupport.memberOf;
import static com.syrorio.behive.common.paging.PagingTestSupport.opusSine;
import static com.syrorio.behive.common.paging.PagingTestSupport.pagingManager;
import static com.syrorio.behive.common.paging.PagingTestSupport.payload;
import static com.syrorio.behive.common.paging.PagingTestSupport.privateChat;
import static com.syrorio.behive.common.paging.PagingTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs N1, N3 and N4: the paging connection, receiving a page and the paging push (N2: TalkJobTest). */
@Config(shadows = CapturingAudioTrack.class)
public class PagingJobTest extends AppTestBase {

    private final List<Talker> talkers = new ArrayList<>();

    @After
    public void closeTalkers() {
        for (Talker t : talkers) t.close();
        ShadowAudioRecord.clearSource();
        CapturingAudioTrack.played.clear();
    }

    private Talker talker(String[] user) {
        Talker t = new Talker(user[2], user[0]);
        talkers.add(t);
        return t;
    }

    /** Signs the user in and waits for the main screen and the paging connection. */
    private MainTabsActivity signedIn(String[] user) {
        AppDriver.storeSession(user);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        assertTrue("paging connected", app.until(() -> pagingManager().isConnected(), 10000));
        app.settle(500);
        return main;
    }

    @Test
    public void incomingPageShowsTheBannerAndPlaysTheAudioUntilItsEnd() {
        String[] me = AppDriver.newUserWithHive(unique("n3me"), unique("N3 hive"));
        String[] bob = memberOf(me, unique("n3bob"));
        int chat = privateChat(me, bob);
        signedIn(me);
        Talker b = talker(bob);

        b.publish(chat, start(bob[2], "Bob Sender", chat, me[3], null), 2);
        assertTrue(app.until(() -> app.shows("Bob Sender is talking"), 5000));
        for (byte[] p : opusSine(500, 50)) b.publish(chat, frame(0x7F, p), 0);
        assertTrue(app.until(() -> CapturingAudioTrack.played.size() >= 40 * 240, 5000));
        b.publish(chat, end(), 2);

        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 5000));
        assertTrue(app.until(() -> !app.shows("Bob Sender is talking"), 3000));
        // what was played is the tone that was sent
        short[] played = CapturingAudioTrack.playedSamples();
        double hz = PagingTestSupport.frequency(played, played.length, 24000);
        assertEquals(500, hz, 60);
    }

    @Test
    public void chatsAddedAndRemovedLaterAreFollowed() {
        String[] me = AppDriver.newUserWithHive(unique("n1me"), unique("N1 hive"));
        String[] bob = memberOf(me, unique("n1bob"));
        signedIn(me);
        Talker b = talker(bob);

        String ws = unique("Ops");
        JsonObject w = AppDriver.call("POST", "workspaces/create", bob[0],
                "{\"branchId\":" + me[3] + ",\"name\":\"" + ws + "\",\"userAndRoles\":[{\"userId\":\"" + me[2] + "\",\"workspaceRoleId\":2}]}");
        int chat = w.get("chatId").getAsInt();
        app.settle(1500);
        b.publish(chat, start(bob[2], "Bob", chat, me[3], ws), 2);
        assertTrue("added chat followed", app.until(() -> app.shows("Bob is talking in " + ws), 5000));
        b.publish(chat, end(), 2);
        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 5000));

        AppDriver.call("POST", "workspaces/delete?workspaceId=" + w.get("workspaceId").getAsInt(), bob[0], "{}");
        app.settle(1500);
        b.publish(chat, start(bob[2], "Bob", chat, me[3], ws + "x"), 2);
        app.settle(1500);
        assertFalse("removed chat no longer followed", pagingManager().hasActiveSession());
    }

    @Test
    public void silentPageEndsByItsWatchdog() {
        String[] me = AppDriver.newUserWithHive(unique("n3w"), unique("N3w hive"));
        String[] bob = memberOf(me, unique("n3wbob"));
        int chat = privateChat(me, bob);
        signedIn(me);
        talker(bob).publish(chat, start(bob[2], "Quiet Bob", chat, me[3], null), 2);
        assertTrue(app.until(() -> app.shows("Quiet Bob is talking"), 5000));
        // the watchdog polls every 5 s of looper time and ends a session silent for 3 s
        app.settle(3200);
        assertTrue(pagingManager().hasActiveSession());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 2000));
        assertTrue(app.until(() -> !app.shows("Quiet Bob is talking"), 2000));
        // voice messages may play again (AudioMessageView reads this flag)
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getBoolean("paging_has_active_session", true));
    }

    @Test
    public void pagingPushWakesThePagingService() {
        String[] me = AppDriver.newUserWithHive(unique("n4me"), unique("N4 hive"));
        String[] bob = memberOf(me, unique("n4bob"));
        int chat = privateChat(me, bob);
        AppDriver.storeSession(me);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(() -> pagingManager().isConnected(), 10000));
        // the app goes to the background: paging stops with the main screen
        for (int i = app.activities.size() - 1; i >= 0; i--) {
            if (!app.activities.get(i).get().isDestroyed()) app.activities.get(i).get().finish();
        }
        app.settle(500);
        pagingManager().stop();
        assertTrue(app.until(() -> !pagingManager().isConnected(), 5000));

        MessagingService fcm = Robolectric.buildService(MessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage(Collections.singletonMap("values",
                "{\"notificationType\":9,\"data\":{\"chatId\":" + chat + "}}")));
        assertTrue("paging service started", app.until(() -> app.services.stream().anyMatch(s -> s instanceof PagingService), 5000));
        assertTrue("paging reconnected", app.until(() -> pagingManager().isConnected(), 10000));
        app.settle(500);
        talker(bob).publish(chat, start(bob[2], "Night Bob", chat, me[3], null), 2);
        assertTrue("page received in the background", app.until(() -> pagingManager().hasActiveSession(), 5000));
    }

    @Test
    public void chatOfAPagingPushIsFollowedAfterTheConnectionRestarts() {
        String[] me = AppDriver.newUserWithHive(unique("n4r"), unique("N4r hive"));
        String[] carl = memberOf(me, unique("n4rcarl"));
        int quiet = privateChat(me, carl);
        // a muted chat is not among chats/ids: only the push's chat id makes the app follow it
        AppDriver.call("POST", "chats/mute", me[0], "{\"chatId\":" + quiet + "}");
        signedIn(me);
        MessagingService fcm = Robolectric.buildService(MessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage(Collections.singletonMap("values",
                "{\"notificationType\":9,\"data\":{\"chatId\":" + quiet + "}}")));
        app.settle(500);

        pagingManager().stop();
        assertTrue(app.until(() -> !pagingManager().isConnected(), 5000));
        pagingManager().start();
        assertTrue(app.until(() -> pagingManager().isConnected(), 10000));
        app.settle(500);
        talker(carl).publish(quiet, start(carl[2], "Carl", quiet, me[3], null), 2);
        assertTrue("page received after the restart", app.until(() -> pagingManager().hasActiveSession(), 5000));
    }

    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
