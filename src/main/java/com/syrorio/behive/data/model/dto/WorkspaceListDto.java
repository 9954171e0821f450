/*
 * Pairs a send code with a list of workspaces. The list is stored as passed, not copied, so later
 * changes to it show through here.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.List;

public class WorkspaceListDto {

    public final int sendCode;
    public final List<Workspace> list;

    public WorkspaceListDto(int sendCode, List<Workspace> list) {
        this.sendCode = sendCode;
        this.list = list;
    }
}
