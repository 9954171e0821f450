/*
 * Kinds of chat message; Message parcels store the ordinal, so order matters.
 */
package com.syrorio.behive.data.model.clean.message;

public enum MessageType {
    NONE, TEXT, PHOTO, AUDIO, SOS, CALL_HISTORY, EMERGENCY_ALERT
}
