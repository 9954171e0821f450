/*
 * Validates the company name, creates the company and holds the encoded image for that request.
 * handleImageUri stores the encoded image string in base64; handleCreateAction later checks the
 * name, creates the company with that string, and on success broadcasts the company on the bus and
 * saves its branch id. Every view update goes through getViewState.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import android.net.Uri;
import android.support.annotation.WorkerThread;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.CameraUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;

import javax.inject.Inject;

@InjectViewState
public class CreateCompPresenter extends MvpBasePresenter<CreateCompView> {

    public static final int CREAT_COMP = 28;
    private CompanyInteractor compInteractor;
    private UserInteractor userInteractor;
    private RxBus bus;
    /**
     * Null until an image has been encoded; createCompany receives whatever it holds when
     * handleCreateAction runs.
     */
    private String base64;

    @Inject
    public CreateCompPresenter(RxBus bus, UserInteractor userInteractor, CompanyInteractor compInteractor) {
        this.compInteractor = compInteractor;
        this.userInteractor = userInteractor;
        this.bus = bus;
    }

    public void handleCreateAction(String compName) {
        if (isCompanyNameEmpty(compName)) {
            getViewState().showProgress();
            // createCompany's arguments are evaluated now, so an image whose encoding finishes
            // after this call is not sent; the create request runs only if the name check
            // completes without error.
            compInteractor
                    .checkCompanyName(compName)
                    .andThen(compInteractor.createCompany(compName, base64))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(company -> {
                        // Broadcasts the new company under the CREAT_COMP code, then saves its
                        // branch id.
                        bus.sendNewCompanyMessage(CREAT_COMP, company);
                        userInteractor.saveBranchId(company.getBranchId());
                        getViewState().finish();
                    }, this::handleError);
        }
    }

    @Override
    protected void handleError(Throwable e) {
        // A CompanyCheckException becomes the inline name error, and other failures go to the base
        // handler.
        if (e instanceof CompanyCheckException) {
            getViewState().showCompanyNameCheckError();
        } else {
            super.handleError(e);
        }
    }

    public void handleImageUri(Uri imageUri) {
        // The value true only starts a chain so that encoding runs on the io scheduler; a
        // FileNotFoundException from encodeImage reaches handleError.
        Single.fromCallable(() -> true)
                .map(res -> encodeImage(imageUri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(base64 -> {
                    this.base64 = base64;
                    getViewState().setCompanyImage(imageUri);
                }, this::handleError);
    }

    public boolean isCompanyNameEmpty(String compName) {
        // Returns true when the trimmed name has characters. It clears any error first, so each
        // call also resets the error display; for "  " it trims to an empty string and shows the
        // empty-name tint.
        compName = compName.trim();
        getViewState().hideCompanyNameCheckError();
        if (compName.length() != 0) {
            return true;
        } else {
            getViewState().showCompanyNameEmptyError();
            return false;
        }
    }

    @WorkerThread
    private String encodeImage(String uri) throws FileNotFoundException {
        return CameraUtils.encodeImage(uri);
    }

    public void handleTextChanged() {
        getViewState().hideCompanyNameCheckError();
    }
}
