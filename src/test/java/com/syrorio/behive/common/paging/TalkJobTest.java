/*
 * Runs the app under Robolectric against the backend and drives talking in a hive's private chat
 * from the favourites menu, a user profile and the chat screen's button, checking what reaches the
 * broker. Each test makes fresh users, feeds the microphone a 1 kHz sine and signs in; only then
 * does it subscribe a Talker for the other member, which records the start, audio and end frames
 * the app publishes. The last test first puts a third client's start frame on the topic and
 * expects the app to report the topic as busy and send nothing. Talkers and the static audio fakes
 * are reset after each test.
 */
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

/** Job N2: talking to a user from the favourites menu or a profile, and the busy channel. */
@Config(shadows = CapturingAudioTrack.class)
public class TalkJobTest extends AppTestBase {

    /**
     * Every Talker made by a test, closed again in closeTalkers.
     */
    private final List<Talker> talkers = new ArrayList<>();

    @After
    public void closeTalkers() {
        for (Talker t : talkers) t.close();
        // Clears the static fakes so the next test starts with no microphone source and no played
        // samples.
        ShadowAudioRecord.clearSource();
        CapturingAudioTrack.played.clear();
    }

    private Talker talker(String[] user) {
        // Index 2 of the user array is the MQTT user id, and index 0 is the token used as its
        // password.
        Talker t = new Talker(user[2], user[0]);
        talkers.add(t);
        return t;
    }

    /** Signs the user in and waits for the main screen and the paging connection. */
    private MainTabsActivity signedIn(String[] user) {
        // The session is stored before launch so that the app starts signed in.
        AppDriver.storeSession(user);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        // Waits up to 10 s for the paging connection, then idles another 500 ms before the test
        // goes on.
        assertTrue("paging connected", app.until(() -> pagingManager().isConnected(), 10000));
        app.settle(500);
        return main;
    }

    /** N2 from the favourites menu; what is sent decodes as the format N3 plays (24 kHz, 240 samples). */
    @Test
    public void talkFromTheFavouritesMenuSendsStartOpusAudioAndEnd() throws Exception {
        String[] me = AppDriver.newUserWithHive(unique("n2me"), unique("N2 hive"));
        String[] bob = memberOf(me, unique("n2bob"));
        int chat = privateChat(me, bob);
        // Making the chat a favourite puts it in the push-to-talk menu; it is the one favourite
        // added, hence item 0 below.
        AppDriver.call("POST", "chats/favorites/add", me[0], "{\"chatId\":" + chat + "}");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PagingTestSupport.microphoneSine(1000, 24000);
        MainTabsActivity main = signedIn(me);
        // Bob subscribes after sign-in and before the long press, so he sees every frame of the
        // talk.
        Talker b = talker(bob).subscribe(chat);

        main.showPttMenu();
        app.settle(300);
        // The menu's listener is reached through private fields by reflection and called directly,
        // with a null view and item 0.
        Object touch = field(main, "circularTouchListener");
        Object listener = field(touch, "itemTouchListener");
        java.lang.reflect.Method longPress = listener.getClass().getMethod("onItemLongPressed", View.class, int.class);
        java.lang.reflect.Method release = listener.getClass().getMethod("onItemReleased", View.class, int.class);
        // setAccessible lets invoke work even where the listener's class is not public.
        longPress.setAccessible(true);
        release.setAccessible(true);
        longPress.invoke(listener, null, 0);
        // At least 60 audio frames are awaited before release, so the frequency check can skip 20
        // and still measure 40, which is 9600 samples.
        assertTrue("audio sent", app.until(() -> b.frames(chat, 0x7F).size() >= 60, 10000));
        release.invoke(listener, null, 0);
        assertTrue("end sent", app.until(() -> !b.frames(chat, 0xFF).isEmpty(), 5000));

        // The first start frame received is the one checked; its payload is cut at the frame's
        // declared length.
        JsonObject startJson = JsonParser.parseString(new String(payload(b.frames(chat, 0x01).get(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(me[2], startJson.get("userId").getAsString());
        assertEquals(chat, startJson.get("chatId").getAsInt());
        assertEquals(Integer.parseInt(me[3]), startJson.get("branchId").getAsInt());
        // Once the end frame has arrived, the manager holds no session.
        assertFalse(pagingManager().hasActiveSession());

        List<byte[]> packets = new ArrayList<>();
        for (byte[] f : b.frames(chat, 0x7F)) packets.add(payload(f));
        short[] pcm = PagingTestSupport.decode(packets);
        // Every packet must decode to exactly 240 samples with the 24 kHz, 240-sample decoder.
        assertEquals(packets.size() * 240, pcm.length);
        // skip the codec's start-up, then the tone must be the microphone's 1 kHz
        int skip = 20 * 240;
        short[] tail = new short[pcm.length - skip];
        System.arraycopy(pcm, skip, tail, 0, tail.length);
        // The tolerance is 80 Hz on either side of the microphone's 1000 Hz tone.
        assertEquals(1000, PagingTestSupport.frequency(tail, tail.length, 24000), 80);
    }

    @Test
    public void talkFromAProfileButtonPagesThatUser() throws Exception {
        String[] me = AppDriver.newUserWithHive(unique("n2p"), unique("N2p hive"));
        String[] bob = memberOf(me, unique("n2pbob"));
        int chat = privateChat(me, bob);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PagingTestSupport.microphoneSine(1000, 24000);
        MainTabsActivity main = signedIn(me);
        Talker b = talker(bob).subscribe(chat);

        // Opens bob's profile from a User built with bob's id; the names given are not checked.
        main.getNavigator().openUserProfileScreen(new com.syrorio.behive.data.model.clean.user.User.UserBuilder()
                .setUserId(bob[2]).setFirstName("Bob").setLastName("Profile").build());
        app.settle(1500);
        android.support.v4.app.Fragment profile = null;
        // Finds the profile among the activity's fragments by simple class name; if there are
        // several matches, the last one wins.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getSimpleName().equals("UserProfileFragment")) profile = f;
        }
        org.junit.Assert.assertNotNull(profile);
        // The profile's fab is the view handed to the long press; the fragment itself is the touch
        // listener.
        View ptt = profile.getView().findViewById(com.syrorio.behive.R.id.fab);
        ((com.syrorio.behive.ui.conversation.chat.PttTouchListener.ItemTouchListener) profile).onItemLongPressed(ptt);
        // Ten audio frames are enough here, because this test checks only the start frame's fields
        // and the arrival of the end frame.
        assertTrue("audio sent", app.until(() -> b.frames(chat, 0x7F).size() >= 10, 8000));
        ((com.syrorio.behive.ui.conversation.chat.PttTouchListener.ItemTouchListener) profile).onItemReleased(ptt);
        assertTrue("end sent", app.until(() -> !b.frames(chat, 0xFF).isEmpty(), 5000));
        JsonObject startJson = JsonParser.parseString(new String(payload(b.frames(chat, 0x01).get(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(chat, startJson.get("chatId").getAsInt());
        assertEquals(me[2], startJson.get("userId").getAsString());
    }

    /** N2 from the chat screen's own push-to-talk button: hold it, then let go. */
    @Test
    public void holdingTheChatScreensPttButtonTalksOnTheChat() {
        String[] me = AppDriver.newUserWithHive(unique("n2c"), unique("N2c hive"));
        String bobName = unique("n2cbob");
        String[] bob = memberOf(me, bobName);
        int chat = privateChat(me, bob);
        // A message from bob makes the chat show up in the messages list, with a line the test can
        // wait for.
        com.syrorio.behive.data.notification.Push.hubSend(bob[0], chat, "hold to talk " + bobName);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PagingTestSupport.microphoneSine(1000, 24000);
        MainTabsActivity main = signedIn(me);
        Talker b = talker(bob).subscribe(chat);

        main.selectMessagesTab();
        // Opens the chat by tapping bob's entry in the dialogs list.
        com.syrorio.behive.data.notification.Push.tapListEntry(app, com.syrorio.behive.R.id.dialogsList, bobName);
        android.app.Activity chatScreen = app.waitFor(com.syrorio.behive.ui.conversation.chat.ChatActivity.class, 10000);
        assertTrue("chat loaded", app.until(() -> app.shows("hold to talk " + bobName), 10000));
        View ptt = chatScreen.findViewById(com.syrorio.behive.R.id.fab);
        long t = android.os.SystemClock.uptimeMillis();
        // The touch events go straight to the button, so the chat screen's own touch handling
        // decides when talking starts and stops.
        ptt.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // the listener takes a hold of 500 ms as a long press
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue("audio sent", app.until(() -> b.frames(chat, 0x7F).size() >= 10, 8000));
        t = android.os.SystemClock.uptimeMillis();
        // Lifting the finger ends the talk, which must send an end frame and drop the session.
        ptt.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue("end sent", app.until(() -> !b.frames(chat, 0xFF).isEmpty(), 5000));

        JsonObject startJson = JsonParser.parseString(new String(payload(b.frames(chat, 0x01).get(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(chat, startJson.get("chatId").getAsInt());
        assertEquals(me[2], startJson.get("userId").getAsString());
        // The end of the session is awaited for up to 3 s rather than checked once.
        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 3000));
    }

    @Test
    public void talkIsRefusedWhileAnotherUserHoldsTheChannel() {
        String[] me = AppDriver.newUserWithHive(unique("n2b"), unique("N2b hive"));
        String[] bob = memberOf(me, unique("n2bbob"));
        String[] carl = memberOf(me, unique("n2bcarl"));
        int chat = privateChat(me, bob);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PagingTestSupport.microphoneSine(1000, 24000);
        signedIn(me);
        // Carl (a third client on the topic) holds it first
        Talker c = talker(carl);
        // Carl publishes a start frame on the chat topic at QoS 2 without subscribing, the way a
        // client holding the channel would.
        c.publish(chat, start(carl[2], "Carl", chat, me[3], null), 2);
        app.settle(800);
        pagingManager().endPagingActionPerformed();
        // Bob subscribes only now, so any start frame he receives comes from the app's own attempt
        // and not from Carl.
        Talker b = talker(bob).subscribe(chat);

        List<String> busy = Collections.synchronizedList(new ArrayList<>());
        // Listens on the app's own RxBus singleton for topic-exist messages and records their
        // topics.
        PagingTestSupport.<com.syrorio.behive.common.rxbus.RxBus>singleton("rxBusProvider")
                .getTopicExistMessageObservable().subscribe(m -> busy.add(m.getTopic()));
        // The attempt must be refused. The busy topic must be the chat id as text, and no session
        // may stay open. After another half second, bob must have seen neither a start frame nor
        // audio.
        pagingManager().startPaging(chat);
        assertTrue("busy reported", app.until(() -> !busy.isEmpty(), 5000));
        assertEquals(String.valueOf(chat), busy.get(0));
        assertFalse(pagingManager().hasActiveSession());
        app.settle(500);
        assertTrue("refused start not routed", b.frames(chat, 0x01).isEmpty());
        assertTrue("no audio sent", b.frames(chat, 0x7F).isEmpty());
    }

    static Object field(Object o, String name) throws Exception {
        // Reuses PagingJobTest's reflective field reader.
        return PagingJobTest.field(o, name);
    }
}
