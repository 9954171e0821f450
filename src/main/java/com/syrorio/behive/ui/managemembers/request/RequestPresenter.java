/*
 * Loads the join request list and keeps RequestView in step with events from the app's RxBus. On
 * the first view attach it loads with progress and subscribes to four bus streams: detail-screen
 * results, new join requests, status updates and tab reselection, all observed on the main thread.
 * Each handler decides whether an event concerns this list, then tells the view state to add,
 * remove or delete a row, or to scroll. Every subscription, including each list load, is added to
 * the base class's compositeDisposable.
 */
package com.syrorio.behive.ui.managemembers.request;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.RequestDto;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class RequestPresenter extends MvpBasePresenter<RequestView> {

    private RequestInteractor requestInteractor;
    private CompanyListStorage companyListStorage;

    private RxBus bus;
    @Inject
    public RequestPresenter(  RxBus inBus,
                       RequestInteractor inRequestInteractor,
                       CompanyListStorage inCompanyListStorage) {

        requestInteractor = inRequestInteractor;
        bus = inBus;
        companyListStorage = inCompanyListStorage;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Only this first load shows the progress bar; reloads the fragment starts pass false.
        getFirstPage(true);

        Disposable requestModelDisposable = bus
                .getRequestModelObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRequestModel,
                        this::handleError);

        // Each incoming message is mapped from its response model to a Request before the branch
        // check in handleAddJoinRequestEvent.
        Disposable joinRequestDisposable = bus.getAddJoinRequestMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map( item -> mapToRequest(item.getRequest()) )
                .subscribe(this::handleAddJoinRequestEvent);

        Disposable joinRequestStatusUpdateDisposable = bus.getJoinRequestStatusUpdateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJoinRequestStatusUpdate);


        Disposable reselectedFragmentDisposable = bus
                .getReslectedFramentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reselectedFragment -> {
                    // Only a reselection tagged ContactsFragment.TAG scrolls this list;
                    // reselections of other tabs are ignored.
                    if (reselectedFragment != null && reselectedFragment.getTag().equals(ContactsFragment.TAG)) {
                        getViewState().fragmentReselected(reselectedFragment);
                    }
                }, this::handleError);

        compositeDisposable.add(requestModelDisposable);
        compositeDisposable.add(joinRequestDisposable);
        compositeDisposable.add(joinRequestStatusUpdateDisposable);
        compositeDisposable.add(reselectedFragmentDisposable);


    }

    public void getFirstPage(boolean inShowProgress) {
        if (inShowProgress) {
            // The placeholder is hidden first so it does not show behind the progress bar.
            getViewState().hidePlaceHolderTextAndImage();
            getViewState().showProgress();
        }

        // Runs before every fetch, whether or not progress is shown.
        getViewState().resetPage();

        // doAfterTerminate hides the indicators after both success and error, so a failed load
        // does not leave the spinner running.
        Disposable disposable = requestInteractor
                .getRequestList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(this::handleResult,
                        this::handleError);
        compositeDisposable.add(disposable);
    }

    private void handleRequestModel(RequestDto inDto) {
        // Only RequestDetailPresenter.SEND_CODE removes the request; other codes are ignored.
        if (inDto.sendCode == RequestDetailPresenter.SEND_CODE) {
            getViewState().deleteRequest(inDto.request);
        }
    }


    private void handleAddJoinRequestEvent(Request inRequest) {
        // Only requests for the current company's branch are added; for example, a request with
        // branch id 7 is dropped while branch 3 is current.
        if (inRequest.getBranchId() == companyListStorage.getCurrentCompany().getBranchId()) {
            getViewState().addRequest(inRequest);
        }
    }

    private void handleJoinRequestStatusUpdate(JoinRequestStatusUpdateMessage inMessage) {
        // Any status code except 2 removes the row by its join request id; code 2 leaves the row
        // in place.
        if (inMessage.getStatusCode() != 2){
            getViewState().removeRequest(inMessage.getJoinRequestId());
        }
    }

    private void handleResult(List<Request> inRequest) {
        // An empty result shows the placeholder but does not clear rows the adapter already holds.
        if (inRequest.size() > 0) {
            getViewState().showRequestList(inRequest);
        } else {
            getViewState().showPlaceHolderTextAndImage();
        }
    }


    private Request mapToRequest(RequestRes inRequestRes) {
        // Copies the request id, branch id and status code; the user is null when the response
        // carries none.
        Request request = new Request(inRequestRes.joinRequestId, inRequestRes.branchId);
        request.setStatusCode(inRequestRes.statusCode);
        User user = mapToUserModel(inRequestRes.user);
        request.setUser(user);
        return request;
    }

    private User mapToUserModel(UserRes inUserRes) {
        // A missing user maps to null rather than to an empty User.
        if (inUserRes == null) {
            return null;
        }

        return new User.UserBuilder()
                .setUserId(inUserRes.userId)
                .setFirstName(inUserRes.firstName)
                .setLastName(inUserRes.lastName)
                .setEmail(inUserRes.email)
                .setAvatarUrl(inUserRes.imageUrl)
                .setPhoneNumber(inUserRes.phoneNumber)
                .build();
    }
}
