/*
 * Connects CommentsFragment to its layout. The constructor finds the list, send button, comment
 * input and progress bar and assigns them. It also wires clicks on the send button, the input and
 * the background container to addComments, onCommentInputClick and onContainerClick. unbind
 * reverses this by clearing the fragment's fields and removing the three listeners, and it may be
 * called only once.
 */
package com.syrorio.behive.ui.like_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; the container has no
   * field on the fragment.
   */
  private View addCommentView;

  private View commentInputView;

  private View containerView;

  @UiThread
  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each description names the field and method that need the view, and it appears in the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.add_comment_ib, "field 'addComment' and method 'addComments'");
    target.addComment = Utils.castView(view, R.id.add_comment_ib, "field 'addComment'", ImageButton.class);
    addCommentView = view;
    // Debounced listener: clicks arriving right after one that was just handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_input_et, "field 'commenInput' and method 'onCommentInputClick'");
    target.commenInput = Utils.castView(view, R.id.comment_input_et, "field 'commenInput'", EditText.class);
    commentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentInputClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onContainerClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addComment = null;
    target.commenInput = null;
    target.progressBar = null;

    // Removing the listeners stops later clicks from calling into the fragment after unbinding.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    commentInputView.setOnClickListener(null);
    commentInputView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
