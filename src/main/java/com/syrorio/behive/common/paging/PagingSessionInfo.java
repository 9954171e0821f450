/*
 * A public view of a session for code outside the package: direction, external flag, sender name
 * and workspace name.
 */
package com.syrorio.behive.common.paging;

public class PagingSessionInfo {

    /**
     * The direction and external flag are fixed by the package-private constructor and have no
     * setters; the names can be changed later.
     */
    boolean isExternal;
    String senderName;
    String workspaceName;
    PagingSessionType pagingSessionType;

    PagingSessionInfo(boolean isExternal, PagingSessionType pagingSessionType, String senderName, String workspaceName) {
        this.isExternal = isExternal;
        this.senderName = senderName;
        this.workspaceName = workspaceName;
        this.pagingSessionType = pagingSessionType;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public PagingSessionType getPagingSessionType() {
        return pagingSessionType;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PagingSessionInfo{");
        sb.append("isExternal=").append(isExternal);
        sb.append(", pagingSessionType=").append(pagingSessionType);
        sb.append('}');
        return sb.toString();
    }
}
