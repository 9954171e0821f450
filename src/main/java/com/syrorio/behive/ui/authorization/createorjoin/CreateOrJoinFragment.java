/*
 * Shows the screen where a user chooses to create a company, join one or sign in, and forwards
 * each tap to CreateOrJoinPresenter, which answers through the CreateOrJoinView methods. Join
 * opens a two-item dialog. Picking the QR item makes the presenter call openQrScannerScreen, which
 * asks the permissions dispatcher for the camera. The dispatcher's onCameraGranted callback then
 * starts the scanner for a result, and onActivityResult hands the scanned text back to the
 * presenter. onCreate must inject the dispatcher before any of this runs, and onDestroy dismisses
 * the stored dialogs and detaches the dispatcher.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.ui.authorization.createorjoin.qrcode.QrScannerActivity;

import javax.inject.Inject;

public class CreateOrJoinFragment extends BaseFragment implements CreateOrJoinView,
        PermissionsDispatcher.CameraPermissionsResultListener {

    public static final String TAG = CreateOrJoinFragment.class.getSimpleName();
    /**
     * Ties the scanner launch in onCameraGranted to the check in onActivityResult; results
     * arriving under any other request code are ignored there.
     */
    public static final int REQUEST_CODE = 184;
    /**
     * Kept so onDestroy can dismiss the join options dialog; only the most recently shown one is
     * held.
     */
    private AlertDialog selectItemsDialog;
    private AlertDialog noValidCodeDialog;

    @BindView(R.id.sign_in_bt)
    TextView signInTv;
    @BindView(R.id.app_version_tv)
    TextView appVersionTv;
    @BindView(R.id.tv_already_have_an_account)
    TextView alreadyHaveAccount;

    @InjectPresenter
    CreateOrJoinPresenter presenter;

    @Inject
    PermissionsDispatcher permissionsDispatcher;


    public static CreateOrJoinFragment newInstance() {
        return new CreateOrJoinFragment();
    }

    /**
     * The presenter comes from the auth component rather than from a plain constructor call, so it
     * receives its injected wizard parts and interactor.
     */
    @ProvidePresenter
    CreateOrJoinPresenter provideCreateOrJoinPresenter() {
        return getAuthComponent().provideCreateOrJoinPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills permissionsDispatcher and the inherited user interactor; this must run before
        // openQrScannerScreen, onRequestPermissionsResult or onDestroy touch the dispatcher.
        getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_or_join, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass. For example, leaving the scanner without a result gives a
        // result code other than RESULT_OK, so nothing reaches the presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null && data.hasExtra("qrCodeKey")) {
            String code = data.getStringExtra("qrCodeKey");
            presenter.handleQrCodeReceived(code);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String signInBtText = getResources().getString(R.string.sign_in);
        SpannableString spanString = new SpannableString(signInBtText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the whole string, from index 0 to its length, with no span flags.
        spanString.setSpan(underlineSpan, 0, signInBtText.length(), 0);
        signInTv.setText(spanString);
        // When auth info says the user is missing a company, the prompt switches to the back-to
        // wording.
        if (presenter.userHasNoCompanyState()) {
            alreadyHaveAccount.setText(getResources().getString(R.string.back_to));
        }
    }

    @OnClick(R.id.join_bt)
    void onJoinClicked() {
        createAndShowSelectItemsAlert();
    }

    @OnClick(R.id.create_bt)
    void onCreateClicked() {
        presenter.handleCreateClicked();
    }

    @OnClick(R.id.sign_in_bt)
    void onSignInClicked() {
        presenter.handleSignInClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher turn the system's answer into the onCamera callbacks
        // below.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // The dialogs are dismissed so they do not outlive the fragment, and clearTarget drops the
        // dispatcher's hold on this listener before super runs.
        if (selectItemsDialog != null) {
            selectItemsDialog.dismiss();
        }
        if(noValidCodeDialog != null) {
            noValidCodeDialog.dismiss();
        }
        hideProgressDialog();
        permissionsDispatcher.clearTarget();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the press as consumed; the presenter resets the auth flow state and moves
        // the wizard back.
        presenter.handleBackClick();
        return true;
    }

    private void createAndShowSelectItemsAlert() {
        // Order matters: the presenter treats index 0 as joining by company code and any other
        // index as joining by QR code.
        CharSequence[] items = new CharSequence[]{
                getString(R.string.join_with_company_code),
                getString(R.string.join_with_qr_code)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items,
                (dialog, item) -> presenter.handleDialogItemClicked(item));
        builder.setNegativeButton(R.string.cancel, (dialog, i) -> dialog.dismiss());
        selectItemsDialog = builder.create();
        selectItemsDialog.show();
    }

    private void createNoValidCodeAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.not_valid_qr_code);
        builder.setPositiveButton(R.string.ok, (dialog, i) -> dialog.dismiss());
        noValidCodeDialog = builder.create();
        noValidCodeDialog.show();
    }

    @Override
    public void openQrScannerScreen() {
        // The outcome comes back through one of the CameraPermissionsResultListener callbacks on
        // this fragment.
        permissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @Override
    public void showAppVersion(String versionText) {
        appVersionTv.setText(versionText);
    }

    @Override
    public void showNoValidCodeAlert() {
        createNoValidCodeAlert();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showCompanyCodeValidationError() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.already_in_company_error_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onCameraDenied() {
        //do nothing
    }

    @Override
    public void onCameraNeverAskAgain() {
        showCameraPermissionNeverAskAgaianAlert();
    }

    @Override
    public void onCameraGranted() {
        // The scanner's result returns to onActivityResult under REQUEST_CODE.
        startActivityForResult(QrScannerActivity.getStartIntent(getActivity()), REQUEST_CODE);
    }

    @Override
    public void onCameraPermisssionNeeded(boolean storageGranted, boolean cameraGranted) {
        // Storage is checked first, so with both denied only the storage alert appears; with both
        // granted nothing is shown.
        if (!storageGranted) {
            String message = getResources().getString(R.string.only_storage_permission_alert_text);
            new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_storage_needed_alert_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.settings, (d, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (!cameraGranted) {
            String message = getResources().getString(R.string.only_camera_permission_needed_text);
            new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_camera_permission_alert_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.settings, (d, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * The positive button opens the app settings through the dispatcher.
     */
    private void showCameraPermissionNeverAskAgaianAlert() {
        String message = getResources().getString(R.string.qr_scan_title);
                new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle("Permissions needed")
                .setMessage(message)
                .setPositiveButton(R.string.settings, (d, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
