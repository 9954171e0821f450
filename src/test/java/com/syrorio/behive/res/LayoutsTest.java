package com.syrorio.behive.res;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syrorio.behive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout the code inflates builds its views with the app's theme: each view class it names exists
 * and accepts the attributes given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutsTest {

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> failed = new ArrayList<>();
        File[] own = new File("src/main/res/layout").listFiles();
        for (File file : own) {
            String name = file.getName().replace(".xml", "");
            int id = host.getResources().getIdentifier(name, "layout", host.getPackageName());
            try {
                // a <merge> layout needs its parent
                String xml = new String(Files.readAllBytes(file.toPath()));
                // a fragment's id is unique within its activity: such layouts get a host of their own
                AppCompatActivity in = xml.contains("<fragment") ? Robolectric.buildActivity(Host.class).setup().get() : host;
                LayoutInflater.from(in).inflate(id, new FrameLayout(in), xml.contains("<merge"));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** On the white push-to-talk panel a saved favourite without a photo shows its initials on an opaque disc. */
    @Test
    public void pttFavouriteInitialsHaveASolidDisc() {
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        View item = LayoutInflater.from(host).inflate(R.layout.ptt_push_menu_empty_item, new FrameLayout(host), false);
        GradientDrawable disc = (GradientDrawable) item.findViewById(R.id.tv_initial).getBackground();
        assertEquals(0xFF, disc.getColor().getDefaultColor() >>> 24);
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
