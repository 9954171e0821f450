/*
 * Adapts a single Message into the chat list's dialog model. Every dialog field (id, name, photo,
 * users) is read from the current last message's sender, so replacing the message with
 * setLastMessage changes what the row shows. The new flag and the message type are kept alongside
 * for callers; the dialog methods do not use them.
 */
package com.syrorio.behive.data.model.clean.message;

import android.support.annotation.NonNull;

import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatListItem implements IDialog<Message> {

    private Message lastMessage;

    private boolean isNew;
    private MessageType messageType = MessageType.TEXT;

    // Placeholder dialog built from two sample users
    public ChatListItem() {
        User.UserBuilder builder = new User.UserBuilder()
                .setAvatarUrl("https://openclipart.org/image/2400px/svg_to_png/277089/Female-Avatar-5.png")
                .setEmail("sample.user@mail.example")
                .setFirstName("Alex")
                .setLastName("Sample")
                .setType(UserType.USER)
                .setUserId("werw-werw-werwer-werwre");


        User user = builder.build();
        // The builder keeps its avatar, email and type, so the second user differs from the first
        // only in names and id.
        builder.setFirstName("dfsdfsd");
        builder.setLastName("wfsdf");
        builder.setUserId("dfjshdkfjhs=sdfsdf-sdf");
        User user2 = builder.build();
        lastMessage = new Message(user, user2, MessageType.TEXT);
    }

    public ChatListItem(@NonNull Message message) {
        this.lastMessage = message;
    }

    @Override
    public String getId() {
        // String.valueOf turns a null message id into the text "null" rather than failing.
        return String.valueOf(lastMessage.getId());
    }

    public java.util.Date getCreatedDate() {
        // A fresh timestamp is created on each call, so two calls return different dates.
        return new java.util.Date();
    }

    @Override
    public String getDialogPhoto() {
        return lastMessage.getSender().getAvatarUrl();
    }

    @Override
    public String getDialogName() {
        return lastMessage.getSender().getFirstName();
    }

    @Override
    public List<? extends IUser> getUsers() {
        // The list holds the sender alone; the receiver is not included.
        return Collections.singletonList(lastMessage.getSender());
    }

    @NonNull
    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int getUnreadCount() {
        // Fixed at 1 for every item, whatever the message holds.
        return 1;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
