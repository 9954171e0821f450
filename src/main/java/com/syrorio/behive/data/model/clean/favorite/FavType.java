/*
 * Says which kind of object a favorite entry points to: a workspace or a user.
 */
package com.syrorio.behive.data.model.clean.favorite;

public enum FavType {

    WORKSPACE, USER;
}
