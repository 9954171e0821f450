/*
 * Robolectric tests that drive the app's voice and video call screens end to end against the
 * backend, signed in as the owner of a new hive whose member is the other party. Each test
 * launches activities through the shared app driver, feeds in server and Twilio pushes with
 * Push.deliver, and polls for results with Push.eventually, because the screens react
 * asynchronously. Results are read from three places: on-screen text, the CallManager taken from
 * the call fragment by reflection, and backend lists such as callNotifications and the chat's
 * messages. The static helpers at the end do that reflection and the message filtering.
 */
package com.syrorio.behive.ui.conversation.call;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.CallReceiver;
import com.syrorio.behive.R;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingTestSupport;
import com.syrorio.behive.common.signalr.Hubs;
import com.syrorio.behive.common.signalr.Peer;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.notification.Push;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.twilio.voice.Call;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static com.syrorio.behive.data.notification.Push.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G1-G6: voice and video calls, outgoing and incoming (also during a page), and a phone call dropping a call. */
public class CallJobTest extends AppTestBase {

    /**
     * Account array from AppDriver.newUserWithHive: index 0 is what AppDriver.call and
     * Push.hubSend take as the acting user, index 2 fills userId and callerId fields, and index 3
     * is the branchId.
     */
    private String[] owner;
    /**
     * Same layout as owner, created inside the owner's hive by Push.member.
     */
    private String[] member;
    private String memberName;
    /**
     * Private chat between member and owner; the voice and video buttons are tapped from it, and
     * its messages are the call history checked afterwards.
     */
    private int chatId;

    /**
     * Runs before every test, so each test gets fresh users, a fresh hive and a fresh chat.
     */
    @Before
    public void twoMembers() {
        // Granted up front so the call screens can use the microphone, camera and phone state
        // without a runtime permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // a locked phone: the call screens show over the lock screen and ask to dismiss it
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        String name = unique("gown");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        memberName = unique("gmem");
        member = Push.member(owner, memberName);
        chatId = Push.privateChat(member, owner);
        // openPrivateChat waits for exactly this text, so the member name in it ties the check to
        // this test's chat.
        Push.hubSend(member[0], chatId, "call me " + memberName);
        // The app starts signed in as the owner, so every screen under test is the owner's side of
        // the call.
        AppDriver.storeSession(owner);
    }

    /**
     * Outgoing private voice call from ringing to hang-up. It checks that the answer push starts
     * the timer, that mute and speaker change real state, and that the member's history holds one
     * call record with status 3, the same status the answer push carried.
     */
    @Test
    public void outgoingPrivateCallRingsIsAnsweredAndIsRecorded() {
        Push.tap(openPrivateChat().findViewById(R.id.action_voice_call));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> app.shows(memberName) && app.shows("Calling..."), 5000));
        CallManager calls = callManager(screen);
        // CONNECTED only says the Twilio leg is up. The answer arrives separately as the push
        // below, which carries the sid read from this active call.
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));

        // the callee answers: the backend's call status push
        Push.deliver(Push.values(13, obj("callerId", owner[2], "callSid", calls.getActiveCall().getSid(), "callStatus", 3, "callType", 1), null, null));
        TextView status = screen.findViewById(R.id.call_status);
        // The timer text is two digits, a colon and two digits, e.g. "00:04"; "Calling..." does
        // not match.
        assertTrue("timer runs", Push.eventually(app, () -> status.getText().toString().matches("\\d\\d:\\d\\d"), 5000));

        screen.findViewById(R.id.mute_call).performClick();
        // Mute is read from the Twilio Call itself, not from the button, so the click must reach
        // the call.
        assertTrue(calls.getActiveCall().isMuted());
        screen.findViewById(R.id.speaker).performClick();
        // Speaker is checked on the system AudioManager for the same reason.
        assertTrue(((AudioManager) AppDriver.app().getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        screen.findViewById(R.id.end_call).performClick();
        assertTrue(Push.eventually(app, () -> app.shows("Call ended"), 5000));
        assertTrue(Push.eventually(app, screen::isFinishing, 5000));
        // Read from the member's side. Exactly one entry means a single record for a single call.
        assertTrue("call in the history", Push.eventually(app, () -> callMessages(member, chatId).size() == 1, 5000));
        // The record's content field is itself a JSON string, so callRecord parses it before
        // reading callStatus.
        assertEquals(3, callRecord(callMessages(member, chatId).get(0)).get("callStatus").getAsInt());
    }

    /**
     * Two calls back to back from the same chat: the first is hung up unanswered, and the second
     * is answered. Pushing the clock past the no-answer limit must leave the second call
     * connected.
     */
    @Test
    public void anAnsweredOutgoingCallStaysUpPastTheNoAnswerEnd() {
        // a first call hung up before anyone answers: its no-answer end must not reach the next call
        Activity chat = openPrivateChat();
        Push.tap(chat.findViewById(R.id.action_voice_call));
        VoiceCallActivity first = app.waitFor(VoiceCallActivity.class, 10000);
        CallManager firstCalls = callManager(first);
        assertTrue(Push.eventually(app, () -> firstCalls.getActiveCall() != null && firstCalls.getActiveCall().getState() == Call.State.CONNECTED, 10000));
        first.findViewById(R.id.end_call).performClick();
        assertTrue(Push.eventually(app, first::isFinishing, 5000));

        Push.tap(chat.findViewById(R.id.action_voice_call));
        // count skips finishing activities, so the first screen, still finishing, is ignored; a
        // result of 1 means the new screen is up.
        assertTrue(Push.eventually(app, () -> count(VoiceCallActivity.class) == 1, 10000));
        CallManager calls = callManager(app.waitFor(VoiceCallActivity.class, 10000));
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));
        Push.deliver(Push.values(13, obj("callerId", owner[2], "callSid", calls.getActiveCall().getSid(), "callStatus", 3, "callType", 1), null, null));
        // Waiting for isCallAnswered makes sure the answer push was handled before the clock
        // jumps.
        assertTrue(Push.eventually(app, calls::isCallAnswered, 5000));

        // idleFor runs every main-looper task due within the next 46 s at once, so any delayed end
        // posted by either call fires here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46)); // past the 45 s no-answer end
        // Gives work triggered by those tasks time to finish before the state is checked.
        app.settle(300);
        assertTrue("still connected", calls.hasActiveCall() && calls.getActiveCall().getState() == Call.State.CONNECTED);
        assertFalse(app.shows("Call ended"));
    }

    /**
     * Presence changes of an unrelated third member must not end a call with someone else.
     */
    @Test
    public void anotherMemberGoingOfflineLeavesAnOutgoingCallUp() {
        String thirdName = unique("gthird");
        // Peer.connect gives the third member a live hub connection, so the owner's app sees them
        // come online.
        Peer third = new Peer(Push.member(owner, thirdName), thirdName).connect();
        Push.tap(openPrivateChat().findViewById(R.id.action_voice_call));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));
        RealTimeUpdateManager hub = Hubs.manager(app);
        // Seeing them online first makes the later disconnect a real change to online to offline,
        // not a no-op.
        assertTrue("the third member shows online", Push.eventually(app, () -> hub.getOnlineUserListStorage().isUserOnline(third.userId), 5000));

        third.disconnect();
        assertTrue(Push.eventually(app, () -> !hub.getOnlineUserListStorage().isUserOnline(third.userId), 5000));
        // Leaves time for any reaction to that presence change before the asserts.
        app.settle(500);
        assertTrue("still connected", calls.hasActiveCall() && calls.getActiveCall().getState() == Call.State.CONNECTED);
        assertFalse(screen.isFinishing());
        assertFalse(app.shows("Call ended"));
    }

    /**
     * The mirror case of the previous test: when the caller of an accepted incoming call drops
     * offline, the owner's call screen closes.
     */
    @Test
    public void theCallerGoingOfflineClosesAnAnsweredIncomingCall() {
        Peer peer = new Peer(member, memberName).connect();
        launchMain();
        RealTimeUpdateManager hub = Hubs.manager(app);
        assertTrue(Push.eventually(app, () -> hub.getOnlineUserListStorage().isUserOnline(peer.userId), 5000));
        // Prefixing "CA" to nanoTime gives each invite its own call sid.
        String sid = "CA" + System.nanoTime();
        Push.deliver(Push.callInvite(sid, member[2]));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        screen.findViewById(R.id.accept_call).performClick();
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 5000));
        peer.disconnect();
        assertTrue(Push.eventually(app, () -> !hub.getOnlineUserListStorage().isUserOnline(peer.userId), 5000));
        assertTrue("the screen closes", Push.eventually(app, screen::isFinishing, 5000));
    }

    /**
     * Owner calls a workspace that has the member in it. It checks that the server's group push
     * for one's own call opens no incoming screen, that a member's answer push starts the timer,
     * and that ending the call notifies with the conference sid taken from the group push.
     */
    @Test
    public void outgoingWorkspaceCallIsAnsweredThroughTheGroupPushAndRecorded() {
        // The member name goes into the workspace name, so the list entry tapped below belongs to
        // this test.
        JsonObject ws = AppDriver.call("POST", "workspaces/create", owner[0], "{\"branchId\":" + owner[3]
                + ",\"name\":\"Crew " + memberName + "\",\"userAndRoles\":[{\"userId\":\"" + member[2] + "\",\"workspaceRoleId\":2}]}");
        // The workspace's own chat, used in the pushes and for its call history.
        int wsChat = ws.get("chatId").getAsInt();
        MainTabsActivity main = launchMain();
        main.selectWorkspacesTab();
        Push.tapListEntry(app, R.id.recycler_view, "Crew " + memberName);
        Push.tap(app.waitFor(ChatActivity.class, 10000).findViewById(R.id.action_voice_call));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> app.shows("Crew " + memberName), 5000));
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));

        // The call's uuId from CallManager, so the pushes below match this very call.
        String uuId = calls.getActiveCallId();
        // the server's group call push for this very call, then a member answers
        Push.deliver(Push.values(10, obj("chatId", wsChat, "callStatus", 1, "uuId", uuId, "callerId", owner[2], "conferenceSid", "CF1"), null, null));
        app.settle(300);
        // A second VoiceCallActivity here would mean the app took its own call's push for an
        // incoming one.
        assertEquals("no incoming screen for one's own call", 1, count(VoiceCallActivity.class));
        // This time the answer is sent with the member as callerId.
        Push.deliver(Push.values(10, obj("chatId", wsChat, "callStatus", 3, "uuId", uuId, "callerId", member[2]), null, null));
        TextView status = screen.findViewById(R.id.call_status);
        assertTrue(Push.eventually(app, () -> status.getText().toString().matches("\\d\\d:\\d\\d"), 5000));

        screen.findViewById(R.id.end_call).performClick();
        assertTrue(Push.eventually(app, () -> app.shows("Call ended"), 5000));
        // Filters callNotifications by uuId and then by conferenceSid. CF1 came only from the
        // group push, so a match shows the end notification carried that sid.
        assertTrue("members told the call ended", Push.eventually(app, () -> !Push.where(Push.where(
                Push.backendList("callNotifications"), "uuId", uuId), "conferenceSid", "CF1").isEmpty(), 5000));
        assertTrue("call in the workspace history", Push.eventually(app, () -> callMessages(member, wsChat).size() == 1, 5000));
    }

    /**
     * Incoming private voice call: the invite opens the screen with the caller's name, accepting
     * connects Twilio, and the backend receives a notification with the invite's sid and status
     * "3".
     */
    @Test
    public void incomingPrivateCallIsShownAcceptedAndReportedToTheCaller() {
        launchMain();
        String sid = "CA" + System.nanoTime();
        Push.deliver(Push.callInvite(sid, member[2]));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> app.shows(memberName) && app.shows("BeHive voice call"), 5000));

        screen.findViewById(R.id.accept_call).performClick();
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 5000));
        // Filter values are passed as strings, e.g. "3" here and String.valueOf(wsChat) later,
        // while the pushes carry numbers.
        assertTrue("caller told it was answered", Push.eventually(app, () -> !Push.where(Push.where(
                Push.backendList("callNotifications"), "callSid", sid), "callStatus", "3").isEmpty(), 5000));
        screen.findViewById(R.id.end_call).performClick();
        assertTrue(Push.eventually(app, screen::isFinishing, 5000));
    }

    /**
     * An invite that arrives while a page is active is held back. The call screen opens only when
     * the page ends, through the incoming voice call intent.
     */
    @Test
    public void incomingPrivateCallDuringAPageIsShownWhenThePageEnds() {
        launchMain();
        // The app's own PagingManager, so its connection and session state can be polled.
        PagingManager paging = PagingTestSupport.pagingManager();
        assertTrue("paging connected", Push.eventually(app, paging::isConnected, 10000));
        // Short pause after connecting, before the member starts publishing.
        app.settle(500);
        // Publishes page messages as the member.
        PagingTestSupport.Talker talker = new PagingTestSupport.Talker(member[2], member[0]);
        try {
            talker.publish(chatId, PagingTestSupport.start(member[2], memberName, chatId, owner[3], null), 2);
            assertTrue("page received", app.until(paging::hasActiveSession, 5000));

            Push.deliver(Push.callInvite("CA" + System.nanoTime(), member[2]));
            app.settle(1500);
            // Zero rather than a finished screen means the call screen was never opened during the
            // page.
            assertEquals("no call screen while paging", 0, count(VoiceCallActivity.class));

            talker.publish(chatId, PagingTestSupport.end(), 2);
            VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
            // The action shows the screen was opened as an incoming call and not from the chat
            // buttons.
            assertEquals("com.syrorio.behive.intent.action.INCOMING_VOICE_CALL", screen.getIntent().getAction());
            assertTrue(Push.eventually(app, () -> app.shows(memberName), 5000));
            // The invite was kept pending in CallManager through the page.
            assertTrue(callManager(screen).hasIncomingCall());
        } finally {
            // Runs even when an assertion fails, so the talker's connection is always closed.
            talker.close();
        }
    }

    /**
     * Two endings in one test: the caller cancels the first invite, then the owner rejects a
     * second one. Each must close the screen and clear the pending invite.
     */
    @Test
    public void incomingPrivateCallCancelledByTheCallerOrRejectedClosesTheScreen() {
        launchMain();
        String sid = "CA" + System.nanoTime();
        Push.deliver(Push.callInvite(sid, member[2]));
        VoiceCallActivity first = app.waitFor(VoiceCallActivity.class, 10000);
        Push.deliver(Push.callCancel(sid, member[2]));
        assertTrue(Push.eventually(app, first::isFinishing, 5000));
        // Checks that the cancel also cleared the invite in CallManager, not just the UI.
        assertFalse(callManager(first).hasIncomingCall());
        // the next call comes a moment later, when the screen is gone
        assertTrue(Push.eventually(app, first::isDestroyed, 5000));

        String sid2 = "CA" + System.nanoTime();
        Push.deliver(Push.callInvite(sid2, member[2]));
        // Requiring a different instance than first stops the destroyed screen from passing the
        // check.
        assertTrue(Push.eventually(app, () -> app.current() instanceof VoiceCallActivity && app.current() != first, 10000));
        VoiceCallActivity second = (VoiceCallActivity) app.current();
        second.findViewById(R.id.reject_call).performClick();
        assertTrue(Push.eventually(app, second::isFinishing, 5000));
        // Rejecting must also clear the pending invite.
        assertFalse(callManager(second).hasIncomingCall());
    }

    /**
     * Incoming workspace call, with the workspace created by the member and the owner added to it.
     * The group push's callerName and workspaceName must both show, and accepting must send a
     * notification for that workspace chat.
     */
    @Test
    public void incomingWorkspaceCallShowsTheWorkspaceAndCaller() {
        JsonObject ws = AppDriver.call("POST", "workspaces/create", member[0], "{\"branchId\":" + owner[3]
                + ",\"name\":\"Team " + memberName + "\",\"userAndRoles\":[{\"userId\":\"" + owner[2] + "\",\"workspaceRoleId\":2}]}");
        int wsChat = ws.get("chatId").getAsInt();
        launchMain();
        // "g" plus nanoTime gives this group call its own uuId.
        Push.deliver(Push.values(10, obj("chatId", wsChat, "callStatus", 1, "uuId", "g" + System.nanoTime(),
                "callerId", member[2], "callerName", memberName, "workspaceName", "Team " + memberName), null, null));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> app.shows(memberName + " is calling") && app.shows("Team " + memberName), 5000));
        screen.findViewById(R.id.accept_call).performClick();
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 5000));
        // Matching on chatId alone is enough, because this workspace chat is new to this test.
        assertTrue(Push.eventually(app, () -> !Push.where(Push.backendList("callNotifications"), "chatId", String.valueOf(wsChat)).isEmpty(), 5000));
    }

    /**
     * Video in both directions. First, an outgoing call is announced with status "1" and hung up
     * unanswered, which still leaves one history entry. Then an incoming video push with a room
     * name is accepted, starts the timer and reports status "3" for its uuId.
     */
    @Test
    public void outgoingVideoCallIsAnnouncedAndIncomingVideoCallIsAnswered() {
        Push.tap(openPrivateChat().findViewById(R.id.action_video_call));
        VideoCallActivity out = app.waitFor(VideoCallActivity.class, 10000);
        // Either text passes, since the screen may be in either phase when it is polled.
        assertTrue(Push.eventually(app, () -> app.shows("Ringing...") || app.shows("Calling..."), 10000));
        assertTrue("call announced", Push.eventually(app, () -> !Push.where(Push.where(Push.backendList("callNotifications"),
                "chatId", String.valueOf(chatId)), "callStatus", "1").isEmpty(), 5000));
        out.findViewById(R.id.end_call).performClick();
        assertTrue(Push.eventually(app, out::isFinishing, 5000));
        assertTrue("missed call in the history", Push.eventually(app, () -> callMessages(member, chatId).size() == 1, 5000));

        // Used as both roomName and uuId of the incoming video call.
        String uuId = "v" + System.nanoTime();
        Push.deliver(Push.values(11, obj("chatId", chatId, "roomName", uuId, "uuId", uuId, "callStatus", 1,
                "callerId", member[2], "callerName", memberName), null, null));
        // Must be a new VideoCallActivity, not the outgoing one that is finishing.
        assertTrue(Push.eventually(app, () -> app.current() instanceof VideoCallActivity && app.current() != out, 10000));
        // Only views are used, so the plain Activity type is enough.
        Activity in = app.current();
        assertTrue(Push.eventually(app, () -> app.shows(memberName), 5000));
        in.findViewById(R.id.accept_call).performClick();
        TextView status = in.findViewById(R.id.call_status);
        assertTrue(Push.eventually(app, () -> status.getText().toString().matches("\\d\\d:\\d\\d"), 10000));
        assertTrue("caller told it was answered", Push.eventually(app, () -> !Push.where(Push.where(Push.backendList("callNotifications"),
                "uuId", uuId), "callStatus", "3").isEmpty(), 5000));
    }

    /**
     * A regular phone call taken during a connected voice call must end the app's call.
     */
    @Test
    public void aPhoneCallTakenDuringACallEndsIt() {
        Push.tap(openPrivateChat().findViewById(R.id.action_voice_call));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        CallManager calls = callManager(screen);
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));

        // the system's phone state broadcast reaches the app's receiver, which has the call screen watch the phone
        TelephonyManager tm = (TelephonyManager) AppDriver.app().getSystemService(Context.TELEPHONY_SERVICE);
        // onReceive is called directly with the phone state intent, standing in for the system
        // broadcast.
        new CallReceiver().onReceive(AppDriver.app(), new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Robolectric's shadow passes state changes only to registered listeners, so the listener
        // must be in place before setCallState.
        assertTrue(Push.eventually(app, () -> shadowOf(tm).getListener() != null, 3000));
        // Ringing and then off-hook, in the order a phone call that is picked up goes through.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+15550199");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "+15550199");
        assertTrue(Push.eventually(app, () -> app.shows("Call ended"), 5000));
        // The Twilio call must be gone, not just the screen text changed.
        assertFalse(calls.hasActiveCall());
    }

    // ---------------------------------------------------------------- helpers

    private MainTabsActivity launchMain() {
        // Starts the app and waits up to 20 s for the main tabs, returned so tests can switch
        // tabs.
        app.launch(null);
        return app.waitFor(MainTabsActivity.class, 20000);
    }

    /**
     * Opens the private chat through the messages tab by tapping the entry with the member's name.
     * It returns only once the setup message is on screen, so the chat has loaded before any call
     * button is tapped.
     */
    private Activity openPrivateChat() {
        MainTabsActivity main = launchMain();
        main.selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        Activity chat = app.waitFor(ChatActivity.class, 10000);
        assertTrue("the chat has loaded", Push.eventually(app, () -> app.shows("call me " + memberName), 10000));
        return chat;
    }

    /**
     * Counts the tracked activities of the given class that are not finishing. For example, a
     * finishing first call screen plus a new one gives 1.
     */
    private int count(Class<? extends Activity> cls) {
        int n = 0;
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : app.activities) {
            if (cls.isInstance(c.get()) && !c.get().isFinishing()) n++;
        }
        return n;
    }

    /**
     * Finds the first VoiceCallFragment on the screen and reads the private callManager field of
     * its presenter by reflection. A reflection failure becomes IllegalStateException, and a
     * screen without that fragment fails the test with "no call screen".
     */
    static CallManager callManager(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceCallFragment) {
                try {
                    Field field = VoiceCallPresenter.class.getDeclaredField("callManager");
                    field.setAccessible(true);
                    return (CallManager) field.get(((VoiceCallFragment) f).presenter);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new AssertionError("no call screen");
    }

    /**
     * All messages of the chat as the given user sees them, keeping only those of type 8, which
     * the tests count as call history.
     */
    static List<JsonObject> callMessages(String[] reader, int chat) {
        List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = Push.messages(reader, chat);
        for (int i = 0; i < all.size(); i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (m.get("type").getAsInt() == 8) out.add(m);
        }
        return out;
    }

    /**
     * Parses the message's content string as a JSON object. getAsJsonObject fails if the content
     * is not a JSON object.
     */
    static JsonObject callRecord(JsonObject message) {
        return new com.google.gson.JsonParser().parse(message.get("content").getAsString()).getAsJsonObject();
    }
}
