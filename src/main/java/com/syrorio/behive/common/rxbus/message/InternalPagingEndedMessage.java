package com.syrorio.behive.common.rxbus.message;

/**
 * This event is fired when paging has ended in app user
 * */
public class InternalPagingEndedMessage {
    /**
     * Empty marker event; subscribers react to its type, not its contents.
     */
    public InternalPagingEndedMessage() {}
}
