/*
 * Turns touches on a CircularListView into rotation and item callbacks. A drag adds to the shared
 * CircularListView.MoveAccumulator and repositions each item on the circle. A short tap reports
 * onItemPressed. Holding an item for 500 ms reports onItemLongPressed, followed by onItemReleased
 * when the finger lifts or the gesture is cancelled. Coordinates and gesture flags persist in
 * fields across the events of one gesture and are reset on up and cancel, and in lock mode the
 * list does not rotate but taps and long presses still work.
 */
package com.syrorio.behive.ui.maintabs;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorio.behive.R;
import com.jh.circularlist.CircularListView;

public class CircularListViewTouchListener implements View.OnTouchListener {


    /**
     * Taken from the first touched view and used by isTouchInsideView to read the avatar size.
     */
    private Context context;
    private float init_x = 0, init_y = 0;
    private float pre_x = 0, pre_y = 0;
    private float cur_x = 0, cur_y = 0;
    /**
     * Displacement from the touch-down point: below minClickDistance (30 px) at lift the gesture
     * counts as a tap, and above minMoveDistance it rotates the list.
     */
    private float move_x = 0, move_y = 0;
    private float minClickDistance = 30, minMoveDistance = 30;
    /**
     * Pixels of drag per full turn. Summed deltas are divided by this, so a 100 px drag turns the
     * list by 0.05 of a turn, or 18 degrees.
     */
    private float mMovingSpeed = 2000;
    private boolean isCircularMoving = false;

    private Runnable clickRunnable;

    private final Handler clickHandler = new Handler();
    private View clickedView;
    private int clickViewIndex = -1;
    private boolean isLongPressTriggered;
    private boolean inLockMode;

    /**
     * Called without a null check, so it must be set before the view receives touches.
     */
    private ItemTouchListener itemTouchListener;

    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    public CircularListViewTouchListener() { }

    public void setInLockMode(boolean inLockMode) {
        this.inLockMode = inLockMode;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        final CircularListView circularListView = (CircularListView) v;
        if (context == null){
            context = v.getContext();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                // A tap fires onItemPressed for the first item whose hit box holds the lift point,
                // unless a long press already fired during this gesture.
                if ((float) Math.sqrt(move_x * move_x + move_y * move_y) < minClickDistance && !isCircularMoving) {
                    for (int i = 0; i < circularListView.itemViewList.size(); i++) {
                        View view = circularListView.itemViewList.get(i);
                        if (isTouchInsideView(cur_x, cur_y, view)) {
                            if (!isLongPressTriggered) {
                                itemTouchListener.onItemPressed(view, i);
                            }
                            break;
                        }
                    }
                }

                if (clickViewIndex != -1 && clickedView != null) {
                    if (isLongPressTriggered) {
                        itemTouchListener.onItemReleased(clickedView, clickViewIndex);
                    }
                    clickViewIndex = -1;
                    clickedView = null;
                }
                if (clickRunnable != null) {
                    clickHandler.removeCallbacks(clickRunnable);
                }
                isLongPressTriggered = false;
                isCircularMoving = false;
                return true;
            // Records the start point and, if it lies on an item, schedules the long-press check,
            // replacing any check still pending.
            case MotionEvent.ACTION_DOWN:
                cur_x = event.getX();
                cur_y = event.getY();
                init_x = event.getX();
                init_y = event.getY();
                for (int i = 0; i < circularListView.itemViewList.size(); i++) {
                    if (isTouchInsideView(init_x, init_y, circularListView.itemViewList.get(i))) {
                        clickedView = circularListView.itemViewList.get(i);
                        clickViewIndex = i;
                        if (clickRunnable != null) {
                            clickHandler.removeCallbacks(clickRunnable);
                        }
                        // The long press does nothing if rotation has started by the time it runs.
                        clickRunnable = () -> {
                            if (!isCircularMoving) {
                                itemTouchListener.onItemLongPressed(clickedView, clickViewIndex);
                                isLongPressTriggered = true;
                            }
                        };
                        clickHandler.postDelayed(clickRunnable, 500);
                        break;
                    }
                }
                // falls through to the move handling
            case MotionEvent.ACTION_MOVE:

                // Lock mode only tracks displacement, so the tap test on lift still works; items
                // never move and isCircularMoving stays unchanged.
                if (inLockMode) {
                    cur_x = event.getX();
                    cur_y = event.getY();
                    move_x = init_x - cur_x;
                    move_y = init_y - cur_y;
                    break;
                }

                // On the fall-through from ACTION_DOWN, cur_x and cur_y were just set to the same
                // point, so both deltas are zero and nothing rotates.
                pre_x = cur_x;
                pre_y = cur_y;
                cur_x = event.getX();
                cur_y = event.getY();
                float dis_x = cur_x - pre_x;
                float dis_y = cur_y - pre_y;
                move_x = init_x - cur_x;
                move_y = init_y - cur_y;
                float move_distance = (float) Math.sqrt(move_x * move_x + move_y * move_y);
                // Flipping signs by side makes every clockwise drag positive: right across the
                // top, left across the bottom, down on the right and up on the left. Because
                // screen y points down, a growing angle moves items clockwise, so the list follows
                // the finger.
                if (cur_y >= circularListView.layoutCenter_y) {
                    dis_x = -dis_x;
                }
                if (cur_x <= circularListView.layoutCenter_x) {
                    dis_y = -dis_y;
                }

                if (move_distance > minMoveDistance) {
                    isCircularMoving = true;
                    // MoveAccumulator counts turns and is static, so every CircularListView shares
                    // it.
                    CircularListView.MoveAccumulator += ((dis_x+dis_y) / mMovingSpeed);
                    Log.d("TAG", "onTouch: moveaccumulator"+CircularListView.MoveAccumulator);
                    Log.d("TAG", "onTouch: movedistance"+move_distance);
                    Log.d("TAG", "onTouch: radius"+circularListView.radius);
                    Log.d("TAG", "onTouch: interval"+circularListView.getIntervalAngle());
                    for (int idx = 0; idx < circularListView.itemViewList.size(); idx++) {
                        final int i = idx;

                        final View parentView = circularListView.itemViewList.get(idx);
                        parentView.findViewById(R.id.item_layout);
                        // Margins are set from the view's message queue, after this event is
                        // handled. The left and top margins put the item's centre at radius from
                        // the layout centre, at an angle of i times the interval angle plus the
                        // accumulated turns times 2π.
                        parentView.post(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                                //setMargin
                                params.setMargins(
                                        (int) (circularListView.layoutCenter_x - circularListView.itemWith / 2.0F + circularListView.radius * Math.cos(i * circularListView.getIntervalAngle() + CircularListView.MoveAccumulator * Math.PI * 2)),
                                        (int) (circularListView.layoutCenter_y - circularListView.itemHeight / 2.0F + circularListView.radius * Math.sin(i * circularListView.getIntervalAngle() + CircularListView.MoveAccumulator * Math.PI * 2)),
                                        0,
                                        0);
                                parentView.setLayoutParams(params);
                                parentView.requestLayout();
                            }
                        });
                    }
                } else {
                    isCircularMoving = false;
                }

                return true;
            // Cleanup matches ACTION_UP but reports no tap; a long press that already fired still
            // gets its release.
            case MotionEvent.ACTION_CANCEL:
                if (clickRunnable != null) {
                    clickHandler.removeCallbacks(clickRunnable);
                }
                if (isLongPressTriggered && clickViewIndex != -1 && clickedView != null) {
                    itemTouchListener.onItemReleased(clickedView, clickViewIndex);
                }
                clickViewIndex = -1;
                clickedView = null;
                isLongPressTriggered = false;
                isCircularMoving = false;
                return true;
            default:
                return false;
        }

        // Reached only from the lock-mode break.
        return true;
    }

    /**
     * The hit box is an avatar-sized square centred in the view, with strict bounds. For a 200 px
     * wide view at x=100 and a 120 px avatar, x is accepted strictly between 140 and 260.
     */
    private boolean isTouchInsideView(float x, float y, View view) {
        float itemWidth = context.getResources().getDimension(R.dimen.avatar_size);
        float itemHeight = context.getResources().getDimension(R.dimen.avatar_size);
        float startPointX = view.getX() + (view.getWidth() - itemWidth)/2;
        float startPointY = view.getY() + (view.getHeight() - itemHeight)/2;
        float endPointX = startPointX +  itemWidth;
        float endPointY = startPointY + itemHeight;
        return (x > startPointX && x < endPointX && y > startPointY && y < endPointY);
    }

    /**
     * Default methods let implementers override only the events they need; the index is the item's
     * position in itemViewList.
     */
    public interface ItemTouchListener {
        default void onItemPressed(View view, int pastIndex) {}
        default void onItemLongPressed(View v, int pastIndex) {}
        default void onItemReleased(View v, int pastIndex) {}
    }

}
