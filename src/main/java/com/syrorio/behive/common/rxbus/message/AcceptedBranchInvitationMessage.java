/*
 * Holds a branch invite id that is set by the constructor, and no method of the class changes it
 * afterwards.
 */
package com.syrorio.behive.common.rxbus.message;

public class AcceptedBranchInvitationMessage {



    private int branchInviteId;

    public AcceptedBranchInvitationMessage(int branchInviteId) {
        this.branchInviteId = branchInviteId;
    }

    public int getBranchInviteId() {
        return branchInviteId;
    }

}
