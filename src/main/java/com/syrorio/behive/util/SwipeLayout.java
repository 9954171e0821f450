package com.syrorio.behive.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row whose content can be swiped left to reveal a view behind it (for example a delete
 * button).
 * <p>
 * It takes two children: the first is the view behind, placed against the right edge at its own
 * measured width; the second is the surface, drawn on top across the whole row. Dragging the
 * surface left uncovers the first child. On release the surface settles open (first child fully
 * uncovered) or closed, following a fling or else whichever is nearer.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    /**
     * Left edge of the surface: 0 when closed, minus the width of the view behind when open. Kept
     * so a new layout pass does not snap the surface back.
     */
    private int surfaceLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private View getBehindView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getRevealWidth() {
        View behind = getBehindView();
        return behind == null ? 0 : behind.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View behind = getBehindView();
        if (behind != null) {
            behind.layout(width - behind.getMeasuredWidth(), 0, width, height);
        }
        View surface = getSurfaceView();
        if (surface != null) {
            surfaceLeft = Math.max(-getRevealWidth(), Math.min(0, surfaceLeft));
            surface.layout(surfaceLeft, 0, surfaceLeft + width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * True while the view behind is fully uncovered.
     */
    public boolean isOpen() {
        int reveal = getRevealWidth();
        return reveal > 0 && surfaceLeft == -reveal;
    }

    /**
     * Slides the surface back over the view behind.
     */
    public void close() {
        settleTo(0);
    }

    /**
     * Slides the surface left until the view behind is fully uncovered.
     */
    public void open() {
        settleTo(-getRevealWidth());
    }

    private void settleTo(int left) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (dragHelper.smoothSlideViewTo(surface, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && getBehindView() != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-getRevealWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getRevealWidth();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int reveal = getRevealWidth();
            boolean open;
            if (xvel < 0) {
                open = true;
            } else if (xvel > 0) {
                open = false;
            } else {
                open = -surfaceLeft > reveal / 2;
            }
            dragHelper.settleCapturedViewAt(open ? -reveal : 0, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
