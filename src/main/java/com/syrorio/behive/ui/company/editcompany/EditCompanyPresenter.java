/*
 * Holds the edit logic behind the company screen. When the first view attaches, it finds the
 * company whose branch id matches the one the fragment set and pushes it to the view. A picked
 * image is encoded by CameraUtils off the main thread and kept until save. handleSaveAction then
 * chooses between going back unchanged, updating with only the new image, or checking the new name
 * through the interactor before updating. After a successful update it posts the result on the bus
 * with EDIT_CODE.
 */
package com.syrorio.behive.ui.company.editcompany;

import android.net.Uri;
import android.support.annotation.WorkerThread;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.util.CameraUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class EditCompanyPresenter extends MvpBasePresenter<EditCompanyView> {

    /**
     * Sent on the bus together with the updated company after each successful save.
     */
    public static final int EDIT_CODE = 3;

    private CompanyInteractor compInteractor;
    private RxBus bus;
    private Company company;
    /**
     * Defaults to 0 until setBranchId is called, and must be set before the first view attach,
     * when the lookup uses it.
     */
    private int branchId;

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * The encoded picked image; it stays null until an image is picked, and null means the picture
     * is unchanged.
     */
    private String imageBase64;

    @Inject
    public EditCompanyPresenter(RxBus bus, CompanyInteractor compInteractor) {
        this.compInteractor = compInteractor;
        this.bus = bus;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        System.out.println(" presenter first view attach --------- ");

        getBranchData();
    }

    /**
     * A linear search that stops at the first company with a matching branch id; if none matches,
     * company stays null and the view receives no data.
     */
    private void getBranchData() {
        List<Company> companyList = compInteractor.getCompanyList();
        for (int i = 0; i < companyList.size(); i++) {
            if (branchId == companyList.get(i).getBranchId()) {
                company = companyList.get(i);
                getViewState().setCompanyData(company);
                break;
            }
        }
    }

    public void handleSaveAction(String companyName) {

//        if company name not changed and image not changed, company edit not happened
        if (companyName.equals(company.getName().trim()) && imageBase64 == null) {
            getViewState().back();
            return;
        }
        // Progress is shown before the name is validated, which is why the invalid-name branch
        // below hides it again.
        getViewState().showProgress();
//        if company image changed and company name not,
//        just update company image in server
        if (companyName.equals(company.getName().trim()) && imageBase64 != null) {
            // The current image URL is sent along with the new encoded image. The request runs on
            // the io scheduler and reports on the main thread, and progress is hidden once it
            // ends, whether it succeeds or fails.
            compInteractor.updateBranch(branchId, companyName, imageBase64, company.getImageUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(result -> {
                        bus.sendNewCompanyMessage(EDIT_CODE, result);
                        getViewState().back();
                    }, this::handleError);
            return;
        }
//        if company name changed,
//        check the name and try update
        if (!isNameValid(companyName)) {
            getViewState().hideProgress();
            return;
        }
        // andThen starts the update only after the name check completes; a CompanyCheckException
        // from the check skips the update and reaches handleError. imageBase64 is still null here
        // when only the name changed.
        compInteractor.checkCompanyName(companyName)
                .andThen(compInteractor.updateBranch(branchId, companyName, imageBase64, company.getImageUrl()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(result -> {
                    bus.sendNewCompanyMessage(EDIT_CODE, result);
                    getViewState().back();
                }, this::handleError);
    }

    private boolean isNameValid(String companyName) {
        // A name made only of spaces trims to length 0 and fails.
        if (companyName.trim().length() == 0) {
            getViewState().showNameError();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void handleError(Throwable throwable) {
        // A failed name check becomes an error on the name field; every other failure goes to the
        // base presenter's handling.
        if (throwable instanceof CompanyCheckException) {
            getViewState().showCompanyNameCheckError();
        } else {
            super.handleError(throwable);
        }
    }

    public void handleCompNameChanged() {
        getViewState().hideCompanyNameCheckError();
    }

    public void handleImageUri(Uri uri) {
        // Wrapping the call in map moves the encoding into the chain, so it runs on the io
        // scheduler and a FileNotFoundException reaches handleError instead of the caller. On
        // success the new result replaces any earlier picked image, and the view shows the Uri.
        Single.just(true)
                .map(b -> encodeImage(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(str -> {
                    imageBase64 = str;
                    getViewState().setCompanyImage(uri);
                }, this::handleError);
    }

    /**
     * This must run off the main thread; its only caller is handleImageUri's io chain.
     */
    @WorkerThread
    private String encodeImage(String path) throws FileNotFoundException {
        return CameraUtils.encodeImage(path);
    }

}
