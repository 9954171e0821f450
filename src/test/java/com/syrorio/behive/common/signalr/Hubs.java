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
}
