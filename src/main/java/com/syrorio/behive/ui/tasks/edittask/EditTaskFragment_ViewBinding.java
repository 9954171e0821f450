/*
 * Connects EditTaskFragment's fields and handler methods to the views under a source View. The
 * constructor looks up each required view, casts it to the field's type, and attaches debouncing
 * click listeners and text watchers that call back into the fragment. unbind reverses this by
 * nulling the fragment's view fields and detaching every listener the constructor attached. The
 * view2131… fields keep each view that received a listener, and the two TextWatcher fields keep
 * the watcher objects, because removing a watcher needs the same instance that was added. The
 * constructor is marked @UiThread, and unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class EditTaskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditTaskFragment target;

  /**
   * Holds the container view only so unbind can clear the click listener placed on it.
   */
  private View view2131296551;

  private View view2131296596;

  /**
   * The watcher instance added to description_et; unbind removes this exact object, so it must not
   * be replaced.
   */
  private TextWatcher view2131296596TextWatcher;

  private View view2131296501;

  private View view2131297104;

  private View view2131296881;

  private TextWatcher view2131296881TextWatcher;

  private View view2131296425;

  private View view2131296878;

  private View view2131296980;

  private View view2131297036;

  private View view2131296407;

  private View view2131296384;

  private View view2131296630;

  private View view2131296466;

  private View view2131296586;

  private View view2131296591;

  private View view2131296516;

  @UiThread
  public EditTaskFragment_ViewBinding(final EditTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and fails if the id is absent from
    // source; the quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Lookup and cast are split here because the raw View is also needed to attach the click
    // listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClicked'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    view2131296551 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.description_et, "field 'descriptionEt' and method 'onDescriptionChanged'");
    target.descriptionEt = Utils.castView(view, R.id.description_et, "field 'descriptionEt'", EditText.class);
    view2131296596 = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing. Android
    // calls watchers for programmatic setText too, so filling this field from code also reaches
    // onDescriptionChanged.
    view2131296596TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onDescriptionChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296596TextWatcher);
    target.priorityTv = Utils.findRequiredViewAsType(source, R.id.priority_tv, "field 'priorityTv'", TextView.class);
    target.priorityImg = Utils.findRequiredViewAsType(source, R.id.priority_img, "field 'priorityImg'", ImageView.class);
    target.addWorkspaceTv = Utils.findRequiredViewAsType(source, R.id.add_workspace_tv, "field 'addWorkspaceTv'", TextView.class);
    target.assigneeTv = Utils.findRequiredViewAsType(source, R.id.assignee_tv, "field 'assigneeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.addedImg = Utils.findRequiredViewAsType(source, R.id.added_img, "field 'addedImg'", ImageView.class);
    target.editImageLl = Utils.findRequiredViewAsType(source, R.id.edit_image_ll, "field 'editImageLl'", RelativeLayout.class);
    // chooseImgCv is one of three views wired to onChooseImageClicked, along with edit_imag_tv and
    // cam_img further down.
    view = Utils.findRequiredView(source, R.id.choose_img_cv, "field 'chooseImgCv' and method 'onChooseImageClicked'");
    target.chooseImgCv = Utils.castView(view, R.id.choose_img_cv, "field 'chooseImgCv'", CardView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseImageClicked();
      }
    });
    target.saveChangesFl = Utils.findRequiredViewAsType(source, R.id.save_changes_bt_container, "field 'saveChangesFl'", FrameLayout.class);
    // The save button's container and the button itself are separate views; only the button gets a
    // click handler.
    view = Utils.findRequiredView(source, R.id.save_changes_bt, "field 'saveChangesBt' and method 'onSaveChangesClick'");
    target.saveChangesBt = Utils.castView(view, R.id.save_changes_bt, "field 'saveChangesBt'", Button.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveChangesClick();
      }
    });
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.select_location_tv, "field 'locationNameTv'", TextView.class);
    target.locationInfoCV = Utils.findRequiredViewAsType(source, R.id.location_info_cv, "field 'locationInfoCV'", CardView.class);
    // location_info_et gets both a click listener and a text watcher, so unbind must undo both.
    view = Utils.findRequiredView(source, R.id.location_info_et, "field 'locationInfoEt', method 'onLocationInfoClick', and method 'onLocationInfoChanged'");
    target.locationInfoEt = Utils.castView(view, R.id.location_info_et, "field 'locationInfoEt'", EditText.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationInfoClick();
      }
    });
    view2131296881TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onLocationInfoChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296881TextWatcher);
    target.locationInfoTitle = Utils.findRequiredViewAsType(source, R.id.location_info_title_tv, "field 'locationInfoTitle'", TextView.class);
    // The back view has no field on the fragment; it is looked up only to attach onBackClicked and
    // kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_cv, "method 'onLocationClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.option, "method 'onActionClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other handlers, onActionClicked receives the view that was clicked.
        target.onActionClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_cv, "method 'onPriorityClicked'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriorityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assignee_cv, "method 'chooseUserClicked'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_workspace_cv, "method 'chooseWorkspaceClicked'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseWorkspaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_imag_tv, "method 'onChooseImageClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cam_img, "method 'onChooseImageClicked'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_cv, "method 'onDateClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClicked();
      }
    });
    // delete_tv and close_img both call removeImage, giving two ways to clear the image.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'removeImage'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'removeImage'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeImage();
      }
    });
    // Collects five views into one list for the fragment. These are separate lookups of views
    // already found above, so they return the same objects that carry the click listeners and, for
    // edit_image_ll, the object also stored in editImageLl.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.cam_img, "field 'views'"), 
        Utils.findRequiredView(source, R.id.edit_imag_tv, "field 'views'"), 
        Utils.findRequiredView(source, R.id.close_img, "field 'views'"), 
        Utils.findRequiredView(source, R.id.edit_image_ll, "field 'views'"), 
        Utils.findRequiredView(source, R.id.delete_tv, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskFragment target = this.target;
    // A null target means unbind already ran; failing here stops a second pass from calling
    // methods on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the bindings count as released even if a later step
    // throws.
    this.target = null;

    // Dropping the fragment's view references lets the views be freed while the fragment object
    // lives on.
    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.descriptionEt = null;
    target.priorityTv = null;
    target.priorityImg = null;
    target.addWorkspaceTv = null;
    target.assigneeTv = null;
    target.dateTv = null;
    target.addedImg = null;
    target.editImageLl = null;
    target.chooseImgCv = null;
    target.saveChangesFl = null;
    target.saveChangesBt = null;
    target.locationNameTv = null;
    target.locationInfoCV = null;
    target.locationInfoEt = null;
    target.locationInfoTitle = null;
    target.views = null;

    // Each anonymous listener holds the fragment, so the listeners are detached before the views
    // are released.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    ((TextView) view2131296596).removeTextChangedListener(view2131296596TextWatcher);
    // Removed first, then nulled, because the removal needs the same watcher instance that was
    // added.
    view2131296596TextWatcher = null;
    view2131296596 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    // This view carries both a click listener and a watcher, so both are removed before the
    // reference is dropped.
    view2131296881.setOnClickListener(null);
    ((TextView) view2131296881).removeTextChangedListener(view2131296881TextWatcher);
    view2131296881TextWatcher = null;
    view2131296881 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
