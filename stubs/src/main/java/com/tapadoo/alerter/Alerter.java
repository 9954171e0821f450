// Stand-in for com.tapadoo.alerter.Alerter (in-app alert banner library, customised, not served by any
// registry).
package com.tapadoo.alerter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

/**
 * A banner at the top of an activity: an icon (an image, an image loaded from a URL, or initials),
 * a title and a text, and the app logo. It is added to the activity's decor view by {@link #show()}
 * and removed after three seconds, by {@link #hide()}, on a tap, or by a sideways swipe when that
 * is enabled. Only one banner shows at a time.
 */
public final class Alerter {
    private static final long DURATION_MS = 3000;
    private static final long ANIMATION_MS = 300;

    private static WeakReference<Alerter> current;

    private final WeakReference<Activity> activityRef;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoHide = this::dismiss;

    private CharSequence title;
    private CharSequence text;
    private int iconRes;
    private Context iconUrlContext;
    private String iconUrl;
    private int iconPlaceholderRes;
    private String iconInitials;
    private boolean iconPulse = true;
    private boolean avatarFrame = true;
    private boolean swipeToDismiss;
    private boolean soundEnabled;
    private boolean textSingleLine;
    private int appLogoRes;
    private View.OnClickListener onClickListener;

    private View bannerView;

    private Alerter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Removes the banner that is showing, if any. */
    public static void hide() {
        Alerter alerter = current == null ? null : current.get();
        if (alerter != null) {
            alerter.dismiss();
        }
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Shows this drawable as the icon. */
    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Shows the image at this URL as a round icon, with placeholderRes while it loads or if it
     * fails. Without a valid URL the initials are shown instead, or the placeholder when there are
     * none.
     */
    public Alerter setIconUrl(Context context, String url, int placeholderRes, String initials) {
        this.iconUrlContext = context;
        this.iconUrl = url;
        this.iconPlaceholderRes = placeholderRes;
        this.iconInitials = initials;
        return this;
    }

    /** A pulsing icon when true (the default). */
    public Alerter enableIconPulse(boolean pulse) {
        this.iconPulse = pulse;
        return this;
    }

    /** Removes the white ring around the icon. */
    public Alerter hideAvatarFrame() {
        this.avatarFrame = false;
        return this;
    }

    /** A sideways swipe removes the banner. */
    public Alerter enableSwipeToDismiss() {
        this.swipeToDismiss = true;
        return this;
    }

    /** Plays the default notification sound when the banner shows. */
    public Alerter setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        return this;
    }

    /** Keeps the text on one line, ending in an ellipsis. */
    public Alerter setTextSingleLine(boolean singleLine) {
        this.textSingleLine = singleLine;
        return this;
    }

    /** Shows this drawable at the banner's end. */
    public Alerter setAppLogo(int logoRes) {
        this.appLogoRes = logoRes;
        return this;
    }

    /** Called when the banner is tapped; the banner is then removed. */
    public Alerter setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /** Adds the banner to the activity, replacing any banner that is showing. */
    public Alerter show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return this;
        hide();

        bannerView = buildView(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(bannerView, params);
        current = new WeakReference<>(this);

        bannerView.post(() -> {
            if (bannerView == null) return;
            bannerView.setTranslationY(-bannerView.getHeight());
            bannerView.animate().translationY(0).setDuration(ANIMATION_MS).start();
        });
        if (soundEnabled) {
            Ringtone ringtone = RingtoneManager.getRingtone(activity,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        handler.postDelayed(autoHide, DURATION_MS);
        return this;
    }

    private void dismiss() {
        handler.removeCallbacks(autoHide);
        final View view = bannerView;
        bannerView = null;
        if (current != null && current.get() == this) {
            current = null;
        }
        if (view == null) return;
        view.animate().cancel();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private View buildView(Activity activity) {
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(resolveAccentColor(activity));
        int pad = dp(activity, 16);
        banner.setPadding(pad, statusBarHeight(activity) + pad, pad, pad);
        banner.setClickable(true);

        int iconSize = dp(activity, 40);
        View icon = buildIcon(activity, iconSize);
        if (icon != null) {
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMarginEnd(pad);
            banner.addView(icon, iconParams);
            if (iconPulse) {
                ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(500);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                icon.startAnimation(pulse);
            }
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(titleView);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (textSingleLine) {
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            texts.addView(textView);
        }
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        if (appLogoRes != 0) {
            ImageView logo = new ImageView(activity);
            logo.setImageResource(appLogoRes);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(dp(activity, 24), dp(activity, 24));
            logoParams.setMarginStart(pad);
            banner.addView(logo, logoParams);
        }

        banner.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            dismiss();
        });
        if (swipeToDismiss) {
            banner.setOnTouchListener(new SwipeListener(dp(activity, 80)));
        }
        return banner;
    }

    private View buildIcon(Activity activity, int size) {
        View icon = null;
        if (iconUrlContext != null) {
            if (iconUrl != null && Patterns.WEB_URL.matcher(iconUrl).matches()) {
                ImageView image = new ImageView(activity);
                Glide.with(iconUrlContext)
                        .load(iconUrl)
                        .apply(new RequestOptions().placeholder(iconPlaceholderRes)
                                .error(iconPlaceholderRes).override(size).circleCrop())
                        .into(image);
                icon = image;
            } else if (!TextUtils.isEmpty(iconInitials)) {
                TextView initials = new TextView(activity);
                initials.setText(iconInitials);
                initials.setGravity(Gravity.CENTER);
                initials.setTextColor(Color.WHITE);
                initials.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0x33FFFFFF);
                initials.setBackground(circle);
                icon = initials;
            } else {
                ImageView image = new ImageView(activity);
                image.setImageResource(iconPlaceholderRes);
                icon = image;
            }
        } else if (iconRes != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(iconRes);
            icon = image;
        }
        if (icon == null) return null;
        if (avatarFrame) {
            int stroke = dp(activity, 2);
            if (icon.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) icon.getBackground()).setStroke(stroke, Color.WHITE);
            } else {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                ring.setStroke(stroke, Color.WHITE);
                icon.setBackground(ring);
                icon.setPadding(stroke, stroke, stroke, stroke);
            }
        }
        return icon;
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        int appCompatAccent = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
        if (appCompatAccent != 0 && context.getTheme().resolveAttribute(appCompatAccent, value, true)) {
            return value.data;
        }
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            return value.data;
        }
        return Color.DKGRAY;
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Follows a sideways drag and removes the banner once it has moved far enough. */
    private final class SwipeListener implements View.OnTouchListener {
        private final float threshold;
        private float downX;
        private boolean dragging;

        SwipeListener(float threshold) {
            this.threshold = threshold;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    if (Math.abs(dx) > threshold / 4) {
                        dragging = true;
                    }
                    if (dragging) {
                        view.setTranslationX(dx);
                        view.setAlpha(Math.max(0f, 1f - Math.abs(dx) / view.getWidth()));
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) return false;
                    if (Math.abs(event.getRawX() - downX) > threshold) {
                        dismiss();
                    } else {
                        view.animate().translationX(0).alpha(1f).setDuration(ANIMATION_MS).start();
                    }
                    dragging = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
