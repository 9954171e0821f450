package com.syrorio.behive.data.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.syrorio.behive.App;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.dto.NotifyRoutConfig;
import com.syrorio.behive.data.notification.MessageType;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.splash.SplashActivity;

import javax.inject.Inject;
import javax.inject.Named;

import ru.terrakok.cicerone.Router;

/**
 * Started when a notification or an in-app banner is tapped. It turns the tap into a
 * NotifyRoutConfig for the main screen, which opens the chat, request or hive it points to, and
 * brings the app up through the splash screen when none of its screens is in front.
 */
public class RedirectService extends Service {

    public static final String EXTRA_VALUES = "valuees";
    public static final String ACTION_LOCAL_NOTIFICATION_REDIRECT = "local_notification_redirect";
    public static final String EXTRA_NOTIFICATION_TYPE = "notification_type";

    /**
     * Set false by the splash screen while it is shown and true once it is gone, so it is true
     * only once the app's screens have been set up in this process.
     */
    public static volatile boolean hasOpenActivity;

    @Inject
    @Named("globalNavigation")
    Router globalRouter;

    @Inject
    RxBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentManager.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            bus.sendNotifyRoutConfig(createConfig(intent));
            // The config waits on the bus until the main screen subscribes, so the app can start
            // from the splash screen and still open the right screen. When the app's screens
            // exist but are in the background, the main screen is brought back as it was: the
            // splash screen would clear it and drop the screen it was asked to open.
            if (((App) App.getInstance()).getCurrentResumedActivity() == null) {
                if (hasOpenActivity) {
                    startActivity(new Intent(this, MainTabsActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                } else {
                    // Not through globalRouter: it has no navigator until a screen is resumed.
                    startActivity(SplashActivity.getStartIntent(this));
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * A local notification (action local_notification_redirect) carries its type and its data in
     * the intent; a push or a banner carries the push's JSON "values" under EXTRA_VALUES.
     */
    private NotifyRoutConfig createConfig(Intent intent) {
        if (ACTION_LOCAL_NOTIFICATION_REDIRECT.equals(intent.getAction())) {
            return new NotifyRoutConfig(intent.getIntExtra(EXTRA_NOTIFICATION_TYPE,
                    MessageType.MESSAGE_TYPE_NOT_SPECIFIED), intent);
        }
        return NotifyRoutConfig.create(intent.getStringExtra(EXTRA_VALUES));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
