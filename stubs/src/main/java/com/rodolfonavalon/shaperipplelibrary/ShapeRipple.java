// Stand-in for com.rodolfonavalon.shaperipplelibrary.ShapeRipple (ShapeRipple animation view, not served by
// any registry).
package com.rodolfonavalon.shaperipplelibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Circles that grow from the centre of the view and fade out as they reach its edge, in the
 * theme's accent colour. The ripple runs while the view is attached to a window, from
 * {@link #startRipple()} until {@link #stopRipple()}.
 */
public class ShapeRipple extends View {
    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION_MS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Progress of the first circle, 0 to 1; the others follow at even offsets. */
    private float progress;
    private boolean started = true;

    public ShapeRipple(Context context) {
        this(context, null);
    }

    public ShapeRipple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resolveAccentColor(context));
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
        return Color.parseColor("#3F51B5");
    }

    /** Starts the ripple, or keeps it running. */
    public void startRipple() {
        started = true;
        if (isAttachedToWindow()) {
            runAnimator();
        }
    }

    /** Stops the ripple and clears the circles. */
    public void stopRipple() {
        started = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    private void runAnimator() {
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            runAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        int baseAlpha = Color.alpha(paint.getColor());
        int color = paint.getColor();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            float p = (progress + (float) i / RIPPLE_COUNT) % 1f;
            paint.setAlpha((int) (baseAlpha * (1f - p)));
            canvas.drawCircle(cx, cy, maxRadius * p, paint);
        }
        paint.setColor(color);
    }
}
