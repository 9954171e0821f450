// Stand-in for com.jh.circularlist.CircularAdapter (CircularList library, not served by any registry).
package com.jh.circularlist;

import android.view.View;

import java.util.ArrayList;

/**
 * Supplies the item views that a {@link CircularListView} places on its circle.
 */
public abstract class CircularAdapter {
    private CircularListView listView;

    void setListView(CircularListView listView) {
        this.listView = listView;
    }

    /** Lays the items of the list view that shows this adapter out again. */
    public void notifyItemChange() {
        if (listView != null) {
            listView.refresh();
        }
    }

    public abstract ArrayList<View> getAllViews();

    public abstract int getCount();

    public abstract View getItemAt(int index);

    public abstract void removeItemAt(int position);

    public abstract void addItem(View item);
}
