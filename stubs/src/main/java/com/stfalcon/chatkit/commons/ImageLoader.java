// Stand-in for com.stfalcon.chatkit.commons.ImageLoader (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Loads an image from a URL into a view; the app supplies the loading code.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
