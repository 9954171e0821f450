// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.LoadControl): buffering policy. In this
// stand-in android.media.MediaPlayer buffers by its own policy.
package com.google.android.exoplayer2;

public interface LoadControl {
}
