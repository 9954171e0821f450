/*
 * Runs the join-company flow for the code screen. handleNextAction verifies the entered code and
 * uses the result to send a join request. On success it announces the company on the bus, stores
 * its branch id and tells the view to finish. Every view call goes through Moxy's view state.
 * Progress is shown before the request and hidden once it ends either way.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.exception.CompanyCodeValidationError;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class JoinCompPresenter extends MvpBasePresenter<JoinCompView> {
    /**
     * Tag sent with the company on the bus for this join event.
     */
    public static final int JOIN_COMP = 39;

    private CompanyInteractor compInteractor;
    private UserInteractor userInteractor;
    private RxBus bus;

    @Inject
    public JoinCompPresenter(RxBus bus, UserInteractor userInteractor, CompanyInteractor compInteractor) {
        this.compInteractor = compInteractor;
        this.bus = bus;
        this.userInteractor = userInteractor;
    }

    public void handleNextAction(String pin) {
        getViewState().showProgress();

        compInteractor.verifyCompanyPin(pin)
                .flatMap(integer -> compInteractor.joinCompany(integer))
                .map(request -> {
                    Company company = request.getCompany();
                    company.setJoinRequestId(request.getRequestId());
                    return company;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(company -> {
                    bus.sendNewCompanyMessage(JOIN_COMP, company);
                    userInteractor.saveBranchId(company.getBranchId());
                    getViewState().finish();
                }, this::handleError);
    }

    @Override
    protected void handleError(Throwable e) {
        // A company-code error gets an alert. Any other failure, including a network error, is
        // shown as an incorrect-code message.
        if (e instanceof CompanyCodeValidationError) {
            getViewState().showCompanyCodeValidationError();
        } else {
            getViewState().showPinValidationError();
        }
    }

    public boolean isPending() {
        return compInteractor.getCurrentCompany().isPending();
    }

    public void handlePinChanged(boolean entered) {
        // The entered flag is not read, so every change hides the error.
        getViewState().hidePinValidationError();
    }
}
