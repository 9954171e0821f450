// Stand-in for com.stfalcon.chatkit.commons.models.IUser (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.commons.models;

/**
 * A chat participant as the chat lists show it.
 */
public interface IUser {
    String getId();

    String getName();

    /** Avatar image URL, or null. */
    String getAvatar();
}
