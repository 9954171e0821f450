/*
 * Plain holder filled through setters, with no equals or hashCode, so two instances compare by
 * identity. Only the workspace list has a default value. The setter turns null into an empty list,
 * so readers can iterate it without a null check.
 */
package com.syrorio.behive.data.model.clean.user;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as seen from one company, together with the workspaces they belong to there.
 */
public class UserDetails {

    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Starts empty, so the getter returns a list even if the setter is never called.
     */
    private List<Workspace> workspaces = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Never null: a null list passed to the setter reads back as an empty list.
     */
    public List<Workspace> getWorkspaces() {
        // Returns the held list itself rather than a copy, so a caller that adds to it changes
        // this object.
        return workspaces;
    }

    public void setWorkspaces(List<Workspace> workspaces) {
        // A non-null list is kept as passed, not copied, so later changes by the caller show up
        // here.
        this.workspaces = workspaces == null ? new ArrayList<>() : workspaces;
    }

    @Override
    public String toString() {
        return new StringBuffer("UserDetails{")
                .append("userId='").append(userId).append('\'')
                .append(", firstName='").append(firstName).append('\'')
                .append(", lastName='").append(lastName).append('\'')
                .append(", email='").append(email).append('\'')
                .append(", workspaces=").append(workspaces)
                .append('}').toString();
    }
}
