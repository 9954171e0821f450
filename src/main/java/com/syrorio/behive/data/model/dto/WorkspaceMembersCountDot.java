/*
 * Holds three ints in public final fields set by the constructor: a send code, a workspace id and
 * a count.
 */
package com.syrorio.behive.data.model.dto;

public class WorkspaceMembersCountDot {

    public final int sendCode;
    public final int workspaceId;
    public final int count;

    public WorkspaceMembersCountDot(int sendCode, int workspaceId, int count) {
        this.sendCode = sendCode;
        this.workspaceId = workspaceId;
        this.count = count;
    }
}
