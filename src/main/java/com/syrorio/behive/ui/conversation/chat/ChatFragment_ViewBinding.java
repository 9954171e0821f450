package com.syrorio.behive.ui.conversation.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.conversation.chat.adapter.MessagesList;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

/**
 * Connects ChatFragment's view fields and handlers to views found by id in the source view. The
 * constructor fills the fields, attaches click listeners and a text watcher that call the
 * fragment's methods. It also keeps each view that got a listener in a private field. unbind
 * reverses this: it nulls the fragment's fields, then detaches every stored listener. Create it
 * with the inflated layout on the UI thread, and unbind it at most once.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * The private View fields hold only the views that carry listeners, so unbind can detach them
   * after the fragment's own fields are nulled.
   */
  private View videoCallView;

  private View photoAttachmentView;

  private View voiceCallView;

  private View takePhotoView;

  private TextWatcher inputTextWatcher;

  private View inputView;

  private View backView;

  private View userInfoLayoutView;

  private View arrowImgView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, or the view is of another class, binding fails at once
    // with an exception naming the field in the description string.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'progressBar'", ProgressBar.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'messagesList'", MessagesList.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    target.chatStatus = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chatStatus'", TextView.class);
    // The description names both the field and the click method, so a missing view reports every
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.action_video_call, "field 'videoCallImv' and method 'onVideoCallClick'");
    target.videoCallImv = Utils.castView(view, R.id.action_video_call, "field 'videoCallImv'", ImageView.class);
    videoCallView = view;
    // DebouncingOnClickListener drops a rapid repeat click until the previous one has been
    // handled, which guards against double-starting a call from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_attachment, "field 'photoAttach' and method 'photoAttachmentClick'");
    target.photoAttach = Utils.castView(view, R.id.photo_attachment, "field 'photoAttach'", ImageView.class);
    photoAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoAttachmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_voice_call, "field 'voiceCallImv' and method 'onVoiceCallClick'");
    target.voiceCallImv = Utils.castView(view, R.id.action_voice_call, "field 'voiceCallImv'", ImageView.class);
    voiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_open_camera, "field 'takePhotoImv' and method 'cameraAttachmentClick'");
    target.takePhotoImv = Utils.castView(view, R.id.action_open_camera, "field 'takePhotoImv'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraAttachmentClick();
      }
    });
    target.shapeRipple = Utils.findRequiredViewAsType(source, R.id.circular_ripple, "field 'shapeRipple'", ShapeRipple.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_input, "field 'input' and method 'onInputChange'");
    target.input = Utils.castView(view, R.id.text_input, "field 'input'", EditText.class);
    inputView = view;
    // Only onTextChanged forwards events: it passes the whole current text p0 to onInputChange on
    // every edit. The before and after callbacks stay empty on purpose.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    // The send button and the overlay are bound without any listener here, so their touch handling
    // must come from the fragment itself.
    target.pttSendMessageBtn = Utils.findRequiredViewAsType(source, R.id.fab, "field 'pttSendMessageBtn'", ImageButton.class);
    target.touchableOverlay = Utils.findRequiredView(source, R.id.touchable_overlay, "field 'touchableOverlay'");
    // The back view has no field on the fragment; it exists only to route clicks to onBackClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Both the user info layout and the arrow image call onUserInfoClick, so tapping either one
    // does the same thing.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onUserInfoClick'");
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_img, "method 'onUserInfoClick'");
    arrowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind hits this check, because target was already set to null in the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so even an unbind that fails partway cannot be
    // repeated.
    this.target = null;

    target.content = null;
    target.progressBar = null;
    target.messagesList = null;
    target.toolbar = null;
    target.chatTitle = null;
    target.chatStatus = null;
    target.videoCallImv = null;
    target.photoAttach = null;
    target.voiceCallImv = null;
    target.takePhotoImv = null;
    target.shapeRipple = null;
    target.timer = null;
    target.input = null;
    target.pttSendMessageBtn = null;
    target.touchableOverlay = null;

    // The listeners are anonymous classes that capture the fragment. Removing them stops the views
    // from holding the fragment after unbind.
    videoCallView.setOnClickListener(null);
    videoCallView = null;
    photoAttachmentView.setOnClickListener(null);
    photoAttachmentView = null;
    voiceCallView.setOnClickListener(null);
    voiceCallView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    // The watcher has to be removed as the same instance stored at bind time. That is why it is
    // kept in a field instead of being created again.
    inputTextWatcher = null;
    inputView = null;
    backView.setOnClickListener(null);
    backView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    arrowImgView.setOnClickListener(null);
    arrowImgView = null;
  }
}
