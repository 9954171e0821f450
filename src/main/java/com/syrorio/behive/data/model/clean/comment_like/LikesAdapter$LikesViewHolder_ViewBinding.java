/*
 * Connects a LikesViewHolder's four view fields to the views with matching ids in its row, and
 * clears them again on unbind. The constructor fills the target's fields once. After that, unbind
 * may be called only once, because a second call finds target already null and throws.
 */
package com.syrorio.behive.data.model.clean.comment_like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikesAdapter$LikesViewHolder_ViewBinding implements Unbinder {
  private LikesAdapter.LikesViewHolder target;

  @UiThread
  public LikesAdapter$LikesViewHolder_ViewBinding(LikesAdapter.LikesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view has a different type,
    // and the quoted field name is used in that error message.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.fullnameTv = Utils.findRequiredViewAsType(source, R.id.full_name_tv, "field 'fullnameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesAdapter.LikesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are nulled, so any later unbind call fails the check
    // above instead of running again.
    this.target = null;

    target.avatarImg = null;
    target.fullnameTv = null;
    target.initialTv = null;
    target.dateTv = null;
  }
}
