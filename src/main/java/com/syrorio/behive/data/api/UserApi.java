/*
 * Wraps the account endpoints of a REST backend: each public method of UserApi passes its
 * arguments to the matching method of the nested UserRestService and returns that Single as is.
 * Retrofit's annotations alone decide the verb, the path and whether each value goes in the query
 * or the body. sendPanicAlert is the one method that reshapes its input before the call. The
 * injected service is the only state.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.BranchIdReq;
import com.syrorio.behive.data.model.req.GetAccountListReq;
import com.syrorio.behive.data.model.req.UpdatePassReq;
import com.syrorio.behive.data.model.req.UserUpdateReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ContactsDataRes;
import com.syrorio.behive.data.model.res.ContactsListRes;
import com.syrorio.behive.data.model.res.MemberListRes;
import com.syrorio.behive.data.model.res.SingleUserRes;
import com.syrorio.behive.data.model.res.UserBranchRolesResData;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class UserApi {
    /**
     * Set once by the constructor; every public method delegates to it.
     */
    private UserRestService service;

    @Inject
    public UserApi(UserRestService service) {
        this.service = service;
    }

    public Single<SingleUserRes> getUser() {
        return service.getUser();
    }

    /**
     * Both values go out as query parameters of account/userdetail; branchId is an int, so it is
     * always present.
     */
    public Single<SingleUserRes> getUserDetails(String userId, int branchId) {
        return service.getUserDetails(userId, branchId);
    }

    public Single<ContactsListRes> getUserList(String branchId, String search, int page, int pageSize) {
        return service.getUserList(branchId, search, page, pageSize);
    }

    /**
     * This overload targets account/branchusers/excludeworkspaceusers and adds workspaceId;
     * allElements is written as true or false beside api-version.
     */
    public Single<ContactsDataRes> _getUserList(int version, String branchId, int workspaceId, String search, int page, int pageSize, boolean allElements) {
        return service._getUserList(version, branchId, workspaceId, search, page, pageSize, allElements);
    }

    /**
     * Without workspaceId the request goes to account/branchUsers, the same path getUserList uses,
     * but it also sends api-version and allElements and decodes into ContactsDataRes instead of
     * ContactsListRes.
     */
    public Single<ContactsDataRes> _getUserList(int version, String branchId, String search, int page, int pageSize, boolean allElements) {
        return service._getUserList(version, branchId, search, page, pageSize, allElements);
    }


    /**
     * The ids travel in the POST body of account/list rather than in the URL.
     */
    public Single<MemberListRes> getUserListByIds(GetAccountListReq members) {
        return service.getUserListByIds(members);
    }

    public Single<SingleUserRes> updateUser(UserUpdateReq req) {
        return service.updateUser(req);
    }

    /**
     * Takes the same UserUpdateReq as updateUser but posts it to account/updatenew.
     */
    public Single<SingleUserRes> patchUser(UserUpdateReq req) {
        return service.patchUser(req);
    }

    public Single<BaseResponse> updatePassword(UpdatePassReq req) {
        return service.updatePassword(req);
    }

    /**
     * deleteEmail and resendEmail are POSTs with neither body nor parameters; only their paths
     * differ.
     */
    public Single<BaseResponse> deleteEmail() {
        return service.deleteEmail();
    }

    public Single<BaseResponse> resendEmail() {
        return service.resendEmail();
    }

    /**
     * BranchIdReq.newInstance wraps the int, so the branch id is sent as the request body of
     * support/panic.
     */
    public Single<BaseResponse> sendPanicAlert(int branchId ) {
        return service.sendPanicAlert(BranchIdReq.newInstance(branchId));
    }

    /**
     * The refresh token goes in the query string of the POST, not in a body.
     */
    public Single<BaseResponse> signOut(String refreshToken) {
        return service.signOut(refreshToken);
    }

    /**
     * Delegates to getUserBranchRole; only the names differ.
     */
    public Single<UserBranchRolesResData> getUserBranchRoles() {
        return service.getUserBranchRole();
    }

    /**
     * Retrofit builds the implementation from these annotations; paths without a leading slash
     * resolve relative to the base URL.
     */
    public interface UserRestService {

        @GET("account/get")
        Single<SingleUserRes> getUser();

        @GET("account/userdetail")
        Single<SingleUserRes> getUserDetails(@Query("userId") String userId, @Query("branchId") int branchId);

        @GET("account/branchUsers")
        Single<ContactsListRes> getUserList(@Query("branchId") String branchId, @Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("account/branchusers/excludeworkspaceusers")
        Single<ContactsDataRes> _getUserList(
                @Query("api-version") int version,
                @Query("branchId") String branchId,
                @Query("workspaceId") int workspaceId,
                @Query("search") String search,
                @Query("page") int page,
                @Query("pageSize") int pageSize,
                @Query("allElements") boolean allElements);

        @GET("account/branchUsers")
        Single<ContactsDataRes> _getUserList(
                @Query("api-version") int version,
                @Query("branchId") String branchId,
                @Query("search") String search,
                @Query("page") int page,
                @Query("pageSize") int pageSize,
                @Query("allElements") boolean allElements);

        /**
         * Posts to the same path as WorkspaceRestService.addMembersToWorkspace; the Completable
         * signals only success or failure and reads no body.
         */
        @POST("workspaces/roles/users/workspace/add/list")
        Completable addUsersToTheWorkSpace(@Body GetAccountListReq requestDto);

        @POST("account/list")
        Single<MemberListRes> getUserListByIds(@Body GetAccountListReq requestDto);

        @POST("account/update")
        Single<SingleUserRes> updateUser(@Body UserUpdateReq req);

        @POST("account/updatenew")
        Single<SingleUserRes> patchUser(@Body UserUpdateReq req);

        @POST("account/update/password")
        Single<BaseResponse> updatePassword(@Body UpdatePassReq req);

        @POST("account/email/delete")
        Single<BaseResponse> deleteEmail();

        @POST("account/email/resend")
        Single<BaseResponse> resendEmail();

        @POST("account/signout")
        Single<BaseResponse> signOut(@Query("refreshToken") String refreshToken);

        @POST("support/panic")
        Single<BaseResponse> sendPanicAlert(@Body BranchIdReq req);

        @GET("userrole/branchrole")
        Single<UserBranchRolesResData> getUserBranchRole();
    }
}
