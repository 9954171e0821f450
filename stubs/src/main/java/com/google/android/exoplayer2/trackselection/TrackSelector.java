// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelector): chooses
// the tracks to play. In this stand-in android.media.MediaPlayer selects them itself.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
