/*
 * Wraps the chat network API as RxJava Singles, passing most calls straight through and, for
 * message, liker and comment lists, turning each response element into a clean model. Some calls
 * check the response's success flag inside map and throw a RuntimeException, so a failed reply
 * reaches subscribers as an error rather than a value. Message mapping asks the user interactor
 * for the signed-in user to decide which side of the chat sent each message, and builds the other
 * side from the user data embedded in the response.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.comment_like.Like;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.message.MessageType;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.req.AddCommentReq;
import com.syrorio.behive.data.model.req.AddRemoveLikeReq;
import com.syrorio.behive.data.model.req.MuteChatReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ChatIdListRes;
import com.syrorio.behive.data.model.res.ChatListRes;
import com.syrorio.behive.data.model.res.CommentRes;
import com.syrorio.behive.data.model.res.GetChatIdRes;
import com.syrorio.behive.data.model.res.LikeRes;
import com.syrorio.behive.data.model.res.MessageRes;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepo {

    /**
     * Every public method starts its chain with a call on this API.
     */
    private ChatApi chatApi;
    /**
     * Read on each message mapping to find the signed-in user; the repo keeps no copy of that
     * user.
     */
    private UserInteractor userInteractor;

    @Inject
    public ChatRepo(ChatApi chatApi, UserInteractor userInteractor) {
        this.chatApi = chatApi;
        this.userInteractor = userInteractor;
    }

    public Single<ChatListRes> getPrivateChatList(int branchId, String status, int limit, int offset) {
        return chatApi.getPrivateChatList(branchId, status, limit, offset);
    }

    public Single<GetChatIdRes> getChatId(int branchId, String userId) {
        return chatApi.getChatId(branchId, userId);
    }

    /**
     * Unlike getChatId, an unsuccessful reply is turned into an error here, so subscribers only
     * receive results whose success flag is set.
     */
    public Single<GetChatIdRes> getChatItemById(int chatId){
        return chatApi.getChatItemById(chatId).map(res -> {
           if(res.isSuccess()){
               return res;
           } else
               throw new RuntimeException("get ChatItem By Id error");
        });
    }

    /**
     * Only the id list is emitted; the rest of the response is dropped and no success check is
     * made.
     */
    public Single<List<Integer>> getChatList(){
        return chatApi.getChatList()
                .map(ChatIdListRes::getChatListIds);
    }

    /**
     * Only the item's chat id is sent; a failed reply becomes a RuntimeException in the stream.
     */
    public Single<BaseResponse> deleteChat(ChatItem chatItem){
        return chatApi.deleteChat(chatItem.getChatId()).map(res -> {
            if (res.isSuccess())
                return res;
            else throw new RuntimeException("Failed to delete chat");
        });
    }

    /**
     * Chat id and end time are packed into one request body rather than passed as separate
     * arguments.
     */
    public Single<BaseResponse> muteChat(int chatId, Date until){
        return chatApi.muteChat(new MuteChatReq(chatId, until));
    }

    public Single<BaseResponse> unmuteChat(int chatId){
        return chatApi.unmuteChat(chatId);
    }

    public Single<BaseResponse> like(AddRemoveLikeReq req){
        return chatApi.like(req);
    }

    public Single<BaseResponse> unLike(AddRemoveLikeReq req) {
        return chatApi.unLike(req);
    }

    public Single<BaseResponse> addComment(AddCommentReq req){
        return chatApi.addComment(req);
    }

    /**
     * Unwraps the response data, emits each element on its own, converts it with mapLike and
     * gathers the results back into a list in server order; an empty data list gives an empty
     * list.
     */
    public Single<List<Like>> getMessageLikers(String messageId) {
        return chatApi.getMessageLikers(messageId)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(likeRes -> likeRes)
                .map(this::mapLike)
                .toList();
    }

    /**
     * Same unwrap, flatten, map and collect chain as getMessageLikers, using mapMessage on each
     * element; the token and offset flag go to the API unchanged.
     */
    public Single<List<Message>> getChatMessages(int branchId, int chatId, String token, boolean offset) {
        return chatApi.getChatMessages(branchId, chatId, token, offset)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(messageRes -> messageRes)
                .map(this::mapMessage)
                .toList();
    }

    /**
     * Same chain again, with mapComment converting each element.
     */
    public Single<List<Comment>> getComments(String messageId) {
        return chatApi.getComments(messageId)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(commentRes -> commentRes)
                .map(this::mapComment)
                .toList();
    }

    /**
     * Asks the interactor twice and returns an empty string when no user is signed in, instead of
     * dereferencing null.
     */
    String getCurrentUserId(){
        return (userInteractor.getCurrentUser() != null) ? userInteractor.getCurrentUser().getId() : "";
    }

    /**
     * Builds the participant only from the response's user id and nested user data, so getUser()
     * must return a non-null object or this throws.
     */
    private User getChatPartner(MessageRes res){
        return new User.UserBuilder()
                .setUserId(res.getUserId())
                .setFirstName(res.getUser().firstName)
                .setLastName(res.getUser().lastName)
                .setAvatarUrl(res.getUser().imageUrl)
                .build();
    }

    private Message mapMessage(MessageRes res) {
        // server times are UTC
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, out of shared
        // state; the UTC zone makes the parsed Date the server's instant whatever the device zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        User sender;
        User receiver;
        // When the response's user id matches the signed-in user, that user is the sender and the
        // participant built from the response is the receiver; otherwise the two roles swap.
        if (res.getUserId().equals(getCurrentUserId())){
            sender = this.userInteractor.getCurrentUser();
            receiver = getChatPartner(res);
        } else {
            sender = getChatPartner(res);
            receiver = this.userInteractor.getCurrentUser();
        }
        Message message = new Message();
        message.setCurrentUserId(res.getUserId());
        message.setId(res.getChatMessageId());
        message.setContent(res.getContent());
        Date time;
        try {
            time = dateFormat.parse(res.getTime());
        } catch (ParseException e) {
            time = new Date();
        }
        message.setTime(time);
        message.setSender(sender);
        message.setReceiver(receiver);
        message.setLikerIds(res.getLikerIds());
        message.setCommenterIds(res.getCommenterIds());

        // Server type codes map to enum values, for example 7 becomes SOS and 10 becomes
        // EMERGENCY_ALERT; a code not listed, such as 4, matches no case and setType is never
        // called.
        switch (res.getType()) {
            case 1:
                message.setType(MessageType.TEXT);
                break;
            case 2:
                message.setType(MessageType.PHOTO);
                break;
            case 3:
                message.setType(MessageType.AUDIO);
                break;
            case 7:
                message.setType(MessageType.SOS);
                break;
            case 8:
                message.setType(MessageType.CALL_HISTORY);
                break;
            case 10:
                message.setType(MessageType.EMERGENCY_ALERT);
                break;
        }

        return message;
    }

    /**
     * Copies each liker field one to one, with no checks or conversions.
     */
    private Like mapLike(LikeRes res) {
        Like like = new Like();
        like.setFirstname(res.firstName);
        like.setLastname(res.lastName);
        like.setChatMessageId(res.chatMessageId);
        like.setImageUrl(res.imageUrl);
        like.setCreatedDate(res.createdDate);
        like.setUserId(res.userId);
        like.setCreatedDate(res.createdDate);
        return like;
    }

    /**
     * Copies each comment field one to one, including the chat id and the comment text.
     */
    private Comment mapComment(CommentRes res) {
        Comment comment = new Comment();
        comment.setFirstname(res.firstName);
        comment.setLastname(res.lastName);
        comment.setChatMessageId(res.chatMessageId);
        comment.setImageUrl(res.imageUrl);
        comment.setUserId(res.userId);
        comment.setCreatedDate(res.createdDate);
        comment.setChatId(res.chatId);
        comment.setComment(res.comment);
        return comment;
    }

}
