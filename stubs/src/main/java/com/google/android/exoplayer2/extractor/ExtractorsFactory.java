// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.ExtractorsFactory): which
// container formats can be read. In this stand-in android.media.MediaPlayer reads the formats it
// supports.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
