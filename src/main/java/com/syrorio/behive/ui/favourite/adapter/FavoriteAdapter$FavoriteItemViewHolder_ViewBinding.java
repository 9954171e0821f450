/*
 * Connects a favorite row's holder to its layout: the constructor finds five required views in the
 * row (avatar, name, initials, clear button and workspace icon) and assigns them to the holder's
 * fields, and unbind clears all five and forgets the holder.
 */
package com.syrorio.behive.ui.favourite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteAdapter$FavoriteItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.FavoriteItemViewHolder target;

  @UiThread
  public FavoriteAdapter$FavoriteItemViewHolder_ViewBinding(
      FavoriteAdapter.FavoriteItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.clearFavorite = Utils.findRequiredViewAsType(source, R.id.clear_favorite, "field 'clearFavorite'", ImageView.class);
    target.favWorkspaceIcon = Utils.findRequiredViewAsType(source, R.id.fav_workspace_icon, "field 'favWorkspaceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.FavoriteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.avatarImg = null;
    target.nameTv = null;
    target.initialTv = null;
    target.clearFavorite = null;
    target.favWorkspaceIcon = null;
  }
}
