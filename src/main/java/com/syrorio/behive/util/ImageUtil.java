package com.syrorio.behive.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrorio.behive.R;

/**
 * Image loading shared by the chat message rows.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Loads a user's avatar into the view, showing the default avatar while loading, on failure,
     * and for a blank or invalid URL.
     */
    public static void loadUserImage(ImageView imageView, String url) {
        if (imageView == null) return;
        if (!StringUtil.isValidUrl(url)) {
            imageView.setImageResource(R.drawable.avatar_wc);
            return;
        }
        // dontAnimate: CircleImageView cannot draw Glide's cross-fade drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar_wc)
                .error(R.drawable.avatar_wc)
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
