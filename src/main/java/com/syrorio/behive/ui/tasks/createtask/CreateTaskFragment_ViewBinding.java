/*
 * Connects a CreateTaskFragment to the views under a source view and unhooks them again. The
 * constructor looks up each required view, casts it and stores it in a fragment field. It also
 * attaches debounced click listeners and one text watcher, each forwarding to a fragment method.
 * Views that received a listener are also kept in this object's own fields so that unbind can
 * detach those listeners. unbind must follow the constructor and may run only once.
 */
package com.syrorio.behive.ui.tasks.createtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class CreateTaskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private CreateTaskFragment target;

  /**
   * Each View field like this keeps a view that received a listener. It is set only in the
   * constructor and read only in unbind, which removes the listener and then nulls the field.
   */
  private View view2131296402;

  private View view2131296550;

  private View view2131296645;

  /**
   * The watcher instance is kept because removeTextChangedListener must be given the same object
   * that was added.
   */
  private TextWatcher view2131296645TextWatcher;

  private View view2131296399;

  private View view2131296339;

  private View view2131296568;

  private View view2131297036;

  private View view2131296322;

  private View view2131296341;

  private View view2131296350;

  private View view2131296348;

  private View view2131296329;

  private View view2131296576;

  private View view2131296510;

  @UiThread
  public CreateTaskFragment_ViewBinding(final CreateTaskFragment target, View source) {
    this.target = target;

    View view;
    // Both lookup helpers fail when the id is absent from the source view, and the description
    // string names the field or method in the error. Every view bound here is therefore mandatory
    // in the layout.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The view is looked up once and then cast, so the same object fills the fragment field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.create_bt, "field 'createBt' and method 'onCreateClicked'");
    target.createBt = Utils.castView(view, R.id.create_bt, "field 'createBt'", Button.class);
    view2131296402 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap calls onCreateClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClicked'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_et, "field 'descriptionEt' and method 'onTextChanged'");
    target.descriptionEt = Utils.castView(view, R.id.description_et, "field 'descriptionEt'", EditText.class);
    view2131296645 = view;
    // Only onTextChanged forwards, passing just the new character sequence; the before and after
    // callbacks do nothing.
    view2131296645TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296645TextWatcher);
    // These views get no listener, so no field of this class keeps them; unbind only nulls the
    // fragment's references to them.
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.select_location_tv, "field 'locationNameTv'", TextView.class);
    target.priorityTv = Utils.findRequiredViewAsType(source, R.id.priority_tv, "field 'priorityTv'", TextView.class);
    target.priorityImg = Utils.findRequiredViewAsType(source, R.id.priority_img, "field 'priorityImg'", ImageView.class);
    target.addWorkspaceTv = Utils.findRequiredViewAsType(source, R.id.add_workspace_tv, "field 'addWorkspaceTv'", TextView.class);
    target.assigneeTv = Utils.findRequiredViewAsType(source, R.id.assignee_tv, "field 'assigneeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.addedImg = Utils.findRequiredViewAsType(source, R.id.added_img, "field 'addedImg'", ImageView.class);
    target.editImageLl = Utils.findRequiredViewAsType(source, R.id.edit_image_ll, "field 'editImageLl'", RelativeLayout.class);
    // chooseImgCv, edit_imag_tv and cam_img are three separate entry points, and all three call
    // onChooseImageClicked.
    view = Utils.findRequiredView(source, R.id.choose_img_cv, "field 'chooseImgCv' and method 'onChooseImageClicked'");
    target.chooseImgCv = Utils.castView(view, R.id.choose_img_cv, "field 'chooseImgCv'", CardView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseImageClicked();
      }
    });
    target.locationInfoTitle = Utils.findRequiredViewAsType(source, R.id.location_info_title_tv, "field 'locationInfoTitle'", TextView.class);
    target.locationInfoCV = Utils.findRequiredViewAsType(source, R.id.location_info_cv, "field 'locationInfoCV'", CardView.class);
    target.locationInfoEt = Utils.findRequiredViewAsType(source, R.id.location_info_et, "field 'locationInfoEt'", EditText.class);
    // Views from here on are bound only for their click method; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_cv, "method 'onLocationClick'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_cv, "method 'onPriorityClicked'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assignee_cv, "method 'chooseUserClicked'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_workspace_cv, "method 'chooseWorkspaceClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWorkspaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_imag_tv, "method 'onChooseImageClicked'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cam_img, "method 'onChooseImageClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_cv, "method 'onDateClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    // delete_tv and close_img both call removeImage.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'removeImage'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'removeImage'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any other work, so a second
    // call throws instead of running again.
    CreateTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the views.
    target.progress = null;
    target.createBt = null;
    target.container = null;
    target.descriptionEt = null;
    target.locationNameTv = null;
    target.priorityTv = null;
    target.priorityImg = null;
    target.addWorkspaceTv = null;
    target.assigneeTv = null;
    target.dateTv = null;
    target.addedImg = null;
    target.editImageLl = null;
    target.chooseImgCv = null;
    target.locationInfoTitle = null;
    target.locationInfoCV = null;
    target.locationInfoEt = null;

    // Each listener is an anonymous class that captures target, so detaching it stops the views
    // from keeping the fragment reachable.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    ((TextView) view2131296645).removeTextChangedListener(view2131296645TextWatcher);
    view2131296645TextWatcher = null;
    view2131296645 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
