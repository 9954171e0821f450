/*
 * Butter Knife binding for MessageListFragment: the constructor looks up seven views by id inside
 * the given root view and stores them in the fragment's package-private fields, and unbind clears
 * them again. The root must contain every one of those ids, because findRequiredViewAsType throws
 * when a view is missing or has the wrong type, naming the field in its message.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.widget.SearchView;
import com.stfalcon.chatkit.dialogs.DialogsList;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noMessageTv = Utils.findRequiredViewAsType(source, R.id.no_message_tv, "field 'noMessageTv'", TextView.class);
    target.noMessageIv = Utils.findRequiredViewAsType(source, R.id.no_message_iv, "field 'noMessageIv'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.dialogsList = Utils.findRequiredViewAsType(source, R.id.dialogsList, "field 'dialogsList'", DialogsList.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of repeating
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.searchView = null;
    target.refreshLayout = null;
    target.noMessageTv = null;
    target.noMessageIv = null;
    target.container = null;
    target.dialogsList = null;
    target.progressBar = null;
  }
}
