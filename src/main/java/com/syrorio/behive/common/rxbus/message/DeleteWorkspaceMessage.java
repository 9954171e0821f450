/*
 * Pairs a Workspace with a user id, both fixed at construction.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

public class DeleteWorkspaceMessage {

    private String userId;
    private Workspace workspace;

    /**
     * Takes the workspace first and the user id second, the reverse of
     * DeletedUserWorkspaceRoleMessage.
     */
    public DeleteWorkspaceMessage(Workspace workspace, String userId) {
        this.userId = userId;
        this.workspace = workspace;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public String getUserId() {
        return userId;
    }

}
