package com.syrorio.behive.ui.maintabs;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the main-shell and task job tests: users and hives on the backend, and small reflection helpers. */
public final class Hive {

    private Hive() {
    }

    /** Signs a user up with no hive: {access, refresh, userId}. */
    public static String[] signUp(String name) {
        JsonObject t = AppDriver.call("POST", "account/signup", null, "{\"username\":\"" + name + "\",\"password\":\"secret1\"}");
        String access = t.get("accessToken").getAsString();
        AppDriver.call("POST", "account/update", access, "{\"firstName\":\"" + name + "\",\"lastName\":\"Tester\",\"phoneNumber\":\"+15550100\"}");
        return new String[]{access, t.get("refreshToken").getAsString(), t.get("userId").getAsString()};
    }

    /** Asks to join the hive; returns the join request's id. */
    public static int requestJoin(String[] user, String branchId) {
        return AppDriver.call("POST", "branches/join/request", user[0], "{\"branchId\":" + branchId + "}")
                .get("joinRequestId").getAsInt();
    }

    /** A new plain member of the owner's hive: {access, refresh, userId, branchId}. */
    public static String[] member(String[] owner, String name) {
        String[] u = signUp(name);
        int request = requestJoin(u, owner[3]);
        AppDriver.call("POST", "branches/join/accept", owner[0], "{\"joinRequestId\":" + request + "}");
        return new String[]{u[0], u[1], u[2], owner[3]};
    }

    /** The "data" array of a backend answer. */
    public static JsonArray list(String path, String token) {
        return AppDriver.call("GET", path, token, null).getAsJsonArray("data");
    }

    public static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    public static JsonObject findTask(String[] user, int taskId) {
        for (JsonElement e : list("tasks/list?branchId=" + user[3] + "&page=1&pageSize=100", user[0])) {
            if (e.getAsJsonObject().get("taskId").getAsInt() == taskId) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject addTask(String[] user, String json) {
        return AppDriver.call("POST", "tasks/add", user[0], "{\"branchId\":" + user[3] + "," + json + "}");
    }

    /** Taps a view and runs what the tap posted (ButterKnife lets the next tap through only after that). */
    public static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife drops every tap until a runnable posted by the previous tap has run; a test that ends
     * right after a tap would leave taps off for the tests after it (they share the class loader).
     */
    public static void tapsOn() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's clock run on, so the next tap is not taken for a double tap. */
    public static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
