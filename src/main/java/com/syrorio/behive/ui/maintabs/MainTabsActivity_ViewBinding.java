/*
 * Binds MainTabsActivity's views to its fields and click handlers, and undoes that binding. The
 * constructor looks up each required view under the given root and stores it in the activity
 * field. For clickable views it also installs a listener that forwards to an activity method.
 * Those views are kept in this object's own fields so unbind can detach the listeners later.
 * unbind may run only once; afterwards the activity's view fields are null.
 */
package com.syrorio.behive.ui.maintabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.bottombar.BottomNavigationView;
import com.jh.circularlist.CircularListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainTabsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as already cleared.
   */
  private MainTabsActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove each listener; the numeric
   * field names are used as they stand.
   */
  private View view2131297095;

  private View view2131297141;

  private View view2131296704;

  private View view2131297282;

  private View view2131297049;

  private View view2131297159;

  private View view2131297150;

  private View view2131296420;

  private View view2131297272;

  private View view2131296405;

  private View view2131296471;

  private View view2131296827;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window content.
   */
  @UiThread
  public MainTabsActivity_ViewBinding(MainTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabsActivity_ViewBinding(final MainTabsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, holding it between lookup and
    // cast.
    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout and
    // name the field in the message. A layout change therefore fails here instead of leaving a
    // null field for later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.spaceNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'spaceNavigationView'", BottomNavigationView.class);
    target.cancelRequestRl = Utils.findRequiredViewAsType(source, R.id.cancel_request_rl, "field 'cancelRequestRl'", FrameLayout.class);
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainFl'", FrameLayout.class);
    target.bottomMenuBackground = Utils.findRequiredView(source, R.id.bottom_menu_background, "field 'bottomMenuBackground'");
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenuLayout'", LinearLayout.class);
    // Lookup and cast are separate steps because the same view also receives a listener. The
    // description string names both uses so the error message covers each.
    view = Utils.findRequiredView(source, R.id.safety_button, "field 'safetyButton' and method 'onSafetyClick'");
    target.safetyButton = Utils.castView(view, R.id.safety_button, "field 'safetyButton'", TextView.class);
    view2131297095 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onSafetyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_button, "field 'settingsButton' and method 'onSettingsClick'");
    target.settingsButton = Utils.castView(view, R.id.settings_button, "field 'settingsButton'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    // fullNameTv, usernameTv, avatar_fl, user_full_name_layout and arrow_right all forward to
    // onProfileClick, so any of them opens the same profile action.
    view = Utils.findRequiredView(source, R.id.fullNameTv, "field 'fullNameTv' and method 'onProfileClick'");
    target.fullNameTv = Utils.castView(view, R.id.fullNameTv, "field 'fullNameTv'", TextView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.usernameTv, "field 'usernameTv' and method 'onProfileClick'");
    target.usernameTv = Utils.castView(view, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // Display-only views: they are bound to fields but get no listener here.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialsTv'", TextView.class);
    target.companyListView = Utils.findRequiredViewAsType(source, R.id.company_list_view, "field 'companyListView'", RecyclerView.class);
    // The ptt and sos buttons get no listener in this binding; their containers below do.
    target.ptt = Utils.findRequiredViewAsType(source, R.id.push_fab, "field 'ptt'", Button.class);
    target.sos = Utils.findRequiredViewAsType(source, R.id.hotsos_fab, "field 'sos'", Button.class);
    target.circularListView = Utils.findRequiredViewAsType(source, R.id.ptt_push_menu, "field 'circularListView'", CircularListView.class);
    target.pttAdd = Utils.findRequiredViewAsType(source, R.id.ptt_add, "field 'pttAdd'", ImageView.class);
    // Tapping the push-to-talk container area calls onPttContainerClick.
    view = Utils.findRequiredView(source, R.id.ptt_container, "field 'pttContainer' and method 'onPttContainerClick'");
    target.pttContainer = Utils.castView(view, R.id.ptt_container, "field 'pttContainer'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPttContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_container, "field 'sosContainer' and method 'onSosContainerClick'");
    target.sosContainer = Utils.castView(view, R.id.sos_container, "field 'sosContainer'", LinearLayout.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSosContainerClick();
      }
    });
    target.tvCallerName = Utils.findRequiredViewAsType(source, R.id.tv_caller_name, "field 'tvCallerName'", TextView.class);
    target.tvTalkTimer = Utils.findRequiredViewAsType(source, R.id.tv_talk_timer, "field 'tvTalkTimer'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.panicAlertProgress = Utils.findRequiredViewAsType(source, R.id.pb_panic_alert, "field 'panicAlertProgress'", SeekBar.class);
    target.panicAlertInfoText = Utils.findRequiredViewAsType(source, R.id.tv_sos_alert_info, "field 'panicAlertInfoText'", TextView.class);
    target.panicAlertDelivery = Utils.findRequiredViewAsType(source, R.id.tv_sos_alert_delivery, "field 'panicAlertDelivery'", TextView.class);
    // Bound to a handler only, with no activity field. The view is still kept here so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onSignOutClick'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_fl, "method 'onProfileClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_full_name_layout, "method 'onProfileClick'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right, "method 'onProfileClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_request_bt_bt, "method 'onCancelRequestClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRequestClicked();
      }
    });
    // join_bt forwards to onMeuClick.
    view = Utils.findRequiredView(source, R.id.join_bt, "method 'onMeuClick'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabsActivity target = this.target;
    // A second call fails fast, because the first call has already nulled the target and the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call hits the guard above even if nulling
    // is interrupted.
    this.target = null;

    // Nulls every view field on the activity so it no longer references the view tree. Any access
    // after this sees null.
    target.toolbar = null;
    target.line = null;
    target.spaceNavigationView = null;
    target.cancelRequestRl = null;
    target.mainFl = null;
    target.bottomMenuBackground = null;
    target.bottomMenuLayout = null;
    target.safetyButton = null;
    target.settingsButton = null;
    target.fullNameTv = null;
    target.usernameTv = null;
    target.avatarImg = null;
    target.initialsTv = null;
    target.companyListView = null;
    target.ptt = null;
    target.sos = null;
    target.circularListView = null;
    target.pttAdd = null;
    target.pttContainer = null;
    target.sosContainer = null;
    target.tvCallerName = null;
    target.tvTalkTimer = null;
    target.ivDot = null;
    target.panicAlertProgress = null;
    target.panicAlertInfoText = null;
    target.panicAlertDelivery = null;

    // Removes each listener before dropping the reference, so views that are still alive no longer
    // call back into the activity.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
