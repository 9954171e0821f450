package com.syrorio.behive.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.KeyboardUtil;

import javax.inject.Inject;

/**
 * Base of every fragment. The MvpBaseView commands (progress dialog, error and information
 * dialogs, push-to-talk banners) are carried out by the hosting BaseActivity; a fragment outside
 * one ignores them. userInteractor is filled by the component that injects the subclass.
 */
public abstract class BaseFragment extends MvpAppCompatFragment implements MvpBaseView {

    /**
     * Milliseconds, compared against SystemClock.uptimeMillis().
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    @Inject
    protected UserInteractor userInteractor;

    private long lastClickTime;
    private Unbinder unbinder;

    /**
     * Binds the subclass's @BindView fields and @OnClick handlers to the new view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Called by the host activity on a back press. Return true when the fragment handled it;
     * false (the default) lets the activity go back.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Takes focus away from the focused field of this fragment and closes the keyboard.
     */
    protected void clearFocusAndHideKeyboard() {
        View view = getView();
        if (view == null) return;
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        KeyboardUtil.hideKeyboard(view);
    }

    /**
     * Closes the keyboard, whichever view of the activity has it.
     */
    protected void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        View focused = activity == null ? null : activity.getCurrentFocus();
        KeyboardUtil.hideKeyboard(focused != null ? focused : getView());
    }

    /**
     * Makes a touch anywhere in the view, outside text fields, clear the focus and close the
     * keyboard. Every view of the tree except EditTexts gets a touch listener that does this and
     * returns false, so the touched view still handles the event.
     */
    protected void makeKeybardClosableFromOutSideClick(View view) {
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clearFocusAndHideKeyboard();
                }
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                makeKeybardClosableFromOutSideClick(group.getChildAt(i));
            }
        }
    }

    /**
     * Guards against repeated taps: true when more than the minimum interval passed since the
     * previous call (so the tap may proceed), false for a tap that follows too quickly. Every call
     * restarts the interval.
     */
    protected boolean isClickAllowed() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        lastClickTime = now;
        return elapsed > MIN_CLICK_INTERVAL;
    }

    /**
     * The host activity as an MvpBaseView, or null when detached or hosted elsewhere.
     */
    private MvpBaseView getHostView() {
        FragmentActivity activity = getActivity();
        return activity instanceof MvpBaseView ? (MvpBaseView) activity : null;
    }

    @Override
    public void showProgressDialog() {
        MvpBaseView host = getHostView();
        if (host != null) host.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        MvpBaseView host = getHostView();
        if (host != null) host.hideProgressDialog();
    }

    @Override
    public void showError(@StringRes int messageId) {
        MvpBaseView host = getHostView();
        if (host != null) host.showError(messageId);
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        MvpBaseView host = getHostView();
        if (host != null) host.showRoleChangedMessage(company, oldRole, newRole);
    }

    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener retryListener) {
        MvpBaseView host = getHostView();
        if (host != null) host.showRemovedFromBranchMessage(company, retryListener);
    }

    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener noCheckoutListener) {
        MvpBaseView host = getHostView();
        if (host != null) host.showLocationEnteredAlert(locationName, noCheckoutListener);
    }

    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener listener) {
        MvpBaseView host = getHostView();
        if (host != null) host.showCheckOutMessage(task, listener);
    }

    @Override
    public void showIncomingPagingStartedNotification(String from, String board) {
        MvpBaseView host = getHostView();
        if (host != null) host.showIncomingPagingStartedNotification(from, board);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        MvpBaseView host = getHostView();
        if (host != null) host.hideIncomingPagingStartedNotification();
    }

    @Override
    public void showExternalPagingStartedNotification(String from, String board) {
        MvpBaseView host = getHostView();
        if (host != null) host.showExternalPagingStartedNotification(from, board);
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        MvpBaseView host = getHostView();
        if (host != null) host.hideExternalPagingStartedNotification();
    }
}
