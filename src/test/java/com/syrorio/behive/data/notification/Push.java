package com.syrorio.behive.data.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the push, call and badge job tests: pushes delivered as FCM delivers them to the
 * app's MessagingService, a second member of a hive, and that member acting through REST or the hub.
 */
public final class Push {

    private static final char RS = 0x1e;

    private Push() {
    }

    /** Delivers a data push to the app's messaging service, as FCM does. */
    public static void deliver(Map<String, String> data) {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
    }

    /** A push of the backend's form: {"notificationType":type,"data":data} under "values". */
    public static Map<String, String> values(int type, JsonObject data, String title, String message) {
        JsonObject values = new JsonObject();
        values.addProperty("notificationType", type);
        values.add("data", data);
        Map<String, String> map = new HashMap<>();
        map.put("values", values.toString());
        if (title != null) map.put("title", title);
        if (message != null) map.put("message", message);
        return map;
    }

    /** A voice-service call invite push from the user. */
    public static Map<String, String> callInvite(String callSid, String fromUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("twi_message_type", "twilio.voice.call");
        map.put("twi_call_sid", callSid);
        map.put("twi_from", "client:" + fromUserId.replace('-', '_'));
        map.put("twi_to", "me");
        return map;
    }

    public static Map<String, String> callCancel(String callSid, String fromUserId) {
        Map<String, String> map = callInvite(callSid, fromUserId);
        map.put("twi_message_type", "twilio.voice.cancel");
        return map;
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    /** Signs a new user up and has the owner accept its join request; returns {access, refresh, userId, branchId}. */
    public static String[] member(String[] owner, String username) {
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + username + "\",\"password\":\"secret1\"}");
        String access = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + username + "\",\"lastName\":\"Member\",\"phoneNumber\":\"+15550101\"}");
        JsonObject req = AppDriver.call("POST", "branches/join/request", access, "{\"branchId\":" + owner[3] + "}");
        AppDriver.call("POST", "branches/join/accept", owner[0], "{\"joinRequestId\":" + req.get("joinRequestId").getAsInt() + "}");
        return new String[]{access, t.get("refreshToken").getAsString(), t.get("userId").getAsString(), owner[3]};
    }

    /** The private chat of the two users (made if new). */
    public static int privateChat(String[] a, String[] b) {
        return AppDriver.call("GET", "chats/private/get?branchId=" + a[3] + "&userId=" + b[2], a[0], null).get("chatId").getAsInt();
    }

    public static JsonArray messages(String[] reader, int chatId) {
        return AppDriver.call("GET", "chat/message/get/all?chatId=" + chatId + "&count=50", reader[0], null).getAsJsonArray("data");
    }

    /** Sends a text message as the user, through the backend's hub, and waits for its completion. */
    public static void hubSend(String token, int chatId, String text) {
        OkHttpClient client = new OkHttpClient();
        CountDownLatch done = new CountDownLatch(1);
        String url = AppDriver.backend().url().replaceFirst("^http", "ws") + "/signalr?access_token=" + token;
        WebSocket ws = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String message) {
                for (String record : message.split(String.valueOf(RS))) {
                    if (record.equals("{}")) {
                        JsonObject call = new JsonObject();
                        call.addProperty("type", 1);
                        call.addProperty("invocationId", "1");
                        call.addProperty("target", "ChatSendMessage");
                        JsonArray args = new JsonArray();
                        args.add(text);
                        args.add(String.valueOf(chatId));
                        args.add("1");
                        call.add("arguments", args);
                        webSocket.send(call.toString() + RS);
                    } else if (record.contains("\"type\":3")) {
                        done.countDown();
                    }
                }
            }
        });
        ws.send("{\"protocol\":\"json\",\"version\":1}" + RS);
        try {
            if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("hub send timed out");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            ws.close(1000, null);
        }
    }

    /** Puts the app in the background: every screen paused and stopped, as when the user leaves it. */
    public static void background(AppDriver app) {
        for (ActivityController<? extends Activity> c : app.activities) {
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                try {
                    c.pause().stop();
                } catch (RuntimeException ignored) {
                    // already stopped
                }
            }
        }
        app.settle(100);
    }

    /** The push registrations the backend holds for the user: device id → (notification type → token). */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<Integer, String>> devices(String userId) {
        try {
            java.lang.reflect.Field sf = AppDriver.backend().getClass().getDeclaredField("s");
            sf.setAccessible(true);
            Object state = sf.get(AppDriver.backend());
            java.lang.reflect.Field uf = state.getClass().getDeclaredField("users");
            uf.setAccessible(true);
            synchronized (state) {
                Object user = ((Map<String, Object>) uf.get(state)).get(userId);
                java.lang.reflect.Field df = user.getClass().getDeclaredField("devices");
                df.setAccessible(true);
                return new HashMap<>((Map<String, Map<Integer, String>>) df.get(user));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of a list the backend keeps (e.g. "callNotifications", "callRecords"). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> backendList(String name) {
        try {
            java.lang.reflect.Field sf = AppDriver.backend().getClass().getDeclaredField("s");
            sf.setAccessible(true);
            Object state = sf.get(AppDriver.backend());
            java.lang.reflect.Field lf = state.getClass().getDeclaredField(name);
            lf.setAccessible(true);
            synchronized (state) {
                return new java.util.ArrayList<>((List<JsonObject>) lf.get(state));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Entries of the backend list whose member has the value. */
    public static List<JsonObject> where(List<JsonObject> list, String member, String value) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : list) {
            if (o.has(member) && !o.get(member).isJsonNull() && o.get(member).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** Taps the entry of the current screen's list that shows the text, once it is listed. */
    public static void tapListEntry(AppDriver app, int listId, String text) {
        android.view.View[] entry = new android.view.View[1];
        boolean found = app.until(() -> {
            Activity a = app.current();
            if (a == null) return false;
            List<android.view.View> lists = new java.util.ArrayList<>();
            withId(a.getWindow().getDecorView(), listId, lists);
            for (android.view.View v : lists) {
                if (!(v instanceof android.support.v7.widget.RecyclerView) || !v.isShown()) continue;
                android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) v;
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (contains(list.getChildAt(i), text)) {
                        entry[0] = list.getChildAt(i);
                        return true;
                    }
                }
            }
            return false;
        }, 15000);
        if (!found) throw new AssertionError("no list entry shows " + text);
        tap(entry[0]);
    }

    /** Runs the app, with its clock (timers, delayed steps) moving too, until the condition holds. */
    public static boolean eventually(AppDriver app, java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (app.until(condition, 30)) return true;
        }
        return condition.getAsBoolean();
    }

    /** A tap a moment after the previous one (screens ignore a second tap within a second). */
    public static void tap(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
    }

    /** The in-app banner showing now, or null. */
    public static android.view.View banner() {
        try {
            java.lang.reflect.Field cf = com.tapadoo.alerter.Alerter.class.getDeclaredField("current");
            cf.setAccessible(true);
            java.lang.ref.WeakReference<?> ref = (java.lang.ref.WeakReference<?>) cf.get(null);
            Object alerter = ref == null ? null : ref.get();
            if (alerter == null) return null;
            java.lang.reflect.Field bf = alerter.getClass().getDeclaredField("bannerView");
            bf.setAccessible(true);
            return (android.view.View) bf.get(alerter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean bannerShows(String text) {
        android.view.View b = banner();
        return b != null && b.getParent() != null && contains(b, text);
    }

    private static void withId(android.view.View v, int id, List<android.view.View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) withId(g.getChildAt(i), id, out);
        }
    }

    private static boolean contains(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    public static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    public static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }
}
