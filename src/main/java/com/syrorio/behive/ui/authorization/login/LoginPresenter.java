package com.syrorio.behive.ui.authorization.login;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.common.wizard.auth.AuthWizardFlow;
import com.syrorio.behive.data.model.exception.CompanyEmptyException;
import com.syrorio.behive.data.model.exception.PasswordValidationError;
import com.syrorio.behive.data.model.exception.UserEmptyException;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for the password step of login. It signs in with the username stored on the shared
 * auth info by the previous step, loads the account and its hives, and hands control to the
 * wizard: main screen, create-or-join (account has no hive or no profile yet) or password reset.
 */
@InjectViewState
@PerAuth
public class LoginPresenter extends MvpBasePresenter<LoginView> {

    private AuthInteractor authInteractor;
    private UserInteractor userInteractor;
    private LoginWizardPart loginWizardPart;

    @Inject
    public LoginPresenter(AuthInteractor authInteractor, UserInteractor userInteractor,
                          LoginWizardPart loginWizardPart) {
        this.authInteractor = authInteractor;
        this.userInteractor = userInteractor;
        this.loginWizardPart = loginWizardPart;
    }

    /**
     * Signs in, then loads in order: the account data, the hive list and the pending join
     * requests (stored as pending hives). Each step starts only after the previous one completes,
     * and a failure skips the rest and goes to handleError.
     */
    @SuppressLint("CheckResult")
    public void handleNextAction(String password) {
        if (password == null || password.length() == 0) {
            getViewState().showPasswordIsEmptyError();
            return;
        }

        getViewState().showProgress();
        // The username was stored on the shared auth info by the username step.
        authInteractor.getAuthInfo().setPassword(password);
        authInteractor.login()
                // Hives of a previous session must not mix with this account's list.
                .andThen(Completable.fromAction(authInteractor::clearCompanyList))
                // An account without profile data fails here with UserEmptyException.
                .andThen(userInteractor.getAndSaveUserData())
                // Signed in from an invitation link: the account joins that hive first.
                .andThen(acceptInvitationIfAny())
                .andThen(authInteractor.getAndStoreCompanyList())
                .andThen(authInteractor.getStoreRequestListAndStoreCompanyList())
                // With neither a hive nor a pending request this fails with CompanyEmptyException.
                .andThen(authInteractor.hasCompanyMissFlow())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    userInteractor.setCurrentBranchById();
                    authInteractor.getAuthInfo().setAuthCompleteFlow(AuthCompleteFlow.START);
                    loginWizardPart.loginWizardSuccess();
                }, this::handleError);
    }

    /**
     * In the INVITE flow the invitation is accepted and its hive becomes the current one; in every
     * other flow this completes at once.
     */
    private Completable acceptInvitationIfAny() {
        if (authInteractor.getAuthInfo().getAuthWizardFlowType() != AuthWizardFlow.INVITE) {
            return Completable.complete();
        }
        return authInteractor.getDetectFlowAndCallAction()
                .doOnSuccess(authInteractor::saveBranchId)
                .toCompletable();
    }

    /**
     * A wrong password is shown on the field. A signed-in account that lacks its profile or a hive
     * continues the registration from create-or-join; the flow is stored on the auth info so the
     * later steps skip account creation.
     */
    @Override
    protected void handleError(Throwable error) {
        if (error instanceof PasswordValidationError) {
            getViewState().showPasswordValidationError();
        } else if (error instanceof UserEmptyException) {
            authInteractor.getAuthInfo().setAuthCompleteFlow(AuthCompleteFlow.MISS_USER_INFO);
            loginWizardPart.loginWizardCreateUser();
        } else if (error instanceof CompanyEmptyException) {
            authInteractor.getAuthInfo().setAuthCompleteFlow(AuthCompleteFlow.MISS_COMPANY);
            loginWizardPart.loginWizardCreateCompany();
        } else {
            super.handleError(error);
        }
    }

    public void handleBackClick() {
        // The password is not kept when going back to the username step.
        authInteractor.getAuthInfo().setPassword(null);
        loginWizardPart.loginVerifyWizardBack();
    }

    public void handleForgotClicked() {
        loginWizardPart.loginWizardResetPassword();
    }

    public void handlePasswordChanged(@NonNull String text) {
        if (text.length() > 0) {
            getViewState().showActivePasswordToggle();
        } else {
            getViewState().showInactivePasswordToggle();
        }
        getViewState().hidePasswordValidationError();
    }
}
