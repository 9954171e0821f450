package com.syrorio.behive.data.model.exception;

/**
 * The user may not leave the workspace because they are its last admin.
 */
public class LeaveWorkspaceNotAllowedException extends Exception {
    public LeaveWorkspaceNotAllowedException() {
        super();
    }

    public LeaveWorkspaceNotAllowedException(String message) {
        super(message);
    }
}
