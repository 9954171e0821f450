package com.syrorio.behive.data.model.clean.favorite;

import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.Objects;

/**
 * Favorite entry keyed by chatId, or by its user or workspace while it has no chat yet (chatId 0).
 * favType tells whether user or workspace is the filled-in object.
 */
public class Favorite {
    /*user or team*/
    private int chatId; //this our common chat id that exists in both user and team object
    private Integer index; //this our common index that exists in both user and team object

    private FavType favType;

    private User user;
    private Workspace workspace;

    public Favorite(int chatId, Integer index) {
        this.chatId = chatId;
        this.index = index;
    }

    public Favorite(int chatId) {
        this.chatId = chatId;
    }

    public Favorite() {
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }

    public FavType getType() {
        return favType;
    }

    public void setFavType(FavType favType) {
        this.favType = favType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Favorite favorite = (Favorite) o;

        // Same chat; with no chat yet (chatId 0, e.g. a contact just picked), the same user or
        // workspace.
        return chatId == favorite.chatId && (chatId != 0
                || Objects.equals(user, favorite.user) && Objects.equals(workspace, favorite.workspace));
    }

    @Override
    public int hashCode() {
        return chatId != 0 ? chatId : Objects.hash(user, workspace);
    }

    public int getChatId() {
        return chatId;
    }

    /**
     * Unboxes index, so this throws unless the instance was built by the two-argument constructor
     * with a non-null index.
     */
    public int getIndex() {
        return index;
    }

}
