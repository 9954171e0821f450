/*
 * Decides what the email screen shows and runs the add, resend and remove email requests. On every
 * view attach, init reads the current user and chooses one of three modes plus the add or remove
 * button. Requests run on the io scheduler, deliver results on the main thread, and show progress
 * until they end. A successful add or remove broadcasts a user update on the RxBus and closes the
 * screen. Errors go to handleError, which gives the email validation error its own message.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.exception.EmailValidationError;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class VerifyEmailPresenter extends MvpBasePresenter<VerifyEmailView> {
    private UserInteractor userInteractor;
    private RxBus rxBus;

    @Inject
    public VerifyEmailPresenter(RxBus rxBus, UserInteractor userInteractor) {
        this.rxBus = rxBus;
        this.userInteractor = userInteractor;
    }

    @Override
    public void attachView(VerifyEmailView view) {
        super.attachView(view);
        // Runs on every attach, so a recreated fragment re-reads the user and redraws. If the user
        // is null, nothing is shown.
        init();
    }

    private void init() {
        User user = userInteractor.getCurrentUser();
        if (user != null) {
            // The mode call always comes before the button call. For example, an unconfirmed email
            // leads to showNoVerifiedEmailMode and then showRemove, which leaves the fragment with
            // hasEmail true.
            if (StringUtil.isBlank(user.getEmail())) {
                getViewState().showNoEmailMode();
                getViewState().showAdd();
            } else {
                if (user.isEmailConfirmed()) {
                    getViewState().showVerifiedEmailMode(user.getEmail());
                    getViewState().showRemove();
                } else {
                    getViewState().showNoVerifiedEmailMode(user.getEmail());
                    getViewState().showRemove();
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    void handleAddEmailAction(String email) {
        // Cleared first so an old error does not stay on screen when the new input is valid.
        getViewState().hideInvalidEmailError();

        if (email != null && StringUtil.isValidEmail(email)) {
            User user = userInteractor.getCurrentUser();

            if (user != null) {
                // The cached user is changed before the request. The error path sets the email
                // back to null, so a failed add leaves the cached user with no email.
                user.setEmail(email);
                getViewState().showProgress();
                userInteractor.updateUser(user, null).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> getViewState().hideProgress())
                        .subscribe(() -> {
                            rxBus.sendUpdateUser();
                            getViewState().back();
                        }, (Throwable error) -> {
                            user.setEmail(null);
                            handleError(error);
                        });
            } else {
                // Without a current user there is nothing to update, so the screen simply closes.
                getViewState().back();
            }
        } else {
            getViewState().showInvalidEmailError();
        }
    }

    void handleResendAction() {
        getViewState().showProgress();
        Disposable disposable = userInteractor.resendEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getViewState().hideProgress();
                    // After the request ends either way, init redraws from the cached user, which
                    // this method leaves unchanged.
                    init();
                })
                .subscribe(() -> {

                }, this::handleError);
        // Kept in compositeDisposable together with the remove subscription.
        compositeDisposable.add(disposable);
    }

    void handleRemoveAction() {
        getViewState().showProgress();
        Disposable disposable = userInteractor.deleteEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getViewState().hideProgress();

                })
                .subscribe(() -> {
                    // The cached user is cleared only after the server succeeds, so listeners on
                    // the bus see no email and no confirmation.
                    User user = userInteractor.getCurrentUser();
                    if (user != null) {
                        user.setEmail(null);
                        user.setEmailConfirmed(false);
                    }

                    rxBus.sendUpdateUser();
                    getViewState().back();
                }, this::handleError);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void handleError(Throwable e) {
        if (e instanceof EmailValidationError) {
            // This error type is shown as the email-exists message; every other error goes to the
            // base handling.
            getViewState().showError(R.string.email_exists_error);
        } else {
            super.handleError(e);
        }
    }
}
