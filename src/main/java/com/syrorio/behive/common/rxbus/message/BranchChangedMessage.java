/*
 * Carries a branch id, set in the constructor and read back through getBranchId.
 */
package com.syrorio.behive.common.rxbus.message;

public class BranchChangedMessage {

    private int branchId;

    public BranchChangedMessage(int branchId) {
        this.branchId = branchId;
    }

    public int getBranchId() {
        return branchId;
    }

}
