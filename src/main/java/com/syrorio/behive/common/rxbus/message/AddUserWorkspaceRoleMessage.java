/*
 * Bundles a user id, a workspace id and a role id, all fixed at construction.
 */
package com.syrorio.behive.common.rxbus.message;

public class AddUserWorkspaceRoleMessage {

    private String userId;
    private int workspaceId, workspaceRoleId;

    /**
     * The order is user, workspace, role; both int ids share a type, so swapped arguments compile
     * silently.
     */
    public AddUserWorkspaceRoleMessage(String userId, int workspaceId, int workspaceRoleId) {
        this.userId = userId;
        this.workspaceId = workspaceId;
        this.workspaceRoleId = workspaceRoleId;
    }

    public String getUserId() {
        return userId;
    }

    public int getWorkspaceId() {
        return workspaceId;
    }

    public int getWorkspaceRoleId() {
        return workspaceRoleId;
    }
}
