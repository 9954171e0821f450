/*
 * Direction of a paging session, incoming or outgoing.
 */
package com.syrorio.behive.common.paging;

public enum PagingSessionType {
    INCOMING, OUTGOING
}
