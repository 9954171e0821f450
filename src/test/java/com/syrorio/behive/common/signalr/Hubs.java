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
        RealTimeUpdateManager manager = manager(app);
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
}
