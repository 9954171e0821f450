// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource): media to play. In
// this stand-in a source hands its media to the android.media.MediaPlayer that SimpleExoPlayer
// prepares.
package com.google.android.exoplayer2.source;

import android.media.MediaPlayer;

import java.io.IOException;

public interface MediaSource {

    /** Sets the player's data source. */
    void prepareSource(MediaPlayer player) throws IOException;
}
