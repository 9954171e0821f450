/*
 * Outgoing-message look for the audio widget. It inflates the outgoing layout, sets outgoing play
 * and pause icons, and tints the progress and loading drawables white. It then hands over to the
 * base onFinishInflate, which binds views and listeners.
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

public class OutgoingAudioMessageView extends AudioMessageView {

    public OutgoingAudioMessageView(@NonNull Context context) {
        super(context);
    }

    public OutgoingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutgoingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OutgoingAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // The layout is attached to this view, so the base findViewById calls resolve within it.
        LayoutInflater.from(getContext()).inflate(R.layout.outgoing_voice_message, this, true);

        setPlayIcon(R.drawable.outgoing_voice_message_play_icon);
        setPauseIcon(R.drawable.outgoing_voice_message_pause_icon);

        ((ProgressBar) findViewById(R.id.track_progress)).getProgressDrawable()
                .setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) findViewById(R.id.track_loading)).getIndeterminateDrawable()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Must stay after inflation and icon setup, since init reads the inflated views.
        super.onFinishInflate();
    }
}
