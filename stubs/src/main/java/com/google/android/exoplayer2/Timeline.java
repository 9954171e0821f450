// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Timeline): here, the one prepared
// media item and its duration.
package com.google.android.exoplayer2;

public final class Timeline {

    private final long durationMs;

    Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    /** -1 when unknown. */
    public long getDurationMs() {
        return durationMs;
    }
}
