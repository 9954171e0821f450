/*
 * Handles company-code verification. It stores the entered code in the shared auth info, runs the
 * interactor's check on the io scheduler, and then either moves the wizard forward or shows a
 * validation error. Back clears the stored code and moves the wizard back one step.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@PerAuth
@InjectViewState
public class CompCodeVerifyPresenter extends MvpBasePresenter<CompCodeVerifyView> {
    private CompCodeVerifyWizardPart confirmCodeWizardPart;
    private AuthInteractor authInteractor;

    @Inject
    public CompCodeVerifyPresenter(AuthInteractor authInteractor, CompCodeVerifyWizardPart part) {
        this.confirmCodeWizardPart = part;
        this.authInteractor = authInteractor;
    }

    public void handleBackClick() {
        // Clears the stored code before leaving this step.
        authInteractor.getAuthInfo().setCompanyCode(null);
        confirmCodeWizardPart.back();
    }

    public void handleNextAction(String pin) {
        getViewState().showProgress();
        // verifyCompanyPin takes no argument, so the code has to be in auth info before the call.
        authInteractor.getAuthInfo().setCompanyCode(pin);
        // The result comes back on the main thread. doAfterTerminate hides progress after either
        // success or error, once the matching callback has run.
        authInteractor.verifyCompanyPin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        () -> confirmCodeWizardPart.compCodeVerifyWizardNext(), this::handleError);
    }

    @Override
    protected void handleError(Throwable e) {
        // Every verification error, whatever its cause, shows the same incorrect-code message.
        getViewState().showPinValidationError();
    }

    public void handlePinChanged(boolean p) {
        // The argument is ignored; any change clears the error.
        getViewState().hidePinValidationError();
    }
}
