/*
 * Wraps the branch endpoints: creating a branch, listing and fetching branches, managing user
 * roles, uploading an image name, regenerating the branch code, updating branch details and
 * listing online users. Every public method forwards unchanged to one Retrofit method and returns
 * a Single that sends nothing until it is subscribed.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.AddUserRoleReq;
import com.syrorio.behive.data.model.req.CompCreateReq;
import com.syrorio.behive.data.model.req.RemoveUserReq;
import com.syrorio.behive.data.model.req.ReplaceUserRoleReq;
import com.syrorio.behive.data.model.req.UpdateBranchReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.BranchChangeCodeRes;
import com.syrorio.behive.data.model.res.BranchListRes;
import com.syrorio.behive.data.model.res.BranchRoleListRes;
import com.syrorio.behive.data.model.res.CreateCompanyRes;
import com.syrorio.behive.data.model.res.OnlineUserListRes;
import com.syrorio.behive.data.model.res.SingleBranchRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class CompanyApi {

    private CompanyRestService service;

    @Inject
    public CompanyApi(CompanyRestService service) {
        this.service = service;
    }

    public Single<CreateCompanyRes> createCompany(CompCreateReq req) {
        return service.createCompany(req);
    }

    public Single<BranchListRes> getBranchList() {
        return service.getBranchList();
    }

    public Single<BaseResponse> addRole(AddUserRoleReq req) {
        return service.addRole(req);
    }

    public Single<BaseResponse> replaceRole(ReplaceUserRoleReq req) {
        return service.replaceRole(req);
    }

    public Single<BaseResponse> removeUserFromCompany(RemoveUserReq req) {
        return service.removeUserFromCompany(req);
    }

    /**
     * Here both ids are strings, while getBranchById and the other branch lookups take branchId as
     * an int; Retrofit omits a null string from the query.
     */
    public Single<BranchRoleListRes> getUserRoles(String userId, String branchId) {
        return service.getUserRoles(userId, branchId);
    }

    /**
     * The file name is the whole request body, so how it is written depends on the converter the
     * Retrofit instance uses; with a JSON converter such as Gson it becomes a quoted string.
     */
    public Single<BaseResponse> uploadCompanyImage(String fileName) {
        return service.uploadCompanyImage(fileName);
    }

    public Single<SingleBranchRes> getBranchById(int branchId) {
        return service.getBranchById(branchId);
    }

    /**
     * Posts with only a query parameter, so the branch id is carried in the URL.
     */
    public Single<BranchChangeCodeRes> changeBranchCode(int branchId) {
        return service.changeBranchCode(branchId);
    }

    /**
     * Unlike the role and image writes, which return BaseResponse, updateBranch parses its reply
     * as SingleBranchRes, the same type getBranchById reads.
     */
    public Single<SingleBranchRes> updateBranch(UpdateBranchReq req) {
        return service.updateBranch(req);
    }

    public Single<OnlineUserListRes> getBranchOnlineUsers(int branchId) {
        return service.getBranchOnlineUsers(branchId);
    }

    public interface CompanyRestService {

        @POST("branches/create")
        Single<CreateCompanyRes> createCompany(@Body CompCreateReq req);

        @GET("branches/list")
        Single<BranchListRes> getBranchList();

        @POST("branches/roles/add")
        Single<BaseResponse> addRole(@Body AddUserRoleReq req);

        @POST("branches/roles/replace")
        Single<BaseResponse> replaceRole(@Body ReplaceUserRoleReq req);

        /**
         * removeUserFromCompany maps to the roles/removeall path rather than to a separate user
         * endpoint.
         */
        @POST("branches/roles/removeall")
        Single<BaseResponse> removeUserFromCompany(@Body RemoveUserReq req);

        @GET("branches/roles/get")
        Single<BranchRoleListRes> getUserRoles(@Query("userId") String userId, @Query("branchId") String branchId);

        @POST("branches/image")
        Single<BaseResponse> uploadCompanyImage(@Body String fileName);

        @GET("branches/get")
        Single<SingleBranchRes> getBranchById(@Query("branchId") int branchId);

        @POST("branches/changecode")
        Single<BranchChangeCodeRes> changeBranchCode(@Query("branchId") int branchId);

        @POST("branches/update")
        Single<SingleBranchRes> updateBranch(@Body UpdateBranchReq req);

        @GET("branches/online")
        Single<OnlineUserListRes> getBranchOnlineUsers(@Query("branchId") int branchId);
    }

}
