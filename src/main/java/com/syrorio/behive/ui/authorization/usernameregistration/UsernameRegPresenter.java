/*
 * Runs the username step of a wizard. It checks the typed name locally and shows one view error
 * per failure. A valid name is trimmed, stored in the shared auth info, and checked by
 * AuthInteractor on an IO thread, with results delivered on the main thread. On success the wizard
 * moves to the email step. A UserCheckException shows a username-check error, and any other error
 * goes to the base handler. Going back clears the stored name, so a name that was abandoned is not
 * kept.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.UserCheckException;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@PerAuth
@InjectViewState
public class UsernameRegPresenter extends MvpBasePresenter<UsernameRegView> {

    /**
     * Holds the auth info that this step writes the username into, and runs the remote username
     * check.
     */
    private AuthInteractor authInteractor;
    private UsernameWizardPart usernameWizardPart;


    @Inject
    public UsernameRegPresenter(AuthInteractor authInteractor,
                                UsernameWizardPart usernameWizardPart) {
        this.usernameWizardPart = usernameWizardPart;
        this.authInteractor = authInteractor;
    }

    @Override
    public void attachView(UsernameRegView view) {
        super.attachView(view);
        // Starts the wizard flow each time a view attaches, which can happen again after a
        // configuration change.
        usernameWizardPart.initInviteFlow();
    }

    public void handleBackClick() {
        // The name is cleared before stepping back, so an earlier step never sees a username from
        // this screen.
        authInteractor.getAuthInfo().setUserName(null);
        usernameWizardPart.back();
    }

    @SuppressLint("CheckResult")
    public void handleNextAction(String username) {
        // An invalid name has already put an error on the view, so nothing else happens here.
        if (usernameTextIsValid(username)) {
            getViewState().showProgress();
            // Validation already rejects any space, so trim here only removes other leading or
            // trailing characters at or below U+0020, such as tabs.
            authInteractor.getAuthInfo().setUserName(username.trim());
            authInteractor.checkUserName()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> {
                        usernameWizardPart.emailRegWizardNext();
                    }, this::handleError);
        }
    }

    @Override
    protected void handleError(Throwable e) {
        // A UserCheckException becomes an inline field error rather than the generic handling in
        // MvpBasePresenter.
        if (e instanceof UserCheckException) {
            getViewState().showUsernameCheckError();
        } else {
            super.handleError(e);
        }
    }

    /**
     * Checks length on the untrimmed text, then spaces, then email or username format, showing an
     * error or hiding it on each path. For example, null or "" shows the empty error, "ab" shows
     * the length error, "a b" shows the spaced error, and "x@y" is checked as an email. Only a
     * valid email or username returns true.
     */
    public boolean usernameTextIsValid(String username) {
        if (username != null) {
            if (username.length() > 2) {
                if (username.contains(" ")) {
                    getViewState().showUsernameSpacedError();
                } else {
                    if (username.contains("@")) {
                        if (StringUtil.isValidEmail(username)) {
                            getViewState().hideUsernameError();
                        } else {
                            getViewState().showEmailNoValidError();
                            return false;
                        }
                    } else {
                        if (StringUtil.isValidUsername(username)) {
                            getViewState().hideUsernameError();
                        } else {
                            getViewState().showUsernameNoValidError();
                            return false;
                        }
                    }
                    return true;
                }
            } else if (username.length() > 0 && username.length() <= 2) {
                getViewState().showUsernameLengthError();
            } else {
                getViewState().showUsernameIsEmptyError();
            }
        } else {
            getViewState().showUsernameIsEmptyError();
        }
        return false;
    }

    /**
     * Any edit to the text clears a check error that the server shows.
     */
    public void handleEmailTextChanged(String text) {
        getViewState().hideCheckUsernameError();
    }
}
