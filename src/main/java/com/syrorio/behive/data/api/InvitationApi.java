/*
 * Exposes invitation endpoints through a Retrofit service. Each method hands its argument straight
 * to the interface and returns the Single, which sends the request when subscribed. Adding and
 * editing send a request object as the body, while delete, get and accept name the invite only by
 * an inviteId query parameter.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.SendInviteRequest;
import com.syrorio.behive.data.model.req.UpdateInviteRequest;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.InvitationItemRes;
import com.syrorio.behive.data.model.res.InvitationListRes;
import com.syrorio.behive.data.model.res.InvitesAcceptRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class InvitationApi {
  private InvitationRestService service;

  @Inject
  public InvitationApi(InvitationRestService service) {
    this.service = service;
  }

  public Single<InvitationItemRes> sendInvite(SendInviteRequest req) {
    return service.sendInvite(req);
  }

  public Single<BaseResponse> deleteInvite(int inviteId) {
    return service.deleteInvite(inviteId);
  }

  public Single<InvitationItemRes> updateInvite(UpdateInviteRequest req) {
    // Forwards to the interface method named updateInvitation, which posts to invites/edit.
    return service.updateInvitation(req);
  }

  /**
   * branchId is a String here and goes out as given, so "12" becomes invites/list?branchId=12; a
   * null value would leave the parameter out.
   */
  public Single<InvitationListRes> getBranchInvites(String branchId) {
    return service.getBranchInvites(branchId);
  }

  public Single<InvitationItemRes> getInvitation(int inviteId) {
    return service.getInvitation(inviteId);
  }

  public Single<InvitesAcceptRes> acceptInvite(int inviteId) {
    return service.acceptInvite(inviteId);
  }

  public interface InvitationRestService {

    @POST("invites/add")
    Single<InvitationItemRes> sendInvite(@Body SendInviteRequest req);

    @POST("invites/delete")
    Single<BaseResponse> deleteInvite(@Query("inviteId") int inviteId);

    @POST("invites/edit")
    Single<InvitationItemRes> updateInvitation(@Body UpdateInviteRequest req);

    @GET("invites/list")
    Single<InvitationListRes> getBranchInvites(@Query("branchId") String branchId);

    @GET("invites/get")
    Single<InvitationItemRes> getInvitation(@Query("inviteId") int inviteId);

    /**
     * Accept is a POST with no body; the invite is chosen only by the inviteId query parameter.
     */
    @POST("invites/accept")
    Single<InvitesAcceptRes> acceptInvite(@Query("inviteId") int inviteId);
  }
}
