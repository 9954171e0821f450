/*
 * Gives the app access to company (branch) data from two sources: network calls through the
 * company and request APIs, exposed as RxJava Singles and Completables, and a local company list
 * held in the storage object, read and written synchronously. Network replies are checked for
 * success and mapped from response models into clean Company, Request and User models, with
 * failures becoming errors in the stream. changeBranchCode joins the two sources by writing the
 * new code into the stored company with the same id, and the current-branch online-user lookup
 * reads the stored current company before calling the API.
 */
package com.syrorio.behive.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.data.model.exception.CompanyCodeValidationError;
import com.syrorio.behive.data.model.req.AddUserRoleReq;
import com.syrorio.behive.data.model.req.BranchIdReq;
import com.syrorio.behive.data.model.req.CompCreateReq;
import com.syrorio.behive.data.model.req.ReplaceUserRoleReq;
import com.syrorio.behive.data.model.req.UpdateBranchReq;
import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.BranchRoleListRes;
import com.syrorio.behive.data.model.res.OnlineUserListRes;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.data.storage.CompanyListStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CompanyRepo {

    private CompanyApi companyApi;
    private RequestApi requestApi;

    /**
     * Shared company list; the synchronous methods below delegate to it directly and
     * changeBranchCode edits its entries in place.
     */
    private CompanyListStorage companyListStorage;

    @Inject
    public CompanyRepo(CompanyListStorage companyListStorage, CompanyApi companyApi,
                       RequestApi requestApi) {
        this.companyApi = companyApi;
        this.requestApi = requestApi;
        this.companyListStorage = companyListStorage;
    }

    public Single<Company> createCompany(@NonNull String branchName,
                                         @Nullable String imageUrl) {
        // A failed reply throws a RuntimeException with no message; on success the returned branch
        // data is mapped to a Company.
        return companyApi.createCompany(CompCreateReq.newInstance(branchName, imageUrl))
                .map(res -> {
                    if (!res.isSuccess())
                        throw new RuntimeException();
                    return mapToCompany(res.data);
                });
    }

    /**
     * Only id, name and code go through the constructor; image URL and badge count are set
     * afterwards.
     */
    private Company mapToCompany(BranchRes res) {
        Company company = new Company(res.branchId, res.name, res.code);
        company.setImageUrl(res.imageUrl);
        company.setBadgesTotalCount(res.badgesTotalCount);
        return company;
    }

    public Single<Request> joinCompany(int branchId) {
        // Join requests go to the request API, not the company API.
        return requestApi.joinRequest(BranchIdReq.newInstance(branchId))
                .map(res -> {
                    if (!res.isSuccess()) {
                        // Only the first error's message picks the exception:
                        // "joining.user.exists.in.branch" yields CompanyCodeValidationError and
                        // any other message yields CompanyCheckException. A failed reply must
                        // carry at least one error entry for get(0) to succeed.
                        String errorConst = res.errorList.get(0).message;
                        switch (errorConst) {
                            case "joining.user.exists.in.branch":
                                throw new CompanyCodeValidationError();
                            default:
                                throw new CompanyCheckException("incorrect company code");
                        }
                    }
                    return res.data;
                })
                .map(this::mapToRequestModel);
    }

    private Request mapToRequestModel(RequestRes request) {
        Request model = new Request(request.joinRequestId, request.branchId);
        model.setStatusCode(request.statusCode);
        // A null user in the response stays null through mapToUserModel, while branch goes to
        // mapToCompany unchecked and so must be present.
        model.setUser(mapToUserModel(request.user));
        model.setCompany(mapToCompany(request.branch));

        return model;
    }

    @Nullable
    private User mapToUserModel(UserRes user) {
        if (user == null)
            return null;

        return new User.UserBuilder()
                .setUserId(user.userId)
                .setFirstName(user.firstName)
                .setLastName(user.lastName)
                .setEmail(user.email)
                .build();
    }

    public Completable addUserRole(int branchId,
                                   int userId,
                                   String roleName) {

        // The reply is reduced to completion, or to a Throwable carrying "add role error"; the
        // rest of the reply body is discarded.
        return companyApi.addRole(AddUserRoleReq.newInstance(branchId, userId, roleName))
                .flatMapCompletable(res -> res.isSuccess()
                        ? Completable.complete()
                        : Completable.error(new Throwable("add role error")));
    }

    public Completable replaceUserRole(int branchId,
                                       int userRoleId,
                                       int roleId,
                                       String reason) {
        // Same success-to-completion reduction as addUserRole, with its own error text.
        return companyApi.replaceRole(ReplaceUserRoleReq.newInstance(branchId,
                userRoleId,
                roleId,
                reason))
                .flatMapCompletable(res -> res.isSuccess()
                        ? Completable.complete()
                        : Completable.error(new Throwable("replace user role error")));
    }

    /**
     * Returns the whole response on success, leaving callers to read the roles from it.
     */
    public Single<BranchRoleListRes> getUserRoles(String branchId, String userId) {
        return companyApi.getUserRoles(branchId, userId)
                .map(res -> {
                    if (res.isSuccess())
                        return res;
                    else
                        throw new RuntimeException("get User Roles");
                });
    }

    /**
     * A failed reply throws before flattening; on success each branch entry is mapped to a Company
     * and collected in response order.
     */
    public Single<List<Company>> getBranchList() {
        return companyApi.getBranchList()
                .map(res -> {
                    if (res.isSuccess())
                        return res.data;
                    else
                        throw new RuntimeException("get Branch List error");
                })
                .toObservable()
                .flatMapIterable(res -> res)
                .map(this::mapToCompany)
                .toList();
    }

    public Single<String> changeBranchCode(int branchId) {
        return companyApi.changeBranchCode(branchId)
                .map(res -> {
                    if (res.isSuccess()) {
                        // The new code is written into the stored Company with this id, if one
                        // exists, so the local list matches the server without a reload; the code
                        // is emitted either way. This runs inside map, so the storage write
                        // happens only when the Single is subscribed and the reply succeeds.
                        String code = res.data.code;
                        Company currCompany = getCompanyById(branchId);
                        if(currCompany != null) {
                            currCompany.setCode(code);
                        }
                        return code;
                    } else
                        throw new RuntimeException("change Branch Code error");
                });
    }

    private Company getCompanyById(int branchId) {
        return companyListStorage.getCompanyById(branchId);
    }

    public Single<Company> updateBranch(int branchId,
                                        String name,
                                        String code,
                                        String imageUrl) {

        return companyApi.updateBranch(UpdateBranchReq.newInstance(branchId, name, code, imageUrl))
                .map(res -> {
                    if (res.isSuccess()) {
                        return mapToCompany(res.data);
                    } else
                        throw new RuntimeException("update Branch error");
                });
    }

    /**
     * Completes when the API Single succeeds; the reply body itself is ignored.
     */
    public Completable uploadCompanyImage(String image) {
        return companyApi.uploadCompanyImage(image)
                .map(res -> res).toCompletable();
    }

    /**
     * Adds to the stored list through addAll, whereas storeNewCompanyList hands its list to
     * setCompanyList.
     */
    public void storeCompanyList(List<Company> companies) {
        companyListStorage.addAll(companies);
    }

    public Single<Boolean> hasCompany(){
        // fromCallable defers the storage check until subscription, so the result reflects the
        // list at that moment, not when hasCompany was called.
        return Single.fromCallable(() -> !companyListStorage.companyListIsEmpty());
    }

    public Company getCurrentCompany(){
        return companyListStorage.getCurrentCompany();
    }

    public List<Company> getCompanyListFromStorage(){
        return companyListStorage.getCompanyList();
    }

    public void resetCompanyList(){
        companyListStorage.resetCompanyList();
    }

    public void setCurrentBranchById(int branchId){
        companyListStorage.setCurrentById(branchId);
    }

    public void storeNewCompanyList(List<Company> companyList) {
        companyListStorage.setCompanyList(companyList);
    }

    public void setCurrentCompany(Company company) {
        companyListStorage.setCurrentCompany(company);
    }

    public Single<List<String>> getBranchOnlineUsers(int branchId) {
        return companyApi.getBranchOnlineUsers(branchId).map(OnlineUserListRes::getOnlineUsers);
    }

    public Single<List<String>> getCurrentBranchOnlineUsers() {
        Company currentCompany = getCurrentCompany();
        // With no current company, the id -1 is sent to the API in place of a branch id.
        int id = currentCompany == null ? -1 : currentCompany.getBranchId();
        return companyApi.getBranchOnlineUsers(id).map(OnlineUserListRes::getOnlineUsers);
    }
}
