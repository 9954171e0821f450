/*
 * Wraps a Retrofit service for the chats/favorites endpoints and two lookups by chat id. Each
 * public method hands its arguments unchanged to the matching interface method and returns that
 * Single, which sends the HTTP request only when subscribed. The injected service is the only
 * state, and the calls need no particular order.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.FavoriteReq;
import com.syrorio.behive.data.model.req.SaveFavoriteItemReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.FavoriteListRes;
import com.syrorio.behive.data.model.res.SingleFavoriteRes;
import com.syrorio.behive.data.model.res.SingleUserRes;
import com.syrorio.behive.data.model.res.SingleWorkspaceRes;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@Singleton
public class FavoriteApi {
  /**
   * Set once by the injected constructor; every wrapper method delegates to it.
   */
  private FavoriteRestService service;

  @Inject
  public FavoriteApi(FavoriteRestService service) {
    this.service = service;
  }

  public Single<FavoriteListRes> getFavorites(int branchId) {
    return service.getFavorites(branchId);
  }

  public Single<BaseResponse> removeFavorite(FavoriteReq req) {
    return service.removeFavorite(req);
  }

  public Single<SingleFavoriteRes> addFavorite(FavoriteReq req) {
    return service.addFavorite(req);
  }

  public Single<SingleWorkspaceRes> getWorkspaceByChatId(int chatId) {
    return service.getWorkspaceByChatId(chatId);
  }

  public Single<SingleUserRes> getUserByChatId(int chatId) {
    return service.getUserByChatId(chatId);
  }

  /**
   * Sends branchId as a query parameter and the whole list as the PUT body, so an empty list still
   * goes out as an empty body list; the reply has the same FavoriteListRes type as getFavorites.
   */
  public Single<FavoriteListRes> saveFavorites(int branchId, List<SaveFavoriteItemReq> req) {
    return service.saveFavorites(branchId, req);
  }

  public interface FavoriteRestService {
    @GET("chats/favorites")
    Single<FavoriteListRes> getFavorites(@Query("branchId") int branchId);

    @PUT("chats/favorites/set")
    Single<FavoriteListRes> saveFavorites(@Query("branchId") int branchId, @Body List<SaveFavoriteItemReq> req);

    @POST("chats/favorites/remove")
    Single<BaseResponse> removeFavorite(@Body FavoriteReq req);

    @POST("chats/favorites/add")
    Single<SingleFavoriteRes> addFavorite(@Body FavoriteReq req);

    /**
     * Both getbychatid lookups pass chatId as a query parameter, so chatId 7 gives
     * workspaces/getbychatid?chatId=7 under the base URL.
     */
    @GET("workspaces/getbychatid")
    Single<SingleWorkspaceRes> getWorkspaceByChatId(@Query("chatId") int chatId);

    @GET("account/getbychatid")
    Single<SingleUserRes> getUserByChatId(@Query("chatId") int chatId);
  }
}
