// Stand-in for com.jh.circularlist.CircularListView (CircularList library, not served by any registry).
package com.jh.circularlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Places the adapter's views evenly on a circle around the centre of this layout. Item i is
 * centred at angle i * getIntervalAngle() + MoveAccumulator * 2π (radians, clockwise from the
 * right), through its left and top margins; a touch listener may move the items by changing
 * MoveAccumulator and the margins the same way.
 */
public class CircularListView extends RelativeLayout {

    /** Rotation of the circle in turns, shared by every instance. */
    public static float MoveAccumulator = 0;

    public ArrayList<View> itemViewList = new ArrayList<>();
    public float layoutCenter_x;
    public float layoutCenter_y;
    public float radius;
    public float itemWith;
    public float itemHeight;

    private CircularAdapter adapter;

    public CircularListView(Context context) {
        super(context);
    }

    public CircularListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(CircularAdapter adapter) {
        this.adapter = adapter;
        adapter.setListView(this);
        refresh();
    }

    public CircularAdapter getAdapter() {
        return adapter;
    }

    /** Angle between neighbouring items, in radians. */
    public float getIntervalAngle() {
        int count = itemViewList.size();
        return count == 0 ? 0f : (float) (2 * Math.PI / count);
    }

    /** Replaces the children with the adapter's current views and places them. */
    void refresh() {
        removeAllViews();
        itemViewList = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getItemAt(i);
                if (item.getParent() instanceof ViewGroup) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                ViewGroup.LayoutParams lp = item.getLayoutParams();
                LayoutParams params = lp == null
                        ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(lp.width, lp.height);
                addView(item, params);
                itemViewList.add(item);
            }
        }
        post(this::placeItems);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::placeItems);
    }

    private void placeItems() {
        if (getWidth() == 0 || getHeight() == 0 || itemViewList.isEmpty()) return;
        View first = itemViewList.get(0);
        LayoutParams firstParams = (LayoutParams) first.getLayoutParams();
        if (firstParams.width > 0 && firstParams.height > 0) {
            itemWith = firstParams.width;
            itemHeight = firstParams.height;
        } else {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemWith = first.getMeasuredWidth();
            itemHeight = first.getMeasuredHeight();
        }
        layoutCenter_x = getWidth() / 2f;
        layoutCenter_y = getHeight() / 2f;
        radius = Math.min(layoutCenter_x - itemWith / 2f, layoutCenter_y - itemHeight / 2f);
        double interval = getIntervalAngle();
        for (int i = 0; i < itemViewList.size(); i++) {
            View item = itemViewList.get(i);
            double angle = i * interval + MoveAccumulator * Math.PI * 2;
            LayoutParams params = (LayoutParams) item.getLayoutParams();
            params.setMargins(
                    (int) (layoutCenter_x - itemWith / 2f + radius * Math.cos(angle)),
                    (int) (layoutCenter_y - itemHeight / 2f + radius * Math.sin(angle)),
                    0,
                    0);
            item.setLayoutParams(params);
        }
        requestLayout();
    }
}
