/*
 * Incoming-message look for the audio widget. It inflates its own layout into itself, sets the
 * incoming play and pause icons, and tints the progress and loading drawables with one fixed
 * colour. Only then does it call the base onFinishInflate, so init finds the inflated views.
 */
package com.syrorio.behive.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.syrorio.behive.R;

public class IncomingAudioMessageView extends AudioMessageView {

    public IncomingAudioMessageView(@NonNull Context context) {
        super(context);
    }

    public IncomingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IncomingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // Inflating must come first: the findViewById calls below and the base init both read
        // these child views.
        LayoutInflater.from(getContext()).inflate(R.layout.incoming_voice_message, this, true);

        // Icons are stored here and used only when player callbacks change the button image.
        setPlayIcon(R.drawable.incoming_voice_message_play_icon);
        setPauseIcon(R.drawable.incoming_voice_message_pause_icon);

        ((ProgressBar) findViewById(R.id.track_progress)).getProgressDrawable()
                .setColorFilter(Color.parseColor("#848A91"), PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) findViewById(R.id.track_loading)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#848a91"), PorterDuff.Mode.SRC_ATOP);

        // The base init runs last, once the layout and icons are in place.
        super.onFinishInflate();
    }
}
