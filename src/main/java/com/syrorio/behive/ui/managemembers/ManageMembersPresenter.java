/*
 * Keeps the join-request badge on the manage-members view up to date: on first attach it sends the
 * current count, then forwards each later count from the badges stream.
 */
package com.syrorio.behive.ui.managemembers;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@InjectViewState
public class ManageMembersPresenter extends MvpBasePresenter<ManageMembersView> {
    BadgesManager badgesManager;

    @Inject
    ManageMembersPresenter(BadgesManager badgesManager) {
        this.badgesManager = badgesManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The current value is sent first, so the badge is right before the stream emits anything.
        int count = badgesManager.getBadges().getJoinRequestBadgeCount();
        getViewState().updateJoinRequestBadge(count);

        // Updates are delivered on the Android main thread. The subscription joins the base
        // presenter's composite disposable, so it is disposed together with the presenter's other
        // subscriptions.
        Disposable badgesObservable = badgesManager.getBadgesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badges -> getViewState().updateJoinRequestBadge(badges.getJoinRequestBadgeCount()));
        compositeDisposable.add(badgesObservable);

    }
}
