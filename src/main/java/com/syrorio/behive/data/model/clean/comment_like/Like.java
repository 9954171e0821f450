/*
 * Carries one like on a chat message. It holds the liking user's id, names and image, the message
 * and chat it belongs to, when it was made, a notification text, three int codes and a flag for
 * showing an in-app notification. Besides its getters and setters it implements Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and here chatId
 * comes before createdDate, unlike in Comment.
 */
package com.syrorio.behive.data.model.clean.comment_like;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Like implements Parcelable {
    private String userId;
    private String chatMessageId;
    private String imageUrl;
    private String firstname;
    private String lastname;
    private int chatId;
    private Date createdDate;
    /**
     * Text for a notification about the like. It is parcelled between createdDate and chatType.
     */
    private String notificationMessage;
    private int chatType;
    private int messageType;
    private int branchId;
    private boolean showInAppNotification;

    public Like() {
    }

    /**
     * Read order: five strings, chatId, the date as a long, the notification text, three ints,
     * then a byte. writeToParcel must keep the same sequence, or later fields are misread.
     */
    protected Like(Parcel in) {
        userId = in.readString();
        chatMessageId = in.readString();
        imageUrl = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        chatId = in.readInt();
        long tmpCreatedDate = in.readLong();
        // A value of -1 stands for a null date; other values are epoch milliseconds.
        createdDate = tmpCreatedDate == -1 ? null : new Date(tmpCreatedDate);
        notificationMessage = in.readString();
        chatType = in.readInt();
        messageType = in.readInt();
        branchId = in.readInt();
        // Any nonzero byte restores true.
        showInAppNotification = in.readByte() != 0;
    }

    public int getChatType() {
        return chatType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChatMessageId(String chatMessageId) {
        this.chatMessageId = chatMessageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChatMessageId() {
        return chatMessageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getChatId() {
        return chatId;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public boolean isShowInAppNotification() {
        return showInAppNotification;
    }

    public void setShowInAppNotification(boolean showInAppNotification) {
        this.showInAppNotification = showInAppNotification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(chatMessageId);
        dest.writeString(imageUrl);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeInt(chatId);
        // A null date goes out as -1 so the constructor can restore null.
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
        dest.writeString(notificationMessage);
        dest.writeInt(chatType);
        dest.writeInt(messageType);
        dest.writeInt(branchId);
        // The flag is sent as byte 1 or 0.
        dest.writeByte(showInAppNotification ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by Android to recreate Like objects, or arrays of them, from a Parcel via the protected
     * constructor.
     */
    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel in) {
            return new Like(in);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };
}
