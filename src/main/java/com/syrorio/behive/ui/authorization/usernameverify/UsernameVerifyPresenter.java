/*
 * Drives the user name check. On submit it stores the text as the user name on the auth info,
 * shows progress and runs checkUsernameIsExist on the io scheduler. Results arrive on the main
 * thread. On success the LoginOrSignUpWizardPart advances the wizard. A UserCheckException shows
 * the inline error, and any other error goes to the base presenter's handler. Progress is hidden
 * after either outcome. Back clicks go straight to the wizard part, and any text edit clears the
 * error.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.UserCheckException;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
@PerAuth
public class UsernameVerifyPresenter extends MvpBasePresenter<UsernameVerifyView> {
    private AuthInteractor authInteractor;
    private LoginOrSignUpWizardPart loginOrSignUpWizardPart;

    public UsernameVerifyPresenter() {
    }

    @Inject
    public UsernameVerifyPresenter(AuthInteractor authInteractor, LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
        this.authInteractor = authInteractor;
        this.loginOrSignUpWizardPart = loginOrSignUpWizardPart;
    }

    public void handleLoginAction(String email) {
        getViewState().showProgress();
        // The name is written into the shared auth info before the check is subscribed, so the
        // check runs with the current text.
        authInteractor.getAuthInfo().setUserName(email);
        authInteractor
                .checkUsernameIsExist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        () -> loginOrSignUpWizardPart.emailVerifyWizardSuccess(),
                        this::handleError);
    }

    @Override
    protected void handleError(Throwable t) {
        // Only a UserCheckException becomes the inline field error; every other failure keeps the
        // base class handling.
        if (t instanceof UserCheckException) {
            getViewState().showCheckUsernameError();
        } else {
            super.handleError(t);
        }
    }

    public void handleBackClick() {
        loginOrSignUpWizardPart.emailVerifyWizardBack();
    }

    public void handleEmailTextChanged(String mail) {
        // The new text is not used; any edit simply removes a previously shown error.
        getViewState().hideCheckUsernameError();
    }
}
