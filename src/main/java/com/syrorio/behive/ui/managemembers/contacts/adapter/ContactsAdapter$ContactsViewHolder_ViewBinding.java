/*
 * Binds the views of one contacts row to a ContactsAdapter.ContactsViewHolder through
 * ButterKnife's Unbinder contract, and releases them again. The constructor looks up each required
 * view by id in the row's root view and assigns it to the holder's package-visible fields. unbind
 * nulls those same fields. The holder reference is the only state and is cleared by the first
 * unbind, so the calls must come in that order and unbind may run only once.
 */
package com.syrorio.behive.ui.managemembers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CircleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdapter$ContactsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ContactsAdapter.ContactsViewHolder target;

  /**
   * Every lookup is required, so a layout missing any listed id fails here instead of leaving a
   * null field, and the quoted field name appears in that failure. view1 and view2 use the plain
   * View lookup because no narrower type is needed.
   */
  @UiThread
  public ContactsAdapter$ContactsViewHolder_ViewBinding(ContactsAdapter.ContactsViewHolder target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleView.class);
    target.circleBorder = Utils.findRequiredViewAsType(source, R.id.circle_border, "field 'circleBorder'", CircleView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.favoriteContactIv = Utils.findRequiredViewAsType(source, R.id.favorite_contact_iv, "field 'favoriteContactIv'", ImageView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    target.videoCallIv = Utils.findRequiredViewAsType(source, R.id.videocall_iv, "field 'videoCallIv'", ImageView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.info_iv, "field 'userInfo'", ImageView.class);
    target.userActions = Utils.findRequiredViewAsType(source, R.id.user_actions_layout, "field 'userActions'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.line_view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.line_view2, "field 'view2'");
    target.removeUser = Utils.findRequiredViewAsType(source, R.id.menu_options, "field 'removeUser'", ImageView.class);
  }

  /**
   * The stored holder is cleared before its fields are nulled, so a second call finds null and
   * throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ContactsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.circleBorder = null;
    target.avatarImg = null;
    target.nameTv = null;
    target.initialTv = null;
    target.favoriteContactIv = null;
    target.messageIv = null;
    target.callIv = null;
    target.videoCallIv = null;
    target.userInfo = null;
    target.userActions = null;
    target.linearLayout = null;
    target.view1 = null;
    target.view2 = null;
    target.removeUser = null;
  }
}
