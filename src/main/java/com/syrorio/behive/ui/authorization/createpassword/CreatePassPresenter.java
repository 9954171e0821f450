/*
 * Holds the logic for the password step. It validates the text locally, stores it in the shared
 * auth info, asks AuthInteractor to check it, and moves the wizard forward on success. Progress is
 * shown only after local validation passes. The check runs on the io scheduler, and its result
 * comes back on the main thread. A PasswordValidationError reuses the length message on the view,
 * and any other error goes to the base handler.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.PasswordValidationError;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
@PerAuth
public class CreatePassPresenter extends MvpBasePresenter<CreatePassView> {
    private CreatePassWizardPart createPassWizardPart;
    private AuthInteractor authInteractor;

    @Inject
    public CreatePassPresenter(AuthInteractor authInteractor, CreatePassWizardPart createPassWizardPart) {
        this.createPassWizardPart = createPassWizardPart;
        this.authInteractor = authInteractor;
    }

    public void handleBackClick() {
        // Clearing first keeps a stale password from staying in the auth info after the user steps
        // back.
        authInteractor.getAuthInfo().setPassword(null);
        createPassWizardPart.back();
    }

    public void handleNextAction(String pass) {
        if (isPasswordValid(pass)){
            getViewState().showProgress();
            // Stored before the check, which is called with no argument.
            authInteractor.getAuthInfo().setPassword(pass);
            authInteractor.checkPassIsValid()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> createPassWizardPart.createPassWizardNext(), this::handleError);
        }
    }

    @Override
    protected void handleError(Throwable error) {
        if(error instanceof PasswordValidationError) {
            getViewState().showPasswordValidationError();
        } else {
            super.handleError(error);
        }
    }

    public void handlePasswordChanged(@NonNull String text){
        if(text.length() > 0){
            getViewState().showActivePasswordToggle();
        } else {
            getViewState().showInactivePasswordToggle();
        }
        // Any edit clears a shown error, including the empty-field tint.
        getViewState().hidePasswordValidationError();
    }

    /**
     * Empty text shows the empty tint and returns false; "abc12" (5 characters) shows the length
     * error and returns false; "abc123" (6) returns true.
     */
    public boolean isPasswordValid(String password) {
        if (password.length() == 0) {
            getViewState().showPasswordEmptyError();
            return false;
        } else if (password.length() > 0 && password.length() < 6) {
            getViewState().showPasswordValidationError();
            return false;
        } else {
            return true;
        }
    }
}
