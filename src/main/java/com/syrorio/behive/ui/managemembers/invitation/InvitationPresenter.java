/*
 * Loads the invitation list for InvitationView and keeps it current. The first attach starts a
 * load with the progress bar. It also subscribes to eight bus streams: created, deleted and
 * updated invitations; added, updated, accepted and deleted branch invitations; and reselect
 * events. Each message is delivered on the main thread and becomes one view command. The fragment
 * also calls getFirstPage on refresh and resume. Every subscription goes into the base class's
 * compositeDisposable.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * View commands go through getViewState, whose state object comes from
 * InvitationPresenter$$ViewStateProvider.
 */
@InjectViewState
public class InvitationPresenter extends MvpBasePresenter<InvitationView> {

    private RxBus bus;
    private InvitationInteractor invitationInteractor;

    @Inject
    public InvitationPresenter(RxBus bus, InvitationInteractor invitationInteractor) {
        this.bus = bus;
        this.invitationInteractor = invitationInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getFirstPage(true);
        // subscribeOn(io) moves subscription work off the UI thread, and observeOn brings each
        // message back to the main thread before it reaches the view. doAfterTerminate hides the
        // progress only when the stream completes or fails, not after each message.
        Disposable createDisposable = bus.getCreateInvitationMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        createInvitationMessage -> getViewState().addInvitation(createInvitationMessage.getInvitation()),
                        this::handleError
                );

        // Plain deletions remove by object, while accepted or deleted branch invitations below
        // carry only an id and use the id overload.
        Disposable deleteDisposable = bus.getDeleteInvitationMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        deleteInvitationMessage -> getViewState().deleteInvitation(deleteInvitationMessage.getInvitation()),
                        this::handleError
                );

        Disposable updateDisposable = bus.getUpdateInvitationMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        updateInvitationMessage -> getViewState().updateInvitation(updateInvitationMessage.getInvitation()),
                        this::handleError
                );

        // Added branch invitations go through addInvitation, which skips any the list already
        // holds.
        Disposable addedBranchDisposable = bus.getAddedBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> getViewState().addInvitation(message.getInvitation()),
                        this::handleError
                );

        Disposable updateBranchDisposable = bus.getUpdateBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> getViewState().updateInvitation(message.getInvitation()),
                        this::handleError
                );

        // Accepting a branch invitation takes it off this list just as deleting it does.
        Disposable acceptedBranchDisposable = bus.getAcceptedBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> getViewState().deleteInvitation(message.getBranchInviteId()),
                        this::handleError
                );

        Disposable deleteBranchDisposable = bus.getDeleteBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> getViewState().deleteInvitation(message.getBranchInviteId()),
                        this::handleError
                );

        Disposable reselectDisposable = bus
                .getReslectedFramentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reselectedFragment -> {
                    // Only reselects tagged ContactsFragment.TAG scroll this list; null messages
                    // and other tags are ignored.
                    if (reselectedFragment != null) {
                        if (reselectedFragment.getTag().equals(ContactsFragment.TAG)) {
                            getViewState().fragmentReselected(reselectedFragment);
                        }
                    }
                }, this::handleError);

        // Each subscription is kept in compositeDisposable, where the load subscriptions from
        // getFirstPage also go.
        compositeDisposable.add(createDisposable);
        compositeDisposable.add(deleteDisposable);
        compositeDisposable.add(updateDisposable);
        compositeDisposable.add(addedBranchDisposable);
        compositeDisposable.add(updateBranchDisposable);
        compositeDisposable.add(acceptedBranchDisposable);
        compositeDisposable.add(deleteBranchDisposable);
        compositeDisposable.add(reselectDisposable);
    }


    public void getFirstPage(boolean loading) {
        // The flag is true for the first load, which hides the placeholder and shows the progress
        // bar. It is false for swipe refresh and resume, where the view keeps showing what it has
        // until the result arrives.
        if (loading) {
            getViewState().hidePlaceHolderImageAndText();
            getViewState().showProgress();
        }
        getViewState().resetPage();
        // handleResult receives the list on the main thread, and hideProgress runs after success
        // or failure, stopping both spinners.
        Disposable disposable = invitationInteractor.getInvitationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(this::handleResult, this::handleError);
        // Each call adds one more disposable. Overlapping loads each deliver their own result, and
        // whichever arrives last sets the list.
        compositeDisposable.add(disposable);
    }

    void handleItemClick(Invitation invitation) {
        // Opens the details screen through the global router, keyed by
        // "InvitationDetailsActivity", with the invitation as data. globalRouter is set by
        // InvitationPresenter_Factory.
        globalRouter.navigateTo("InvitationDetailsActivity", invitation);
    }

    private void handleResult(List<Invitation> invitations) {
        // An empty result clears the current list and shows the placeholder.
        if (invitations.size() > 0) {
            // A non-empty list also makes the fragment hide the placeholder.
            getViewState().showInvitationList(invitations);
        } else {
            getViewState().showInvitationList(invitations);
            getViewState().showPlaceHolderImageAndText();
        }
    }
}
