// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelection). In this
// stand-in android.media.MediaPlayer selects the tracks itself.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
