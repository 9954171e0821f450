package com.syrorio.behive.data.storage;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Cache of the user's favourites (the push-to-talk quick list, at most 10 entries; the limit is
 * checked by FavoriteRepo). The list is null until loaded and after a reset.
 * <p>
 * A favourite added with addFavorite is announced on the bus as an AddFavoriteMessage with send
 * code 17; a favourite that leaves the cache through removeFavorite, removeFavoriteUser or
 * removeWorkspaceFromFavorites is announced as a RemoveFavoriteMessage with send code 71.
 * Replacing or updating the whole list posts nothing.
 */
@Singleton
public class FavoriteStorage {

    public static final int ADD_FAVORITE_SEND_CODE = 17;
    public static final int REMOVE_FAVORITE_SEND_CODE = 71;

    private final RxBus bus;
    private List<Favorite> favoriteList = new ArrayList<>();

    @Inject
    public FavoriteStorage(RxBus bus) {
        this.bus = bus;
    }

    /**
     * The cached list itself (not a copy); empty when nothing is loaded, never null (callers take
     * its size directly).
     */
    public synchronized List<Favorite> getFavoriteList() {
        return favoriteList;
    }

    /**
     * Replaces the cache; null clears it.
     */
    public synchronized void setFavoriteList(List<Favorite> favorites) {
        this.favoriteList = favorites == null ? new ArrayList<>() : favorites;
    }

    /**
     * Replaces the cache with a copy of the server's answer after the favourites were saved.
     */
    public synchronized void updateFavoriteList(List<Favorite> favorites) {
        this.favoriteList = favorites == null ? new ArrayList<>() : new ArrayList<>(favorites);
    }

    /**
     * True when a loaded list with at least one favourite is cached.
     */
    public synchronized boolean hasFavoriteInLocal() {
        return favoriteList != null && !favoriteList.isEmpty();
    }

    /**
     * Adds the favourite (replacing an entry with the same chat id) and announces it.
     */
    public void addFavorite(Favorite favorite) {
        if (favorite == null) return;
        synchronized (this) {
            if (favoriteList == null) {
                favoriteList = new ArrayList<>();
            }
            int index = favoriteList.indexOf(favorite);
            if (index >= 0) {
                favoriteList.set(index, favorite);
            } else {
                favoriteList.add(favorite);
            }
        }
        bus.sendAddFavoriteMessage(new AddFavoriteMessage(ADD_FAVORITE_SEND_CODE, favorite));
    }

    /**
     * Removes the entry with the favourite's chat id and announces it. The announced favourite is
     * the cached entry when there is one, since it carries the type and the user or workspace.
     */
    public void removeFavorite(Favorite favorite) {
        if (favorite == null) return;
        Favorite removed = null;
        synchronized (this) {
            if (favoriteList != null) {
                int index = favoriteList.indexOf(favorite);
                if (index >= 0) {
                    removed = favoriteList.remove(index);
                }
            }
        }
        bus.sendRemoveFavoriteMessage(new RemoveFavoriteMessage(REMOVE_FAVORITE_SEND_CODE,
                removed != null ? removed : favorite));
    }

    /**
     * Removes every user favourite of this user id (for example a user who left the hive).
     */
    public void removeFavoriteUser(String userId) {
        if (userId == null) return;
        List<Favorite> removed = new ArrayList<>();
        synchronized (this) {
            if (favoriteList == null) return;
            Iterator<Favorite> iterator = favoriteList.iterator();
            while (iterator.hasNext()) {
                Favorite favorite = iterator.next();
                User user = favorite.getUser();
                if (favorite.getType() == FavType.USER && user != null && userId.equals(user.getUserId())) {
                    iterator.remove();
                    removed.add(favorite);
                }
            }
        }
        announceRemoved(removed);
    }

    /**
     * Removes the favourite of this workspace (matched by workspace, or by chat id), for example
     * after the workspace was deleted.
     */
    public void removeWorkspaceFromFavorites(Workspace workspace) {
        if (workspace == null) return;
        List<Favorite> removed = new ArrayList<>();
        synchronized (this) {
            if (favoriteList == null) return;
            Iterator<Favorite> iterator = favoriteList.iterator();
            while (iterator.hasNext()) {
                Favorite favorite = iterator.next();
                if (isFavoriteOf(favorite, workspace)) {
                    iterator.remove();
                    removed.add(favorite);
                }
            }
        }
        announceRemoved(removed);
    }

    /**
     * Brings the cache in line with an updated workspace, without announcing anything: a
     * favourite workspace gets its cached entry refreshed (or added), a workspace that is no longer
     * favourite is dropped.
     */
    public synchronized void updateFavourite(Workspace workspace) {
        if (workspace == null || favoriteList == null) return;
        Favorite existing = null;
        for (Favorite favorite : favoriteList) {
            if (isFavoriteOf(favorite, workspace)) {
                existing = favorite;
                break;
            }
        }
        if (workspace.isFavorite()) {
            if (existing != null) {
                existing.setWorkspace(workspace);
            } else {
                Favorite favorite = new Favorite(workspace.getChatId());
                favorite.setFavType(FavType.WORKSPACE);
                favorite.setWorkspace(workspace);
                favoriteList.add(favorite);
            }
        } else if (existing != null) {
            favoriteList.remove(existing);
        }
    }

    /**
     * Users of the user favourites, in list order; empty when nothing is cached.
     */
    public synchronized List<User> getFavoriteUsers() {
        List<User> users = new ArrayList<>();
        if (favoriteList == null) return users;
        for (Favorite favorite : favoriteList) {
            if (favorite.getType() == FavType.USER && favorite.getUser() != null) {
                users.add(favorite.getUser());
            }
        }
        return users;
    }

    /**
     * Workspaces of the workspace favourites, in list order; empty when nothing is cached.
     */
    public synchronized List<Workspace> getFavoriteWorkspaces() {
        List<Workspace> workspaces = new ArrayList<>();
        if (favoriteList == null) return workspaces;
        for (Favorite favorite : favoriteList) {
            if (favorite.getType() == FavType.WORKSPACE && favorite.getWorkspace() != null) {
                workspaces.add(favorite.getWorkspace());
            }
        }
        return workspaces;
    }

    private static boolean isFavoriteOf(Favorite favorite, Workspace workspace) {
        if (favorite.getType() != FavType.WORKSPACE) return false;
        if (workspace.equals(favorite.getWorkspace())) return true;
        return workspace.getChatId() > 0 && favorite.getChatId() == workspace.getChatId();
    }

    private void announceRemoved(List<Favorite> removed) {
        for (Favorite favorite : removed) {
            bus.sendRemoveFavoriteMessage(new RemoveFavoriteMessage(REMOVE_FAVORITE_SEND_CODE, favorite));
        }
    }
}
