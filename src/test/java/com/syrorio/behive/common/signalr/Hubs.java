package com.syrorio.behive.common.signalr;

import android.app.Service;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppService;

import java.lang.reflect.Field;

/** The app's hub manager, as the app service holds it. */
public final class Hubs {

    private Hubs() {
    }

    public static RealTimeUpdateManager manager(AppDriver app) {
        app.until(() -> service(app) != null, 10000);
        try {
            Field f = AppService.class.getDeclaredField("realTimeUpdateManager");
            f.setAccessible(true);
            return (RealTimeUpdateManager) f.get(service(app));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AppService service(AppDriver app) {
        for (Service s : app.services) if (s instanceof AppService) return (AppService) s;
        return null;
    }

    /**
     * Ends the app's hub connection as the end of its process would: silently, so that no screen
     * of the closing app restarts it (with the next test's session).
     */
    public static void shutdown(AppDriver app) {
        if (service(app) == null) return;
        shutdown(manager(app));
    }

    /** The same for the app's hub manager itself, whoever started it. */
    public static void shutdown(RealTimeUpdateManager manager) {
        try {
            Field f = RealTimeUpdateManager.class.getDeclaredField("hubConnection");
            f.setAccessible(true);
            com.smartarmenia.dotnetcoresignalrclientjava.HubConnection hub =
                    (com.smartarmenia.dotnetcoresignalrclientjava.HubConnection) f.get(manager);
            if (hub != null) {
                hub.removeAllListeners();
                hub.unsubscribeFromAll();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        manager.stop();
    }

    /**
     * Closes the app's screens top down by their lifecycle stage (a stopped screen is not paused
     * again, which would start its fragments anew), after ending the hub connection.
     */
    public static void endProcess(AppDriver app) {
        shutdown(app);
        for (int i = app.activities.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c = app.activities.get(i);
            if (c.get().isDestroyed()) continue;
            androidx.test.runner.lifecycle.Stage stage = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                    .getInstance().getLifecycleStageOf(c.get());
            if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) c.pause();
            if (stage != androidx.test.runner.lifecycle.Stage.STOPPED) c.stop();
            c.destroy();
        }
    }

    /** The app's event bus (the one the hub manager sends on). */
    public static com.syrorio.behive.common.rxbus.RxBus bus(AppDriver app) {
        try {
            Field f = RealTimeUpdateManager.class.getDeclaredField("bus");
            f.setAccessible(true);
            return (com.syrorio.behive.common.rxbus.RxBus) f.get(manager(app));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
