// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultLoadControl): the default
// buffering policy, which is android.media.MediaPlayer's own here.
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
