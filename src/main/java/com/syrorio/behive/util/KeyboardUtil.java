package com.syrorio.behive.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public final class KeyboardUtil {

    /**
     * Delay before showKeyboardDelayed asks for the keyboard, so the window has focus by then.
     */
    private static final long SHOW_DELAY_MS = 200;

    private KeyboardUtil() {
    }

    /**
     * Focuses the view and opens the keyboard for it. A null view is ignored.
     */
    public static void showKeyboard(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = getInputMethodManager(view);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same as showKeyboard, but posted after a short delay; used from onResume, when the window
     * may not have focus yet.
     */
    public static void showKeyboardDelayed(View view) {
        if (view == null) return;
        view.postDelayed(() -> showKeyboard(view), SHOW_DELAY_MS);
    }

    /**
     * Closes the keyboard of the view's window. A null view is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = getInputMethodManager(view);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
