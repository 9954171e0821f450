/*
 * Shows the cancel-request screen: it inflates its layout, blanks the activity title and, when the
 * cancel-request button is tapped, opens a confirmation dialog with non-uppercase buttons. Its
 * presenter comes from the main-tabs component through provideCancelRequestPresenter, while
 * onCreate injects the base fragment's members from the same component. Up to three AlertDialog
 * references are kept so onDestroy can close any still on screen. The log-out dialog's confirm
 * button hands control to the presenter's handleLogOutClicked.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.syrorio.behive.di.ComponentManager;

public class CancelRequestFragment extends BaseFragment implements CancelRequestView {

    /**
     * Set by the MVP library through the presenters binder, which calls
     * provideCancelRequestPresenter; the fragment's members injector does not touch this field.
     */
    @InjectPresenter
    CancelRequestPresenter presenter;

    @ProvidePresenter
    CancelRequestPresenter provideCancelRequestPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideCancelRequestPresenter();
    }

    /**
     * Each field holds only the latest dialog of its kind, so a second alert of the same kind
     * replaces the reference and onDestroy dismisses only the most recent one.
     */
    private AlertDialog dialog;
    private AlertDialog requestDialog;
    private AlertDialog logOutDialog;

    public static CancelRequestFragment newInstance() {
        return new CancelRequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the base fragment's injected user interactor; it runs after super.onCreate so the
        // base setup is complete first.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty string clears whatever title an earlier screen left on the host activity.
        getActivity().setTitle("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cancel_request, container, false);
    }

    @Override
    public void onDestroy() {
        // Null checks cover dialogs that were never created; dismissing them before
        // super.onDestroy keeps no dialog window alive after its fragment is gone.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (requestDialog != null) {
            requestDialog.dismiss();
        }
        if (logOutDialog != null) {
            logOutDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.cancel_request_bt_bt)
    void onCancelRequestClicked() {
        createAndShowCancelRequestAlert();
    }

    private void createAndShowLogOutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.log_out_alert_title);
        builder.setMessage(R.string.log_out_alert_message);
        // Confirming starts the presenter's sign-out, which finishes asynchronously, and then
        // closes the dialog at once.
        builder.setPositiveButton(R.string.log_out, (dialogInterface, i) -> {
            presenter.handleLogOutClicked();
            dialogInterface.dismiss();
        });
        builder.setNegativeButton(R.string.stay_on_this_page, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        logOutDialog = builder.create();
        logOutDialog.show();
    }

    private void createAndShowCancelRequestAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cancel_request_alert_title);
        builder.setMessage(R.string.cancel_request_alert_message);
        builder.setPositiveButton(R.string.cancel_request, (dialogInterface, i) -> {
            dialogInterface.dismiss();

        });
        builder.setNegativeButton(R.string.not_now, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        requestDialog = builder.create();
        requestDialog.show();
        // getButton only returns the buttons once show() has built the dialog's views, so the
        // all-caps override has to come after show().
        requestDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        requestDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    private void createAndShowAcceptedAlert() {
        createAndShowAlert(getString(R.string.accepted_alert_text));
    }

    private void createAndShowDeclinedAlert() {
        createAndShowAlert(getString(R.string.declined_alert_text));
    }

    /**
     * Shared by the accepted and declined alerts: the text becomes the title and a single neutral
     * OK button closes it. The dialog is stored in dialog so onDestroy can close it.
     */
    private void createAndShowAlert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(text);
        builder.setNeutralButton(R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        dialog = builder.create();
        dialog.show();
    }

}
