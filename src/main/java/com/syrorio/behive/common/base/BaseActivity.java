package com.syrorio.behive.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.syrorio.behive.R;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Base of every activity. It implements the MvpBaseView commands of MvpBasePresenter: a blocking
 * progress dialog, error and information dialogs (role changed, removed from a hive, check-in on
 * arriving at a task location, check-out of a completed task) and the push-to-talk banners shown
 * at the top of the screen while someone talks to this user (incoming) or this user talks
 * through an external device (external).
 * <p>
 * Back presses go first to the BaseFragment shown in getContainerLayoutId(); if it does not
 * consume the press, the activity goes back only when shouldOnBackPressed() allows it.
 * <p>
 * While resumed, it watches the network and posts a ConnectionStateChangedMessage on the bus
 * whenever connectivity changes.
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements MvpBaseView {

    /**
     * Milliseconds, compared against SystemClock.uptimeMillis().
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * Last connectivity state posted on the bus, shared by all activities so a new activity does
     * not announce a state that did not change. Null until first read.
     */
    private static Boolean lastConnectedState;

    @Inject
    protected RxBus bus;

    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    private LinearLayout bannerContainer;
    private TextView incomingPagingBanner;
    private TextView externalPagingBanner;
    private long lastClickTime;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bus; subclasses inject their own fields from their components afterwards.
        ComponentManager.getInstance().getAppComponent().inject(this);
    }

    /**
     * Binds the subclass's @BindView fields and @OnClick handlers to the new content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkCallback();
    }

    @Override
    protected void onPause() {
        unregisterNetworkCallback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismiss(progressDialog);
        dismiss(alertDialog);
        progressDialog = null;
        alertDialog = null;
        super.onDestroy();
    }

    // ------------------------------------------------------------------ back navigation

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getCurrentBaseFragment();
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        if (shouldOnBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Whether a back press not consumed by a fragment leaves the screen (or pops the back stack).
     * True here; screens that must not be left with back answer false.
     */
    protected boolean shouldOnBackPressed() {
        return true;
    }

    /**
     * Id of the view that holds this screen's fragments.
     */
    protected int getContainerLayoutId() {
        return R.id.container;
    }

    /**
     * The visible BaseFragment in the container, else the last visible BaseFragment added.
     */
    private BaseFragment getCurrentBaseFragment() {
        Fragment inContainer = getSupportFragmentManager().findFragmentById(getContainerLayoutId());
        if (inContainer instanceof BaseFragment && inContainer.isVisible()) {
            return (BaseFragment) inContainer;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                return (BaseFragment) fragment;
            }
        }
        return null;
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

    // ------------------------------------------------------------------ MvpBaseView

    @Override
    public void showProgressDialog() {
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        dismiss(progressDialog);
    }

    @Override
    public void showError(@StringRes int messageId) {
        showAlert(new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, null));
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        showAlert(new AlertDialog.Builder(this)
                .setTitle(R.string.user_role_changed_title)
                .setMessage(getString(R.string.user_role_changed_message, company.getName(), oldRole, newRole))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null));
    }

    /**
     * Not cancellable: OK runs retryListener, which moves on to another hive or signs out.
     */
    @Override
    public void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener retryListener) {
        showAlert(new AlertDialog.Builder(this)
                .setMessage(getString(R.string.removed_from_branch_message, company.getName()))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, retryListener));
    }

    /**
     * Offers a check-in at the task location just entered; Check in runs the listener.
     */
    @Override
    public void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener noCheckoutListener) {
        showAlert(new AlertDialog.Builder(this)
                .setMessage(getString(R.string.location_enter_notification_text, locationName))
                .setPositiveButton(R.string.check_in, noCheckoutListener)
                .setNegativeButton(R.string.cancel, null));
    }

    /**
     * Offers a check-out of a completed task's location; Check out runs the listener.
     */
    @Override
    public void showCheckOutMessage(Task task, DialogInterface.OnClickListener listener) {
        String address = task.getTaskLocation() == null ? "" : task.getTaskLocation().getAddress();
        showAlert(new AlertDialog.Builder(this)
                .setMessage(getString(R.string.check_out_confirmation, address))
                .setPositiveButton(R.string.check_out, listener)
                .setNegativeButton(R.string.cancel, null));
    }

    /**
     * Banner "from is talking" (or "from is talking in board" for a workspace).
     */
    @Override
    public void showIncomingPagingStartedNotification(String from, String board) {
        String text = StringUtil.isBlank(board)
                ? getString(R.string.start_paging_notification_content, from)
                : getString(R.string.start_workspace_paging_notification_content, from, board);
        incomingPagingBanner = showBanner(incomingPagingBanner, text);
    }

    @Override
    public void hideIncomingPagingStartedNotification() {
        hideBanner(incomingPagingBanner);
    }

    /**
     * Banner naming who this user talks to through an external push-to-talk device: the
     * workspace when there is one, else the person.
     */
    @Override
    public void showExternalPagingStartedNotification(String from, String board) {
        String target = StringUtil.isBlank(board) ? from : board;
        externalPagingBanner = showBanner(externalPagingBanner, getString(R.string.talking_to_banner, target));
    }

    @Override
    public void hideExternalPagingStartedNotification() {
        hideBanner(externalPagingBanner);
    }

    // ------------------------------------------------------------------ dialogs and banners

    /**
     * Shows the dialog in place of any information dialog still open.
     */
    private void showAlert(AlertDialog.Builder builder) {
        if (isFinishing()) return;
        dismiss(alertDialog);
        alertDialog = builder.show();
    }

    private static void dismiss(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the banner's text and shows it at the top of the content, creating it on first use.
     */
    private TextView showBanner(TextView banner, String text) {
        if (banner == null) {
            ViewGroup container = getBannerContainer();
            if (container == null) return null;
            banner = new TextView(this);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            banner.setPadding(padding * 2, padding, padding * 2, padding);
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            container.addView(banner, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        banner.setText(text);
        banner.setVisibility(View.VISIBLE);
        if (bannerContainer != null) bannerContainer.bringToFront();
        return banner;
    }

    private void hideBanner(TextView banner) {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * A vertical strip over the top of the activity content that holds the banners.
     */
    private ViewGroup getBannerContainer() {
        if (bannerContainer == null) {
            View content = findViewById(android.R.id.content);
            if (!(content instanceof FrameLayout)) return null;
            bannerContainer = new LinearLayout(this);
            bannerContainer.setOrientation(LinearLayout.VERTICAL);
            ((FrameLayout) content).addView(bannerContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        return bannerContainer;
    }

    // ------------------------------------------------------------------ connectivity

    private void registerNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || networkCallback != null) return;
        if (lastConnectedState == null) {
            lastConnectedState = NetworkStatusChecker.isNetworkAvailable(this);
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(BaseActivity.this::checkConnectionState);
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(BaseActivity.this::checkConnectionState);
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        cm.registerNetworkCallback(request, networkCallback);
        // A change while no activity was resumed is announced now.
        checkConnectionState();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && networkCallback != null) {
            try {
                cm.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered.
            }
        }
        networkCallback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts ConnectionStateChangedMessage when the state differs from the last one posted.
     */
    private void checkConnectionState() {
        boolean connected = NetworkStatusChecker.isNetworkAvailable(this);
        if (lastConnectedState == null || lastConnectedState != connected) {
            lastConnectedState = connected;
            if (bus != null) {
                bus.sendConnectionStateChangedMessage(connected);
            }
        }
    }
}
