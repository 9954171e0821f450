package com.syrorio.behive;

import com.syrorio.behive.di.ComponentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Base of the job tests: the stand-in backend runs on this machine, each test drives the app from its
 * start through AppDriver, and the app's process-wide singletons are dropped after each test (as a new
 * process would have them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected AppDriver app;

    @BeforeClass
    public static void backend() {
        AppDriver.backend();
    }

    @Before
    public void driver() throws Exception {
        app = new AppDriver();
        // ButterKnife turns taps off until the looper runs after a tap; a test that ended right after
        // one must not leave them off for the next.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // an Rx error with no handler is printed instead of killing the main looper's thread (which
        // would hang every later test of the run)
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    @After
    @SuppressWarnings("unchecked")
    public void close() throws Exception {
        // the process ends: its hub connection goes silently (no closing screen restarts it)
        Object component = ComponentManager.getInstance().getAppComponent();
        if (component != null) {
            Field hub = component.getClass().getDeclaredField("realTimeUpdateManagerProvider");
            hub.setAccessible(true);
            com.syrorio.behive.common.signalr.Hubs.shutdown(
                    ((javax.inject.Provider<com.syrorio.behive.common.signalr.RealTimeUpdateManager>) hub.get(component)).get());
        }
        app.close();
        Field instance = ComponentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the in-process broadcaster holds the finished test's application (receivers get it as context)
        Field broadcaster = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcaster.setAccessible(true);
        broadcaster.set(null, null);
    }

    /** A name no other test uses (the backend is shared by every test of the run). */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}
