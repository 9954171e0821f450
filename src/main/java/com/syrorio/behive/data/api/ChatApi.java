/*
 * Wraps the chat endpoints: listing chats, finding or fetching a private chat, deleting, muting
 * and unmuting it, liking and commenting on messages, and paging through messages. Each public
 * method forwards its arguments unchanged to one Retrofit method. All paging, filtering and error
 * handling is therefore left to the server and to subscribers of the returned Single.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.AddCommentReq;
import com.syrorio.behive.data.model.req.AddRemoveLikeReq;
import com.syrorio.behive.data.model.req.MuteChatReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ChatIdListRes;
import com.syrorio.behive.data.model.res.ChatListRes;
import com.syrorio.behive.data.model.res.CommentListRes;
import com.syrorio.behive.data.model.res.GetChatIdRes;
import com.syrorio.behive.data.model.res.LikeListRes;
import com.syrorio.behive.data.model.res.MessageListRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@Singleton
public class ChatApi {

    private ChatRestService service;

    @Inject
    public ChatApi(ChatRestService service) {
        this.service = service;
    }

    public Single<ChatIdListRes> getChatList() {
        return service.getChatList();
    }

    /**
     * search may be null, in which case Retrofit leaves the search parameter out of the URL; page
     * and pageSize are ints and are always sent as given.
     */
    public Single<ChatListRes> getPrivateChatList(int branchId, String search, int page, int pageSize) {
        return service.getPrivateChatList(branchId, search, page, pageSize);
    }

    /**
     * getChatItemById and getChatId both return GetChatIdRes but hit different paths: one looks up
     * a chat by its chat id, the other by branch and user id.
     */
    public Single<GetChatIdRes> getChatItemById(int chatId) {
        return service.getChatItemById(chatId);
    }

    public Single<GetChatIdRes> getChatId(int branchId, String userId) {
        return service.getChatId(branchId, userId);
    }

    public Single<BaseResponse> deleteChat(int chatId) {
        return service.deleteChat(chatId);
    }

    public Single<BaseResponse> muteChat(MuteChatReq req) {
        return service.muteChat(req);
    }

    /**
     * Muting sends a request body, while unmuting passes only the chat id as a query parameter.
     */
    public Single<BaseResponse> unmuteChat(int chatId) {
        return service.unmuteChat(chatId);
    }

    /**
     * like and unLike send the same request type with PUT to separate paths, so the path alone
     * decides whether a like is added or removed.
     */
    public Single<BaseResponse> like(AddRemoveLikeReq req) {
        return service.like(req);
    }

    public Single<BaseResponse> unLike(AddRemoveLikeReq req) {
        return service.unLike(req);
    }

    public Single<LikeListRes> getMessageLikers(String chatMessageId) {
        return service.getMessageLikers(chatMessageId);
    }

    public Single<CommentListRes> getComments(String chatMessageId) {
        return service.getComments(chatMessageId);
    }

    public Single<BaseResponse> addComment(AddCommentReq req) {
        return service.addComment(req);
    }

    /**
     * count and previousId are passed as query values, and Retrofit omits a null previousId;
     * withActionMessages is a primitive, so it is always sent as true or false.
     */
    public Single<MessageListRes> getChatMessages(int chatId, int count, String previousId, boolean withActionMessages) {
        return service.getChatMessages(chatId, count, previousId, withActionMessages);
    }

    public interface ChatRestService {

        @GET("chats/ids")
        Single<ChatIdListRes> getChatList();

        @GET("chats/private/list")
        Single<ChatListRes> getPrivateChatList(@Query("branchId") int branchId,
                                               @Query("search") String search,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

        @GET("chats/private/chat")
        Single<GetChatIdRes> getChatItemById(@Query("chatId") int chatId);

        @GET("chats/private/get")
        Single<GetChatIdRes> getChatId(@Query("branchId") int branchId, @Query("userId") String userId);

        /**
         * deleteChat is a POST with only a query parameter, so the chat id travels in the URL, not
         * in a body.
         */
        @POST("chats/private/delete")
        Single<BaseResponse> deleteChat(@Query("chatId") int chatId);

        @POST("chats/mute")
        Single<BaseResponse> muteChat(@Body MuteChatReq req);

        @POST("chats/unmute")
        Single<BaseResponse> unmuteChat(@Query("chatId") int chatId);

        @PUT("chat/message/like")
        Single<BaseResponse> like(@Body AddRemoveLikeReq req);

        @PUT("chat/message/unlike")
        Single<BaseResponse> unLike(@Body AddRemoveLikeReq req);

        @GET("chat/message/getMessageLikers")
        Single<LikeListRes> getMessageLikers(@Query("chatMessageId")String chatMessageId);

        @GET("chat/message/comments/get")
        Single<CommentListRes> getComments(@Query("chatMessageId") String chatMessageId);

        @POST("chat/message/comments/add")
        Single<BaseResponse> addComment(@Body AddCommentReq req);

        @GET("chat/message/get/all")
        Single<MessageListRes> getChatMessages(@Query("chatId") int chatId,
                                               @Query("count") int count,
                                               @Query("previousId") String previousId,
                                               @Query("withActionMessages") boolean withActionMessages);
    }
}
