package com.syrorio.behive.util;

import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

/**
 * Small helpers for focus, input filters and scrolling.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Makes the field focusable, focuses it and puts the cursor at the end of its text.
     */
    public static void setEditTextFocus(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Removes focus from the field.
     */
    public static void cancelEditTextFocus(EditText editText) {
        if (editText == null) return;
        editText.clearFocus();
    }

    public static void cancelEditTextsFocus(EditText... editTexts) {
        if (editTexts == null) return;
        for (EditText editText : editTexts) {
            cancelEditTextFocus(editText);
        }
    }

    /**
     * A filter that drops every whitespace character typed or pasted into a field.
     */
    public static InputFilter getInputSpaceFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            boolean hasSpace = false;
            StringBuilder kept = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isWhitespace(c)) {
                    hasSpace = true;
                } else {
                    kept.append(c);
                }
            }
            // null keeps the source as it is.
            return hasSpace ? kept.toString() : null;
        };
    }

    public static void scrollRecyclerToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) return;
        recyclerView.scrollToPosition(position);
    }

    public static void smoothScrollRecyclerToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) return;
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Sets clipChildren and clipToPadding on every ViewGroup above the view, up to the root, so
     * the view can draw outside its parents' bounds.
     */
    public static void setAllParentsClip(View view, boolean enabled) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.setClipChildren(enabled);
            group.setClipToPadding(enabled);
            parent = group.getParent();
        }
    }
}
