/*
 * Kinds of paging frame that PagingPocketFactory builds or parses.
 */
package com.syrorio.behive.common.paging;

enum PagingPocketType {
    START_PAGING, AUDIO_DATA, ERROR, END_PAGING
}
