// Stand-in for com.stfalcon.chatkit.commons.models.IMessage (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/**
 * A chat message as the chat lists show it.
 */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
