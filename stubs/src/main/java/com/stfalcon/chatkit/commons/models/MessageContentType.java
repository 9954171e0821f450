// Stand-in for com.stfalcon.chatkit.commons.models.MessageContentType (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.commons.models;

/**
 * Marks a message that carries content other than plain text.
 */
public interface MessageContentType extends IMessage {

    /** A message that carries an image. */
    interface Image extends IMessage {
        /** The image URL, or null when the message has no image. */
        String getImageUrl();
    }
}
