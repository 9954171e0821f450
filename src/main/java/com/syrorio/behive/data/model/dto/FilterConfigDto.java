/*
 * Bundles task-filter settings: a send code, a filter status, and lists of users and workspaces
 * that are copied at construction. Marking the filter as unassigned empties its own user list, so
 * filtering by "unassigned" and filtering by users do not coexist.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;
import java.util.List;

public class FilterConfigDto {

    public final TaskFilterStatus filterStatus;
    public final int sendCode;
    public final List<User> users;
    public final List<Workspace> workspaces;

    /**
     * Starts as false, and only setUnassigned changes it.
     */
    private boolean isUnassigned;

    public FilterConfigDto(int sendCode, TaskFilterStatus filterStatus, List<User> users, List<Workspace> workspaces) {
        this.sendCode = sendCode;
        this.filterStatus = filterStatus;
        // Copying means a later clear here leaves the caller's lists alone; a null list would
        // throw NullPointerException.
        this.users = new ArrayList<>(users);
        this.workspaces = new ArrayList<>(workspaces);
    }

    public void setUnassigned(boolean isUnassigned) {
        this.isUnassigned = isUnassigned;
        // Clearing only goes one way: setting the flag back to false does not restore the users
        // that were removed.
        if (this.isUnassigned) {
            this.users.clear();
        }
    }

    public boolean isUnassigned() {
        return isUnassigned;
    }
}
