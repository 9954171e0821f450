/*
 * Numeric notificationType values that the push payload carries and that MessageHandlerProvider
 * switches on. The numbers are not contiguous: 3, 5, 7 and 8 have no constant here.
 */
package com.syrorio.behive.data.notification;

public class MessageType {

    /**
     * Used when the payload has no values object at all; it has no case, so it goes to the default
     * handler.
     */
    public static final int MESSAGE_TYPE_NOT_SPECIFIED = -1;
    public static final int MESSAGE_TYPE_ROLE_CHANGED = 1;
    public static final int MESSAGE_TYPE_NEW_JOIN_REQUEST = 2;
    public static final int MESSAGE_TYPE_CHAT_MESSAGE = 4;
    public static final int MESSAGE_TYPE_TASK = 6;

    public static final int MESSAGE_TYPE_PAGING_VOIP = 9;
    public static final int MESSAGE_TYPE_GROUP_CALL = 10;
    public static final int MESSAGE_TYPE_VIDEO_CALL = 11;
    public static final int MESSAGE_TYPE_EMERGENCY_ALERT = 12;
    public static final int MESSAGE_TYPE_VOICE_CALL = 13;
    public static final int MESSAGE_TYPE_LIKE = 14;
    public static final int MESSAGE_TYPE_COMMENT = 15;
    /**
     * Has no case in MessageHandlerProvider, so such messages go to the default handler.
     */
    public static final int NOTIFICATION_TYPE_LOCATION_ENTER = 1001;
}
