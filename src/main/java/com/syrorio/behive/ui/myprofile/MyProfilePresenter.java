/*
 * Feeds the profile screen with the current user. On every view attach, it reads the user from the
 * interactor and sends it to initViews when the user is not null. On the first attach it also
 * subscribes to the bus's user update stream, and on each event it rereads the user and refreshes
 * the view. The subscription goes into the base class's composite disposable.
 */
package com.syrorio.behive.ui.myprofile;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class MyProfilePresenter extends MvpBasePresenter<MyProfileView> {
    private RxBus bus;

    private UserInteractor userInteractor;
    private User currentUser;

    @Inject
    public MyProfilePresenter(RxBus bus, UserInteractor userInteractor) {
        this.bus = bus;
        this.userInteractor = userInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The subscription is made on the io scheduler but observed on the main thread, because
        // initViews touches Android views. The event payload itself is ignored.
        Disposable userUpdate = bus.getUserUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clientActionResult -> getViewState().initViews(getCurrentUser()),
                        this::handleError);

        compositeDisposable.add(userUpdate);
    }

    @Override
    public void attachView(MyProfileView view) {
        super.attachView(view);

        currentUser = userInteractor.getCurrentUser();

        if (currentUser != null) {
            getViewState().initViews(currentUser);
        }
    }

    private User getCurrentUser() {
        return userInteractor.getCurrentUser();
    }
}
