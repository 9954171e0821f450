/*
 * Handles the company creation step. It checks that the entered name is not blank, stores it in
 * the auth interactor's auth info and asks the interactor to check it off the main thread. On
 * success it advances the wizard; a CompanyCheckException shows a name error. A cropped image file
 * is encoded through CameraUtils and stored with setCompanyBase64. Back clears the stored name and
 * the image view and returns to the previous step.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import android.net.Uri;
import android.support.annotation.WorkerThread;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;
import com.syrorio.behive.util.CameraUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;

import javax.inject.Inject;

@InjectViewState
@PerAuth
public class CreateCompanyPresenter extends MvpBasePresenter<CreateCompanyView> {

    private CreateCompanyWizardPart createCompanyWizardPart;
    protected AuthInteractor authInteractor;

    public CreateCompanyPresenter() {
    }

    @Inject
    public CreateCompanyPresenter(AuthInteractor authInteractor, CreateCompanyWizardPart createCompanyWizardPart) {
        this.createCompanyWizardPart = createCompanyWizardPart;
        this.authInteractor = authInteractor;
    }

    public void handleBackClick() {
        // Only the name is reset here; a stored image encoding stays in auth info.
        authInteractor.getAuthInfo().setCompanyName(null);
        getViewState().setCompanyImage(null);
        createCompanyWizardPart.back();
    }

    public void handleCreateAction(String companyName) {
        // isCompanyNameEmpty returns true for a non-blank name: " ab " trims to length 2 and the
        // check runs, while "  " trims to length 0, shows the empty error and nothing else
        // happens.
        if (isCompanyNameEmpty(companyName)){
            getViewState().showProgress();
            // The name is stored as passed, possibly untrimmed, before checkCompanyName runs; that
            // call takes no argument.
            authInteractor.getAuthInfo().setCompanyName(companyName);
            // The check runs on an io thread and its result arrives on the main thread. Progress
            // hides after success or error, and the wizard moves on only when the check completes.
            authInteractor
                    .checkCompanyName()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(
                            () -> createCompanyWizardPart.createCompanyWizardNext(),
                            this::handleError
                    );
        }
    }

    @Override
    protected void handleError(Throwable throwable) {
        // Only CompanyCheckException gets the name error; every other error goes to the base
        // handler.
        if (throwable instanceof CompanyCheckException) {
            getViewState().showCompanyNameCheckError();
        } else {
            super.handleError(throwable);
        }
    }

    public boolean isCompanyNameEmpty(String companyName) {
        // Trimming changes only the local copy; the caller's string is unchanged.
        companyName = companyName.trim();
        // Any earlier name error is cleared on every call, before the result is decided.
        getViewState().hideCompanyNameCheckError();
        if (0 < companyName.length()) {
            return true;
        } else {
            getViewState().showCompanyNameEmptyError();
            return false;
        }
    }

    public void handleImageUri(Uri resultUri) {
        // Single.just(true) only starts the chain; its value is ignored and the map step reads and
        // encodes the file on an io thread.
        Single
                .just(true)
                .map(f -> encodeImage(resultUri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        encodedImage -> {
                            // On success, on the main thread, the encoding is stored and the image
                            // is set again from the same URI.
                            authInteractor.getAuthInfo().setCompanyBase64(encodedImage);
                            getViewState().setCompanyImage(resultUri);
                        },
                        this::handleError
                );
    }

    @WorkerThread
    private String encodeImage(String imagePath) throws FileNotFoundException {
        // Runs inside the map step off the main thread; a missing file throws
        // FileNotFoundException, which reaches handleError.
        return CameraUtils.encodeImage(imagePath);
    }

    public void handleEmailTextChanged(String text) {
        // The text is not used; any edit only clears the name-check error.
        getViewState().hideCompanyNameCheckError();
    }
}
