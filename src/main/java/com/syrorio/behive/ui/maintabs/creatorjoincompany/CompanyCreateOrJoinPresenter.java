/*
 * Drives the screen where the user chooses to create a company or join one, either by typing a key
 * or by scanning a QR code. Click handlers forward straight to view commands. A key goes through
 * an Rx chain that verifies it, sends a join request and copies the request id onto the returned
 * Company. On success the company is broadcast on the RxBus, its branch id is saved through the
 * user interactor, and the screen closes. Failures are turned into alerts by handleError.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.data.model.exception.CompanyCodeValidationError;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class CompanyCreateOrJoinPresenter extends MvpBasePresenter<CompanyCreateOrJoinView> {

    private CompanyInteractor compInteractor;
    private RxBus bus;

    @Inject
    public CompanyCreateOrJoinPresenter(RxBus bus,
                                        CompanyInteractor interactor) {
        this.compInteractor = interactor;
        this.bus = bus;
    }

    public void handleCreateClicked() {
        getViewState().openCreateScreen();
    }

    public void handleDialogItemClicked(int position) {
        // Position 0 opens manual key entry; any other index, not only 1, falls through to the QR
        // scanner.
        if (position == 0) {
            getViewState().openJoinScreen();
        } else {
            getViewState().openQrScannerScreen();
        }
    }

    public void handleQrCodeReceived(String qrCode) {
        // An invalid code stops here with an alert and never reaches the network chain.
        if (!StringUtil.isValidQrCode(qrCode)) {
            getViewState().showNoValidCodeAlert();

            return;
        }

        handleNextAction(qrCode);
    }

    public void handleNextAction(String key) {
        getViewState().showProgress();

        compInteractor.verifyCompanyPin(key)
                .flatMap(keyId -> compInteractor.joinCompany(keyId))
                .map(request -> {
                    Company company = request.getCompany();
                    company.setJoinRequestId(request.getRequestId());

                    return company;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> { getViewState().hideProgressDialog(); })
                .subscribe(
                        (company) -> {
                            bus.sendNewCompanyMessage(JoinCompPresenter.JOIN_COMP, company);
                            // userInteractor is an inherited field set by the members injector,
                            // not by this class's constructor.
                            userInteractor.saveBranchId(company.getBranchId());

                            getViewState().back();
                        },
                        this::handleError
                );
    }

    @Override
    protected void handleError(Throwable e) {
        if (e instanceof CompanyCheckException) {
            getViewState().showNoValidCodeAlert();

        } else if (e instanceof CompanyCodeValidationError) {
            getViewState().showCompanyCodeValidationError();
        } else {
            super.handleError(e);
        }
    }

}
