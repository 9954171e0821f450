/*
 * Validates the three password entries and, once they pass, sends the change to UserInteractor on
 * the io scheduler, with results reported through the view state on the main thread. Checks run in
 * a fixed order, and the first failing check returns before any request is made. A saving flag is
 * set before the request and cleared in doAfterTerminate, so a second request cannot start while
 * one is running.
 */
package com.syrorio.behive.ui.settings.changepassword;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.ChangePassException;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class ChangePasswordPresenter extends MvpBasePresenter<ChangePasswordView> {

    private UserInteractor userInteractor;

    private boolean saving;

    @Inject
    public ChangePasswordPresenter(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    public void handleSaveClicked(String oldPass, String newPass, String confPass) {
        // A mismatch is reported only when both new fields have text. Example: new 'abcdef' and
        // confirm 'abcdeg' stop here even if the current password is blank.
        if(!newPass.equals(confPass) && !StringUtil.isBlank(newPass) && !StringUtil.isBlank(confPass)) {
            getViewState().showPassNotMatchError();
            return;
        }

        // If all three are blank, all three fields are marked; the next check marks both new
        // fields when only the current password has text.
        if (StringUtil.isBlank(oldPass) && StringUtil.isBlank(confPass) && StringUtil.isBlank(newPass)) {
            getViewState().showCurrentPasswordEmptyError();
            getViewState().showConfirmPasswordEmptyError();
            getViewState().showNewPasswordEmptyError();
            return;
        }

        if (StringUtil.isBlank(confPass) && StringUtil.isBlank(newPass)) {
            getViewState().showConfirmPasswordEmptyError();
            getViewState().showNewPasswordEmptyError();
            return;
        }

        // The single-blank checks go current, then new, then confirm. Past them, new and confirm
        // both have text, so the first check has already proven them equal.
        if (StringUtil.isBlank(oldPass)) {
            getViewState().showCurrentPasswordEmptyError();
            return;
        }

        if (StringUtil.isBlank(newPass)) {
            getViewState().showNewPasswordEmptyError();
            return;
        }

        if (StringUtil.isBlank(confPass)) {
            getViewState().showConfirmPasswordEmptyError();
            return;
        }

        // confPass is tested because it equals newPass at this point. The length check runs before
        // the saving test, so a too-short entry shows its error even while a save is running.
        if (isPasswordValid(confPass) && !saving) {
            saving = true;
            getViewState().showProgress();
            userInteractor.changePassword(oldPass, newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    saving = false;
                    getViewState().hideProgress();
                })
                .subscribe(
                    () -> getViewState().back(),
                    this::handleError
                );
        }
    }

    public boolean isPasswordValid(String password) {
        // Example: 'abc' (length 3) fails and shows the length error; 'abcdef' (length 6) passes.
        // An empty string also passes this check.
        if (password.length() > 0 && password.length() < 6) {
            getViewState().showPasswordValidationError();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void handleError(Throwable error) {
        // A ChangePassException is shown as a wrong current password; any other error goes to the
        // base presenter's handling.
        if (error instanceof ChangePassException) {
            getViewState().showCurrentPassIncorrectError();
        } else {
            super.handleError(error);
        }
    }

    public void handleNewTextChanged() {
        getViewState().hidePassNotMatchError();
    }

    public void handleOldTextChanged() {
        getViewState().hideCurrentPassIncorrectError();
    }
}
