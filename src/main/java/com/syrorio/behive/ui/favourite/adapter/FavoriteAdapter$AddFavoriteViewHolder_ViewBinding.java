/*
 * Connects the add-favorite row's holder to its layout: the constructor finds the required
 * add_favorite image in the row view and assigns it to the holder, and unbind drops that reference
 * along with the stored holder.
 */
package com.syrorio.behive.ui.favourite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class FavoriteAdapter$AddFavoriteViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.AddFavoriteViewHolder target;

  @UiThread
  public FavoriteAdapter$AddFavoriteViewHolder_ViewBinding(FavoriteAdapter.AddFavoriteViewHolder target,
      View source) {
    this.target = target;

    target.addFavorite = Utils.findRequiredViewAsType(source, R.id.add_favorite, "field 'addFavorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.AddFavoriteViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFavorite = null;
  }
}
