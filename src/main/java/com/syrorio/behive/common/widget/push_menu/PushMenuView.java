/*
 * A menu of five round favourite slots stacked at the bottom centre: show fans them out with
 * animated translations, and hide animates them back to their starting point. Child i shows
 * favourite index i+1. setData tags each slot view with its Favorite and draws an avatar, or
 * initials with an icon; slots without a favourite show an add image. That tag drives paging,
 * click payloads and the talk-animation lookup. Each slot's touches go through its own gesture
 * detector: a single tap reports the slot unless a progress wait is active, a long press on a
 * tagged slot starts paging, and a release the detector does not consume stops it. isAnimating
 * blocks overlapping show and hide calls until an animator listener clears it.
 */
package com.syrorio.behive.common.widget.push_menu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CircleView;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PushMenuView extends FrameLayout {

    private OnItemClickedListener itemClickedListener;
    private PagingEventListener pagingEventListener;
    private VisibilityListener visibilityListener;

    /**
     * Set by show and hide, and cleared when an animator carrying getListener ends or is
     * cancelled.
     */
    private boolean isAnimating;
    /**
     * Flips at the start of show or hide, not when the animation finishes.
     */
    private boolean isShown = false;
    /**
     * True while a slot shows a spinner; it blocks tap callbacks on every slot. Any hideProgress
     * or resetItemContent call clears it, for all slots at once.
     */
    private boolean isWaiting = false;
    /**
     * Number of slots. The loops over indices 1 to 5 in showAllProgress and setData depend on this
     * being 5.
     */
    private static final int COUNT = 5;

    /**
     * The last pulse started and the view it runs on, kept for stopPttItemAnimation.
     */
    private ScaleAnimation animation;
    private CircleView currentAnimatedView;


    public PushMenuView(@NonNull Context context) {
        super(context);
        init();
    }

    public PushMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Each slot is inflated without a parent, then added as a 62dp square pinned to the bottom
        // centre, so all slots start on top of each other.
        for (int i = 0; i < COUNT; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.push_menu_item, null);
            final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(view.getContext(), new SingleTapConfirm(view));
            int size = Dimens.dpToPx(62);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            addView(view, params);
            // Ids equal child positions 0 to 4.
            view.setId(i);
            // Always returns true, so the slot consumes every touch; clicks are reported only
            // through the gesture detector.
            view.setOnTouchListener((v, event) -> {
                if (!gestureDetectorCompat.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) && view.getTag() != null && pagingEventListener != null) {
                    pagingEventListener.stopPaging();
                }
                return true;
            });
        }
    }

    public void show() {
        if (isAnimating) {
            return;
        }
        // The state and the onShow callback change before any animation runs.
        isShown = true;
        isAnimating = true;
        if (visibilityListener != null) {
            visibilityListener.onShow();
        }


        // Slots 0 and 4 move sideways by the full offset, slots 1 and 3 move diagonally by 70% of
        // it, and slot 2 moves straight up by the full offset. With an offset of 264 px, slot 1
        // ends at x = y = (int)(-184.8) = -184, and slot 4 ends at x = +264.
        int view1and5OffsetY = Dimens.dpToPx(88);

        for (int i = 0; i < COUNT; i++) {
            if (i == 0 || i == 4) {

                final int finalI = i;

                // Slot 0 moves left by the negative value; slot 4 mirrors it to the right by
                // negating it.
                ValueAnimator animator1 = ValueAnimator.ofFloat(0, view1and5OffsetY * -1);
                animator1.addUpdateListener(animation -> {
                    float value = (Float) animation.getAnimatedValue();
                    if (finalI == 0) {
                        getChildAt(finalI).setTranslationX(value);
                    } else {
                        getChildAt(finalI).setTranslationX(-1 * value);
                    }
                });
                animator1.setDuration(400);
                animator1.start();
                animator1.setInterpolator(new OvershootInterpolator());


            } else if (i == 1 || i == 3) {

                // The int cast truncates toward zero before the animator starts.
                ValueAnimator animator2 = ValueAnimator.ofFloat(0, (int) (view1and5OffsetY * -0.7));
                final int finalI = i;
                animator2.addUpdateListener(animation -> {
                    float value = (Float) animation.getAnimatedValue();
                    if (finalI == 1) {
                        getChildAt(finalI).setTranslationX(value);
                    } else {
                        getChildAt(finalI).setTranslationX(-1 * value);
                    }
                    // Slots 1 and 3 use the same negative value for Y, so they rise while moving
                    // out.
                    getChildAt(finalI).setTranslationY(value);
                });
                animator2.setDuration(400);
                animator2.start();
                animator2.setInterpolator(new OvershootInterpolator());

            } else if (i == 2) {
                ValueAnimator animator3 = ValueAnimator.ofFloat(0, view1and5OffsetY * -1);
                final int finalI = i;
                animator3.addUpdateListener(animation -> {
                    float value = (Float) animation.getAnimatedValue();
                    getChildAt(finalI).setTranslationY(value);
                });
                animator3.setDuration(400);
                animator3.setInterpolator(new OvershootInterpolator());
                // Only slot 2's animator carries the listener, so isAnimating clears when it
                // finishes; all five animators share the 400 ms duration.
                animator3.addListener(getListener(false));
                animator3.start();
            }
        }
    }

    /**
     * favoriteIndex is 1-based. Clearing the tag stops the slot from paging and from matching
     * findViewWithTag; its content is blanked and a spinner is shown.
     */
    public void showProgress(int favoriteIndex) {
        isWaiting = true;

        View view = getChildAt(favoriteIndex - 1);
        view.setTag(null);

        ((CircleImageView) view.findViewById(R.id.avatar_img)).setImageResource(R.drawable.empty_blue);
        ((TextView) view.findViewById(R.id.text)).setVisibility(View.GONE);
        ((AppCompatImageView) view.findViewById(R.id.image)).setVisibility(View.GONE);

        ProgressBar progressBar = view.findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        progressBar.setVisibility(View.VISIBLE);
    }

    public void showAllProgress() {
        // Favourite indices 1 to 5, that is, every slot.
        for (int i = 1; i < 6; i++) {
            showProgress(i);
        }
    }

    /**
     * Clears isWaiting even for an index of 0 or below, which then skips the view lookup.
     */
    public void hideProgress(int favoriteIndex) {
        isWaiting = false;
        if (favoriteIndex <= 0) {
            return;
        }

        View view = getChildAt(favoriteIndex - 1);
        view.findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @NonNull
    private Animator.AnimatorListener getListener(boolean hidding) {
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (visibilityListener != null && hidding) {
                    visibilityListener.onHide();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
                if (visibilityListener != null && hidding) {
                    visibilityListener.onHide();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        return listener;
    }

    public void hide() {
        if (isAnimating) {
            return;
        }
        isShown = false;
        isAnimating = true;
        // Each slot animates from its current translation back to 0 over 300 ms, so hide works
        // from wherever show left it, even mid-animation.
        for (int i = 0; i < COUNT; i++) {

            final int finalI = i;
            ValueAnimator animator1 = ValueAnimator.ofFloat(getChildAt(finalI).getTranslationX(), 0);
            animator1.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                getChildAt(finalI).setTranslationX(value);
            });
            animator1.setDuration(300);
            animator1.setInterpolator(new AccelerateDecelerateInterpolator());
            animator1.start();


            ValueAnimator animator = ValueAnimator.ofFloat(getChildAt(finalI).getTranslationY(), 0);
            animator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                getChildAt(finalI).setTranslationY(value);
            });
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Every slot's Y animator carries the hiding listener, so onHide is called once per
            // slot, five times per hide, and isAnimating clears when the first one ends.
            animator.addListener(getListener(true));

            animator.start();

        }
    }

    public void setData(List<Favorite> favorites) {
        // Resets all five slots to the empty add state first, so any slot with no favourite in the
        // list ends up empty.
        for (int i = 1; i < 6; i++) {
            resetItemContent(i);
        }

        for (Favorite favorite : favorites) {
            setData(favorite);
        }
    }

    public void setData(Favorite favorite) {
        // The index is 1-based; 0 or below maps to no slot and is ignored.
        if (favorite.getIndex() <= 0) {
            return;
        }
        // Removes the slot's spinner and clears isWaiting before the content is drawn.
        hideProgress(favorite.getIndex());
        View view = getChildAt(favorite.getIndex() - 1);
        // The Favorite tag is what long-press paging, click callbacks and findViewWithTag rely on.
        view.setTag(favorite);
        // Any type other than USER is drawn as a workspace.
        if (favorite.getType().equals(FavType.USER)) {
            setData(favorite.getUser(), view);
        } else {
            setData(favorite.getWorkspace(), view);
        }
    }

    private void setData(User data, View view) {
        // A missing or invalid avatar URL falls back to the initials of the full name over the
        // single-user icon.
        if (data.getAvatarUrl() == null || !StringUtil.isValidUrl(data.getAvatarUrl())) {
            setTextAndImage(view, StringUtil.getFirstChars(data.getFullName()), R.drawable.one_user);
        } else {
            final CircleImageView avatarImg = view.findViewById(R.id.avatar_img);

            // Loads at 110dp behind an empty_blue placeholder and skips both the memory and disk
            // caches, so the avatar is fetched again on every call.
            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .dontAnimate()
                    .placeholder(R.drawable.empty_blue)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();

            // Glide.with(this) ties the request to the lifecycle of the screen that holds this
            // view.
            Glide.with(this)
                    .load(data.getAvatarUrl())
                    .apply(options)
                    .into(avatarImg);
        }
    }

    private void setData(Workspace data, View view) {
        setTextAndImage(view, data.getInitials(), R.drawable.multiple_users);
    }

    /**
     * Returns slot favoriteIndex-1 to the empty add state: no tag, the add image, and text, icon
     * and spinner hidden; it also clears isWaiting.
     */
    public void resetItemContent(int favoriteIndex) {
        isWaiting = false;

        View view = getChildAt(favoriteIndex - 1);
        view.setTag(null);

        ((CircleImageView) view.findViewById(R.id.avatar_img)).setImageResource(R.drawable.add);
        ((TextView) view.findViewById(R.id.text)).setVisibility(View.GONE);
        ((AppCompatImageView) view.findViewById(R.id.image)).setVisibility(View.GONE);
        ((ProgressBar) view.findViewById(R.id.progress)).setVisibility(View.GONE);
    }

    /**
     * Shows text plus a small icon over the plain empty_blue circle; used when no avatar image is
     * loaded.
     */
    private void setTextAndImage(View view, String text, int resId) {
        ((CircleImageView) view.findViewById(R.id.avatar_img)).setImageResource(R.drawable.empty_blue);
        TextView textView = view.findViewById(R.id.text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);

        AppCompatImageView img = view.findViewById(R.id.image);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(resId);
    }

    /**
     * Pulses the view between 1x and 1.5x around its centre, 250 ms each way, repeating until
     * cancelled; the animation is kept in a field for stopPttItemAnimation.
     */
    public void scaleAnimate(View view) {
        animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        view.startAnimation(animation);
    }

    public void startPttItemAnimation(Favorite talkedFav) {
        // findViewWithTag compares tags with equals. If no slot holds this favourite,
        // currentAnimatedView becomes null and nothing animates.
        View taggedView = findViewWithTag(talkedFav);
        currentAnimatedView = taggedView == null ? null : (CircleView) taggedView.findViewById(R.id.bigView);
        if (currentAnimatedView != null) {
            currentAnimatedView.setVisibility(VISIBLE);
            scaleAnimate(currentAnimatedView);
            currentAnimatedView.setPaintColor(Color.parseColor("#603884c7"));
        }
    }

    public void stopPttItemAnimation() {
        // The view and animation are captured before posting, so the posted cleanup stops this
        // pulse. currentAnimatedView is reset only if no newer view has replaced it in the
        // meantime.
        if (animation != null && currentAnimatedView != null) {
            final CircleView animatedView = currentAnimatedView;
            final ScaleAnimation runningAnimation = animation;
            animatedView.post(() -> {
                runningAnimation.cancel();
                animatedView.clearAnimation();
                animatedView.setVisibility(GONE);
                if (currentAnimatedView == animatedView) {
                    currentAnimatedView = null;
                }
            });
        }
    }

    /**
     * Reports the menu's open or closed state as set by show and hide, not the View's visibility.
     */
    @Override
    public boolean isShown() {
        return isShown;
    }

    public void seVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    public void setPagingEventListener(PagingEventListener listener) {
        pagingEventListener = listener;
    }

    /**
     * onShow fires at the start of show; onHide fires when hide's animators end or are cancelled.
     */
    public interface VisibilityListener {
        void onShow();

        void onHide();
    }

    public interface OnItemClickedListener {
        void onItemClicked(View view, Favorite favorite);
    }

    /**
     * startPaging fires on a long press of a tagged slot; stopPaging fires on a later up or cancel
     * the detector does not consume.
     */
    public interface PagingEventListener {
        void startPaging(Favorite favorite);

        void stopPaging();
    }

    /**
     * Holds its slot view so the tag is read at event time, not when the detector is built.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        private View view;

        public SingleTapConfirm(View view) {
            this.view = view;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Also fires for an empty slot, passing a null Favorite; it is suppressed while
            // isWaiting is true.
            if (itemClickedListener != null && !isWaiting) {
                itemClickedListener.onItemClicked(view, (Favorite) view.getTag());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // Only slots holding a favourite start paging.
            if (view.getTag() != null && pagingEventListener != null) {
                pagingEventListener.startPaging((Favorite) view.getTag());
            }
        }
    }
}
