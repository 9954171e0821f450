/*
 * Splash screen that runs the startup sequence with SplashPresenter. onStart triggers a version
 * check, the presenter answers through the SplashView methods, and the Branch callback picks
 * between the invitation flow and the normal data load. Those view methods show connection state,
 * update and invitation dialogs, or start the login screen. onDestroy releases the splash DI
 * component and dismisses the stored account-choice dialog.
 */
package com.syrorio.behive.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.AppVersion;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.SplashComponent;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashView {

    public static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_no_internet_connection)
    TextView noInternetConnectionTv;
    @BindView(R.id.progress_connection_state_changed)
    ProgressBar noInternetConnectionProgress;

    @InjectPresenter
    SplashPresenter presenter;
    private AlertDialog dialog;
    /**
     * Makes loadFullData, or the invitation, run at most once per activity instance from the Branch
     * callback. That callback can fire on every onStart and again after the update dialog.
     */
    private boolean isDataLoaded;

    /**
     * NEW_TASK with CLEAR_TASK drops the running task, so the splash starts as the only activity
     * in a fresh task.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Called by the presenter binder; the presenter comes from the splash DI component rather than
     * being built here.
     */
    @ProvidePresenter
    SplashPresenter providePresenter() {
        return getSplashComponent().provideSplashPresenter();
    }

    @NonNull
    private SplashComponent getSplashComponent() {
        return ComponentManager.getInstance().getSplashComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The component injects this activity's members; the presenter arrives through the Moxy
        // binder instead.
        getSplashComponent().inject(this);
        // Kept false while the splash is alive and set back to true in onDestroy.
        RedirectService.hasOpenActivity = false;

        AppCenter.setLogLevel(Log.VERBOSE);
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET",
                Analytics.class, Crashes.class);

        Branch.enableDebugMode();
        // Flags the launch intent for a new Branch session before initBranchIO starts one.
        getIntent().putExtra("branch_force_new_session", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // checkAppVersion ends in initBranchIO directly or through the update dialog, except for a
        // forced update, which holds the start on the splash.
        presenter.checkAppVersion();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the stored intent is replaced, so later getIntent calls, including the Branch init
        // on the next onStart, see the newest launch.
        this.setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Only the account-choice dialog is kept in this field; the other dialogs are not
        // dismissed here.
        if (dialog != null) {
            dialog.dismiss();
        }
        RedirectService.hasOpenActivity = true;
        // Drops the splash DI graph, so the next splash instance builds a new component.
        ComponentManager.getInstance().clearSplashComponent();
        super.onDestroy();
    }

    /**
     * Every outcome of the callback ends in one presenter call guarded by isDataLoaded. An
     * invitation link goes to initInviteId; anything else, including a Branch error or unreadable
     * JSON, goes to loadFullData.
     */
    @Override
    public void initBranchIO() {
        Branch.getInstance().initSessionForced(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.e("BRANCH SDK", referringParams.toString());
                    try {
                        // Example: {"+clicked_branch_link": true, "type": "invite_to_join_branch",
                        // "inviteId": 7} calls initInviteId(7); a clicked link of another type, or
                        // no click at all, loads data normally.
                        if (referringParams.has("+clicked_branch_link") && referringParams.getBoolean("+clicked_branch_link")
                                && referringParams.has("type") && "invite_to_join_branch".equals(referringParams.getString("type"))) {
                            // A matching link without an integer inviteId throws JSONException
                            // here, which falls back to loadFullData below.
                            int inviteId = referringParams.getInt("inviteId");
                            if (!isDataLoaded) {
                                presenter.initInviteId(inviteId);
                                isDataLoaded = true;
                            }
                        } else {
                            if (!isDataLoaded) {
                                presenter.loadFullData();
                                isDataLoaded = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isDataLoaded) {
                            presenter.loadFullData();
                            isDataLoaded = true;
                        }
                    }
                } else {
                    Log.e("BRANCH error", error.getMessage());
                    if (!isDataLoaded) {
                        presenter.loadFullData();
                        isDataLoaded = true;
                    }
                }
            }
        });
    }

    @Override
    public void showAppUpdateDialog(AppVersion appVersion) {
        // A forced update stops startup at the store dialog; an optional one may continue to
        // initBranchIO.
        if (appVersion.isForceUpdate()) {
            showForceUpdateDialog();
        } else {
            showUpdateDialog(appVersion);
        }
    }

    /**
     * Optional updates are offered once per version. Both buttons store the offered version, so
     * later starts skip the dialog for it. Update opens the store and finishes; Not now continues
     * to Branch.
     */
    private void showUpdateDialog(AppVersion appVersion) {
        if (shouldShowUpdateDialog(appVersion)) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.version_update_alert_title)
                    .setMessage(R.string.version_update_alert_message)
                    .setPositiveButton(R.string.update, (dialog, which) -> {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                        // apply writes asynchronously, which is enough because the value is only
                        // read on a later start.
                        editor.putString("suggested_update_version", appVersion.getVersion()).apply();
                        final String appPackageName = getPackageName();
                        try {
                            // The market scheme needs an installed store app. Without one,
                            // startActivity throws ActivityNotFoundException and the web store
                            // page is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            finish();
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.not_now, (dialog, which) -> {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                        editor.putString("suggested_update_version", appVersion.getVersion()).apply();
                        initBranchIO();
                    })
                    .show();
        } else {
            initBranchIO();
        }
    }

    /**
     * The dialog is not cancelable and has only an Update button, so the user cannot get past the
     * splash with this version.
     */
    private void showForceUpdateDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.version_update_alert_title)
                .setMessage(R.string.version_force_update_alert_message)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        finish();
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        finish();
                    }
                })
                .show();
    }

    /**
     * Example: a stored 4.1 with a latest of 4.1 gives false, so the dialog is skipped. With
     * nothing stored the lookup yields null, equals is false, and the dialog shows.
     */
    private boolean shouldShowUpdateDialog(AppVersion appVersion) {
        return !appVersion.getVersion().equals(PreferenceManager.getDefaultSharedPreferences(this).getString("suggested_update_version", null));
    }

    @Override
    public void showAlert() {
        // Hides the logo to make room for the account-choice dialog.
        logo.setVisibility(View.GONE);
        createAndShowAlert("Would you like to join this hive with the currently logged in account or a new account?");
    }

    @Override
    public void showAuthError(String errorMessage) {
        // Clears the connection indicators before the dialog; its OK button sends the user to the
        // login screen.
        noInternetConnectionTv.setVisibility(View.GONE);
        noInternetConnectionProgress.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setTitle("Auth error")
                .setMessage(errorMessage)
                .setNeutralButton("OK", (dialog, which) -> presenter.openAuthScreen())
                .show();
    }

    @Override
    public void showAuthScreenWithInvitation(int inviteId, boolean isRegistration) {
        startActivity(AuthActivity.getStartIntent(this, inviteId, isRegistration));
    }

    @Override
    public void showInvitationAcceptedAlert() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.invitation_already_accepted_alert_title)
                .setMessage(R.string.invitation_already_accepted_alert_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.loadFullData())
                .show();
    }

    @Override
    public void showInvitationNotAvailableAlert() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.invitation_not_available_alert_title)
                .setMessage(R.string.invitation_not_available_alert_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.loadFullData())
                .show();
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress swap the progress bar and the no-connection text, so only
        // one of them is visible at a time.
        noInternetConnectionProgress.setVisibility(View.VISIBLE);
        noInternetConnectionTv.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        noInternetConnectionProgress.setVisibility(View.GONE);
        noInternetConnectionTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNetworkException() {
        // Acts only if the device is still offline when the error arrives. It then registers the
        // reconnect listener, which the presenter adds once, and shows the no-connection text.
        if (!presenter.isNetworkAvailable()) {
            presenter.addConnectionStateListener();
            noInternetConnectionTv.setVisibility(View.VISIBLE);
            noInternetConnectionProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is kept in the field so onDestroy can dismiss it. The current-account button
     * loads data with the stored invite; the new-account button opens login without registration.
     */
    private void createAndShowAlert(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getString(R.string.accept_alert));
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(getString(R.string.current_account), (dialog, which) -> {
            presenter.handleCurrentClicked();
            dialog.dismiss();
        });
        dialogBuilder.setPositiveButton(getString(R.string.new_account), (dialog, which) -> {
            presenter.handleLoginClicked();
            dialog.dismiss();
        });
        dialog = dialogBuilder.create();
        dialog.show();
    }
}
