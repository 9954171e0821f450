/*
 * Connects a VideoCallFragment to its view hierarchy. The constructor looks up each view by id
 * under source, stores it in the fragment's field, and attaches click listeners that forward to
 * the fragment's end, accept, reject and container handlers. The four clicked views are also kept
 * here so unbind can detach their listeners later. unbind must follow the constructor exactly once
 * per instance; it nulls every bound field and listener so the fragment stops referencing the
 * destroyed views.
 */
package com.syrorio.behive.ui.conversation.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.twilio.video.VideoView;

public class VideoCallFragment_ViewBinding implements Unbinder {
  private VideoCallFragment target;

  private View view7f0b0062;

  private View view7f0b004b;

  private View view7f0b00bd;

  private View view7f0b0193;

  /**
   * Must run on the UI thread after source has been inflated. Any id not found under source, or of
   * the wrong type, makes the lookup throw, and the quoted description names the field or method
   * in that error.
   */
  @UiThread
  public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
    this.target = target;

    View view;
    target.primaryVideoView = Utils.findRequiredViewAsType(source, R.id.primary_video_view, "field 'primaryVideoView'", VideoView.class);
    target.thumbnailVideoView = Utils.findRequiredViewAsType(source, R.id.thumbnail_video_view, "field 'thumbnailVideoView'", VideoView.class);
    target.thumbnailVideoViewHolder = Utils.findRequiredViewAsType(source, R.id.thumbnail_video_view_holder, "field 'thumbnailVideoViewHolder'", CardView.class);
    target.primaryVideoOverlay = Utils.findRequiredView(source, R.id.primary_video_overlay, "field 'primaryVideoOverlay'");
    target.switchCameraActionFab = Utils.findRequiredViewAsType(source, R.id.switch_camera_action_fab, "field 'switchCameraActionFab'", ImageButton.class);
    target.localVideoActionFab = Utils.findRequiredViewAsType(source, R.id.local_video_action_fab, "field 'localVideoActionFab'", ToggleButton.class);
    target.muteActionFab = Utils.findRequiredViewAsType(source, R.id.mute_action_fab, "field 'muteActionFab'", ToggleButton.class);
    // The end-call view is looked up once and serves both as the endCall field and as the click
    // source, so the lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.end_call, "field 'endCall' and method 'onEndCallClick'");
    target.endCall = Utils.castView(view, R.id.end_call, "field 'endCall'", ImageButton.class);
    view7f0b0062 = view;
    // DebouncingOnClickListener blocks clicks on every such listener until a runnable posted to
    // the main thread re-enables them, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndCallClick();
      }
    });
    target.endCallBgImv = Utils.findRequiredViewAsType(source, R.id.call_end_bg, "field 'endCallBgImv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.accept_call, "field 'acceptCall' and method 'onAcceptCallClick'");
    target.acceptCall = Utils.castView(view, R.id.accept_call, "field 'acceptCall'", Button.class);
    view7f0b004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_call, "field 'rejectCall' and method 'onRejectCallClick'");
    target.rejectCall = Utils.castView(view, R.id.reject_call, "field 'rejectCall'", Button.class);
    view7f0b00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectCallClick();
      }
    });
    target.incomingCallControls = Utils.findRequiredView(source, R.id.incoming_call_controls, "field 'incomingCallControls'");
    target.activeCallControls = Utils.findRequiredView(source, R.id.active_call_controls, "field 'activeCallControls'");
    target.callControls = Utils.findRequiredView(source, R.id.call_controls, "field 'callControls'");
    target.callerName = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'callerName'", TextView.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.behiveLogo = Utils.findRequiredViewAsType(source, R.id.behive_logo, "field 'behiveLogo'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RelativeLayout.class);
    // The container view gets only a click handler and no fragment field, so view7f0b0193 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    view7f0b0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallFragment target = this.target;
    // A second unbind throws here, rather than calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryVideoView = null;
    target.thumbnailVideoView = null;
    target.thumbnailVideoViewHolder = null;
    target.primaryVideoOverlay = null;
    target.switchCameraActionFab = null;
    target.localVideoActionFab = null;
    target.muteActionFab = null;
    target.endCall = null;
    target.endCallBgImv = null;
    target.acceptCall = null;
    target.rejectCall = null;
    target.incomingCallControls = null;
    target.activeCallControls = null;
    target.callControls = null;
    target.callerName = null;
    target.callStatus = null;
    target.behiveLogo = null;
    target.videoContainer = null;

    // Removing the listeners detaches the anonymous listeners, which hold the fragment as target,
    // from the views.
    view7f0b0062.setOnClickListener(null);
    view7f0b0062 = null;
    view7f0b004b.setOnClickListener(null);
    view7f0b004b = null;
    view7f0b00bd.setOnClickListener(null);
    view7f0b00bd = null;
    view7f0b0193.setOnClickListener(null);
    view7f0b0193 = null;
  }
}
