/*
 * Wires a VoiceCallFragment to its layout. The constructor looks up each required view in source,
 * stores it in the fragment's fields, and attaches listeners that forward toggle changes and
 * clicks to the fragment's handler methods. The views that receive listeners are also kept here so
 * unbind can detach them. unbind is meant to be called once after construction: it clears the
 * fragment's view fields and the listeners, and throws if called again.
 */
package com.syrorio.behive.ui.conversation.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class VoiceCallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VoiceCallFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the other four view fields below.
   */
  private View speakerView;

  private View muteCallView;

  private View endCallView;

  private View acceptCallView;

  private View rejectCallView;

  @UiThread
  public VoiceCallFragment_ViewBinding(final VoiceCallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the quoted field if the id is missing
    // from source or the view has a different type, so a layout that drops or retypes a view fails
    // here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatarPlaceHolder = Utils.findRequiredViewAsType(source, R.id.avatar_placeholder, "field 'avatarPlaceHolder'", ImageView.class);
    target.callerName = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'callerName'", TextView.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    // The view is looked up once as a plain View and then cast to ToggleButton for the field. Its
    // description names both the field and the method, so an error points to both uses.
    view = Utils.findRequiredView(source, R.id.speaker, "field 'speaker' and method 'onSpeakerClick'");
    target.speaker = Utils.castView(view, R.id.speaker, "field 'speaker'", ToggleButton.class);
    // A checked-change listener is used rather than a click listener, so onSpeakerClick receives
    // the button and its new checked state on every toggle, including toggles made by setChecked
    // from code.
    speakerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSpeakerClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_call, "field 'muteCall' and method 'onMuteCallClick'");
    target.muteCall = Utils.castView(view, R.id.mute_call, "field 'muteCall'", ToggleButton.class);
    muteCallView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMuteCallClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_call, "field 'endCall' and method 'onEndCallClick'");
    target.endCall = Utils.castView(view, R.id.end_call, "field 'endCall'", Button.class);
    endCallView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on end call runs
    // onEndCallClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndCallClick();
      }
    });
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.activeCallControls = Utils.findRequiredView(source, R.id.active_call_controls, "field 'activeCallControls'");
    target.incomingCallControls = Utils.findRequiredView(source, R.id.incoming_call_controls, "field 'incomingCallControls'");
    // Accept and reject have no fragment field, so the description names only the method; the view
    // is needed only for its listener.
    view = Utils.findRequiredView(source, R.id.accept_call, "method 'onAcceptCallClick'");
    acceptCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_call, "method 'onRejectCallClick'");
    rejectCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the old view hierarchy be collected while the
    // fragment instance stays alive.
    target.avatar = null;
    target.avatarPlaceHolder = null;
    target.callerName = null;
    target.callStatus = null;
    target.speaker = null;
    target.muteCall = null;
    target.endCall = null;
    target.initialTv = null;
    target.activeCallControls = null;
    target.incomingCallControls = null;

    ((CompoundButton) speakerView).setOnCheckedChangeListener(null);
    speakerView = null;
    ((CompoundButton) muteCallView).setOnCheckedChangeListener(null);
    muteCallView = null;
    // As with the two toggles above, each click listener is removed before its saved view is
    // released, so the views stop holding anonymous listeners that point at the fragment.
    endCallView.setOnClickListener(null);
    endCallView = null;
    acceptCallView.setOnClickListener(null);
    acceptCallView = null;
    rejectCallView.setOnClickListener(null);
    rejectCallView = null;
  }
}
