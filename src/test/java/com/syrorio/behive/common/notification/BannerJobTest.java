package com.syrorio.behive.common.notification;

import android.Manifest;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.data.notification.Push;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.tapadoo.alerter.Alerter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job R2: in-app banners while the app is open, and when they are held back. */
public class BannerJobTest extends AppTestBase {

    private String[] owner;
    private String[] member;
    private String memberName;
    private int chatId;

    @Before
    public void twoMembers() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((android.app.KeyguardManager) AppDriver.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        String name = unique("r2own");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        memberName = unique("r2mem");
        member = Push.member(owner, memberName);
        chatId = Push.privateChat(member, owner);
        AppDriver.storeSession(owner);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
    }

    @Test
    public void aNewMessageShowsABannerWhoseTapOpensTheChat() {
        assertTrue(messageGivesBanner("hello " + memberName));
        Push.tap(Push.banner());
        app.waitFor(ChatActivity.class, 15000);
        assertTrue(app.until(() -> app.shows("hello " + memberName), 10000));
    }

    @Test
    public void joinRequestsAndLikesShowBanners() {
        String joiner = unique("r2join");
        com.google.gson.JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + joiner + "\",\"password\":\"secret1\"}");
        String access = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + joiner + "\",\"lastName\":\"Joiner\",\"phoneNumber\":\"+15550102\"}");
        AppDriver.call("POST", "branches/join/request", access, "{\"branchId\":" + owner[3] + "}");
        assertTrue(app.until(() -> Push.bannerShows("New join request") && Push.bannerShows(joiner), 10000));
        Alerter.hide();

        Push.hubSend(owner[0], chatId, "like this " + memberName);
        JsonArray messages = Push.messages(member, chatId);
        String messageId = messages.get(messages.size() - 1).getAsJsonObject().get("chatMessageId").getAsString();
        AppDriver.call("PUT", "chat/message/like", member[0], "{\"chatMessageId\":\"" + messageId + "\"}");
        assertTrue(app.until(() -> Push.bannerShows(memberName), 10000));
    }

    @Test
    public void aJoinRequestFromAUserWithNoLastNameIsBanneredAndSoAreLaterOnes() {
        assertTrue("the hub is connected", messageGivesBanner("ready " + memberName));
        Alerter.hide();
        String first = unique("r2first");
        askToJoin(first, "");
        assertTrue(app.until(() -> Push.bannerShows(first), 10000));
        Alerter.hide();
        String joiner = unique("r2next");
        askToJoin(joiner, "Joiner");
        assertTrue(app.until(() -> Push.bannerShows(joiner), 10000));
    }

    /** A new account with these names asks to join the owner's hive. */
    private void askToJoin(String firstName, String lastName) {
        String access = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + firstName + "\",\"password\":\"secret1\"}").get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + firstName + "\",\"lastName\":\"" + lastName + "\"}");
        AppDriver.call("POST", "branches/join/request", access, "{\"branchId\":" + owner[3] + "}");
    }

    @Test
    public void aCommentByAMemberWithoutALastNameShowsABanner() {
        AppDriver.call("POST", "account/update", member[0], "{\"lastName\":\"\"}");
        Push.hubSend(owner[0], chatId, "comment this " + memberName);
        JsonArray messages = Push.messages(member, chatId);
        String messageId = messages.get(messages.size() - 1).getAsJsonObject().get("chatMessageId").getAsString();
        AppDriver.call("POST", "chat/message/comments/add", member[0],
                "{\"chatMessageId\":\"" + messageId + "\",\"comment\":\"seen it\"}");
        assertTrue(app.until(() -> Push.bannerShows(memberName), 10000));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void noBannerForOnesOwnMessageInDoNotDisturbOrDuringACall() {
        assertTrue("the hub is connected", messageGivesBanner("first " + memberName));
        Alerter.hide();

        Push.hubSend(owner[0], chatId, "mine " + memberName);
        app.settle(1000);
        assertFalse(Push.bannerShows("mine " + memberName));

        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit().putBoolean("not_disturb_key", false).commit();
        Push.hubSend(member[0], chatId, "quiet " + memberName);
        app.settle(1000);
        assertFalse(Push.bannerShows("quiet " + memberName));
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit().putBoolean("not_disturb_key", true).commit();

        Push.deliver(Push.callInvite("CA" + System.nanoTime(), member[2]));
        app.waitFor(VoiceCallActivity.class, 10000);
        Push.hubSend(member[0], chatId, "during call " + memberName);
        app.settle(1000);
        assertFalse(Push.bannerShows("during call " + memberName));
    }

    @Test
    public void noBannerForTheChatInViewButOneForAnotherChat() {
        assertTrue(messageGivesBanner("open me " + memberName));
        Alerter.hide();
        ((MainTabsActivity) app.current()).selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        app.waitFor(ChatActivity.class, 10000);
        app.settle(500);
        Push.hubSend(member[0], chatId, "in view " + memberName);
        assertTrue(app.until(() -> app.shows("in view " + memberName), 10000));
        assertFalse(Push.bannerShows("in view " + memberName));

        String[] third = Push.member(owner, unique("r2third"));
        int other = Push.privateChat(third, owner);
        Push.hubSend(third[0], other, "elsewhere " + memberName);
        assertTrue(app.until(() -> Push.bannerShows("elsewhere " + memberName), 10000));
    }

    /** The member's message shows a banner once the app's hub connection is up (a first message may come before it). */
    private boolean messageGivesBanner(String text) {
        for (int i = 0; i < 5; i++) {
            Push.hubSend(member[0], chatId, text);
            if (app.until(() -> Push.bannerShows(text), 2000)) return true;
        }
        return false;
    }
}
