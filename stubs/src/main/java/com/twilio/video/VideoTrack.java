// Stand-in for the Twilio Video SDK (com.twilio.video.VideoTrack): a video track and the views it
// is rendered into (no frames are produced here).
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class VideoTrack {

    private final List<VideoView> renderers = new ArrayList<>();
    volatile boolean enabled;

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void addRenderer(VideoView renderer) {
        if (renderer == null) {
            throw new NullPointerException("renderer must not be null");
        }
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
        }
    }

    public synchronized void removeRenderer(VideoView renderer) {
        renderers.remove(renderer);
    }

    public synchronized List<VideoView> getRenderers() {
        return Collections.unmodifiableList(new ArrayList<>(renderers));
    }

    synchronized void removeAllRenderers() {
        renderers.clear();
    }
}
