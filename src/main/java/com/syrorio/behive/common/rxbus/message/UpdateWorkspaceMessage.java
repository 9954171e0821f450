/*
 * Carries a Workspace plus a byte update type; the one-argument constructor defaults the type to
 * WORKSPACE_ITEM_UPDATE.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

public class UpdateWorkspaceMessage {

    private Workspace workspace;
    private byte updateType;

    public UpdateWorkspaceMessage(Workspace workspace) {
        this(workspace, TYPE.WORKSPACE_ITEM_UPDATE);
    }

    public UpdateWorkspaceMessage(Workspace workspace, byte updateType) {
        this.workspace = workspace;
        this.updateType = updateType;
    }

    public byte getUpdateType() {
        return updateType;
    }

    /**
     * Each constant is a distinct single bit, 1 and 2; the two-argument constructor stores any
     * byte without checking it.
     */
    public  interface TYPE {
        byte WORKSPACE_ITEM_UPDATE = 0b00000001;
        byte FAVORITE_UPDATE = 0b00000010;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

}
