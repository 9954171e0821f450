/*
 * Presenter for the auth activity, built with its interactor by Dagger. initInviteId records the
 * invite id and the INVITE flow type in the interactor's auth info. handleRegistrationFlowStart
 * starts a 500 ms delayed Completable and replaces any earlier subscription.
 */
package com.syrorio.behive.ui.authorization;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.wizard.auth.AuthWizardFlow;
import com.syrorio.behive.domain.AuthInteractor;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@InjectViewState
public class AuthPresenter extends MvpBasePresenter<AuthView> {

    private RxBus bus;
    private AuthInteractor authInteractor;

    /**
     * Holds the latest delay subscription; it is disposed before a new one starts, so at most one
     * delay is pending.
     */
    private Disposable disposable;

    @Inject
    public AuthPresenter(RxBus bus, AuthInteractor authInteractor) {
        super();
        this.authInteractor = authInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void handleRegistrationFlowStart() {
        if (disposable != null) {
            disposable.dispose();
        }

        // Waits 500 ms on the io scheduler, then completes on the main thread; no completion
        // callback is attached.
        disposable = Completable.complete()
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    /**
     * AuthActivity calls this right after it starts the invite part of the wizard; the second line
     * switches the flow type to INVITE.
     */
    public void initInviteId(int inviteId) {
        authInteractor.getAuthInfo().setInviteId(inviteId);
        authInteractor.getAuthInfo().setAuthWizardFlowType(AuthWizardFlow.INVITE);
    }
}
