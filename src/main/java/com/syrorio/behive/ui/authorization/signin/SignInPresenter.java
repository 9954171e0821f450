/*
 * Handles the sign-in screen's clicks by passing them on to the login-or-sign-up wizard. On every
 * view attach it sends a formatted version string to the view state.
 */
package com.syrorio.behive.ui.authorization.signin;

import android.support.annotation.IdRes;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import java.util.Locale;

import javax.inject.Inject;

@InjectViewState
@PerAuth
public class SignInPresenter extends MvpBasePresenter<SignInView> {

    private int fragmentContainer;
    private AuthInteractor authInteractor;
    private LoginOrSignUpWizardPart loginOrSignUpWizardPart;


    public SignInPresenter(@IdRes int fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @Inject
    public SignInPresenter(AuthInteractor authInteractor, LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
        this.authInteractor = authInteractor;
        this.loginOrSignUpWizardPart = loginOrSignUpWizardPart;
    }

    public void handleSignUpClick() {
        // Clears the user name held in the auth info before the wizard moves to the sign-up step.
        authInteractor.getAuthInfo().setUserName(null);
        loginOrSignUpWizardPart.sinUpWizardNext();
    }

    public void handleBackClick() {
        loginOrSignUpWizardPart.emailVerifyWizardBack();
    }

    @Override
    public void attachView(SignInView view) {
        super.attachView(view);
        // This runs on every attach, so the view state receives the version text again each time a
        // view attaches.
        String appVersion = String.format(Locale.getDefault(), "Version %s", "3.3.5");
        getViewState().showAppVersion(appVersion);
    }

    public void handleSignInClick() {
        loginOrSignUpWizardPart.logInWizardNext();
    }
}
