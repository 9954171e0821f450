/*
 * Adapts chat data from ChatRepo and UploadApi for callers, returning each operation as an RxJava
 * Single. Most methods build a request object or pass their arguments straight to the repository.
 * The list and lookup methods also turn ChatItemRes responses into ChatItem objects through
 * mapToChatItem. The current branch id is read from UserInteractor when a method is called, not
 * when the returned Single is subscribed. The current user id is read inside the mapping, each
 * time an item is converted.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.comment_like.Like;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.message.MessageType;
import com.syrorio.behive.data.model.req.AddCommentReq;
import com.syrorio.behive.data.model.req.AddRemoveLikeReq;
import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ChatItemRes;
import com.syrorio.behive.data.model.res.ChatListRes;
import com.syrorio.behive.data.model.res.UploadRes;
import com.syrorio.behive.data.repository.ChatRepo;

import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatInteractor {
    private ChatRepo chatRepo;
    private UserInteractor userInteractor;
    private UploadApi uploadApi;

    @Inject
    public ChatInteractor(ChatRepo chatRepo,
                          UserInteractor userInteractor,
                          UploadApi uploadApi) {
        this.chatRepo = chatRepo;
        this.userInteractor = userInteractor;
        this.uploadApi = uploadApi;
    }

    /**
     * Reads the branch id first, then streams the response's list, maps each entry and collects
     * the results back into a list in the same order. An empty list gives an empty list, while a
     * null list makes the Single fail because RxJava 2 rejects null values from map.
     */
    public Single<List<ChatItem>> getPrivateChatList(String search, int skip, int limit) {
        int branchId = userInteractor.getCurrentBranchId();
        return chatRepo.getPrivateChatList(branchId, search, skip, limit)
                .map(ChatListRes::getChatList)
                .toObservable()
                .flatMapIterable(items -> items)
                .map(this::mapToChatItem)
                .toList();
    }

    /**
     * Resolves the chat with the given user in the current branch and converts the response's data
     * field into a ChatItem.
     */
    public Single<ChatItem> getChatId(String userId) {
        int branchId = userInteractor.getCurrentBranchId();
        return chatRepo.getChatId(branchId, userId)
                .map(res -> mapToChatItem(res.data));
    }

    public Single<ChatItem> getChatItemById(int chatId) {
        return chatRepo.getChatItemById(chatId)
                .map(res -> mapToChatItem(res.data));
    }

    public Single<BaseResponse> deleteChat(ChatItem item) {
        return chatRepo.deleteChat(item);
    }

    public Single<List<Integer>> getChatList() {
        return chatRepo.getChatList();
    }

    /**
     * Sends the base64 text as it is, with the content type fixed to image/jpeg whatever the
     * encoded bytes are.
     */
    public Single<UploadRes> uploadImage(String base64Image) {
        UploadReq req = new UploadReq();
        req.base64 = base64Image;
        req.contentType = "image/jpeg";
        return uploadApi.uploadAttachment(req);
    }

    /**
     * like and unLike build the same request type from the message id and differ only in which
     * repository call they make.
     */
    public Single<BaseResponse> like(String messageId) {
        AddRemoveLikeReq req = new AddRemoveLikeReq(messageId);
        return chatRepo.like(req);
    }

    public Single<BaseResponse> unLike(String messageId) {
        AddRemoveLikeReq req = new AddRemoveLikeReq(messageId);
        return chatRepo.unLike(req);
    }

    public Single<BaseResponse> addComment(String messageId, String comment) {
        AddCommentReq req = new AddCommentReq(messageId, comment);
        return chatRepo.addComment(req);
    }

    public Single<List<Like>> getMessageLikers(String messageId) {
        return chatRepo.getMessageLikers(messageId);
    }

    public Single<List<Comment>> getComments(String messageId) {
        return chatRepo.getComments(messageId);
    }

    public Single<List<Message>> getChatMessages(int chatId, int limit, String messageId, boolean asc) {
        return chatRepo.getChatMessages(chatId, limit, messageId, asc);
    }

    /**
     * Copies the id, user, image and name fields. A Message is built only when the response has a
     * last message; otherwise the item's last message is left unset.
     */
    private ChatItem mapToChatItem(ChatItemRes res) {
        ChatItem item = new ChatItem();
        item.setChatId(res.getChatId());
        item.setUserId(res.getUserId());
        item.setImageUrl(res.getImageUrl());
        item.setUsername(res.getUsername());

        if (res.getLastMessage() != null) {
            // The pattern has no zone field, so the UTC zone set here decides how the text is
            // read. A new formatter is made per call, so no instance is shared between mapping
            // calls.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Message msg = new Message();
            // Records the current user id next to the sender id taken from the response.
            msg.setCurrentUserId(userInteractor.getCurrentUserId());
            msg.setSenderId(res.getLastMessage().getUserId());
            msg.setId(res.getLastMessage().getChatMessageId());
            msg.setContent(res.getLastMessage().getContent());
            // If the time text does not match the pattern, the stack trace is printed and mapping
            // continues with no time set on the message.
            try {
                msg.setTime(sdf.parse(res.getLastMessage().getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Numeric codes map to types: 1 text, 2 photo, 3 audio, 7 SOS, 8 call history, 10
            // emergency alert. Any other code leaves the type unset.
            switch (res.getLastMessage().getType()) {
                case 1:
                    msg.setType(MessageType.TEXT);
                    break;
                case 2:
                    msg.setType(MessageType.PHOTO);
                    break;
                case 3:
                    msg.setType(MessageType.AUDIO);
                    break;
                case 10:
                    msg.setType(MessageType.EMERGENCY_ALERT);
                    break;
                case 7:
                    msg.setType(MessageType.SOS);
                    break;
                case 8:
                    msg.setType(MessageType.CALL_HISTORY);
                    break;
            }
            item.setLastMessage(msg);
        }

        return item;
    }
}
