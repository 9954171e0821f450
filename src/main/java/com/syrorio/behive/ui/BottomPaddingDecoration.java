/*
 * Adds bottom padding below the last item of a RecyclerView, and only when the adapter holds more
 * than one item.
 */
package com.syrorio.behive.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int bottomPadding;

    public BottomPaddingDecoration(int padding) {
        bottomPadding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // With 5 items, layout position 4 gets bottomPadding below it; with a single item, no item
        // gets any padding.
        if (position == parent.getAdapter().getItemCount() - 1 && parent.getAdapter().getItemCount() > 1)
            outRect.set(0, 0, 0, bottomPadding);
    }
}
