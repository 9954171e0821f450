/*
 * A message widget that plays one audio track through a shared AudioPlayer and keeps its play
 * button, spinner, progress bar and duration label in step with that player. A subclass inflates a
 * layout and sets its icons before calling super.onFinishInflate, whose init looks up the child
 * views, gets the player and wires clicks. The view registers as a player listener on attach, and
 * on detach it stops the player and unregisters. Each state callback ignores events for other
 * tracks, so many views can share one player. setAudioTrack starts a background duration lookup
 * that posts its text back through the handler.
 */
package com.syrorio.behive.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.behive.App;
import com.syrorio.behive.R;
import com.syrorio.behive.player.AudioPlayer;
import com.syrorio.behive.player.AudioTrack;

public class AudioMessageView extends FrameLayout implements AudioPlayer.AudioPlayerListener, View.OnClickListener {

    private static final String TAG = AudioMessageView.class.getSimpleName();

    /**
     * Preference key; while it is true in the default shared preferences, play-button clicks are
     * ignored.
     */
    private static final String PAGING_HAS_ACTIVE_SESSION = "paging_has_active_session";

    /**
     * Shared player set in init; onAttachedToWindow and onDetachedFromWindow use it, so init must
     * have run before the view is attached.
     */
    private AudioPlayer audioPlayer;
    /**
     * Track shown by this view, null until setAudioTrack; every player callback compares its
     * argument with this field.
     */
    private AudioTrack audioTrack;
    /**
     * Created with the view, so it posts to the thread that built the view; the duration worker
     * uses it to update the label.
     */
    private Handler handler = new Handler();

    private ImageButton playButton;
    private ProgressBar loading;
    private ProgressBar trackProgress;

    private TextView duration;
    private ImageView imvLike;
    public TextView tvLikeCount;
    private TextView tvCommentCount;
    private LinearLayout likeContainer;
    private LinearLayout commentcontainer;
    private FrameLayout likeNumberContainer;
    private FrameLayout commentNumberContainer;

    /**
     * Drawable ids stay 0 until a subclass calls setPlayIcon and setPauseIcon.
     */
    private int playIcon;
    private int pauseIcon;
    /**
     * Local toggle only; each like click flips it and nothing stores it.
     */
    private boolean isLikeClicked = false;

    public AudioMessageView(@NonNull Context context) {
        super(context);
    }

    public AudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Expects a non-null track, because the lookup thread calls getDuration on it without
     * checking.
     */
    public void setAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        getDuration();
    }


    /**
     * Needs every looked-up id in the inflated layout, so it runs from onFinishInflate after the
     * subclass has inflated its content.
     */
    void init() {
        audioPlayer = AudioPlayer.getInstance(getContext().getApplicationContext());
        playButton = (ImageButton) findViewById(R.id.play_button);
        loading = (ProgressBar) findViewById(R.id.track_loading);
        trackProgress = (ProgressBar) findViewById(R.id.track_progress);
        duration = (TextView) findViewById(R.id.duration);
        imvLike = (ImageView) findViewById(R.id.imv_like);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        tvCommentCount= (TextView) findViewById(R.id.tv_comment_count);
        likeContainer = (LinearLayout) findViewById(R.id.like_container);
        commentcontainer = (LinearLayout) findViewById(R.id.comment_container);
        likeNumberContainer =(FrameLayout) findViewById(R.id.like_number_container);
        commentNumberContainer = (FrameLayout) findViewById(R.id.comment_number_container);

        // Placeholder until the duration worker posts the formatted value.
        duration.setText("00:00");
        initListeners();
    }

    private void initListeners() {
        playButton.setOnClickListener(this);
        imvLike.setOnClickListener(this);
        tvLikeCount.setOnClickListener(this);
    }

    void setPlayIcon(@DrawableRes int icon) {
        this.playIcon = icon;
    }

    public void setPauseIcon(@DrawableRes int icon) {
        this.pauseIcon = icon;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        audioPlayer.addPlayerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the shared player whatever track it holds, so detaching any instance ends current
        // playback.
        audioPlayer.stop();
        audioPlayer.removePlayerListener(this);
    }

    @Override
    public void onTrackStarted(AudioTrack audioTrack) {
        // Events for another track or before a track is set leave this view untouched.
        if (this.audioTrack == null || !this.audioTrack.equals(audioTrack)) {
            return;
        }

        loading.setVisibility(View.GONE);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(pauseIcon);

        // A new start rewinds the bar to 0 of 100 until onProgress sets the real range.
        resetProgress();
    }

    @Override
    public void onProgress(AudioTrack audioTrack, long total, long remaining) {
        // The bar's max becomes total and its position becomes remaining, e.g. total 60000 and
        // remaining 15000 draw a quarter-filled bar.
        if (!audioTrack.equals(this.audioTrack) || trackProgress == null) {
            return;
        }

        loading.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

        // The long-to-int casts wrap values above Integer.MAX_VALUE.
        setProgress((int) total, (int) remaining);
    }

    @Override
    public void onTrackPaused(AudioTrack audioTrack) {
        if (this.audioTrack == null || !this.audioTrack.equals(audioTrack)) {
            return;
        }

        loading.setVisibility(View.GONE);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(playIcon);
    }

    @Override
    public void onTrackResumed(AudioTrack audioTrack) {
        if (this.audioTrack == null || !this.audioTrack.equals(audioTrack)) {
            return;
        }

        loading.setVisibility(View.GONE);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(pauseIcon);
    }

    @Override
    public void onTrackEnded(AudioTrack audioTrack) {
        if (this.audioTrack == null || !this.audioTrack.equals(audioTrack)) {
            return;
        }

        loading.setVisibility(View.GONE);

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(playIcon);

        resetProgress();
    }

    @Override
    public void onTrackLoading(AudioTrack audioTrack) {
        if (this.audioTrack == null || !this.audioTrack.equals(audioTrack)) {
            return;
        }

        // While loading, the spinner takes the button's place; the state callbacks above swap them
        // back.
        playButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on a new thread because MediaPlayer.create prepares the source synchronously. A
     * duration of -1 is read as unknown: the track URL is probed and a found value is cached on
     * the track. If create returns null, ms stays -1 and integer division gives "00:00". If the
     * probe still reports -1, nothing is posted.
     */
    private void getDuration() {
        // The captured track stays fixed even if setAudioTrack runs again meanwhile.
        final AudioTrack track = audioTrack;
        Thread thread  = new Thread(() -> {
            int ms = track.getDuration();
            if (ms == -1) {
                MediaPlayer mp =  MediaPlayer. create(App.getInstance(), Uri.parse(track.getTrackUrl()));
                if(mp != null) {
                    ms = mp.getDuration();
                    if (ms == -1) {
                        mp.release();
                        return;
                    }

                    track.setDuration(ms);

                    mp.release();
                }
            }
            // Example: 125000 ms gives 2 minutes 5 seconds, shown as "02:05"; minutes wrap at 60,
            // so 3725000 ms also shows "02:05".
            final int seconds = (ms / 1000) % 60;
            final int minutes = (ms / (1000 * 60)) % 60;

            handler.post(() -> {
                // Reference check drops a result for a track this view no longer shows.
                if (track == audioTrack) {
                    duration.setText(String.format("%02d:%02d", minutes, seconds));
                }
            });
        });

        thread.start();
    }

    private void resetProgress() {
        // Empty bar on a 0 to 100 scale.
        setProgress(100, 0);
    }

    private void setProgress(int max, int progress) {
        trackProgress.setMax(max);
        // The animated setProgress overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            trackProgress.setProgress(progress, true);
        }else {
            trackProgress.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_button:
                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(PAGING_HAS_ACTIVE_SESSION, false))
                    return;

                // STOPPED plays this track. PAUSED resumes if this is the current track, otherwise
                // it plays this one. PLAYING pauses if this is the current track, otherwise it
                // switches to this one. The current track must be non-null in both of the last two
                // states.
                switch (audioPlayer.getState()) {
                    case STOPPED:
                        audioPlayer.play(audioTrack);
                        break;
                    case PAUSED:
                        if (audioPlayer.getCurrentTrack().equals(audioTrack)) {
                            audioPlayer.resume();
                        } else {
                            audioPlayer.play(audioTrack);
                        }
                        break;
                    case PLAYING:
                        if (audioPlayer.getCurrentTrack().equals(audioTrack)) {
                            audioPlayer.pause();
                        } else {
                            audioPlayer.play(audioTrack);
                        }
                        break;
                }
                break;
            case R.id.imv_like:

                // Like state is shown with a fixed count of "1" when liked and an empty, hidden
                // count otherwise.
                if (!isLikeClicked) {
                    imvLike.setImageResource(R.drawable.ic_liked);
                    likeNumberContainer.setVisibility(View.VISIBLE);
                    tvLikeCount.setText("1");
                } else {
                    imvLike.setImageResource(R.drawable.ic_like);
                    likeNumberContainer.setVisibility(View.GONE);
                    tvLikeCount.setText("");
                }
                isLikeClicked = !isLikeClicked;

                break;
        }
    }
}
