/*
 * Represents one chat in a dialog list. It adapts a chat id, the other user's id, name and image,
 * and the last message to the chat library's IDialog interface, and it can be passed between
 * Android components as a Parcelable. The IDialog methods derive their values from the stored
 * fields: the id as text, the photo with a fallback, a single user built on demand and an unread
 * count fixed at 0. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package com.syrorio.behive.data.model.clean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.StringUtil;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Collections;
import java.util.List;

public class ChatItem implements IDialog<Message>, Parcelable {
    private int chatId;
    private String userId;
    private String imageUrl;
    private String username;
    private Message lastMessage;

    public ChatItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, three strings, then the
     * message. Changing one side without the other misreads every later field.
     */
    protected ChatItem(Parcel in) {
        chatId = in.readInt();
        userId = in.readString();
        imageUrl = in.readString();
        username = in.readString();
        // Message's class loader lets the Parcel rebuild the stored Message, and a null
        // lastMessage round-trips as null.
        lastMessage = in.readParcelable(Message.class.getClassLoader());
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getId() {
        // Returns the chat id as text, so 42 gives "42".
        return String.valueOf(chatId);
    }

    @Override
    public String getDialogPhoto() {
        // Returns the literal "url" instead of imageUrl whenever StringUtil.isBlank reports
        // imageUrl as blank.
        return StringUtil.isBlank(imageUrl) ? "url" : imageUrl;
    }

    @Override
    public int getUnreadCount() {
        // Always 0, because the item keeps no unread count.
        return 0;
    }

    @Override
    public String getDialogName() {
        return username;
    }

    @Override
    public List<? extends IUser> getUsers() {
        // Builds a fresh User on every call from userId and imageUrl, with the fixed names "First"
        // and "Last", and wraps it in an immutable one-element list.
        User.UserBuilder builder = new User.UserBuilder();
        builder.setUserId(userId)
                .setAvatarUrl(imageUrl)
                .setLastName("Last")
                .setFirstName("First");
        return Collections.singletonList(builder.build());
    }

    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        ChatItem chatItem = (ChatItem) that;

        // All five fields take part, including lastMessage, so two items with the same chatId but
        // different last messages are unequal.
        if (chatId != chatItem.chatId) return false;
        if (userId != null ? !userId.equals(chatItem.userId) : chatItem.userId != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(chatItem.imageUrl) : chatItem.imageUrl != null)
            return false;
        if (username != null ? !username.equals(chatItem.username) : chatItem.username != null)
            return false;
        return lastMessage != null ? lastMessage.equals(chatItem.lastMessage) : chatItem.lastMessage == null;

    }

    @Override
    public int hashCode() {
        int result = chatId;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatItem{" +
                "chatId=" + chatId +
                ", userId='" + userId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", username='" + username + '\'' +
                ", lastMessage=" + lastMessage +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chatId);
        dest.writeString(userId);
        dest.writeString(imageUrl);
        dest.writeString(username);
        dest.writeParcelable(lastMessage, flags);
    }

    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel in) {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };
}
