// Stand-in for com.stfalcon.chatkit.commons.models.IDialog (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.commons.models;

import java.util.List;

/**
 * One conversation row of a dialogs list.
 */
public interface IDialog<MESSAGE extends IMessage> {
    String getId();

    String getDialogPhoto();

    String getDialogName();

    List<? extends IUser> getUsers();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();
}
