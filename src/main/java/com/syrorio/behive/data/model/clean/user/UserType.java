package com.syrorio.behive.data.model.clean.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A user's role in a company (branch). The ids are the server's branch role ids: OWNER 1, ADMIN 2,
 * USER 3, SUPERVISOR 4; NONE (-1) stands for no or an unknown role.
 */
public enum UserType {
    OWNER(1, "Owner"),
    ADMIN(2, "Admin"),
    USER(3, "Team Member"),
    SUPERVISOR(4, "Supervisor"),
    NONE(-1, "");

    private final int id;
    private final String text;

    UserType(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    /**
     * The role's display name.
     */
    public String getText() {
        return text;
    }

    /**
     * Unknown ids give NONE.
     */
    @NonNull
    public static UserType getTypeById(int id) {
        for (UserType type : values()) {
            if (type.id == id) return type;
        }
        return NONE;
    }

    /**
     * A null id gives NONE.
     */
    @NonNull
    public static UserType getTypeById(@Nullable Integer id) {
        return id == null ? NONE : getTypeById(id.intValue());
    }

    /**
     * Reads a role from its display name, e.g. the label of a role menu item. The match ignores
     * case and surrounding blanks; a label that differs from getText is matched by its role word
     * ("owner", "admin", "supervisor", "member" or "user"). Anything else gives NONE.
     */
    @NonNull
    public static UserType fromString(@Nullable String text) {
        if (text == null) return NONE;
        String value = text.trim().toLowerCase();
        if (value.isEmpty()) return NONE;
        for (UserType type : values()) {
            if (type != NONE && type.text.toLowerCase().equals(value)) return type;
        }
        // Checked in this order so that e.g. "Company Admin" is not read as a member role.
        if (value.contains("owner")) return OWNER;
        if (value.contains("admin")) return ADMIN;
        if (value.contains("supervisor")) return SUPERVISOR;
        if (value.contains("member") || value.contains("user")) return USER;
        return NONE;
    }
}
