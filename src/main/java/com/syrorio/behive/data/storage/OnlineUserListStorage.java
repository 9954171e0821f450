package com.syrorio.behive.data.storage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Ids of the users of the current branch who are online. A whole list is loaded when real-time
 * updates start or the branch changes; single users then come and go through addOnlineUser and
 * removeOnlineUser, which tell the listener about actual changes.
 */
public class OnlineUserListStorage {

    /**
     * Told when a user goes online or offline (not when a whole list is set).
     */
    public interface OnUserListUpdateListener {
        void onUserAdded(String userId);

        void onUserRemoved(String userId);
    }

    private final Set<String> onlineUsers = new HashSet<>();
    private OnUserListUpdateListener onUserListUpdateListener;

    @Inject
    public OnlineUserListStorage() {
    }

    public void setOnUserListUpdateListener(OnUserListUpdateListener listener) {
        this.onUserListUpdateListener = listener;
    }

    /**
     * Replaces the stored ids; null empties them.
     */
    public synchronized void setOnlineUsers(List<String> userIds) {
        onlineUsers.clear();
        if (userIds != null) {
            for (String userId : userIds) {
                if (userId != null) onlineUsers.add(userId);
            }
        }
    }

    /**
     * A copy of the online ids, so later changes do not reach a caller holding it.
     */
    public synchronized Set<String> getOnlineUsers() {
        return new HashSet<>(onlineUsers);
    }

    public synchronized boolean isUserOnline(String userId) {
        return userId != null && onlineUsers.contains(userId);
    }

    public void addOnlineUser(String userId) {
        if (userId == null) return;
        boolean added;
        synchronized (this) {
            added = onlineUsers.add(userId);
        }
        if (added && onUserListUpdateListener != null) {
            onUserListUpdateListener.onUserAdded(userId);
        }
    }

    public void removeOnlineUser(String userId) {
        if (userId == null) return;
        boolean removed;
        synchronized (this) {
            removed = onlineUsers.remove(userId);
        }
        if (removed && onUserListUpdateListener != null) {
            onUserListUpdateListener.onUserRemoved(userId);
        }
    }
}
