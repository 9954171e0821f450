package com.syrorio.behive.ui.conversation.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.util.UrlUtil;

/**
 * Shows the photo of a photo message full screen. The message URL may carry its size as
 * "?width=W&height=H"; the full image is loaded without it. Back closes the screen.
 */
public class PhotoActivity extends BaseActivity {

    public static final String EXTRA_PHOTO_URL = "com.syrorio.behive.intent.extra.PHOTO_URL";

    private ImageView photo;

    public static void showPhotoScreen(Activity activity, String url) {
        // A detached fragment passes a null activity; then nothing opens.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photo = findViewById(R.id.photo);

        String url = getIntent().getStringExtra(EXTRA_PHOTO_URL);
        Glide.with(this)
                .load(UrlUtil.parseImageUrl(url))
                .apply(new RequestOptions().fitCenter())
                .into(photo);
    }
}
