/*
 * Carries a user id together with a branch id and a branch role id. The constructor sets all
 * three, and they are read only through getters, since there are no setters.
 */
package com.syrorio.behive.data.model.dto;

public class AddedBranchRoleMessage {

    private String userId;
    private int branchId;
    private int branchRoleId;

    public AddedBranchRoleMessage(String userId, int branchId, int branchRoleId) {
        this.userId = userId;
        this.branchId = branchId;
        this.branchRoleId = branchRoleId;
    }

    public String getUserId() {
        return userId;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getBranchRoleId() {
        return branchRoleId;
    }
}
