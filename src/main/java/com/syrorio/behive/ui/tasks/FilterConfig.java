/*
 * Holds the mutable task filter: a status that starts at ALL, a user list, a workspace list and an
 * unassigned flag. List setters store copies of the lists they are given, while getters return the
 * stored lists themselves, so an edit to a returned list changes the filter.
 */
package com.syrorio.behive.ui.tasks;

import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;
import java.util.List;

public class FilterConfig {

	private boolean isUnassigned;
	private TaskFilterStatus filterStatus = TaskFilterStatus.ALL;
	private List<User> users = new ArrayList<>();
	private List<Workspace> workspaces = new ArrayList<>();

	/**
	 * Turning the unassigned flag on empties the user list, so the two filters never hold
	 * together. Turning it off leaves the list empty rather than restoring it.
	 */
	public void setUnassigned(boolean unassigned) {
		isUnassigned = unassigned;
		if (isUnassigned) {
			users.clear();
		}
	}

	public boolean isUnassigned() {
		return isUnassigned;
	}

	public TaskFilterStatus getFilterStatus() {
		return filterStatus;
	}

	public void setFilterStatus(TaskFilterStatus filterStatus) {
		this.filterStatus = filterStatus;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = new ArrayList<>(users);
	}

	public List<Workspace> getWorkspaces() {
		return workspaces;
	}

	public void setWorkspaces(List<Workspace> workspaces) {
		this.workspaces = new ArrayList<>(workspaces);
	}

}
