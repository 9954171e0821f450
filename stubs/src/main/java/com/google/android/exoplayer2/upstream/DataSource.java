// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSource): where media bytes
// come from. In this stand-in a data source hands a Uri (with its request headers) to
// android.media.MediaPlayer, which reads it.
package com.google.android.exoplayer2.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Sets the player's data source to the uri. */
    void open(MediaPlayer player, Uri uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
