package com.syrorio.behive.common.signalr;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The branch filter of RealTimeUpdateManager: an event about another hive only refreshes the hive
 * counts, except the events that are exempt (messages, likes, comments, role replacement, join
 * requests). I own hive "mine" (open) and am a member of the peer's hive "theirs"; the peer is in both.
 */
public class BranchFilterTest extends AppTestBase {

    private Peer peer;
    private String[] me;
    private int mine;
    private int theirs;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final List<Workspace> workspaces = new CopyOnWriteArrayList<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<String> likes = new CopyOnWriteArrayList<>();
    private final List<String> unlikes = new CopyOnWriteArrayList<>();

    @Before
    public void twoHives() {
        String name = unique("bf");
        me = AppDriver.newUserWithHive(name, "Hive " + name);
        mine = Integer.parseInt(me[3]);
        peer = Peer.create(unique("bfpeer")).joinHiveOf(me[0], mine);
        theirs = peer.ownBranchId;
        new Peer(me, name).joinHiveOf(peer.access, theirs);
        AppDriver.storeSession(me);
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit().putInt("BranchId", mine).commit();
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(Hubs.manager(app)::isConnected, 10000));
        RxBus bus = Hubs.bus(app);
        subscriptions.add(bus.getWorkspaceObservable().subscribe(workspaces::add));
        subscriptions.add(bus.getNewChatMessageObservable().subscribe(m ->
                messages.add(m.getMessage().getArguments()[0].getAsJsonObject().get("content").getAsString())));
        subscriptions.add(bus.getNewLikedMessageObservable().subscribe(m -> likes.add(m.getLike().getChatMessageId())));
        subscriptions.add(bus.getNewUnLikedMessageObservable().subscribe(m -> unlikes.add(m.getLike().getChatMessageId())));
    }

    @After
    public void end() {
        subscriptions.dispose();
        Hubs.endProcess(app);
    }

    private int workspace(int branch, String name) {
        JsonObject w = AppDriver.call("POST", "workspaces/create", peer.access, "{\"branchId\":" + branch + ",\"name\":\"" + name
                + "\",\"userAndRoles\":[{\"userId\":\"" + me[2] + "\",\"workspaceRoleId\":2}]}");
        return w.get("workspaceId").getAsInt();
    }

    private boolean workspaceArrived(String name) {
        for (Workspace w : workspaces) if (name.equals(w.getName())) return true;
        return false;
    }

    @Test
    public void aWorkspaceOfAnotherHiveOnlyRefreshesTheHiveCounts() {
        BadgesManager badges = (BadgesManager) HubJobTest.field(Hubs.manager(app), "badgesManager");
        List<java.util.Set<Integer>> refreshed = new CopyOnWriteArrayList<>();
        subscriptions.add(badges.getBranchBadgesObservable().skip(1).subscribe(refreshed::add));

        workspace(theirs, "In their hive");
        workspace(mine, "In my hive");
        // events are handled in order: once mine is on the bus, theirs has been handled
        assertTrue(app.until(() -> workspaceArrived("In my hive"), 10000));
        assertTrue("the other hive's workspace is held back", !workspaceArrived("In their hive"));
        assertTrue("the hive counts were asked again", app.until(() -> {
            for (java.util.Set<Integer> set : refreshed) if (set.contains(theirs)) return true;
            return false;
        }, 5000));
    }

    @Test
    public void messagesAndLikesPassFromAnyHiveButUnlikesDoNot() {
        int theirChat = peer.privateChatWith(me[2], theirs);
        int myChat = peer.privateChatWith(me[2], mine);
        peer.connect();
        peer.send(theirChat, "from their hive", 1);
        assertTrue("addMessage is exempt", app.until(() -> messages.contains("from their hive"), 10000));

        String theirMessage = peer.messages(theirChat).get(0).getAsJsonObject().get("chatMessageId").getAsString();
        AppDriver.call("PUT", "chat/message/like", peer.access, "{\"chatMessageId\":\"" + theirMessage + "\"}");
        assertTrue("likeMessage is exempt", app.until(() -> likes.contains(theirMessage), 10000));

        peer.send(myChat, "from my hive", 1);
        String myMessage = peer.messages(myChat).get(0).getAsJsonObject().get("chatMessageId").getAsString();
        AppDriver.call("PUT", "chat/message/like", peer.access, "{\"chatMessageId\":\"" + myMessage + "\"}");
        AppDriver.call("PUT", "chat/message/unlike", peer.access, "{\"chatMessageId\":\"" + theirMessage + "\"}");
        AppDriver.call("PUT", "chat/message/unlike", peer.access, "{\"chatMessageId\":\"" + myMessage + "\"}");
        assertTrue(app.until(() -> unlikes.contains(myMessage), 10000));
        assertEquals("unlikeMessage of another hive is held back", 1, unlikes.size());
        peer.disconnect();
    }
}
