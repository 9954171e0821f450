/*
 * Robolectric tests of the app's call rules, which feed call pushes in and check which services
 * start, which call screens stay alive and what the backend records. The first test calls
 * MessagingService.onMessageReceived directly and reads only the started-service queue of the
 * shadowed application. The other two create a fresh user with a hive, store that session, launch
 * the app and wait for the main tabs before any call event arrives. liveScreens counts the
 * driver's activities of one class that are neither finishing nor destroyed, so a screen that
 * opened and closed again is not counted.
 */
package com.syrorio.behive.ui.conversation.call;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.data.notification.MessagingService;
import com.syrorio.behive.data.notification.Push;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.twilio.voice.Call;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.syrorio.behive.data.notification.Push.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the calls rest on: stale invites, the busy line, busy versus ended. */
public class CallRulesTest extends AppTestBase {

    @Test
    public void anInviteSentTenSecondsAgoIsDroppedAFreshOneReachesTheCallService() {
        // Empties the started-service queue so the checks below see only the services these
        // messages start.
        shadowOf(AppDriver.app()).clearStartedServices();
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // The long passed with the invite is its send time: 10500 ms back is past the ten seconds
        // the test name allows, so the invite must be dropped.
        service.onMessageReceived(new RemoteMessage(Push.callInvite("CAold" + System.nanoTime(), "ab-12"),
                System.currentTimeMillis() - 10500));
        // peek rather than get, so an empty queue yields null instead of failing the call.
        assertNull(shadowOf(AppDriver.app()).peekNextStartedService());

        // Only 2000 ms old, this invite is fresh and must start IncomingVoiceCallService with the
        // invite action.
        service.onMessageReceived(new RemoteMessage(Push.callInvite("CAnew" + System.nanoTime(), "ab-12"),
                System.currentTimeMillis() - 2000));
        Intent started = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(IncomingVoiceCallService.class.getName(), started.getComponent().getClassName());
        assertEquals(IncomingVoiceCallService.ACTION_HANDLE_CALL_INVITE, started.getAction());

        // a cancel is handled however late it comes
        service.onMessageReceived(new RemoteMessage(Push.callCancel("CAnew1", "ab-12"), System.currentTimeMillis() - 60000));
        // A cancel sent 60000 ms back still starts the service with the cancel action; only the
        // action is checked here, not the call id.
        assertEquals(IncomingVoiceCallService.ACTION_HANDLE_CALL_CANCELED,
                shadowOf(AppDriver.app()).getNextStartedService().getAction());
    }

    @Test
    public void aLineInACallTurnsAwayOtherVoiceGroupAndVideoCalls() {
        // The keyguard is reported locked for the whole test; in that state the first invite must
        // open VoiceCallActivity.
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        String name = unique("busyown");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String firstName = unique("busya");
        // Index 2 of a member array is what the invites below send as the caller id.
        String[] first = Push.member(owner, firstName);
        String secondName = unique("busyb");
        String[] second = Push.member(owner, secondName);
        // Storing the owner's session before launch makes the app start signed in as the owner.
        AppDriver.storeSession(owner);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);

        // The first caller's invite opens the voice screen, which must show that caller's name.
        Push.deliver(Push.callInvite("CA1" + System.nanoTime(), first[2]));
        app.waitFor(VoiceCallActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> app.shows(firstName), 5000));

        // While the first call is up, a second voice invite and a type 10 call push arrive from
        // the second member.
        Push.deliver(Push.callInvite("CA2" + System.nanoTime(), second[2]));
        Push.deliver(Push.values(10, obj("chatId", 1, "callStatus", 1, "uuId", "other" + System.nanoTime(),
                "callerId", second[2], "callerName", secondName), null, null));
        String videoId = "busyv" + System.nanoTime();
        // The type 11 push uses the same id for room and uuId, so the backend record can be found
        // by uuId below.
        Push.deliver(Push.values(11, obj("chatId", 1, "roomName", videoId, "uuId", videoId, "callStatus", 1,
                "callerId", second[2], "callerName", secondName), null, null));
        // Polls the backend's callNotifications for a record with this uuId and callStatus "2",
        // which the message says tells the caller the call ended.
        assertTrue("the video caller is told the call ended", Push.eventually(app, () -> !Push.where(Push.where(
                Push.backendList("callNotifications"), "uuId", videoId), "callStatus", "2").isEmpty(), 5000));
        // Gives any screen the turned-away calls might start time to appear before the screens are
        // counted.
        app.settle(500);
        assertEquals(1, liveScreens(VoiceCallActivity.class));
        assertEquals(0, liveScreens(VideoCallActivity.class));
        assertTrue(app.shows(firstName));
        assertFalse(app.shows(secondName));
    }

    @Test
    public void anOutgoingCallDroppedBeforeAnAnswerReadsBusyAndIsRecordedAsMissed() {
        // Microphone permission is granted up front so the outgoing voice call can start without a
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        String name = unique("dropown");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String memberName = unique("dropmem");
        String[] member = Push.member(owner, memberName);
        // A private chat plus a message from the member gives the messages tab a row named after
        // the member and gives the chat a line to wait for.
        int chatId = Push.privateChat(member, owner);
        Push.hubSend(member[0], chatId, "ring " + memberName);
        AppDriver.storeSession(owner);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000).selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
        assertTrue("the chat has loaded", Push.eventually(app, () -> app.shows("ring " + memberName), 10000));
        // Starts the outgoing voice call from the chat's toolbar.
        Push.tap(chat.findViewById(R.id.action_voice_call));
        VoiceCallActivity screen = app.waitFor(VoiceCallActivity.class, 10000);
        CallManager calls = CallJobTest.callManager(screen);
        // Waits until the call manager's active call is CONNECTED before the far side drops it.
        assertTrue(Push.eventually(app, () -> calls.getActiveCall() != null && calls.getActiveCall().getState() == Call.State.CONNECTED, 10000));

        calls.getActiveCall().disconnect(); // the callee's side hangs up without answering
        // A call dropped before an answer must read "User is busy" rather than end silently.
        assertTrue(Push.eventually(app, () -> app.shows("User is busy"), 5000));
        // The end button is disabled once the call reads busy.
        assertFalse(screen.findViewById(R.id.end_call).isEnabled());
        // Exactly one call message must appear in the private chat.
        assertTrue(Push.eventually(app, () -> CallJobTest.callMessages(member, chatId).size() == 1, 5000));
        // That message's call record must carry callStatus 2.
        assertEquals(2, CallJobTest.callRecord(CallJobTest.callMessages(member, chatId).get(0)).get("callStatus").getAsInt());
    }

    /**
     * Counts live activities of the given class; an activity that is finishing or destroyed does
     * not count, so 0 means none is still on screen.
     */
    private int liveScreens(Class<? extends Activity> cls) {
        int n = 0;
        for (ActivityController<? extends Activity> c : app.activities) {
            if (cls.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) n++;
        }
        return n;
    }
}
