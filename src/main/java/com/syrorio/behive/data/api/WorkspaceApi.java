/*
 * Wraps the workspace endpoints of a REST backend: each public method of WorkspaceApi forwards to
 * the matching method of the nested WorkspaceRestService and returns its Single unchanged. Several
 * calls rename values on the way, because the interface's @Query names, not the wrapper's
 * parameter names, decide what the server receives. Searches take strings; single workspaces are
 * addressed by int ids; mutations post request objects as bodies. The injected service is the only
 * state.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.AddMembersReq;
import com.syrorio.behive.data.model.req.AddWorkspaceReq;
import com.syrorio.behive.data.model.req.CreateWorkspaceReq;
import com.syrorio.behive.data.model.req.LeaveWorkspaceReq;
import com.syrorio.behive.data.model.req.RemoveUserFromWorkspaceReq;
import com.syrorio.behive.data.model.req.UpdateWorkspaceReq;
import com.syrorio.behive.data.model.req.WorkIdsReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ContactsListRes;
import com.syrorio.behive.data.model.res.SingleWorkspaceRes;
import com.syrorio.behive.data.model.res.WorkspaceListRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class WorkspaceApi {

    /**
     * Assigned once by the constructor and used by every method.
     */
    private WorkspaceRestService service;

    @Inject
    public WorkspaceApi(WorkspaceRestService service) {
        this.service = service;
    }

    /**
     * The interface maps the second argument to the userId query and the third to branchId; for
     * example, ("ab", "u", "b") sends search=ab&userId=u&branchId=b.
     */
    public Single<WorkspaceListRes> getUserWorkspaceList(String search, String branchId, String branchIds) {
        return service.getUserWorkspaceList(search, branchId, branchIds);
    }

    public Single<SingleWorkspaceRes> getWorkspaceById(int workspaceId) {
        return service.getWorkspaceById(workspaceId);
    }

    /**
     * The int is sent as the chatId query of workspaces/getbychatid, so the server reads it as a
     * chat id.
     */
    public Single<SingleWorkspaceRes> getWorkspaceChatById(int workspaceId) {
        return service.getWorkspaceChatById(workspaceId);
    }

    /**
     * No user id is sent here; branchIds becomes the branchId query, and a null search is omitted
     * by Retrofit.
     */
    public Single<WorkspaceListRes> getCurrentUserWorkspaceList(String search, String branchIds) {
        return service.getCurrentUserWorkspaceList(search, branchIds);
    }

    public Single<SingleWorkspaceRes> createWorkspace(CreateWorkspaceReq requestDto) {
        return service.createWorkspace(requestDto);
    }

    public Single<BaseResponse> updateWorkspace(UpdateWorkspaceReq requestDto) {
        return service.updateWorkspace(requestDto);
    }

    /**
     * A POST that carries the id only in the query string and has no body.
     */
    public Single<BaseResponse> deleteWorkspace(int workspaceId) {
        return service.deleteWorkspace(workspaceId);
    }

    public Single<ContactsListRes> getWorkspaceMembers(int workspaceId, String search) {
        return service.getWorkspaceMembers(workspaceId, search);
    }

    /**
     * Same path as UserRestService.addUsersToTheWorkSpace, but with an AddMembersReq body and a
     * BaseResponse result.
     */
    public Single<BaseResponse> addMembersToWorkspace(AddMembersReq requestDto) {
        return service.addMembersToWorkspace(requestDto);
    }

    public Single<BaseResponse> addWorkspaceToUser(AddWorkspaceReq requestDto) {
        return service.addWorkspaceToUser(requestDto);
    }

    /**
     * The ids go in the POST body; the reply has the same WorkspaceListRes shape as the search
     * calls.
     */
    public Single<WorkspaceListRes> getWorkspacesByIds(WorkIdsReq req) {
        return service.getWorkspacesByIds(req);
    }

    public Single<BaseResponse> leaveWorkspace(@Body LeaveWorkspaceReq requestDto) {
        return service.leaveWorkspace(requestDto);
    }

    /**
     * Posts to workspaces/roles/remove/all, unlike leaveWorkspace, which posts to
     * workspaces/leave.
     */
    public Single<BaseResponse> removeUserFromWorkspace(@Body RemoveUserFromWorkspaceReq requestDto) {
        return service.removeUserFromWorkspace(requestDto);
    }

    /**
     * Paths have no leading slash, so Retrofit resolves each against the base URL.
     */
    public interface WorkspaceRestService {

        @GET("workspaces/list")
        Single<WorkspaceListRes> getUserWorkspaceList(@Query("search") String search, @Query("userId") String userId, @Query("branchId") String branchId);

        @GET("workspaces/get")
        Single<SingleWorkspaceRes> getWorkspaceById(@Query("workspaceId") int workspaceId);

        @GET("workspaces/getbychatid")
        Single<SingleWorkspaceRes> getWorkspaceChatById(@Query("chatId") int workspaceId);

        @GET("workspaces/currentuser/list")
        Single<WorkspaceListRes> getCurrentUserWorkspaceList(@Query("search") String search, @Query("branchId") String branchId);

        @POST("workspaces/create")
        Single<SingleWorkspaceRes> createWorkspace(@Body CreateWorkspaceReq requestDto);

        @POST("workspaces/update")
        Single<BaseResponse> updateWorkspace(@Body UpdateWorkspaceReq requestDto);

        @POST("workspaces/delete")
        Single<BaseResponse> deleteWorkspace(@Query("workspaceId") int workspaceId);

        @GET("workspaces/users")
        Single<ContactsListRes> getWorkspaceMembers(@Query("workspaceId") int workspaceId, @Query("search") String search);

        @POST("workspaces/roles/users/workspace/add/list")
        Single<BaseResponse> addMembersToWorkspace(@Body AddMembersReq requestDto);

        @POST("workspaces/roles/user/workspaces")
        Single<BaseResponse> addWorkspaceToUser(@Body AddWorkspaceReq requestDto);

        @POST("workspaces/list/ids")
        Single<WorkspaceListRes> getWorkspacesByIds(@Body WorkIdsReq req);

        @POST("workspaces/leave")
        Single<BaseResponse> leaveWorkspace(@Body LeaveWorkspaceReq requestDto);

        @POST("workspaces/roles/remove/all")
        Single<BaseResponse> removeUserFromWorkspace(@Body RemoveUserFromWorkspaceReq requestDto);

    }
}
