package com.syrorio.behive.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the K, L and M job tests: a signed-in start on the main screen, the screen on
 * top of the shell, the device's location as the location service reports it, and what the
 * backend stand-in holds for a user.
 */
public final class Shell {

    private Shell() {
    }

    /** A new user with a hive of its own, signed in, on the main screen with its hive loaded. */
    public static String[] signedIn(AppDriver app, String name) {
        String[] session = AppDriver.newUserWithHive(name, "Hive " + name);
        AppDriver.storeSession(session);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        assertTrue(app.until(() -> main.presenter.getCurrentCompany() != null, 10000));
        app.settle(300);
        return session;
    }

    public static MainTabsActivity main(AppDriver app) {
        return (MainTabsActivity) app.current();
    }

    /** Taps a view of the main screen (drawer rows and the like), then lets the app run. */
    public static void tap(AppDriver app, int id) {
        View v = app.current().findViewById(id);
        v.performClick();
        app.settle(200);
    }

    /** Runs the app until a fragment of the class is the newest one with a view, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(AppDriver app, Class<T> cls) {
        assertTrue("no " + cls.getSimpleName(), app.until(() -> find(app, cls) != null, 10000));
        return find(app, cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(AppDriver app, Class<T> cls) {
        Activity a = app.current();
        if (!(a instanceof MainTabsActivity)) return null;
        List<Fragment> all = ((MainTabsActivity) a).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            if (cls.isInstance(f) && f.isResumed() && f.getView() != null) return (T) f;
        }
        return null;
    }

    /**
     * Lets the device's clock move on, as between two taps of a person (the app ignores a tap that
     * follows the last one too quickly; the test's clock moves only when told).
     */
    public static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
    }

    /** The dialog on screen now, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for a dialog other than a progress dialog and returns it. */
    public static Dialog waitDialog(AppDriver app) {
        assertTrue("no dialog", app.until(() -> dialog() != null && !(dialog() instanceof android.app.ProgressDialog), 10000));
        return dialog();
    }

    /** Grants the location permission and turns the network and GPS providers on. */
    public static void locationOn() {
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = locationManager();
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device is at (lat, lng) now, as the network provider reports it. */
    public static void moveTo(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(l);
    }

    public static LocationManager locationManager() {
        return (LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    // ---------------------------------------------------------------- what the backend holds

    /** A field of the backend's record of a user (State.User), e.g. "latitude" or "dndType". */
    @SuppressWarnings("unchecked")
    public static Object held(String userId, String field) {
        try {
            Object state = get(AppDriver.backend(), "s");
            Object user = ((Map<String, Object>) get(state, "users")).get(userId);
            synchronized (state) {
                return get(user, field);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of any object, read by reflection (for app singletons a test looks into). */
    public static Object get(Object target, String field) throws ReflectiveOperationException {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(field);
    }
}
