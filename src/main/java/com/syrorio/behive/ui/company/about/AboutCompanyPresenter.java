/*
 * Presenter for the company screen that holds the Company the fragment passes in and pushes its
 * data, code and QR image to the view. Every attach redraws from that company. The first attach
 * also looks up the user's branch roles to decide whether the edit menu shows, and subscribes to
 * bus messages carrying an edited company. Code regeneration goes from handleCodeGenerateAction
 * asking the view for a confirm dialog, to the dialog calling generateCode, to the interactor's
 * new code being stored in the company and redrawn. setCompany has to come before the first
 * attach.
 */
package com.syrorio.behive.ui.company.about;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.dto.NewCompMessage;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class AboutCompanyPresenter extends MvpBasePresenter<AboutCompanyView> {

    private RxBus bus;
    private CompanyInteractor compInteractor;
    private UserInteractor userInteractor;

    /**
     * Dereferenced without a null check when drawing, generating a code, matching roles and in
     * getCompanyId.
     */
    private Company company;

    @Inject
    public AboutCompanyPresenter(RxBus bus, CompanyInteractor compInteractor, UserInteractor userInteractor) {
        this.bus = bus;
        this.compInteractor = compInteractor;
        this.userInteractor = userInteractor;
    }

    void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Runs once per presenter rather than once per attach, so the role lookup and the bus
     * subscription are not repeated when the view comes back. The subscription is kept in
     * compositeDisposable with the others.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getUserBranchRoles();
        Disposable disposable = bus.getNewCompanyMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        company -> handleCompanyData(company),
                        throwable -> handleError(throwable)
                );

        compositeDisposable.add(disposable);
    }

    private void handleCompanyData(NewCompMessage company) {
        // Only EDIT_CODE refreshes this screen. Every other code is ignored.
        switch (company.sendCode) {
            case EditCompanyPresenter.EDIT_CODE:
                getBranchData(company.company);
                break;
        }
    }

    /**
     * Called on every attach, so a recreated view is redrawn from the stored company.
     */
    @Override
    public void attachView(AboutCompanyView view) {
        super.attachView(view);
        getBranchData();
    }

    private void getBranchData() {
        getViewState().setCompanyData(company);
        getViewState().setNewCompanyCode(company.getCode());
        getViewState().setNewQrImage(company.getCode());
    }

    private void getBranchData(Company company) {
        // A null payload falls back to the stored company. A non-null one replaces the stored
        // company, so the next attach shows it too.
        if (company != null) {
            this.company = company;
        }
        Company data = this.company;
        getViewState().setCompanyData(data);
        getViewState().setNewCompanyCode(data.getCode());
        getViewState().setNewQrImage(data.getCode());
    }

    /**
     * Only asks the view for confirmation; generation starts when the dialog's Yes calls
     * generateCode.
     */
    public void handleCodeGenerateAction() {
        getViewState().showDialog();
    }

    public void generateCode() {
        // The new code is stored in company first, so getBranchData and every later attach show
        // it. The company here may be an edited copy that the repo's in-place update misses.
        getViewState().showProgress();

        // Progress is shown before the request and hidden by doAfterTerminate on success and on
        // error alike.
        Disposable disposable = compInteractor.changeBranchCode(company.getBranchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        code -> {
                            company.setCode(code);
                            getBranchData();
                            getViewState().setNewCompanyCode(code);
                            getViewState().setNewQrImage(code);
                        },
                        throwable -> handleError(throwable)
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Scans every branch the user holds a role in and passes the role of each one whose branchId
     * equals the company's to showOrHideEditCompany. With branches 5 (role 2) and 7 (role 1) and
     * company branch 7, the view gets role 1. No match leaves the menu as the layout defines it.
     */
    void getUserBranchRoles() {
        getViewState().showProgress();
        Disposable disposable = userInteractor.getUserBranchRoles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        branches -> {
                            for (int i = 0; i < branches.data.size(); i++) {
                                if (branches.data.get(i).branchId == company.getBranchId()) {
                                    getViewState().showOrHideEditCompany(branches.data.get(i).branchRoleId);
                                }
                            }
                        },
                        throwable -> {
                            handleError(throwable);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Returns the branch id, which the fragment passes to the edit screen.
     */
    public int getCompanyId() {
        return company.getBranchId();
    }
}
