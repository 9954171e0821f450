/*
 * Presenter for the cancel-request screen. handleLogOutClicked signs the user out on an IO thread.
 * Back on the main thread, it sends the global router to the authorization screen on success or
 * passes any error to the base presenter's handleError. The subscription is held by the base
 * class's compositeDisposable, so it can be disposed together with the presenter.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The PreMainTabs scope makes the component return one instance for that scope's lifetime instead
 * of a new one for each request.
 */
@InjectViewState
@PreMainTabs
public class CancelRequestPresenter extends MvpBasePresenter<CancelRequestView> {

    private UserInteractor userInteractor;

    @Inject
    public CancelRequestPresenter(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    @Override
    public void handleLogOutClicked() {
        Disposable disposable = userInteractor.signOutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .subscribe(
                        () -> globalRouter.navigateTo(AuthActivity.TAG),
                        throwable -> handleError(throwable)
                );
        // Adding the subscription to compositeDisposable gives the sign-out stream an owner, so it
        // can be stopped when the presenter is torn down.
        compositeDisposable.add(disposable);
    }
}
