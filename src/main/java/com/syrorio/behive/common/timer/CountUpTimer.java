package com.syrorio.behive.common.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts up from start(): every interval it reports the milliseconds elapsed since start on the
 * main thread, until stop(). A stopped timer can be started again and counts from zero.
 */
public class CountUpTimer {

    public interface OnTickListener {
        void onTick(long elapsedTime);
    }

    private final long interval;
    private final OnTickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            listener.onTick(elapsed);
            // The next tick is aligned to whole intervals since start, so delays do not add up.
            long next = interval - (elapsed % interval);
            handler.postDelayed(this, next);
        }
    };

    /**
     * @param interval milliseconds between ticks; must be positive
     * @param listener told the elapsed milliseconds on each tick
     */
    public CountUpTimer(long interval, OnTickListener listener) {
        if (interval <= 0) throw new IllegalArgumentException("interval must be positive");
        this.interval = interval;
        this.listener = listener;
    }

    /**
     * Starts counting from zero. The first tick comes one interval later. Does nothing while
     * already running.
     */
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, interval);
    }

    /**
     * Stops the ticks; no tick is delivered after this returns.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
