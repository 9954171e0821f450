package com.syrorio.behive.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the display a context belongs to.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Height in pixels of the window's display, as reported by the context's resources.
     */
    public static int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
