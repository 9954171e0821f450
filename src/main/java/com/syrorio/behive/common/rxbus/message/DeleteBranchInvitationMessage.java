/*
 * Holds one branch invite id, set by the constructor and returned as-is by getBranchInviteId.
 */
package com.syrorio.behive.common.rxbus.message;

public class DeleteBranchInvitationMessage {


    private int branchInviteId;

    public DeleteBranchInvitationMessage(int branchInviteId) {
        this.branchInviteId = branchInviteId;
    }

    public int getBranchInviteId() {
        return branchInviteId;
    }

}
