/*
 * Shows a screen for creating a company or joining one, turning its buttons, dialogs and
 * permission callbacks into calls on CompanyCreateOrJoinPresenter, which answers through the view
 * methods here. Join opens a choice dialog whose selected index goes to the presenter.
 * openQrScannerScreen asks PermissionsDispatcher for the camera, and on success starts the
 * scanner, whose result comes back through onActivityResult to handleQrCodeReceived. Dependencies
 * are injected in onCreate, before any button or permission callback can run, and onDestroy
 * dismisses the stored dialogs and releases the dispatcher's target.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.authorization.createorjoin.qrcode.QrScannerActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import javax.inject.Inject;

public class CompanyCreateOrJoinFragment extends BaseFragment implements CompanyCreateOrJoinView,
        PermissionsDispatcher.CameraPermissionsResultListener {

    public static final String TAG = CompanyCreateOrJoinFragment.class.getSimpleName();

    /**
     * Only activity results carrying this request code are treated as scanner results.
     */
    public static final int REQUEST_CODE = 174;

    /**
     * Filled by the presenter binder, not by Dagger, and must stay non-private for that binder.
     */
    @InjectPresenter CompanyCreateOrJoinPresenter presenter;

    /**
     * Set by the members injector during onCreate; it is null before then.
     */
    @Inject PermissionsDispatcher permissionsDispatcher;

    /**
     * Kept so onDestroy can dismiss them. Each field is overwritten whenever its dialog is built
     * again.
     */
    private AlertDialog noValidCodeDialog;
    private AlertDialog selectItemsDialog;

    public static CompanyCreateOrJoinFragment newInstance() {
        return new CompanyCreateOrJoinFragment();
    }

    @SuppressWarnings("unused")
    @ProvidePresenter
    CompanyCreateOrJoinPresenter provideCompanyCreateOrJoinPresenter() {
        // Takes the presenter from the main-tabs component, so that component must exist whenever
        // the library asks for a presenter.
        return ComponentManager.getInstance().getMainTabsComponent().provideCompanyCreateOrJoinPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate; permissionsDispatcher can be used only from this
        // point on.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_company, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Получаем результат работы сканера qrCode и отправляем в презентер
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // A cancelled scan or any other request code is ignored, and so is a result without
            // the qrCodeKey extra.
            if (data != null && data.hasExtra("qrCodeKey")) {
                String qrCode = data.getStringExtra("qrCodeKey");
                presenter.handleQrCodeReceived(qrCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher decides from these grant results which camera callback below runs.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed while the fragment's window still exists, so none outlives
        // the screen.
        if (selectItemsDialog != null) {
            selectItemsDialog.dismiss();
        }

        if (noValidCodeDialog != null) {
            noValidCodeDialog.dismiss();
        }
        hideProgressDialog();

        // Pairs with openQrScannerScreen, which hands this fragment to the dispatcher as its
        // target.
        permissionsDispatcher.clearTarget();
        super.onDestroy();
    }

    @Override
    public void openQrScannerScreen() {
        // The scanner does not start here. It starts in onCameraGranted once the dispatcher
        // reports the permission.
        permissionsDispatcher.showCameraWithPermissionCheck(this);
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
    public void onCameraDenied() {
    }

    /**
     * The settings page is the only place where a permission denied with never-ask-again can be
     * granted again.
     */
    @Override
    public void onCameraNeverAskAgain() {
        //TODO Не уверен, что здесь это правильный подход,попробуй потестить
        permissionsDispatcher.openApplicationSettings();
    }

    /**
     * The scanner's result returns to onActivityResult under REQUEST_CODE.
     */
    @Override
    public void onCameraGranted() {
        //Старт активити c библиотеки сканирования qr кода
        startActivityForResult(QrScannerActivity.getStartIntent(getActivity()), REQUEST_CODE);
    }

    @Override
    public void onCameraPermisssionNeeded(boolean r, boolean w) {
        // When r is false the storage dialog is shown and w is not checked. The camera dialog
        // appears only when r is true and w is false, and nothing is shown when both are true.
        if (!r) {
            String message = getResources().getString(R.string.only_storage_permission_alert_text);
            new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_storage_needed_alert_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.settings,
                            (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null).show();
        } else if (!w) {
            String message = getResources().getString(R.string.only_camera_permission_needed_text);
            new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_camera_permission_alert_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.settings,
                            (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null).show();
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

    @OnClick(R.id.back)
    void onBackClicked() {
        back();
    }

    @Override
    public void back() {
        // Unlocks the drawer before handing back navigation to the host, which must be a
        // MainTabsActivity for the cast. A detached fragment skips both steps.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false; its only effect is unlocking the drawer.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
        }

        return false;
    }

    @Override
    public void openJoinScreen() {
        // Navigation goes through the host's navigator; a detached fragment does nothing.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openJoinCompScreen();
        }
    }

    @Override
    public void openCreateScreen() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openCreateCompScreen();
        }
    }

    @Override
    public void showCompanyCodeValidationError() {
        // Built from getContext and shown at once; the OK button only closes it.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.already_in_company_error_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void createAndShowSelectItemsAlert() {
        // The order of these entries fixes the index handed to handleDialogItemClicked: 0 for the
        // company code and 1 for the QR code.
        CharSequence[] items = {
                getString(R.string.join_with_company_code),
                getString(R.string.join_with_qr_code)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A click on a list item closes the dialog and passes only the item's index to the
        // presenter.
        builder.setItems(items, (dialog, item) ->
                presenter.handleDialogItemClicked(item)
        );

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        // Stored before it is shown so onDestroy can dismiss it; tapping Join again replaces the
        // reference with the new dialog.
        selectItemsDialog = builder.create();
        selectItemsDialog.show();
    }

    private void createNoValidCodeAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.not_valid_qr_code);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });

        // Stored so onDestroy can dismiss it if the screen closes while the alert is open.
        noValidCodeDialog = builder.create();
        noValidCodeDialog.show();
    }
}
