/*
 * Badge ids grouped by kind: private chats, workspace chats, tasks and join requests. Each group
 * is a Set, so an id repeated in the JSON array is kept once, and a set stays null when its key is
 * missing. Getters return the stored sets themselves, so a caller that changes one changes this
 * object.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class BadgesRes {
    @SerializedName("privateChatIds")
    private Set<Integer> privateChatIds;
    @SerializedName("workspaceChatIds")
    private Set<Integer> workspaceChatIds;
    @SerializedName("taskIds")
    private Set<Integer> taskIds;
    @SerializedName("joinRequestIds")
    private Set<Integer> joinRequestIds;

    public Set<Integer> getPrivateChatIds() {
        return privateChatIds;

    }

    public void setPrivateChatIds(Set<Integer> privateChatIds) {
        this.privateChatIds = privateChatIds;
    }

    public Set<Integer> getWorkspaceChatIds() {
        return workspaceChatIds;
    }

    public void setWorkspaceChatIds(Set<Integer> workspaceChatIds) {
        this.workspaceChatIds = workspaceChatIds;
    }

    public Set<Integer> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(Set<Integer> taskIds) {
        this.taskIds = taskIds;
    }

    public Set<Integer> getJoinRequestIds() {
        return joinRequestIds;
    }

    public void setJoinRequestIds(Set<Integer> joinRequestIds) {
        this.joinRequestIds = joinRequestIds;
    }
}
