// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.FixedTrackSelection):
// a selection that keeps one track; android.media.MediaPlayer plays its default track.
package com.google.android.exoplayer2.trackselection;

public final class FixedTrackSelection implements TrackSelection {

    private FixedTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        public Factory() {
        }
    }
}
