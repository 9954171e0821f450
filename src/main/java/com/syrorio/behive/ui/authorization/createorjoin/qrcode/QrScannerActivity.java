/*
 * Shows a full-screen QR scanner that returns the first decoded code to the calling activity.
 * onCreate shows a non-cancelable notice dialog. The dialog's OK button sets isAccepted, registers
 * this activity as the scanner's result handler and starts the camera. onResume restarts the
 * camera only once isAccepted is set, while onPause always stops it. A scan finishes with
 * RESULT_OK and the text under QR_CODE_KEY, and the back control finishes with RESULT_CANCELED and
 * an empty intent.
 */
package com.syrorio.behive.ui.authorization.createorjoin.qrcode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrorio.behive.R;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QrScannerActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler {
    /**
     * Extra key under which the decoded text is put in the result intent.
     */
    public static final String QR_CODE_KEY = "qrCodeKey";

    @BindView(R.id.qr_scanner_view)
    ZBarScannerView scannerView;
    private Unbinder unbinder;
    private AlertDialog dialog;
    /**
     * Set only by the dialog's OK handler and not saved in a bundle, so a recreated activity shows
     * the notice again before the camera can start.
     */
    private boolean isAccepted;

    public static Intent getStartIntent(Context context){
        return new Intent(context, QrScannerActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        unbinder = ButterKnife.bind(this);
        createAlert();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch onResume runs while the dialog is still open, so this is false and
        // starting the camera is left to the OK handler.
        if (isAccepted) {
            scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            scannerView.startCamera();          // Start camera.
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Dismissing here keeps the dialog window from outliving the activity if it is destroyed
        // while the notice is still showing.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void handleResult(Result rawResult) {
        // The result is set before finish so that the caller receives it.
        returnActivityResultOk(rawResult.getContents());
        finish();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        returnActivityResultCancel();
        finish();
    }

    public void createAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.qr_alert_message);
        // With cancelable off, the back key and outside taps do not close the dialog, so OK is the
        // only way to reach the camera.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            isAccepted = true;
            scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            scannerView.startCamera();          // Start camera.
            dialogInterface.dismiss();
        });
        dialog = builder.create();
        dialog.show();
    }

    private void returnActivityResultOk(String code) {
        Intent intent = new Intent();
        intent.putExtra(QR_CODE_KEY, code);
        setResult(RESULT_OK, intent);
    }

    private void returnActivityResultCancel() {
        setResult(RESULT_CANCELED, new Intent());
    }
}
