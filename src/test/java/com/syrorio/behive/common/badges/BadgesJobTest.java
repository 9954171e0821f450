package com.syrorio.behive.common.badges;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.data.notification.Push;
import com.syrorio.behive.data.notification.handler.DefaultMessageHandler;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job R3: unread badges on the tabs and the hives, cleared when seen. */
public class BadgesJobTest extends AppTestBase {

    private static final int TAB_MESSAGES = 2;
    private static final int TAB_MEMBERS = 3;

    @Test
    public void aNewMessageAndAJoinRequestBadgeTheirTabsAndOpeningTheChatClearsIt() {
        String name = unique("r3own");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String memberName = unique("r3mem");
        String[] member = Push.member(owner, memberName);
        int chatId = Push.privateChat(member, owner);
        AppDriver.storeSession(owner);
        MainTabsActivity main = (MainTabsActivity) launchMain();

        // the first message may come before the app's hub connection is up
        for (int i = 0; i < 5 && !Push.eventually(app, () -> badge(main, TAB_MESSAGES) == 1, 2000); i++) {
            Push.hubSend(member[0], chatId, "unread " + memberName);
        }
        assertEquals(1, badge(main, TAB_MESSAGES));
        BadgesManager badges = badgesManager();
        assertTrue(badges.getBadges().getPrivateChatIds().contains(chatId));
        assertEquals(1, badges.getBranchBadgesCount(Integer.parseInt(owner[3])));

        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + unique("r3join") + "\",\"password\":\"secret1\"}");
        String joiner = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", joiner, "{\"firstName\":\"Jo\",\"lastName\":\"Iner\",\"phoneNumber\":\"+15550103\"}");
        AppDriver.call("POST", "branches/join/request", joiner, "{\"branchId\":" + owner[3] + "}");
        assertTrue(Push.eventually(app, () -> badge(main, TAB_MEMBERS) == 1, 10000));

        main.selectMessagesTab();
        Push.tapListEntry(app, R.id.dialogsList, memberName);
        app.waitFor(ChatActivity.class, 10000);
        assertTrue(Push.eventually(app, () -> !badges.getBadges().getPrivateChatIds().contains(chatId), 10000));
        assertEquals(0, badges.getBadges().getPrivateChatBadgeCount());
        assertEquals(1, badges.getBranchBadgesCount(Integer.parseInt(owner[3])));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void ownMessagesMarkNothingAndAnotherHivesMessageOnlyCountsForThatHive() {
        String name = unique("r3rown");
        String[] owner = AppDriver.newUserWithHive(name, "Hive " + name);
        String memberName = unique("r3rmem");
        String[] member = Push.member(owner, memberName);
        int chatId = Push.privateChat(member, owner);
        // the member's own hive, which the owner joins too
        JsonObject other = AppDriver.call("POST", "branches/create", member[0], "{\"name\":\"Other " + memberName + "\"}");
        int otherBranch = other.get("branchId").getAsInt();
        JsonObject req = AppDriver.call("POST", "branches/join/request", owner[0], "{\"branchId\":" + otherBranch + "}");
        AppDriver.call("POST", "branches/join/accept", member[0], "{\"joinRequestId\":" + req.get("joinRequestId").getAsInt() + "}");
        int otherChat = Push.privateChat(new String[]{member[0], null, member[2], String.valueOf(otherBranch)}, owner);
        AppDriver.storeSession(owner);
        MainTabsActivity main = (MainTabsActivity) launchMain();
        BadgesManager badges = badgesManager();

        for (int i = 0; i < 5 && !Push.eventually(app, () -> badge(main, TAB_MESSAGES) == 1, 2000); i++) {
            Push.hubSend(member[0], chatId, "here " + memberName);
        }
        assertEquals(1, badges.getBadges().getPrivateChatBadgeCount());

        Push.hubSend(owner[0], chatId, "mine " + memberName);
        Push.hubSend(member[0], otherChat, "there " + memberName);
        assertTrue(Push.eventually(app, () -> badges.getBranchBadgesCount(otherBranch) == 1, 10000));
        assertEquals("own message and the other hive's chat leave this hive's badges", 1, badges.getBadges().getPrivateChatBadgeCount());
        assertTrue(badges.getBadges().getPrivateChatIds().contains(chatId));
        assertEquals(1, badge(main, TAB_MESSAGES));

        // seeing a chat that has no badge here changes no count; seeing the marked one clears it
        int hiveCount = badges.getBranchBadgesCount(Integer.parseInt(owner[3]));
        badges.markChatAsSeen(otherChat);
        assertEquals(hiveCount, badges.getBranchBadgesCount(Integer.parseInt(owner[3])));
        assertEquals(1, badges.getBadges().getPrivateChatBadgeCount());
        badges.markChatAsSeen(chatId);
        assertEquals(0, badges.getBadges().getPrivateChatBadgeCount());
        assertEquals(Math.max(0, hiveCount - 1), badges.getBranchBadgesCount(Integer.parseInt(owner[3])));
        assertTrue(Push.eventually(app, () -> badge(main, TAB_MESSAGES) == 0, 3000));
    }

    private android.app.Activity launchMain() {
        app.launch(null);
        return app.waitFor(MainTabsActivity.class, 20000);
    }

    /** The count on the tab's badge, 0 when hidden. */
    @SuppressWarnings("unchecked")
    private static int badge(MainTabsActivity main, int tab) {
        try {
            View bar = main.findViewById(R.id.bottom_bar);
            Field f = bar.getClass().getDeclaredField("badgeList");
            f.setAccessible(true);
            List<TextView> list = (List<TextView>) f.get(bar);
            if (tab >= list.size() || list.get(tab).getVisibility() != View.VISIBLE) return 0;
            return Integer.parseInt(list.get(tab).getText().toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BadgesManager badgesManager() {
        try {
            MessageHandler handler = new DefaultMessageHandler(AppDriver.app());
            Field f = MessageHandler.class.getDeclaredField("badgesManager");
            f.setAccessible(true);
            return (BadgesManager) f.get(handler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
