package com.syrorio.behive.common.paging;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.common.paging.PagingTestSupport.CapturingAudioTrack;
import com.syrorio.behive.common.paging.PagingTestSupport.Talker;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.syrorio.behive.common.paging.PagingTestSupport.end;
import static com.syrorio.behive.common.paging.PagingTestSupport.frame;
import static com.syrorio.behive.common.paging.PagingTestSupport.memberOf;
import static com.syrorio.behive.common.paging.PagingTestSupport.opusSine;
import static com.syrorio.behive.common.paging.PagingTestSupport.pagingManager;
import static com.syrorio.behive.common.paging.PagingTestSupport.privateChat;
import static com.syrorio.behive.common.paging.PagingTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Session rules of PagingManager, against the broker stand-in. */
@Config(shadows = CapturingAudioTrack.class)
public class PagingManagerRulesTest extends AppTestBase {

    private final List<Talker> talkers = new ArrayList<>();
    private String[] me;
    private String[] bob;
    private int chat;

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

    private void signedIn(String name) {
        me = AppDriver.newUserWithHive(unique(name), unique(name + " hive"));
        bob = memberOf(me, unique(name + "bob"));
        chat = privateChat(me, bob);
        launch();
    }

    private void launch() {
        AppDriver.storeSession(me);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(() -> pagingManager().isConnected(), 10000));
        app.settle(500);
    }

    @Test
    public void mutedUserIgnoresPagesUntilUnmuted() {
        signedIn("rmute");
        Talker b = talker(bob);
        pagingManager().mute();
        b.publish(chat, start(bob[2], "Bob", chat, me[3], null), 2);
        app.settle(1000);
        assertFalse(pagingManager().hasActiveSession());

        pagingManager().unmute();
        b.publish(chat, start(bob[2], "Bob", chat, me[3], null), 2);
        assertTrue(app.until(() -> pagingManager().hasActiveSession(), 5000));
    }

    @Test
    public void incomingSessionKeepsItsTopicAgainstOtherChats() {
        signedIn("rtopic");
        String[] carl = memberOf(me, unique("rtopiccarl"));
        int carlChat = privateChat(me, carl);
        app.settle(1500); // the new chat reaches the app through the hub
        Talker b = talker(bob);
        Talker c = talker(carl);
        b.publish(chat, start(bob[2], "Bob", chat, me[3], null), 2);
        assertTrue(app.until(() -> pagingManager().hasActiveSession(), 5000));

        // a second talker on another chat neither takes over nor is played, nor does its END end Bob's page
        c.publish(carlChat, start(carl[2], "Carl", carlChat, me[3], null), 2);
        for (byte[] p : opusSine(500, 10)) c.publish(carlChat, frame(0x7F, p), 0);
        c.publish(carlChat, end(), 2);
        app.settle(1000);
        assertTrue(pagingManager().hasActiveSession());
        assertEquals(String.valueOf(chat), pagingManager().getActiveSessionTopic());
        assertEquals("Bob", pagingManager().getActiveSessionInfo().getSenderName());
        assertTrue(CapturingAudioTrack.played.isEmpty());

        b.publish(chat, end(), 2);
        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 5000));
    }

    @Test
    public void talkIsRefusedWhileASessionRunsAndAnErrorForAnotherUserIsIgnored() {
        signedIn("rbusy");
        List<String> busy = Collections.synchronizedList(new ArrayList<>());
        PagingTestSupport.<RxBus>singleton("rxBusProvider").getTopicExistMessageObservable().subscribe(m -> busy.add(m.getTopic()));
        talker(bob).publish(chat, start(bob[2], "Bob", chat, me[3], null), 2);
        assertTrue(app.until(() -> pagingManager().hasActiveSession(), 5000));

        pagingManager().startPaging(chat + 1000);
        app.settle(300);
        assertEquals(Collections.singletonList(String.valueOf(chat)), busy);
        assertEquals(String.valueOf(chat), pagingManager().getActiveSessionTopic());
        Talker b = talkers.get(0).subscribe(chat);
        b.publish(chat, end(), 2);
        assertTrue(app.until(() -> !pagingManager().hasActiveSession(), 5000));

        // my own talk, then the server's busy ERROR addressed to somebody else
        pagingManager().startPaging(chat);
        assertTrue(app.until(() -> !b.frames(chat, 0x01).isEmpty(), 5000));
        byte[] other = ("{\"userId\":\"" + bob[2] + "\",\"key\":\"topic_exist\"}").getBytes(StandardCharsets.UTF_8);
        b.publish(chat, frame(0x81, other), 0);
        app.settle(800);
        assertTrue(pagingManager().hasActiveSession());
        pagingManager().stopPaging();
        assertTrue(app.until(() -> !b.frames(chat, 0xFF).isEmpty(), 5000));
        assertFalse(pagingManager().hasActiveSession());
    }

    @Test
    public void busyErrorForMeAfterMyTalkEndedKeepsTheConnection() {
        signedIn("rlate");
        Talker b = talker(bob).subscribe(chat);
        List<Boolean> states = Collections.synchronizedList(new ArrayList<>());
        PagingTestSupport.<RxBus>singleton("rxBusProvider").getPagingConnectionStateChangeMessageObservable()
                .subscribe(m -> states.add(m.isConnected()));
        pagingManager().startPaging(chat);
        assertTrue(app.until(() -> !b.frames(chat, 0x01).isEmpty(), 5000));
        pagingManager().stopPaging();
        assertTrue(app.until(() -> !b.frames(chat, 0xFF).isEmpty(), 5000));

        byte[] mine = ("{\"userId\":\"" + me[2] + "\",\"key\":\"topic_exist\"}").getBytes(StandardCharsets.UTF_8);
        b.publish(chat, frame(0x81, mine), 0);
        app.settle(1000);
        assertFalse("connection dropped", states.contains(false));
        assertTrue(pagingManager().isConnected());
    }

    /** Lets the text-to-speech engines created so far report ready, and returns what was spoken. */
    private List<String> spoken() {
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null) return Collections.emptyList();
        org.robolectric.shadows.ShadowTextToSpeech shadow = org.robolectric.Shadows.shadowOf(tts);
        if (shadow.getSpokenTextList().isEmpty()) shadow.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        return shadow.getSpokenTextList();
    }

    @Test
    public void handsFreeTalkWithNoLastConversationOnlySaysSo() {
        signedIn("rtts");
        Talker b = talker(bob).subscribe(chat);
        pagingManager().startPagingWithLastSession();
        assertTrue(app.until(() -> spoken().contains("No paging session"), 3000));
        app.settle(700);
        assertFalse(pagingManager().hasActiveSession());
        assertTrue(b.frames(chat, 0x01).isEmpty());
    }

    @Test
    public void talkToAChatNotFollowedSubscribesOnlyForTheSession() {
        me = AppDriver.newUserWithHive(unique("rtemp"), unique("rtemp hive"));
        // a muted chat is not among chats/ids, so the app does not follow it
        String[] carl = memberOf(me, unique("rtempcarl"));
        int quiet = privateChat(me, carl);
        AppDriver.call("POST", "chats/mute", me[0], "{\"chatId\":" + quiet + "}");
        launch();
        Talker c = talker(carl).subscribe(quiet);
        c.publish(quiet, start(carl[2], "Carl", quiet, me[3], null), 2);
        app.settle(1000);
        assertFalse("not followed", pagingManager().hasActiveSession());
        c.publish(quiet, end(), 2);

        PagingTestSupport.microphoneSine(1000, 24000);
        pagingManager().startPaging(quiet);
        // the START echo on the temporary subscription starts the microphone
        assertTrue(app.until(() -> !c.frames(quiet, 0x7F).isEmpty(), 8000));
        pagingManager().stopPaging();
        assertTrue(app.until(() -> !c.frames(quiet, 0xFF).isEmpty(), 5000));

        app.settle(500);
        c.publish(quiet, start(carl[2], "Carl", quiet, me[3], null), 2);
        app.settle(1000);
        assertFalse("temporary topic dropped", pagingManager().hasActiveSession());
    }
}
