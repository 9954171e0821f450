/*
 * Audio widget for incoming workspace messages. It uses the same icons and the same fixed tint as
 * the plain incoming view, but inflates a separate workspace layout into itself. The base
 * onFinishInflate runs last so its init can find the inflated child views.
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

public class IncomingWorkspaceAudioMessageView extends AudioMessageView {

    public IncomingWorkspaceAudioMessageView(@NonNull Context context) {
        super(context);
    }

    public IncomingWorkspaceAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomingWorkspaceAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IncomingWorkspaceAudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // The workspace layout must still provide every id the base init looks up, or those
        // lookups return null.
        LayoutInflater.from(getContext()).inflate(R.layout.incoming_workspace_voice_message, this, true);

        setPlayIcon(R.drawable.incoming_voice_message_play_icon);
        setPauseIcon(R.drawable.incoming_voice_message_pause_icon);

        ((ProgressBar) findViewById(R.id.track_progress)).getProgressDrawable()
                .setColorFilter(Color.parseColor("#848A91"), PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) findViewById(R.id.track_loading)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#848A91"), PorterDuff.Mode.SRC_ATOP);

        // Called after inflation so the base class sees the finished layout.
        super.onFinishInflate();
    }
}
