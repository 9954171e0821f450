/*
 * Chat message model shared between the chat UI and Android parcels. Fields are filled through
 * setters or the sender/receiver/type constructor. The type decides how getText, getImageUrl and
 * getJsonContent read the raw content string: as plain text, as a photo URL, or as JSON for call
 * history and emergency alerts. Like and comment lists track user ids, and likes are kept free of
 * duplicates. writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.syrorio.behive.data.model.clean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.syrorio.behive.data.model.clean.user.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Message implements IMessage,
        MessageContentType,
        MessageContentType.Image,
        Parcelable {

    private String id;
    private String currentUserId;
    private String senderId;
    private String content;
    private User sender;
    private User receiver;
    private Date time;
    private MessageType type;
    private boolean isContinuous;
    private boolean previousBelongsToTheSameSender;
    private String chatMessageId;

    /**
     * These start empty so add and remove work on a message built with either public constructor;
     * the setters below store the caller's list itself, without copying.
     */
    private List<String> likerIds = new ArrayList<>();
    private List<String> commenterIds = new ArrayList<>();

    /**
     * Parsed form of content, cached by getJsonContent; it is not parcelled, so an unparcelled
     * copy parses again on first use.
     */
    private JsonObject jsonContent;

    public Message() {

    }

    protected Message(Parcel in) {
        id = in.readString();
        currentUserId = in.readString();
        senderId = in.readString();
        content = in.readString();
        sender = in.readParcelable(User.class.getClassLoader());
        receiver = in.readParcelable(User.class.getClassLoader());
        long tmpTime = in.readLong();
        // -1 is the marker writeToParcel uses for a null time or type.
        time = tmpTime == -1 ? null : new Date(tmpTime);
        int tmpType = in.readInt();
        // The type is restored by ordinal, so reordering MessageType constants changes what a
        // parcel decodes to.
        type = tmpType == -1 ? null : MessageType.values()[tmpType];
        isContinuous = in.readByte() != 0;
        previousBelongsToTheSameSender = in.readByte() != 0;
        likerIds = in.createStringArrayList();
        commenterIds = in.createStringArrayList();
        chatMessageId = in.readString();
    }

    public Message(@NonNull User sender, @NonNull User receiver, @NonNull MessageType type) {
        this.sender = sender;
        this.receiver = receiver;
        this.type = type;
    }

    public void setLikerIds(List<String> likerIds) {
        this.likerIds = likerIds;
    }


    public List<String> getLikerIds() {
        return likerIds;
    }

    public List<String> getCommenterIds() {
        return commenterIds;
    }

    public void setCommenterIds(List<String> commenterIds) {
        this.commenterIds = commenterIds;
    }

    public void addLikedUserId(String userId) {
        // A user id is added at most once, so liking twice leaves one entry.
        if (!likerIds.contains(userId)) {
            likerIds.add(userId);
        }
    }

    public void addCommentedUserId(String userId) {
        // There is no duplicate check here, unlike likes, so the same id can appear more than
        // once.
        commenterIds.add(userId);
    }

    public void removeLikedUserId(String userId) {
        likerIds.remove(userId);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public MessageType getType() {
        return type;
    }

    public boolean isPhotoMessage() {
        // These checks call equals on type, so they need a non-null type; getText and the grouping
        // check below accept null.
        return type.equals(MessageType.PHOTO);
    }

    public boolean isSosAlert() {
        return type.equals(MessageType.SOS);
    }

    public boolean isAudioMessage() {
        return type.equals(MessageType.AUDIO);
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public boolean shouldGroupByTheAuthor() {
        // Uses != so any other type, null included, returns true; only the four listed types
        // return false.
        return this.type != MessageType.CALL_HISTORY &&
                this.type != MessageType.NONE &&
                this.type != MessageType.EMERGENCY_ALERT &&
                this.type != MessageType.SOS;
    }

    public boolean doesPreviousBelongToTheSameSender() {
        return previousBelongsToTheSameSender;
    }

    public void setPreviousBelongsToTheSameSender(boolean previousBelongsToTheSameSender) {
        this.previousBelongsToTheSameSender = previousBelongsToTheSameSender;
    }

    public String getChatMessageId() {
        return chatMessageId;
    }

    public void setChatMessageId(String chatMessageId) {
        this.chatMessageId = chatMessageId;
    }

    @Override
    public String getText() {
        if (type == null) {
            return "";
        }

        switch (type) {
            case TEXT:
                return content;
            case PHOTO:
                return "Photo message";
            case AUDIO:
                return "Audio message";
            // Call history text is built from the JSON content instead of showing it raw.
            case CALL_HISTORY:
                return getCallHistoryText();
            default:
                return content;
        }
    }

    @Override
    public IUser getUser() {
        // A blank User stands in when no sender is set, so the chat UI gets a non-null user.
        return sender == null ? new User() : sender;
    }

    @Override
    public Date getCreatedAt() {
        // Without a stored time the current time is returned, which changes on each call.
        return time == null ? new Date() : time;
    }

    @Override
    public String getImageUrl() {
        return type == MessageType.PHOTO ? content : null;
    }

    public JsonObject getJsonContent() {
        // Only call-history and emergency-alert messages carry JSON; every other type gets null.
        if (type != MessageType.CALL_HISTORY && type != MessageType.EMERGENCY_ALERT) {
            return null;
        }

        if (jsonContent == null) {
            // This is parsed once and reused; Gson returns null for null content, which leaves the
            // cache empty, so later calls parse again.
            jsonContent = new Gson().fromJson(content, JsonObject.class);
        }

        return jsonContent;
    }

    private String getCallHistoryText() {
        // The sender object's id wins over the stored senderId when a sender is set.
        String senderId = sender == null ? this.senderId : sender.getId();
        JsonObject jsonContent = getJsonContent();
        // The JSON must hold integer callType and callStatus fields; callType 1 maps to the voice
        // labels and 2 to the video labels.
        int callType = jsonContent.get("callType").getAsInt();
        int callStatus = jsonContent.get("callStatus").getAsInt();
        switch (callType) {
            case 1:
                // When the current user sent the call, the result is the outgoing label; otherwise
                // status 2 reads as missed and any other status as incoming. For example, callType
                // 2 with status 2, sent by someone else, gives "Missed video call".
                if (callStatus == 2 && currentUserId.equals(senderId) || currentUserId.equals(senderId)) {
                    return "Outgoing voice call";
                } else if (callStatus == 2) {
                    return "Missed voice call";
                } else {
                    return "Incoming voice call";
                }
            case 2:
                if (callStatus == 2 && currentUserId.equals(senderId) || currentUserId.equals(senderId)) {
                    return "Outgoing video call";
                } else if (callStatus == 2) {
                    return "Missed video call";
                } else {
                    return "Incoming video call";
                }
            case 3:
                // callType 3 yields null, unlike unknown call types, which fall through to an
                // empty string.
                return null;
        }

        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(currentUserId);
        parcel.writeString(senderId);
        parcel.writeString(content);
        parcel.writeParcelable(sender, i);
        parcel.writeParcelable(receiver, i);
        // A null time is written as -1, so a real date at one millisecond before the epoch would
        // also read back as null.
        parcel.writeLong(time != null ? time.getTime() : -1);
        parcel.writeInt(type == null ? -1 : type.ordinal());
        parcel.writeByte((byte) (isContinuous ? 1 : 0));
        parcel.writeByte((byte) (previousBelongsToTheSameSender ? 1 : 0));
        parcel.writeStringList(likerIds);
        parcel.writeStringList(commenterIds);
        parcel.writeString(chatMessageId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
