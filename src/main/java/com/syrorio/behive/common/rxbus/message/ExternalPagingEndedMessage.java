package com.syrorio.behive.common.rxbus.message;

/**
 * This event is fired when paging has ended in the other party
 * */
public class ExternalPagingEndedMessage {
    /**
     * Carries no data; receiving this type alone signals the end.
     */
    public ExternalPagingEndedMessage() {}
}
