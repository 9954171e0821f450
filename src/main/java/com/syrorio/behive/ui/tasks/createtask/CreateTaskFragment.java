/*
 * Screen for composing a new task: it forwards the description, location, priority, date, image,
 * assignees and workspaces to CreateTaskPresenter, and implements CreateTaskView so the presenter
 * can drive labels, visibility and progress. Dependencies are injected from the main-tabs
 * component in onCreate, before any view handler can run. Image picking passes through
 * PermissionsDispatcher and then ImagePicker, with results returning via onActivityResult and
 * onImageSelected. Location selection round-trips through SelectLocationActivity under a request
 * code, and date picking chains a date dialog into a time dialog that writes into the presenter's
 * Calendar.
 */
package com.syrorio.behive.ui.tasks.createtask;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ScreenUtil;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CreateTaskFragment extends BaseFragment implements CreateTaskView,
    PopupMenu.OnMenuItemClickListener, ImagePicker.OnImageSelectedListener, PermissionsDispatcher.MultiplePermissionsResultListener {

  public static final String TAG = CreateTaskFragment.class.getSimpleName();

  /**
   * onActivityResult uses this code to tell a location result apart; every other result is handed
   * to ImagePicker.
   */
  public static final int REQUEST_CODE_SELECT_LOCATION = 123;

  public static CreateTaskFragment newInstance() {
    return new CreateTaskFragment();
  }

  @BindView(R.id.add_workspace_tv)
  TextView addWorkspaceTv;
  @BindView(R.id.assignee_tv)
  TextView assigneeTv;
  @BindView(R.id.date_tv)
  TextView dateTv;
  @BindView(R.id.select_location_tv)
  TextView locationNameTv;
  @BindView(R.id.create_bt)
  Button createBt;
  @BindView(R.id.priority_tv)
  TextView priorityTv;
  @BindView(R.id.priority_img)
  ImageView priorityImg;
  @BindView(R.id.added_img)
  ImageView addedImg;
  @BindView(R.id.choose_img_cv)
  CardView chooseImgCv;
  @BindView(R.id.edit_image_ll)
  RelativeLayout editImageLl;
  @BindView(R.id.location_info_et)
  EditText locationInfoEt;
  @BindView(R.id.location_info_cv)
  CardView locationInfoCV;
  @BindView(R.id.location_info_title_tv)
  TextView locationInfoTitle;
  @BindView(R.id.description_et)
  EditText descriptionEt;
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.container)
  RelativeLayout container;

  @Inject
  ImagePicker imagePicker;
  @Inject
  PermissionsDispatcher permissionsDispatcher;

  /**
   * Set by the presenter binder through provideCreateTaskPresenter, not by Dagger.
   */
  @InjectPresenter
  CreateTaskPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated and the click handlers, because they use imagePicker and
    // permissionsDispatcher. Requires the main-tabs component to already exist in
    // ComponentManager.
    ComponentManager.getInstance().getMainTabsComponent().inject(this);
  }

  @ProvidePresenter
  CreateTaskPresenter provideCreateTaskPresenter() {
    return ComponentManager.getInstance().getMainTabsComponent().provideCreateTaskPresenter();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_create_task, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Minimum height is the screen height minus 24dp in pixels; for example, a 1920px screen with
    // dpToPx(24) returning 72 gives 1848px.
    int screenHeight = ScreenUtil.getHeight(getActivity()) - Dimens.dpToPx(24);
    container.setMinimumHeight(screenHeight);
    // Presenter state and label start at MEDIUM together; onMenuItemClick keeps both in step
    // afterwards.
    presenter.setPriority(PriorityType.MEDIUM);
    priorityTv.setText(R.string.medium);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding lets the dispatcher call back onPermissionsGranted, onPermissionsNeverAskAgain or
    // onPermissionsDenied.
    permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A location result that is not RESULT_OK falls into the else branch and goes to the image
    // picker as well.
    if (requestCode == REQUEST_CODE_SELECT_LOCATION && resultCode == Activity.RESULT_OK) {
      // -1 is the fallback for missing coordinates. The method returns early only when both are -1
      // and the address is blank, so an address alone still reaches the presenter, with -1
      // coordinates.
      double latitude = data.getDoubleExtra("latitude", -1);
      double longitude = data.getDoubleExtra("longitude", -1);
      String address = data.getStringExtra("location_name");
      if (latitude == -1 && longitude == -1 && StringUtil.isBlank(address)) {
        return;
      }
      presenter.handleLocation(latitude, longitude, address);
    } else {
      imagePicker.handleActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    permissionsDispatcher.clearTarget();
    super.onDestroy();
  }

  @Override
  public void onImageSelected(Uri imageUri) {
    presenter.handleImageUri(imageUri);
  }

  @Override
  public void setImage(Uri imageUri) {
    // Swaps the empty chooser card for the preview and its edit controls; removeImage reverses
    // exactly these three changes.
    addedImg.setVisibility(View.VISIBLE);
    editImageLl.setVisibility(View.VISIBLE);
    chooseImgCv.setVisibility(View.GONE);

    // Sizes the load to 200dp and disables disk and memory caching, so every call decodes straight
    // from the Uri.
    RequestOptions options = new RequestOptions()
        .override(Dimens.dpToPx(200))
        .dontAnimate()
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .centerCrop();

    Glide.with(getActivity())
        .load(imageUri)
        .apply(options)
        .into(addedImg);
  }

  @Override
  public void onPermissionsNeverAskAgain() {
    permissionsDispatcher.openApplicationSettings();
  }

  @Override
  public void onPermissionsGranted() {
    // Picking starts only here, after the permission check begun in onChooseImageClicked succeeds.
    imagePicker.pickImage(this);
  }

  @Override
  public void onCameraPermissionsGranted() {

  }

  @Override
  public void onPermissionsDenied() {

  }

  @Override
  public void back() {
    // Hides the keyboard, unlocks the drawer and then lets the activity pop this screen. The cast
    // requires the host to be MainTabsActivity.
    if (getActivity() != null) {
      if (descriptionEt != null) {
        KeyboardUtil.hideKeyboard(descriptionEt);
      }
      ((MainTabsActivity) getActivity()).unlockDrawer();
      getActivity().onBackPressed();
    }
  }

  @Override
  public boolean onBackPressed() {
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).unlockDrawer();
    }
    // Only unlocks the drawer; it returns false rather than claiming the back event for this
    // fragment.
    return false;
  }

  @Override
  public void showProgress() {
    // The progress bar takes the create button's place, so the button cannot be tapped while
    // progress shows; hideProgress restores it.
    createBt.setVisibility(View.GONE);
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
    createBt.setVisibility(View.VISIBLE);
  }

  @Override
  public void enableButton() {
    createBt.setEnabled(true);
  }

  @Override
  public void disableButton() {
    createBt.setEnabled(false);
  }

  @Override
  public void openAddWorkspaceScreen(List<Workspace> workspaceList) {
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).getNavigator()
          .openChooseWorkspaceScreen(92,
              new ArrayList<>(workspaceList),
              true);
    }
  }

  @Override
  public void openAddUserScreen(List<User> userList) {
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).getNavigator()
          .openChooseMembersScreen(65,
              new ArrayList<>(userList),
              true,
              R.string.add_members);
    }
  }

  @Override
  public void setUsersNames(String namedArgs) {
    assigneeTv.setText(namedArgs);
  }

  @Override
  public void setUsersDefaultText() {
    assigneeTv.setText(R.string.choose_from_list);
  }

  @Override
  public void setWorkspacesNames(String stringBuilder) {
    addWorkspaceTv.setText(stringBuilder);
  }

  @Override
  public void setWorkspacesDefaultText() {
    addWorkspaceTv.setText(R.string.choose_from_list);
  }

  @OnClick(R.id.back_img)
  void onBackClicked() {
    back();
  }

  @OnClick(R.id.create_bt)
  void onCreateClicked() {
    if (descriptionEt != null) {
      KeyboardUtil.hideKeyboard(descriptionEt);
    }
    // Both fields are read at tap time. The location info field is cleared whenever it is shown or
    // hidden, so it yields an empty string unless typed into since.
    presenter.handleCreateAction(descriptionEt.getText().toString(), locationInfoEt.getText().toString());
  }

  @OnClick(R.id.container)
  public void onClicked() {
    // Tapping the background container dismisses the keyboard.
    KeyboardUtil.hideKeyboard(descriptionEt);
  }

  @OnClick(R.id.select_location_ll)
  public void onLocationClick() {
    presenter.handleSelectLocationClick();
  }

  @OnClick(R.id.priority_img)
  public void onPriorityClicked() {
    showPopupMenu(priorityImg);
  }

  @OnClick(R.id.choose_user_ll)
  void chooseUserClicked() {
    if (descriptionEt != null) {
      KeyboardUtil.hideKeyboard(descriptionEt);
    }
    presenter.handleChooseUserClick();
  }

  @OnClick(R.id.choose_workspace_ll)
  void chooseWorkspaceClicked() {
    if (descriptionEt != null) {
      KeyboardUtil.hideKeyboard(descriptionEt);
    }
    presenter.handleChooseWorkspaceClick();
  }

  @OnTextChanged(R.id.description_et)
  void onTextChanged(CharSequence text) {
    // Fires on every edit, so the presenter always holds the current description text.
    presenter.handleTextChanged(text.toString());
  }

  @OnClick({R.id.choose_img_cv, R.id.edit_image_cv, R.id.add_image_ll})
  void onChooseImageClicked() {
    if (descriptionEt != null) {
      KeyboardUtil.hideKeyboard(descriptionEt);
    }
    // Picking never opens directly; the dispatcher first checks permissions and then calls one of
    // the permission callbacks above.
    permissionsDispatcher.showPickedImagePermissionCheck(this);
  }

  @OnClick(R.id.choose_date)
  void onDateClicked() {
    if (descriptionEt != null) {
      KeyboardUtil.hideKeyboard(descriptionEt);
    }
    presenter.handleDateClickAction();
  }

  @OnClick({R.id.remove_tv, R.id.remove_image_cv})
  void removeImage() {
    addedImg.setVisibility(View.GONE);
    // Clearing the drawable keeps a stale preview from reappearing when the image view is shown
    // again.
    addedImg.setImageResource(0);
    editImageLl.setVisibility(View.GONE);
    chooseImgCv.setVisibility(View.VISIBLE);
    presenter.handleRemoveAction();
  }

  private void showPopupMenu(View v) {
    PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
    popupMenu.getMenuInflater().inflate(R.menu.priority_context_menu, popupMenu.getMenu());
    // Menu selections come back to onMenuItemClick in this fragment.
    popupMenu.setOnMenuItemClickListener(this);
    popupMenu.show();
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Each known item updates presenter and label together and returns true; an unknown id returns
    // false so the menu does not treat it as handled.
    switch (item.getItemId()) {
      case R.id.medium:
        presenter.setPriority(PriorityType.MEDIUM);
        priorityTv.setText(R.string.medium);
        return true;
      case R.id.high:
        presenter.setPriority(PriorityType.HIGH);
        priorityTv.setText(R.string.high);
        return true;
      case R.id.low:
        presenter.setPriority(PriorityType.LOW);
        priorityTv.setText(R.string.low);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void showDatePicker(Calendar calendar) {
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    // Calendar.MONTH and DatePickerDialog both count months from zero, so the values pass through
    // unchanged to timePicker.
    new DatePickerDialog(getActivity(), (datePicker, y, m, d) -> {
      timePicker(calendar, y, m, d);
    }, year, month, day).show();
  }

  @Override
  public void setDateText(String date) {
    dateTv.setText(date);
  }

  @Override
  public void showLocationName(String name) {
    locationNameTv.setText(name);
  }

  @Override
  public void resetLocationField() {
    locationNameTv.setText(R.string.search_for_a_place);
  }

  @Override
  public void showLocationInfoField() {
    // Clearing on both show and hide keeps text from a previous location from being submitted.
    locationInfoEt.getText().clear();
    locationInfoTitle.setVisibility(View.VISIBLE);
    locationInfoCV.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLocationInfoField() {
    locationInfoEt.getText().clear();
    locationInfoTitle.setVisibility(View.GONE);
    locationInfoCV.setVisibility(View.GONE);
  }

  @Override
  public void openSelectLocationScreen() {
    Intent intent = new Intent(getContext(), SelectLocationActivity.class);
    startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
  }

  @Override
  public void openSelectLocationScreen(double latitude, double longitude) {
    Intent intent = new Intent(getContext(), SelectLocationActivity.class);
    // Sends the current coordinates so the selection screen can start from them.
    intent.putExtra("latitude", latitude);
    intent.putExtra("longitude", longitude);
    startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
  }

  @Override
  public void showLocationOptions() {
    new android.support.v7.app.AlertDialog.Builder(getContext())
        .setItems(R.array.selected_location_options, (dialog, which) -> {
          // Index 0 of R.array.selected_location_options means change; any other index removes the
          // location, so this depends on the order of that array.
          if (which == 0) {
            presenter.changeLocation();
          } else {
            presenter.removeLocation();
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  private void timePicker(Calendar calendar, int year, int month, int day) {
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);

    // The calendar is changed in place only when the time is confirmed, so cancelling either
    // dialog leaves it untouched. For example, day 5 and month index 2 followed by 14:30 sets
    // DAY_OF_MONTH 5, MONTH 2, HOUR_OF_DAY 14 and MINUTE 30, with seconds left as they were. The
    // false argument selects 12-hour display.
    new TimePickerDialog(getActivity(), (timePicker, h, m) -> {
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, day);
      calendar.set(Calendar.HOUR_OF_DAY, h);
      calendar.set(Calendar.MINUTE, m);
      presenter.handleSelectedDate(calendar);
    }, hour, minute, false).show();
  }
}
