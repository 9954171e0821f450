package com.syrorio.behive.common.signalr;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smartarmenia.dotnetcoresignalrclientjava.HubConnection;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.SignalRConnectionStateChangeMessage;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs Q1-Q3: the hub connection and the server events, from the app's start. */
public class HubJobTest extends AppTestBase {

    private Peer peer;

    @After
    public void stopHub() {
        if (peer != null) peer.disconnect();
        app.settle(200);
        Hubs.endProcess(app);
        app.settle(100);
    }

    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user (owner of a hive) with a peer member; the app started to its main screen. */
    private String[] startWithPeer() {
        String name = unique("q");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        peer = Peer.create(unique("qpeer")).joinHiveOf(me[0], Integer.parseInt(me[3]));
        AppDriver.storeSession(me);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        return me;
    }

    private static boolean online(String asToken, int branch, String userId) {
        JsonElement data = AppDriver.call("GET", "branches/online?branchId=" + branch, asToken, null).get("data");
        return data.toString().contains(userId);
    }

    @Test
    public void q1ConnectsWithTheTokenAndReconnectsAfterADrop() {
        String[] me = startWithPeer();
        int branch = Integer.parseInt(me[3]);
        RealTimeUpdateManager hub = Hubs.manager(app);
        assertTrue(app.until(hub::isConnected, 10000));
        assertTrue("the backend took the app's token", online(peer.access, branch, me[2]));

        List<SignalRConnectionStateChangeMessage> states = new CopyOnWriteArrayList<>();
        Disposable d = ((RxBus) field(hub, "bus")).getSignalRConnectionStateChangeMessageObservable().subscribe(states::add);
        AppDriver.backend().dropHub(me[2]);
        assertTrue(app.until(() -> !states.isEmpty(), 5000));
        assertFalse(states.get(0).isConnected());
        assertTrue("a drop says it will reconnect", states.get(0).willReconnect());
        assertTrue(hub.isReConnecting());

        assertTrue(app.until(() -> states.size() >= 2 && states.get(states.size() - 1).isConnected(), 15000));
        assertTrue(hub.isConnected());
        assertTrue(online(peer.access, branch, me[2]));
        d.dispose();
    }

    @Test
    public void q1WatchdogRestartsAConnectionThatEnded() {
        String[] me = startWithPeer();
        RealTimeUpdateManager hub = Hubs.manager(app);
        assertTrue(app.until(hub::isConnected, 10000));
        // the connection ends without a reconnect (as after a failed handshake)
        ((HubConnection) field(hub, "hubConnection")).disconnect();
        assertFalse(hub.isConnected());
        assertFalse(hub.isReConnecting());
        assertTrue(hub.isStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue("the app service's check starts it again", app.until(hub::isConnected, 10000));
        assertTrue(online(peer.access, Integer.parseInt(me[3]), me[2]));
    }

    @Test
    public void q2TaskWorkspaceAndJoinRequestEventsReachTheScreens() {
        String[] me = startWithPeer();
        int branch = Integer.parseInt(me[3]);
        MainTabsActivity main = (MainTabsActivity) app.current();
        assertTrue(app.until(Hubs.manager(app)::isConnected, 10000));
        // the tasks list has loaded (its answer would replace a task added before it)
        assertTrue(app.until(() -> main.findViewById(R.id.no_tasks_container).isShown(), 10000));

        // a task the peer gives me shows on the tasks list
        AppDriver.call("POST", "tasks/add", peer.access, "{\"branchId\":" + branch
                + ",\"description\":\"Fix the gate\",\"assigneeIds\":[\"" + me[2] + "\"]}");
        assertTrue(app.until(() -> app.shows("Fix the gate"), 10000));

        // a workspace renamed by its admin changes on the workspaces list
        JsonObject ws = AppDriver.call("POST", "workspaces/create", me[0], "{\"branchId\":" + branch
                + ",\"name\":\"Old name\",\"userAndRoles\":[{\"userId\":\"" + peer.userId + "\",\"workspaceRoleId\":1}]}");
        main.selectWorkspacesTab();
        assertTrue(app.until(() -> app.shows("Old name"), 10000));
        AppDriver.call("POST", "workspaces/update", peer.access, "{\"workspaceId\":" + ws.get("workspaceId").getAsInt()
                + ",\"name\":\"New name\"}");
        assertTrue(app.until(() -> app.shows("New name") && !app.shows("Old name"), 10000));

        // someone asking to join shows on the requests page
        Peer asking = Peer.create(unique("asker"));
        main.selectJoinRequestsTab();
        app.settle(300);
        AppDriver.call("POST", "branches/join/request", asking.access, "{\"branchId\":" + branch + "}");
        assertTrue(app.until(() -> app.shows(asking.name), 10000));
    }

    private static void pressOk(Dialog dialog) {
        Button ok = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
    }

    private static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return "no dialog";
        android.widget.TextView message = d.findViewById(android.R.id.message);
        return d.isShowing() + " " + (message == null ? null : message.getText());
    }

    private boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        android.widget.TextView message = d.findViewById(android.R.id.message);
        return message != null && message.getText().toString().contains(text);
    }

    @Test
    public void q3RoleChangeAndRemovalMoveToTheNextHive() {
        // I own a hive and am a plain user in the peer's hive
        String name = unique("q3");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        peer = Peer.create(unique("q3owner"));
        new Peer(me, name).joinHiveOf(peer.access, peer.ownBranchId);
        AppDriver.storeSession(me);
        // the peer's hive is the one I had open last
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putInt("BranchId", peer.ownBranchId).commit();
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(Hubs.manager(app)::isConnected, 10000));
        assertEquals(peer.ownBranchId, currentHive());

        AppDriver.call("POST", "branches/roles/replace", peer.access, "{\"branchId\":" + peer.ownBranchId
                + ",\"userId\":\"" + me[2] + "\",\"branchRoleId\":2}");
        assertTrue(latestDialogText(), app.until(() -> dialogShows("Hive " + peer.name), 10000));
        pressOk(ShadowDialog.getLatestDialog());
        app.settle(300);

        ShadowDialog.reset();
        AppDriver.call("POST", "branches/roles/removeall", peer.access, "{\"branchId\":" + peer.ownBranchId
                + ",\"userId\":\"" + me[2] + "\"}");
        assertTrue(app.until(() -> dialogShows("Hive " + peer.name), 10000));
        pressOk(ShadowDialog.getLatestDialog());
        app.waitFor(MainTabsActivity.class, 10000);
        assertEquals("moved to my own hive", Integer.parseInt(me[3]), currentHive());
        JsonArray hives = AppDriver.call("GET", "branches/list", me[0], null).getAsJsonArray("data");
        assertEquals(1, hives.size());
        assertEquals(Integer.parseInt(me[3]), hives.get(0).getAsJsonObject().get("branchId").getAsInt());
    }

    private static int currentHive() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getInt("BranchId", -1);
    }

    @Test
    public void q3RemovalFromTheOnlyHiveSignsOut() {
        peer = Peer.create(unique("q3only"));
        String name = unique("member");
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + name + "\",\"password\":\"secret1\"}");
        String access = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + name + "\",\"lastName\":\"Tester\",\"phoneNumber\":\"+15550100\"}");
        String[] me = {access, t.get("refreshToken").getAsString(), t.get("userId").getAsString(), String.valueOf(peer.ownBranchId)};
        new Peer(me, name).joinHiveOf(peer.access, peer.ownBranchId);
        AppDriver.storeSession(me);
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(Hubs.manager(app)::isConnected, 10000));

        AppDriver.call("POST", "branches/roles/removeall", peer.access, "{\"branchId\":" + peer.ownBranchId
                + ",\"userId\":\"" + me[2] + "\"}");
        assertTrue(app.until(() -> dialogShows("Hive " + peer.name), 10000));
        pressOk(ShadowDialog.getLatestDialog());
        app.waitFor(AuthActivity.class, 10000);
    }
}
