/*
 * Drives the password-reset screen. It checks the entered username, calls
 * AuthInteractor.forgotPassword off the main thread and turns the outcome into ResetPasswordView
 * commands. Two exception types become field errors, and any other error goes to the base handler.
 * The back button and the dialog confirmation both end in
 * ResetPasswordWizardPart.onInstructionsSent. One instance lives per @PerAuth scope.
 */
package com.syrorio.behive.ui.authorization.password;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.EmailValidationError;
import com.syrorio.behive.data.model.exception.UserCheckException;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@PerAuth
@InjectViewState
public class ResetPasswordPresenter extends MvpBasePresenter<ResetPasswordView> {
    private ResetPasswordWizardPart resetPasswordWizardPart;
    private AuthInteractor authInteractor;

    @Inject
    ResetPasswordPresenter(AuthInteractor authInteractor,
                                  ResetPasswordWizardPart resetPasswordWizardPart) {
        this.authInteractor = authInteractor;
        this.resetPasswordWizardPart = resetPasswordWizardPart;
    }

    @SuppressLint("CheckResult")
    void handleSendInstructions(String username) {
        // Only a non-empty username starts a request; an empty one gets just the tint error.
        if (usernameTextIsEmpty(username)) {
            getViewState().showProgress();
            // Work runs on a new thread and results come back on the main thread. doAfterTerminate
            // hides progress after the success or error handler has run.
            authInteractor.forgotPassword(username)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> getViewState().showInstructionsSentAlert(), this::handleError);
        }
    }

    void goBack() {
        // Reached from the back button and from the OK button of the instructions-sent dialog.
        resetPasswordWizardPart.onInstructionsSent();
    }

    @Override
    protected void handleError(Throwable exception) {
        // Only these two exception types are shown as field errors; anything else falls through to
        // MvpBasePresenter's handling.
        if (exception instanceof UserCheckException) {
            getViewState().showCheckUsernameError();
        } else if (exception instanceof EmailValidationError) {
            getViewState().showEmailValidationError();
        } else {
            super.handleError(exception);
        }
    }

    // Returns true when the username is not empty; otherwise shows an error and returns false.
    private boolean usernameTextIsEmpty(String username) {
        // Example: "" shows the tint error and returns false, while "a" returns true. A null
        // username would throw here, but the fragment always passes a String.
        if (username.length() == 0) {
            getViewState().showUsernameEmptyError();
            return false;
        }
        return true;
    }

    public void handleEmailTextChanged(String newText) {
        // The new text is not checked; any change just clears the error state.
        getViewState().hideCheckUsernameError();
    }
}
