/*
 * Binds the views of one comment row to a CommentsViewHolder. The constructor finds each view by
 * id in the row and stores it in the matching holder field, and unbind clears those fields again.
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

public class CommentsAdapter$CommentsViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentsViewHolder target;

  @UiThread
  public CommentsAdapter$CommentsViewHolder_ViewBinding(CommentsAdapter.CommentsViewHolder target,
      View source) {
    this.target = target;

    // Throws if a view id is missing or has another type, and uses the quoted field name in the
    // error message.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.fullnameTv = Utils.findRequiredViewAsType(source, R.id.full_name_tv, "field 'fullnameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.comment_date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentsViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so the binding no longer holds
    // the holder.
    this.target = null;

    target.avatarImg = null;
    target.fullnameTv = null;
    target.initialTv = null;
    target.tvComment = null;
    target.dateTv = null;
  }
}
