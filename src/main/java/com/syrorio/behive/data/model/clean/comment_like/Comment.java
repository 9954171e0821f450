/*
 * Carries one comment on a chat message. It holds who wrote it (user id, names, initials, image),
 * which message and chat it belongs to, the text, its creation time, three int codes and a flag
 * for showing an in-app notification. It is a plain getter/setter holder that also implements
 * Parcelable so it can travel between Android components. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.syrorio.behive.data.model.clean.comment_like;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Comment implements Parcelable {
    private String userId;
    private String chatMessageId;
    private String imageUrl;
    private String initials;
    private String firstname;
    private String lastname;
    private Date createdDate;
    private int chatId;
    private String comment;
    private int chatType;
    private int messageType;
    private int branchId;
    private boolean showInAppNotification;

    public Comment() {
    }

    /**
     * Mirrors writeToParcel field by field: six strings, the date as a long, then chatId, the
     * comment text, three ints and a byte. Any reordering on one side shifts every later value.
     */
    protected Comment(Parcel in) {
        userId = in.readString();
        chatMessageId = in.readString();
        imageUrl = in.readString();
        initials = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        // A value of -1 marks a null date; any other long is epoch milliseconds turned back into a
        // Date.
        long tmpDate = in.readLong();
        createdDate = tmpDate == -1 ? null : new Date(tmpDate);
        chatId = in.readInt();
        comment = in.readString();
        chatType = in.readInt();
        messageType = in.readInt();
        branchId = in.readInt();
        // The boolean travels as a byte, so any nonzero byte reads as true.
        showInAppNotification = in.readByte() != 0;
    }

    public int getChatType() {
        return chatType;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getBranchId() {
        return branchId;
    }

    public boolean isShowInAppNotification() {
        return showInAppNotification;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setShowInAppNotification(boolean showInAppNotification) {
        this.showInAppNotification = showInAppNotification;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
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

    public void setInitials(String initials) {
        this.initials = initials;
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

    public String getInitials() {
        return initials;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(chatMessageId);
        dest.writeString(imageUrl);
        dest.writeString(initials);
        dest.writeString(firstname);
        dest.writeString(lastname);
        // A null createdDate is written as -1 so the reader can tell it apart and restore null.
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
        dest.writeInt(chatId);
        dest.writeString(comment);
        dest.writeInt(chatType);
        dest.writeInt(messageType);
        dest.writeInt(branchId);
        // The flag goes out as byte 1 or 0, matching the readByte check in the constructor.
        dest.writeByte(showInAppNotification ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets Android rebuild Comment objects, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
