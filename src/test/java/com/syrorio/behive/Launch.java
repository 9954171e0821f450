package com.syrorio.behive;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (not a test): starts the stand-in backend on this machine, then the app as
 * Android would (the manifest's Application, then the launcher's intent), runs the main looper until the
 * first screens settle and writes a PNG of the screen it reached to target/screens/.
 * Run: mvn -B test -Dtest=Launch [-Dlaunch.session=true] [-Dlaunch.link=https://...]
 * With launch.session=true a user with a hive is signed up first and its session stored, as after a
 * sign-in, so the start restores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @BeforeClass
    public static void backend() {
        AppDriver.backend();
    }

    @Test
    public void start() {
        if (Boolean.getBoolean("launch.session")) {
            String name = "user" + System.currentTimeMillis();
            AppDriver.storeSession(AppDriver.newUserWithHive(name, "Hive " + name));
        }
        AppDriver driver = new AppDriver();
        driver.launch(System.getProperty("launch.link"));
        driver.settle(Long.getLong("launch.millis", 8000L));
        Activity screen = driver.current();
        System.out.println("Screen reached: " + (screen == null ? "none" : screen.getClass().getName())
                + " -> " + (screen == null ? "" : driver.screenshot("launch").getAbsolutePath()));
    }
}
