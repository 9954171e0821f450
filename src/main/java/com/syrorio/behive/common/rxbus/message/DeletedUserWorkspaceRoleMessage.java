/*
 * Pairs a user id with a Workspace, each stored by reference and returned unchanged by its getter.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

public class DeletedUserWorkspaceRoleMessage {

    private String userId;
    private Workspace workspace;

    /**
     * The user id comes first here, unlike in DeleteWorkspaceMessage's constructor.
     */
    public DeletedUserWorkspaceRoleMessage(String userId, Workspace workspace) {
        this.userId = userId;
        this.workspace = workspace;
    }

    public String getUserId() {
        return userId;
    }

    public Workspace getWorkspace() {
        return workspace;
    }
}
