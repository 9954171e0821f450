package com.syrorio.behive.util;

import android.content.res.Resources;

/**
 * Unit conversion based on the system display metrics, so it works without a Context.
 */
public final class Dimens {

    private Dimens() {
    }

    /**
     * Density-independent pixels to whole pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
