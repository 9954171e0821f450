package com.syrorio.behive.ui.conversation;

import android.app.Activity;
import android.view.View;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.Hubs;
import com.syrorio.behive.common.signalr.Peer;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.comment_like.Like;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.like_comment.AddCommentMessage;
import com.syrorio.behive.ui.like_comment.AddLikedMessage;
import com.syrorio.behive.ui.like_comment.RemoveLikedMessage;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the chat jobs: message grouping and date headers, unread counts, like and comment counters. */
public class ChatRulesTest extends AppTestBase {

    private String[] me;
    private Peer peer;
    private int branch;
    private int chatId;

    @After
    public void end() {
        if (peer != null) peer.disconnect();
        if (peer != null && Hubs.service(app) != null) {
            app.until(() -> !Hubs.manager(app).getOnlineUserListStorage().isUserOnline(peer.userId), 3000);
        }
        app.settle(200);
        Hubs.endProcess(app);
    }

    private void pair() {
        Object[] pair = ChatScreens.pair("rules");
        me = (String[]) pair[0];
        peer = ((Peer) pair[1]).connect();
        branch = Integer.parseInt(me[3]);
        chatId = peer.privateChatWith(me[2], branch);
    }

    private MainTabsActivity start() {
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(Hubs.manager(app)::isConnected, 10000));
        return main;
    }

    private Activity openChat(MainTabsActivity main) {
        main.selectMessagesTab();
        MessageListFragment list = (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag(MessageListFragment.TAG);
        assertTrue(app.until(() -> list != null && list.getView() != null
                && ChatScreens.rowOf(list.getView().findViewById(R.id.dialogsList), peer.name) != null, 10000));
        ChatScreens.pass(700);
        ChatScreens.rowOf(list.getView().findViewById(R.id.dialogsList), peer.name).performClick();
        return app.waitFor(ChatActivity.class, 10000);
    }

    private static Message find(Activity chat, String content) {
        for (Message m : ChatScreens.messages(chat)) if (content.equals(m.getContent())) return m;
        return null;
    }

    /** Moves a stored message to another time, as if it had been sent then. */
    private static void backdate(String messageId, Calendar when) throws ReflectiveOperationException {
        Field state = AppDriver.backend().getClass().getDeclaredField("s");
        state.setAccessible(true);
        Object s = state.get(AppDriver.backend());
        Field messages = s.getClass().getDeclaredField("messages");
        messages.setAccessible(true);
        Object m = ((java.util.Map<?, ?>) messages.get(s)).get(Integer.parseInt(messageId));
        Field time = m.getClass().getDeclaredField("time");
        time.setAccessible(true);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        time.set(m, f.format(when.getTime()));
    }

    private String idOf(int index) {
        return peer.messages(chatId).get(index).getAsJsonObject().get("chatMessageId").getAsString();
    }

    // ---------------------------------------------------------------- grouping and dates

    @Test
    public void messagesOfOneSenderGroupUntilAnotherSenderOrAnAlertComesBetween() {
        pair();
        peer.send(chatId, "p1", 1);
        peer.send(chatId, "p2", 1);
        peer.send(chatId, "{\"userId\":\"" + peer.userId + "\"}", 7);
        peer.send(chatId, "p3", 1);
        Activity chat = openChat(start());
        assertTrue(app.until(() -> find(chat, "p3") != null, 10000));

        assertTrue(find(chat, "p1").isContinuous());
        assertTrue(find(chat, "p2").doesPreviousBelongToTheSameSender());
        assertFalse("an SOS alert breaks the run", find(chat, "p2").isContinuous());
        assertFalse(find(chat, "p3").doesPreviousBelongToTheSameSender());

        peer.send(chatId, "p4", 1);
        assertTrue(app.until(() -> find(chat, "p4") != null, 10000));
        assertTrue("a live message joins the newest shown", find(chat, "p3").isContinuous());
        assertTrue(find(chat, "p4").doesPreviousBelongToTheSameSender());

        ChatScreens.type(chat, "mine");
        assertTrue(app.until(() -> find(chat, "mine") != null, 10000));
        assertFalse(find(chat, "p4").isContinuous());
        assertFalse(find(chat, "mine").doesPreviousBelongToTheSameSender());
    }

    @Test
    public void daysGetTheirHeadersAndDoNotGroup() throws Exception {
        pair();
        peer.send(chatId, "long ago", 1);
        peer.send(chatId, "yesterday's", 1);
        peer.send(chatId, "today's", 1);
        Calendar old = Calendar.getInstance();
        old.set(2025, Calendar.MARCH, 3, 12, 0, 0);
        backdate(idOf(2), old);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        backdate(idOf(1), yesterday);

        Activity chat = openChat(start());
        assertTrue(app.until(() -> find(chat, "today's") != null, 10000));
        ChatScreens.row(chat, "today's");
        assertTrue(app.until(() -> app.shows("Today") && app.shows("Yesterday") && app.shows("March 03, 2025"), 5000));
        assertFalse(find(chat, "yesterday's").isContinuous());
        assertFalse(find(chat, "today's").doesPreviousBelongToTheSameSender());
        // newest first: today, its header, yesterday, its header, long ago, its header
        List<Object> items = items(chat);
        assertEquals(6, items.size());
        assertTrue(items.get(1) instanceof java.util.Date && items.get(3) instanceof java.util.Date
                && items.get(5) instanceof java.util.Date);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Activity chat) throws ReflectiveOperationException {
        Object adapter = ChatScreens.list(chat).getAdapter();
        Field f = adapter.getClass().getDeclaredField("items");
        f.setAccessible(true);
        return (List<Object>) f.get(adapter);
    }

    // ---------------------------------------------------------------- unread counts

    @Test
    public void unreadCountsFollowOthersMessagesAndOpeningTheChat() {
        pair();
        MainTabsActivity main = start();
        BadgesManager badges = (BadgesManager) com.syrorio.behive.common.signalr.HubJobTest.field(Hubs.manager(app), "badgesManager");
        assertTrue(app.until(() -> badges.getBadges() != null, 10000));
        int before = badges.getBranchBadgesCount(branch);

        peer.send(chatId, "unread one", 1);
        assertTrue(app.until(() -> badges.getBadges().getPrivateChatIds().contains(chatId), 10000));
        assertEquals(before + 1, badges.getBranchBadgesCount(branch));
        peer.send(chatId, "unread two", 1);
        app.settle(500);
        assertEquals("one chat counts once", before + 1, badges.getBranchBadgesCount(branch));

        Activity chat = openChat(main);
        assertTrue(app.until(() -> find(chat, "unread two") != null, 10000));
        assertTrue(app.until(() -> !badges.getBadges().getPrivateChatIds().contains(chatId), 5000));
        assertEquals(before, badges.getBranchBadgesCount(branch));
        assertTrue("the backend took it as seen", app.until(() -> !AppDriver.call("GET", "badges?branchId=" + branch, me[0], null)
                .toString().contains(String.valueOf(chatId)), 5000));

        // my own message does not mark the chat
        ChatScreens.type(chat, "my own");
        assertTrue(app.until(() -> find(chat, "my own") != null, 10000));
        app.settle(300);
        assertFalse(badges.getBadges().getPrivateChatIds().contains(chatId));
        assertEquals(before, badges.getBranchBadgesCount(branch));
    }

    // ---------------------------------------------------------------- like and comment counters

    /** A like event as the hub manager makes it from likeMessage / unlikeMessage, for the open chat. */
    private Like like(String messageId, String userId) {
        Like like = new Like();
        like.setChatMessageId(messageId);
        like.setUserId(userId);
        like.setChatId(chatId);
        like.setChatType(2);
        like.setMessageType(1);
        like.setFirstname(peer.name);
        like.setLastname("Tester");
        like.setCreatedDate(new java.util.Date());
        return like;
    }

    private static String counter(Activity chat, String content, int id) {
        View row = ChatScreens.row(chat, content);
        View v = row == null ? null : row.findViewById(id);
        return v == null || v.getVisibility() != View.VISIBLE && ((View) v.getParent()).getVisibility() != View.VISIBLE
                ? "" : ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void likesCountOncePerPersonAndOnlyPresentLikersAreRemoved() {
        pair();
        peer.send(chatId, "count my likes", 1);
        String id = idOf(0);
        Activity chat = openChat(start());
        assertTrue(app.until(() -> find(chat, "count my likes") != null, 10000));
        RxBus bus = Hubs.bus(app);

        bus.sendAddLikeMessage(new AddLikedMessage(like(id, peer.userId)));
        bus.sendAddLikeMessage(new AddLikedMessage(like(id, peer.userId)));
        bus.sendAddLikeMessage(new AddLikedMessage(like("no-such-message", peer.userId)));
        app.settle(300);
        assertEquals(1, find(chat, "count my likes").getLikerIds().size());
        assertEquals("1", counter(chat, "count my likes", R.id.tv_like_count));

        bus.sendUnLikeMessage(new RemoveLikedMessage(like(id, "someone-else")));
        app.settle(300);
        assertEquals(1, find(chat, "count my likes").getLikerIds().size());

        bus.sendUnLikeMessage(new RemoveLikedMessage(like(id, peer.userId)));
        app.settle(300);
        assertEquals(0, find(chat, "count my likes").getLikerIds().size());
        assertEquals("", counter(chat, "count my likes", R.id.tv_like_count));
    }

    @Test
    public void everyCommentCountsAndTheCounterShowsIt() {
        pair();
        peer.send(chatId, "comment on me", 1);
        String id = idOf(0);
        Activity chat = openChat(start());
        assertTrue(app.until(() -> find(chat, "comment on me") != null, 10000));

        for (String text : new String[]{"first", "second"}) {
            AppDriver.call("POST", "chat/message/comments/add", peer.access,
                    "{\"chatMessageId\":\"" + id + "\",\"comment\":\"" + text + "\"}");
        }
        assertTrue(app.until(() -> find(chat, "comment on me").getCommenterIds().size() == 2, 10000));
        assertEquals("2", counter(chat, "comment on me", R.id.tv_comment_count));

        Comment other = new Comment();
        other.setChatMessageId("no-such-message");
        other.setUserId(peer.userId);
        other.setChatId(chatId);
        other.setChatType(2);
        other.setMessageType(1);
        other.setFirstname(peer.name);
        other.setLastname("Tester");
        other.setComment("elsewhere");
        other.setCreatedDate(new java.util.Date());
        Hubs.bus(app).sendAddCommentMessage(new AddCommentMessage(other));
        app.settle(300);
        assertEquals(2, find(chat, "comment on me").getCommenterIds().size());
    }
}
