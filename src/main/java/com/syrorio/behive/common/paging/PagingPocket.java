package com.syrorio.behive.common.paging;

/**
 * One paging frame. A pocket built by PagingPocketFactory for sending holds the whole wire frame
 * (length, type byte and payload); a parsed pocket holds only the payload, which may be null.
 */
class PagingPocket {

    private final PagingPocketType pocketType;
    private final byte[] data;

    PagingPocket(PagingPocketType pocketType, byte[] data) {
        this.pocketType = pocketType;
        this.data = data;
    }

    PagingPocketType getPocketType() {
        return pocketType;
    }

    byte[] getData() {
        return data;
    }
}
