/*
 * Tracks the ids behind unread badges in four groups: private chats, workspace chats, tasks and
 * join requests. Each group is a set, so an id added twice counts once. The set getters create an
 * empty HashSet on first use and return the live set, so callers add or remove ids through it. The
 * count methods read the fields directly, treat a null set as zero and never create one, and
 * getTotalBadgesCount sums the four counts.
 */
package com.syrorio.behive.data.model.clean.badges;

import java.util.HashSet;
import java.util.Set;

public class Badges {

    private Set<Integer> privateChatIds;
    private Set<Integer> workspaceChatIds;
    private Set<Integer> taskIds;
    private Set<Integer> joinRequestIds;

    /**
     * Lazily replaces a null field with an empty HashSet and returns that same instance on later
     * calls; the other three getters follow this pattern.
     */
    public Set<Integer> getPrivateChatIds() {
        if (privateChatIds == null)
            privateChatIds = new HashSet<>();

        return privateChatIds;
    }

    /**
     * Null is accepted here. The count for this group then reads 0, and the next getter call swaps
     * the null for an empty set.
     */
    public void setPrivateChatIds(Set<Integer> privateChatIds) {
        this.privateChatIds = privateChatIds;
    }

    public Set<Integer> getWorkspaceChatIds() {
        if (workspaceChatIds == null)
            workspaceChatIds = new HashSet<>();

        return workspaceChatIds;
    }

    public void setWorkspaceChatIds(Set<Integer> workspaceChatIds) {
        this.workspaceChatIds = workspaceChatIds;
    }

    public Set<Integer> getTaskIds() {
        if (taskIds == null)
            taskIds = new HashSet<>();

        return taskIds;
    }

    public void setTaskIds(Set<Integer> taskIds) {
        this.taskIds = taskIds;
    }

    public Set<Integer> getJoinRequestIds() {
        if (joinRequestIds == null)
            joinRequestIds = new HashSet<>();

        return joinRequestIds;
    }

    public void setJoinRequestIds(Set<Integer> joinRequestIds) {
        this.joinRequestIds = joinRequestIds;
    }

    /**
     * Reads the field rather than the getter, so asking for a count never allocates a set.
     */
    public int getPrivateChatBadgeCount() {
        return privateChatIds == null ? 0 : privateChatIds.size();
    }

    public int getWorkspaceChatBadgeCount() {
        return workspaceChatIds == null ? 0 : workspaceChatIds.size();
    }

    public int getTaskBadgeCount() {
        return taskIds == null ? 0 : taskIds.size();
    }

    public int getJoinRequestBadgeCount() {
        return joinRequestIds == null ? 0 : joinRequestIds.size();
    }

    /**
     * Example: 2 private chat ids, 1 workspace chat id, an empty task set and a null join-request
     * set give 2 + 1 + 0 + 0 = 3.
     */
    public int getTotalBadgesCount() {
        return getPrivateChatBadgeCount() + getWorkspaceChatBadgeCount() + getTaskBadgeCount() + getJoinRequestBadgeCount();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        Badges badges = (Badges) that;

        if (privateChatIds != null ? !privateChatIds.equals(badges.privateChatIds) : badges.privateChatIds != null)
            return false;
        if (workspaceChatIds != null ? !workspaceChatIds.equals(badges.workspaceChatIds) : badges.workspaceChatIds != null)
            return false;
        if (taskIds != null ? !taskIds.equals(badges.taskIds) : badges.taskIds != null)
            return false;
        return joinRequestIds != null ? joinRequestIds.equals(badges.joinRequestIds) : badges.joinRequestIds == null;

    }

    @Override
    public int hashCode() {
        // Null sets hash as 0. A set's hash depends only on its elements, so insertion order does
        // not change the result.
        int result = privateChatIds != null ? privateChatIds.hashCode() : 0;
        result = 31 * result + (workspaceChatIds != null ? workspaceChatIds.hashCode() : 0);
        result = 31 * result + (taskIds != null ? taskIds.hashCode() : 0);
        result = 31 * result + (joinRequestIds != null ? joinRequestIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Badges{");
        sb.append("privateChatIds=").append(privateChatIds);
        sb.append(", workspaceChatIds=").append(workspaceChatIds);
        sb.append(", taskIds=").append(taskIds);
        sb.append(", joinRequestIds=").append(joinRequestIds);
        sb.append('}');
        return sb.toString();
    }
}
