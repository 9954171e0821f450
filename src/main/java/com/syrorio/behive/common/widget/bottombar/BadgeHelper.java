/*
 * Shows or hides a badge view by switching its visibility between VISIBLE and GONE.
 */
package com.syrorio.behive.common.widget.bottombar;

import android.view.View;

class BadgeHelper {

    static void showBadge(View view) {
        view.setVisibility(View.VISIBLE);
    }

    static void hideBadge(View view) {
        view.setVisibility(View.GONE);
    }

}
