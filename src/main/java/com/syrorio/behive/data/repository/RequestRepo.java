/*
 * Wraps RequestApi calls for join requests in RxJava types and turns response objects into clean
 * Request, User and Company models. The two fetch methods unwrap each response's data field and
 * pass items through mapToRequestModel, which calls mapToUserModel and mapToCompany. The decline,
 * accept and cancel methods turn a response whose isSuccess() is false into an error Completable,
 * so callers only see completion or failure. The injected API is the only state.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.req.CancelRequestReq;
import com.syrorio.behive.data.model.req.RequestIdReq;
import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.di.scope.PreMainTabs;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@PreMainTabs
public class RequestRepo {

    private RequestApi requestApi;

    @Inject
    public RequestRepo(RequestApi requestApi) {
        this.requestApi = requestApi;
    }

    /**
     * Flattens the wrapped list so items can be filtered one by one, then gathers them back with
     * toList in their original order; e.g. items with status codes 1, 2, 3 give a two-item list
     * holding the 2 and 3 entries, and an empty data list gives an empty list.
     */
    public Single<List<Request>> getJoinRequestList(int _branchId) {
        return requestApi.getJoinRequestList(_branchId)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                //filter requests by status codes 2 and 3
                .filter(res -> res.statusCode == 2 || res.statusCode == 3)
                .map(res -> mapToRequestModel(res))
                .toList();
    }

    /**
     * Unlike the list call, no status filter is applied, so a request with any status code is
     * mapped and returned.
     */
    public Single<Request> getJoinRequest(int _requestId) {
        return requestApi.getJoinRequest(_requestId)
                .map(res -> res.data)
                .map(res -> mapToRequestModel(res));
    }

    /**
     * The user mapping returns null for a missing user, so a Request may carry a null user.
     */
    private Request mapToRequestModel(RequestRes res) {
        Request request = new Request(res.joinRequestId, res.branchId);
        request.setStatusCode(res.statusCode);
        request.setUser(mapToUserModel(res.user));
        request.setCompany(mapToCompany(res.branch));
        return request;
    }

    /**
     * The error carries no message, and any body beyond isSuccess() is discarded.
     */
    public Completable joinDecline(int _requestId) {
        return requestApi.joinDecline(CancelRequestReq.newInstance(_requestId))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    /**
     * Accept needs the branch id as well, packed with the request id into RequestIdReq, while
     * decline and cancel send only the request id.
     */
    public Completable joinAccept(int _requestId, int _branchId) {
        return requestApi.joinAccept(RequestIdReq.newInstance(_requestId, _branchId))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    /**
     * Same request type as joinDecline but a different endpoint; its error message "join cancel
     * error" lets callers tell it apart from the message-less decline and accept errors.
     */
    public Completable joinCancel(int _requestId) {
        return requestApi.joinCancel(CancelRequestReq.newInstance(_requestId))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable("join cancel error"));
                    } else {
                        return Completable.complete();
                    }
                });
    }

    private User mapToUserModel(UserRes res) {
        // A response without a user maps to null instead of throwing.
        if (res == null) {
            return null;
        }
        return new User.UserBuilder()
                .setUserId(res.userId)
                .setFirstName(res.firstName)
                .setLastName(res.lastName)
                .setUserName(res.username)
                .setEmail(res.email)
                .setAvatarUrl(res.imageUrl)
                .setPhoneNumber(res.phoneNumber)
                .build();
    }

    /**
     * Reads fields from res directly, so a null branch makes this throw inside map and the stream
     * ends with onError.
     */
    private Company mapToCompany(BranchRes res) {
        Company company = new Company(res.branchId, res.name,res.code);
        company.setImageUrl(res.imageUrl);
        company.setBadgesTotalCount(res.badgesTotalCount);
        return company;
    }
}
