package com.syrorio.behive.ui.conversation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.content.DialogInterface;

import com.google.gson.JsonArray;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.signalr.Hubs;
import com.syrorio.behive.common.signalr.Peer;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs F1-F8: conversations, from the app's start, with a second member acting through the backend. */
public class ConversationJobTest extends AppTestBase {

    private String[] me;
    private Peer peer;
    private int branch;

    private void signInWithPeer() {
        Object[] pair = ChatScreens.pair("f");
        me = (String[]) pair[0];
        peer = ((Peer) pair[1]).connect();
        branch = Integer.parseInt(me[3]);
    }

    @After
    public void peerLeaves() {
        if (peer != null) peer.disconnect();
        // lets the screens take the peer's going offline before they close
        if (peer != null && Hubs.service(app) != null) {
            app.until(() -> !Hubs.manager(app).getOnlineUserListStorage().isUserOnline(peer.userId), 3000);
        }
        app.settle(300);
        // the process ends with the test: its hub connection goes too
        Hubs.endProcess(app);
        app.settle(100);
    }

    private MainTabsActivity start() {
        app.launch(null);
        return app.waitFor(MainTabsActivity.class, 20000);
    }

    private MessageListFragment messagesTab(MainTabsActivity main) {
        main.selectMessagesTab();
        assertTrue(app.until(() -> main.getSupportFragmentManager().findFragmentByTag(MessageListFragment.TAG) != null, 5000));
        return (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag(MessageListFragment.TAG);
    }

    private static View firstRow(MessageListFragment list) {
        RecyclerView dialogs = list.getView().findViewById(R.id.dialogsList);
        dialogs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        dialogs.layout(0, 0, 720, 1280);
        return dialogs.getChildCount() == 0 ? null : dialogs.getChildAt(0);
    }

    /** Opens the private chat with the peer from the conversations list. */
    private Activity openChatFromList(MainTabsActivity main) {
        MessageListFragment list = messagesTab(main);
        assertTrue(app.until(() -> firstRow(list) != null, 10000));
        ChatScreens.pass(700);
        firstRow(list).performClick();
        return app.waitFor(ChatActivity.class, 10000);
    }

    @Test
    public void f1ConversationsListShowsLastMessageUnreadAndDeletes() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "hello from the peer", 1);

        MainTabsActivity main = start();
        MessageListFragment list = messagesTab(main);
        assertTrue(app.until(() -> app.shows("hello from the peer") && app.shows(peer.name), 10000));
        View row = firstRow(list);
        assertTrue("unread highlight", app.until(() -> background(firstRow(list)) == 0xffecf4ff, 5000));
        // the peer is connected: its online dot shows
        assertTrue(app.until(() -> firstRow(list).findViewById(R.id.indicator).getVisibility() == View.VISIBLE, 5000));

        row.performLongClick();
        app.settle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> items = findAdapterView(sheet.getWindow().getDecorView());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, items.getAdapter().getItemId(0));
        app.settle(200);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> !app.shows("hello from the peer"), 10000));
        JsonArray left = AppDriver.call("GET", "chats/private/list?branchId=" + branch + "&page=1&pageSize=20", me[0], null)
                .getAsJsonArray("data");
        assertEquals(0, left.size());
    }

    private static int background(View row) {
        View root = row.getId() == R.id.dialogRootLayout ? row : row.findViewById(R.id.dialogRootLayout);
        return root.getBackground() instanceof ColorDrawable ? ((ColorDrawable) root.getBackground()).getColor() : 0;
    }

    private static AdapterView<?> findAdapterView(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = findAdapterView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void f3PrivateChatSendsAndReceivesThroughTheHub() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "first from the peer", 1);

        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> ChatScreens.count(chat, "first from the peer") == 1, 10000));
        assertTrue(app.until(() -> app.shows(peer.name), 5000));

        ChatScreens.type(chat, "  reply from me ");
        assertTrue(app.until(() -> ChatScreens.count(chat, "reply from me") == 1, 10000));
        app.settle(500);
        assertEquals("the sent message comes back once", 1, ChatScreens.count(chat, "reply from me"));
        assertEquals("reply from me", peer.messages(chatId).get(0).getAsJsonObject().get("content").getAsString());

        peer.send(chatId, "live from the peer", 1);
        assertTrue(app.until(() -> ChatScreens.count(chat, "live from the peer") == 1, 10000));
        assertEquals("live from the peer", ChatScreens.messages(chat).get(0).getContent());
    }

    @Test
    public void f2NewPrivateChatFromTheCreateMenu() {
        signInWithPeer();
        MainTabsActivity main = start();
        messagesTab(main);
        ChatScreens.pass(700);
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> ChatScreens.rowOf(main.findViewById(R.id.items_view), peer.name) != null, 10000));
        ChatScreens.pass(700);
        ChatScreens.rowOf(main.findViewById(R.id.items_view), peer.name).performClick();
        Activity chat = app.waitFor(ChatActivity.class, 10000);
        assertTrue(app.until(() -> app.shows(peer.name), 10000));

        ChatScreens.type(chat, "starting a chat");
        assertTrue(app.until(() -> ChatScreens.count(chat, "starting a chat") == 1, 10000));
        int chatId = peer.privateChatWith(me[2], branch);
        assertEquals("starting a chat", peer.messages(chatId).get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void f3WorkspaceChatSendsAndReceives() {
        signInWithPeer();
        String ws = "Crew " + System.nanoTime();
        com.google.gson.JsonObject created = AppDriver.call("POST", "workspaces/create", me[0], "{\"branchId\":" + branch
                + ",\"name\":\"" + ws + "\",\"userAndRoles\":[{\"userId\":\"" + peer.userId + "\",\"workspaceRoleId\":2}]}");
        int chatId = created.get("chatId").getAsInt();

        MainTabsActivity main = start();
        main.selectWorkspacesTab();
        assertTrue(app.until(() -> ChatScreens.rowOf(workspaces(main), ws) != null, 10000));
        ChatScreens.pass(700);
        ChatScreens.rowOf(workspaces(main), ws).performClick();
        Activity chat = app.waitFor(ChatActivity.class, 10000);
        assertTrue(app.until(() -> app.shows(ws), 10000));

        ChatScreens.type(chat, "hello crew");
        assertTrue(app.until(() -> ChatScreens.count(chat, "hello crew") == 1, 10000));
        peer.send(chatId, "hello boss", 1);
        assertTrue(app.until(() -> ChatScreens.count(chat, "hello boss") == 1, 10000));
        app.settle(300);
        assertEquals(1, ChatScreens.count(chat, "hello crew"));
        assertEquals("hello crew", peer.messages(chatId).get(1).getAsJsonObject().get("content").getAsString());
    }

    private static RecyclerView workspaces(MainTabsActivity main) {
        android.support.v4.app.Fragment f = main.getSupportFragmentManager()
                .findFragmentByTag(com.syrorio.behive.ui.workspace.WorkspaceFragment.TAG);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void f3OlderPagesLoadWhenScrollingUp() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        for (int i = 0; i < 60; i++) peer.send(chatId, "m" + i, 1);

        Activity chat = openChatFromList(start());
        app.until(() -> ChatScreens.messages(chat).size() == 50, 10000);
        assertEquals(50, ChatScreens.messages(chat).size());
        assertEquals("m59", ChatScreens.messages(chat).get(0).getContent());
        assertEquals("m10", ChatScreens.messages(chat).get(49).getContent());

        RecyclerView list = ChatScreens.list(chat);
        ChatScreens.row(chat, "m59");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ChatScreens.row(chat, "m10");
        app.until(() -> ChatScreens.messages(chat).size() == 60, 10000);
        assertEquals(60, ChatScreens.messages(chat).size());
        assertEquals("m0", ChatScreens.messages(chat).get(59).getContent());
        assertEquals("m59", ChatScreens.messages(chat).get(0).getContent());
    }

    @Test
    public void f3MessagesMissedDuringADropShowAfterTheReconnect() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "before the drop", 1);
        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> ChatScreens.count(chat, "before the drop") == 1, 10000));

        com.syrorio.behive.common.signalr.RealTimeUpdateManager hub = Hubs.manager(app);
        AppDriver.backend().dropHub(me[2]);
        assertTrue(app.until(() -> !hub.isConnected(), 5000));
        peer.send(chatId, "while away", 1);
        assertEquals(0, ChatScreens.count(chat, "while away"));

        assertTrue(app.until(() -> ChatScreens.count(chat, "while away") == 1, 15000));
        assertTrue(hub.isConnected());
        assertEquals("while away", ChatScreens.messages(chat).get(0).getContent());
        assertEquals(1, ChatScreens.count(chat, "before the drop"));
    }

    /** The list row whose holder is of the class (laid out first), or null. */
    private static View rowHeldBy(Activity chat, Class<?> holder) {
        RecyclerView list = ChatScreens.list(chat);
        ChatScreens.rowOf(list, "\u0000");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void f4PhotoIsUploadedSentAndOpensFullScreen() throws Exception {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "send me a photo", 1);
        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> ChatScreens.count(chat, "send me a photo") == 1, 10000));

        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1600, 1200, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.Intent pick = new android.content.Intent(android.content.Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        org.robolectric.Shadows.shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(pick, gallery);

        ChatScreens.pass(700);
        chat.findViewById(R.id.photo_attachment).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the gallery is asked for a photo", asked);
        org.robolectric.Shadows.shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));

        assertTrue(app.until(() -> peer.messages(chatId).get(0).getAsJsonObject().get("type").getAsInt() == 2, 10000));
        String url = peer.messages(chatId).get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(url, url.startsWith(AppDriver.backend().url() + "/files/") && url.contains("?width=") && url.contains("&height="));
        assertTrue(app.until(() -> ChatScreens.messages(chat).get(0).isPhotoMessage(), 10000));

        View row = rowHeldBy(chat, com.syrorio.behive.ui.view.CustomOutgoingImageMessageViewHolder.class);
        assertNotNull(row);
        ChatScreens.pass(700);
        row.performClick();
        Activity full = app.waitFor(com.syrorio.behive.ui.conversation.chat.PhotoActivity.class, 5000);
        assertEquals(url, full.getIntent().getStringExtra(com.syrorio.behive.ui.conversation.chat.PhotoActivity.EXTRA_PHOTO_URL));
    }

    @Test
    public void f5LikeUnlikeCommentAndTheirLists() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "like me", 1);
        String messageId = peer.messages(chatId).get(0).getAsJsonObject().get("chatMessageId").getAsString();
        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> ChatScreens.row(chat, "like me") != null, 10000));

        ChatScreens.row(chat, "like me").findViewById(R.id.imv_like).performClick();
        assertTrue(app.until(() -> likers(messageId).size() == 1, 10000));
        assertEquals(me[2], likers(messageId).get(0).getAsJsonObject().get("userId").getAsString());

        // the peer likes it too: the counter follows live
        AppDriver.call("PUT", "chat/message/like", peer.access, "{\"chatMessageId\":\"" + messageId + "\"}");
        assertTrue(app.until(() -> "2".equals(likeCount(chat, "like me")), 10000));

        ChatScreens.row(chat, "like me").findViewById(R.id.imv_like).performClick();
        assertTrue(app.until(() -> likers(messageId).size() == 1, 10000));
        assertTrue(app.until(() -> "1".equals(likeCount(chat, "like me")), 5000));

        // the likers tab lists the peer
        ChatScreens.pass(700);
        ChatScreens.row(chat, "like me").findViewById(R.id.tv_like_count).performClick();
        assertTrue(app.until(() -> app.shows(peer.name), 10000));
        ((ChatActivity) chat).getSupportFragmentManager().popBackStackImmediate();
        app.settle(200);

        // a comment written on the comments tab reaches the backend and the counter
        ChatScreens.row(chat, "like me").findViewById(R.id.comment_container).performClick();
        assertTrue(app.until(() -> chat.findViewById(R.id.comment_input_et) != null, 10000));
        ((android.widget.EditText) chat.findViewById(R.id.comment_input_et)).setText("nice one");
        chat.findViewById(R.id.add_comment_ib).performClick();
        assertTrue(app.until(() -> AppDriver.call("GET", "chat/message/comments/get?chatMessageId=" + messageId, peer.access, null)
                .getAsJsonArray("data").size() == 1, 10000));
        assertTrue(app.until(() -> app.shows("nice one"), 10000));
        ((ChatActivity) chat).getSupportFragmentManager().popBackStackImmediate();
        assertTrue(app.until(() -> "1".equals(text(ChatScreens.row(chat, "like me"), R.id.tv_comment_count)), 10000));
    }

    @Test
    public void f5ListsShowAPeerWithoutALastName() {
        signInWithPeer();
        AppDriver.call("POST", "account/update", peer.access, "{\"lastName\":\"\"}");
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "one name", 1);
        String messageId = peer.messages(chatId).get(0).getAsJsonObject().get("chatMessageId").getAsString();
        AppDriver.call("PUT", "chat/message/like", peer.access, "{\"chatMessageId\":\"" + messageId + "\"}");
        AppDriver.call("POST", "chat/message/comments/add", peer.access,
                "{\"chatMessageId\":\"" + messageId + "\",\"comment\":\"from a one-name peer\"}");
        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> ChatScreens.row(chat, "one name") != null, 10000));

        ChatScreens.pass(700);
        ChatScreens.row(chat, "one name").findViewById(R.id.tv_like_count).performClick();
        assertTrue(app.until(() -> app.shows(peer.name + " "), 10000));
        ((ChatActivity) chat).getSupportFragmentManager().popBackStackImmediate();
        app.settle(200);
        ChatScreens.row(chat, "one name").findViewById(R.id.comment_container).performClick();
        assertTrue(app.until(() -> app.shows("from a one-name peer"), 10000));
    }

    private JsonArray likers(String messageId) {
        return AppDriver.call("GET", "chat/message/getMessageLikers?chatMessageId=" + messageId, peer.access, null).getAsJsonArray("data");
    }

    private static String likeCount(Activity chat, String content) {
        return text(ChatScreens.row(chat, content), R.id.tv_like_count);
    }

    private static String text(View row, int id) {
        if (row == null || row.findViewById(id) == null) return null;
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void f6VoiceMessagePlays() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        String url = AppDriver.call("POST", "upload/attachment", peer.access,
                "{\"base64\":\"" + java.util.Base64.getEncoder().encodeToString(new byte[2048]) + "\",\"contentType\":\"audio/ogg\"}")
                .get("url").getAsString();
        peer.send(chatId, url, 3);

        // the host's media player has no decoder: it is told the uploaded file is a 3 s clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> rowHeldBy(chat, com.syrorio.behive.ui.view.IncomingVoiceMessageViewHolder.class) != null, 10000));
        View row = rowHeldBy(chat, com.syrorio.behive.ui.view.IncomingVoiceMessageViewHolder.class);
        row.findViewById(R.id.play_button).performClick();
        com.syrorio.behive.player.AudioPlayer player = com.syrorio.behive.player.AudioPlayer.getInstance(chat);
        assertTrue(player.getState() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                app.until(player::isPlaying, 5000));
        assertEquals(url, player.getCurrentTrack().getTrackUrl());

        row.findViewById(R.id.play_button).performClick();
        assertTrue(app.until(() -> !player.isPlaying(), 5000));
    }

    @Test
    public void f7SosMessageOpensTheMapOfTheAlert() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "{\"userId\":\"" + peer.userId + "\",\"firstName\":\"" + peer.name + "\",\"lastName\":\"Tester\","
                + "\"userLocation\":{\"latitude\":40.18,\"longitude\":44.51}}", 7);

        Activity chat = openChatFromList(start());
        assertTrue(app.until(() -> rowHeldBy(chat, com.syrorio.behive.ui.view.IncomingPanicMessageViewHolder.class) != null, 10000));
        ChatScreens.pass(700);
        rowHeldBy(chat, com.syrorio.behive.ui.view.IncomingPanicMessageViewHolder.class).performClick();
        Activity map = app.waitFor(com.syrorio.behive.ui.location.UserLocationsActivity.class, 5000);
        assertNotNull(map);
    }

    @Test
    public void f8PartnerPresenceLine() {
        signInWithPeer();
        int chatId = peer.privateChatWith(me[2], branch);
        peer.send(chatId, "are you there", 1);
        Activity chat = openChatFromList(start());
        android.widget.TextView status = chat.findViewById(R.id.chat_status);
        assertTrue(app.until(() -> "Active now".contentEquals(status.getText()), 10000));

        peer.disconnect();
        assertTrue(app.until(() -> status.getText().toString().startsWith("Last seen"), 10000));
        assertEquals("Last seen a moment ago", status.getText().toString());
    }

    @Test
    public void f8NeverConnectedPartnerHasALastSeenLine() {
        Object[] pair = ChatScreens.pair("f");
        me = (String[]) pair[0];
        Peer self = new Peer(me, "me").connect();
        self.send(self.privateChatWith(((Peer) pair[1]).userId, Integer.parseInt(me[3])), "are you there", 1);
        self.disconnect();
        Activity chat = openChatFromList(start());
        android.widget.TextView status = chat.findViewById(R.id.chat_status);
        assertTrue(app.until(() -> status.getText().toString().startsWith("Last seen"), 10000));
    }
}
