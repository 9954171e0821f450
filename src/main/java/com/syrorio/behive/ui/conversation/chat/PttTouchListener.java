/*
 * Turns raw touches on a view into push-to-talk style callbacks on an ItemTouchListener. A press
 * starts a 500 ms timer on a Handler; if the finger is still down when it fires, onItemLongPressed
 * runs and a flag is set. Lifting after that reports onItemReleased, while lifting earlier cancels
 * the timer and reports onItemPressed. For example, holding for 300 ms gives only onItemPressed,
 * and holding for 700 ms gives onItemLongPressed at 500 ms and then onItemReleased. The pending
 * Runnable and the flag are the only state carried between events.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class PttTouchListener implements View.OnTouchListener {

    /**
     * Handler() binds to the Looper of the constructing thread, so the listener must be created on
     * a thread that has a Looper, and the delayed callback then runs on that thread.
     */
    private final Handler clickHandler = new Handler();
    private boolean isLongPressTriggered;
    private Runnable clickRunnable;
    private Context context;

    private ItemTouchListener itemTouchListener;

    public PttTouchListener(ItemTouchListener itemTouchListener){
        this.itemTouchListener = itemTouchListener;
    }

    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Any timer left from an earlier press is cancelled before a new one is posted, so at
            // most one long-press callback is ever pending.
            case MotionEvent.ACTION_DOWN:
                if (clickRunnable != null) {
                    clickHandler.removeCallbacks(clickRunnable);
                }

                clickRunnable = () -> {
                    itemTouchListener.onItemLongPressed(view);
                    isLongPressTriggered = true;
                };

                clickHandler.postDelayed(clickRunnable, 500L);
                break;
            case MotionEvent.ACTION_UP:
                // Check for a single click
                if (!isLongPressTriggered) {
                   itemTouchListener.onItemPressed(view);
                }

                if (isLongPressTriggered) {
                    itemTouchListener.onItemReleased(view);
                }

                if (clickRunnable != null) {
                    clickHandler.removeCallbacks(clickRunnable);
                }
                isLongPressTriggered = false;
                // Only ACTION_UP is consumed. Every other event, ACTION_DOWN included, returns
                // false and also reaches the view's own touch handling.
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away before the finger lifted: drop the pending timer and
                // end a push-to-talk that already started.
                if (clickRunnable != null) {
                    clickHandler.removeCallbacks(clickRunnable);
                }
                if (isLongPressTriggered) {
                    itemTouchListener.onItemReleased(view);
                }
                isLongPressTriggered = false;
                break;
        }

        return false;
    }

    public interface ItemTouchListener{

        void onItemLongPressed(View view);

        void onItemReleased(View view);

        void onItemPressed(View view);
    }
}
