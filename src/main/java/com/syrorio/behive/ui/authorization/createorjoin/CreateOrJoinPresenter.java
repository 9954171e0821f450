/*
 * Drives the create-or-join screen by writing the chosen path into shared auth info and telling
 * the wizard which step comes next. Create and company-code join move the wizard directly. QR join
 * first asks the view to scan, then checks the code locally and with verifyCompanyPin before
 * advancing. Back and sign-in reset auth info fields before handing off to their wizard parts, and
 * all view output goes through getViewState.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.common.wizard.auth.AuthWizardFlow;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.data.model.exception.CompanyCodeValidationError;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

@PerAuth
@InjectViewState
public class CreateOrJoinPresenter extends MvpBasePresenter<CreateOrJoinView> {

    private AuthInteractor authInteractor;
    private CreateOrJoinWizardPart createOrJoinWizardPart;
    private LoginOrSignUpWizardPart loginOrSignUpWizardPart;

    public CreateOrJoinPresenter() {
    }

    @Inject
    public CreateOrJoinPresenter(CreateOrJoinWizardPart createOrJoinWizardPart,
                                 AuthInteractor authInteractor, LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
        this.createOrJoinWizardPart = createOrJoinWizardPart;
        this.authInteractor = authInteractor;
        this.loginOrSignUpWizardPart = loginOrSignUpWizardPart;
    }

    public void handleBackClick() {
        // Both flow values return to their starting states before going back, so earlier choices
        // do not carry into the previous step.
        authInteractor.getAuthInfo().setAuthCompleteFlow(AuthCompleteFlow.START);
        authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.DEFAULT);
        this.createOrJoinWizardPart.back();
    }

    public void handleCreateClicked() {
        authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.CREATE);
        this.createOrJoinWizardPart.createWizardNext();
    }

    public void handleDialogItemClicked(int dialogItem) {
        // Index 0 is the company-code item; for example 1, the QR item, or any other index sets
        // JOIN_QR and starts the scan.
        if (dialogItem == 0) {
            authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.JOIN);
            createOrJoinWizardPart.joinWizardNext();
        } else {
            authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.JOIN_QR);
            getViewState().openQrScannerScreen();
        }
    }

    @SuppressLint("CheckResult")
    public void handleQrCodeReceived(String code) {
        // A code failing the local check never reaches verifyCompanyPin, and the flow falls back
        // to DEFAULT.
        if (!StringUtil.isValidQrCode(code)) {
            authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.DEFAULT);
            getViewState().showNoValidCodeAlert();
        } else {
            getViewState().showProgress();
            // The code is stored in auth info before the verification call, which takes no
            // arguments.
            authInteractor.getAuthInfo().setCompanyCode(code);
            // Work runs on the io scheduler with results delivered on the main thread.
            // doAfterTerminate hides the progress after both success and error, and success
            // advances to the QR wizard step.
            authInteractor.verifyCompanyPin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> createOrJoinWizardPart.nextQRWizard(),
                            this::handleError);
        }
    }

    @Override
    protected void handleError(Throwable th) {
        // A failed company check resets the flow like a malformed code. A validation error keeps
        // JOIN_QR and shows the already-in-company message. Anything else goes to the base
        // handler.
        if (th instanceof CompanyCheckException) {
            authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.DEFAULT);
            getViewState().showNoValidCodeAlert();
        } else if (th instanceof CompanyCodeValidationError) {
            getViewState().showCompanyCodeValidationError();
        } else {
            super.handleError(th);
        }
    }

    public void handleSignInClick() {
        // The username is cleared before the login step starts.
        authInteractor.getAuthInfo().setUserName(null);
        this.loginOrSignUpWizardPart.logInWizardNext();
    }

    @Override
    public void attachView(CreateOrJoinView view) {
        super.attachView(view);
        // Runs on every attach, so the version text is sent again each time a view attaches.
        String version = String.format(Locale.getDefault(), "Version %s", "3.3.5");
        getViewState().showAppVersion(version);
    }

    public boolean userHasNoCompanyState() {
        return authInteractor.getAuthInfo().getAuthCompleteFlow() == AuthCompleteFlow.MISS_COMPANY;
    }
}
