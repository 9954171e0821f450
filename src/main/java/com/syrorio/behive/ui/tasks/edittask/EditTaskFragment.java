/*
 * Shows and edits one task: description, image, date and time, priority, location, assignees and
 * workspaces, plus an actions menu. The fragment forwards every user input to EditTaskPresenter:
 * clicks, text changes, dialog choices and activity results. The presenter answers through the
 * EditTaskView methods here, which update widgets and open dialogs. The task arrives in the
 * argument bundle built by newInstance and reaches the presenter through initTask in
 * onViewCreated. Injection in onCreate supplies imagePicker and permissionsDispatcher, which the
 * image flow needs: a permission check, then pickImage, then onActivityResult, then
 * onImageSelected. The presenter sets isLocked, which blocks priority and image edits.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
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

/**
 * The fragment listens for itself: both popup menus, image picker results and permission results
 * all call back into methods of this class.
 */
public class EditTaskFragment extends BaseFragment implements EditTaskView,
        PopupMenu.OnMenuItemClickListener,
        ImagePicker.OnImageSelectedListener,
        PermissionsDispatcher.MultiplePermissionsResultListener {

    public static final String TAG = EditTaskFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the Task and onViewCreated reads it back.
     */
    public static final String TASK_KEY = "TaskKey";

    /**
     * Assigned by EditTaskFragment$$PresentersBinder with the instance returned by
     * provideCreateTaskPresenter.
     */
    @InjectPresenter
    EditTaskPresenter presenter;

    /**
     * Injected in onCreate from the main tabs component, so it is null before that call.
     */
    @Inject
    ImagePicker imagePicker;

    @Inject
    PermissionsDispatcher permissionsDispatcher;

    @BindView(R.id.description_et)
    EditText descriptionEt;

    @BindView(R.id.added_img)
    ImageView addedImg;

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.priority_tv)
    TextView priorityTv;

    @BindView(R.id.priority_img)
    ImageView priorityImg;

    /**
     * Shown or hidden together by showImageOptions and hideImageOptions; edit_image_ll is also
     * bound as editImageLl and toggled on its own by setImage and removeImage.
     */
    @BindViews({R.id.cam_img, R.id.edit_imag_tv, R.id.close_img, R.id.edit_image_ll, R.id.delete_tv})
    List<View> views;

    @BindView(R.id.image_container)
    FrameLayout imageContainer;

    @BindView(R.id.save_changes_bt_container)
    FrameLayout saveChangesFl;

    @BindView(R.id.save_changes_bt)
    Button saveChangesBt;

    @BindView(R.id.location_info_cv)
    CardView locationInfoCV;

    @BindView(R.id.edit_image_ll)
    RelativeLayout editImageLl;

    @BindView(R.id.choose_img_cv)
    CardView chooseImgCv;

    @BindView(R.id.add_workspace_tv)
    TextView addWorkspaceTv;
    @BindView(R.id.assignee_tv)
    TextView assigneeTv;
    @BindView(R.id.location_info_title_tv)
    TextView locationInfoTitle;
    @BindView(R.id.select_location_tv)
    TextView locationNameTv;
    @BindView(R.id.location_info_et)
    EditText locationInfoEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only through setLocked; when true, the priority click, image choosing and image removal
     * return early, while other controls stay active.
     */
    private boolean isLocked;
    /**
     * Routes onActivityResult to location handling; results with any other request code go to the
     * image picker.
     */
    public static final int REQUEST_CODE_SELECT_LOCATION = 123;

    /**
     * The generated binder calls this to create the presenter from the main tabs component.
     */
    @ProvidePresenter
    EditTaskPresenter provideCreateTaskPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideEditTaskPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any callback uses imagePicker or permissionsDispatcher.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the container's minimum height to the screen height minus 24dp, e.g. a 1920px
        // screen at 3x density gives 1920 - 72 = 1848px.
        int topPadding = Dimens.dpToPx(24);
        int height = ScreenUtil.getHeight(getActivity()) - topPadding;
        container.setMinimumHeight(height);

        // The task is optional: without a TASK_KEY argument initTask is never called.
        Bundle args = getArguments();
        if (args != null && args.containsKey(TASK_KEY)) {
            Task task = args.getParcelable(TASK_KEY);
            presenter.initTask(task);
        }

        // Hides the keyboard on Done; returning true consumes every editor action, so no other
        // action gets default handling.
        descriptionEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && descriptionEt != null) {
                KeyboardUtil.hideKeyboard(descriptionEt);
            }
            return true;
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the location request counts as a location; any other outcome, a
        // cancelled location request included, is passed to imagePicker.
        if (requestCode == REQUEST_CODE_SELECT_LOCATION && resultCode == Activity.RESULT_OK) {
            // -1 is the default when an extra is missing and is treated as "not returned".
            double latitude = data.getDoubleExtra("latitude", -1);
            double longitude = data.getDoubleExtra("longitude", -1);
            String locationName = data.getStringExtra("location_name");

            // The presenter is called if any one value came back, e.g. latitude -1, longitude -1
            // and name "Cafe" still pass; it is skipped only when both coordinates are -1 and the
            // name is blank.
            if (latitude != -1 || longitude != -1 || !StringUtil.isBlank(locationName)) {
                presenter.handleLocation(latitude, longitude, locationName);
            }
        } else {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can report through this fragment's permission listener
        // methods.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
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
    public void onCameraPermissionsGranted() {

    }

    /**
     * Swaps the picker card for the preview and edit controls, then loads the image at 200dp with
     * disk and memory caching off, so a changed image behind the same Uri is fetched again.
     */
    @Override
    public void setImage(Uri imageUri) {
        addedImg.setVisibility(View.VISIBLE);
        editImageLl.setVisibility(View.VISIBLE);
        chooseImgCv.setVisibility(View.GONE);

        int size = Dimens.dpToPx(200);
        RequestOptions requestOptions = new RequestOptions()
                .override(size)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        Glide.with(getActivity())
                .load(imageUri)
                .apply(requestOptions)
                .into(addedImg);
    }

    @Override
    public void setImage(String imageLink) {
        addedImg.setVisibility(View.VISIBLE);
        editImageLl.setVisibility(View.VISIBLE);
        chooseImgCv.setVisibility(View.GONE);

        int size = Dimens.dpToPx(200);
        RequestOptions requestOptions = new RequestOptions()
                .override(size)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        Glide.with(getActivity())
                .load(imageLink)
                .apply(requestOptions)
                .into(addedImg);
    }

    @Override
    public void onPermissionsDenied() {

    }

    @Override
    public void onPermissionsNeverAskAgain() {
        // Permissions that can no longer be requested can only be granted from the app settings,
        // so the user is sent there.
        permissionsDispatcher.openApplicationSettings();
    }

    @Override
    public void onPermissionsGranted() {
        // Completes the flow started in onChooseImageClicked; the picker opens only after
        // permissions are granted.
        imagePicker.pickImage(this);
    }

    @Override
    public void hideImageOptions() {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void showImageOptions() {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSaveButtonVisible(boolean visible) {
        saveChangesFl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        saveChangesBt.setEnabled(enabled);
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
    public void showLocationInfoField(String locationInfo) {
        // Clearing first means a blank locationInfo leaves the field empty instead of keeping
        // earlier text; the clear also fires onLocationInfoChanged.
        locationInfoEt.getText().clear();

        locationInfoTitle.setVisibility(View.VISIBLE);
        locationInfoCV.setVisibility(View.VISIBLE);

        if (!StringUtil.isBlank(locationInfo)) {
            locationInfoEt.setText(locationInfo);
        }
    }

    @Override
    public void disableLocationInfoField() {
        // Unfocusable blocks typing, but clicks still reach onLocationInfoClick.
        locationInfoEt.setFocusable(false);
    }

    @Override
    public void enableLocationInfoField() {
        locationInfoEt.setFocusable(true);
    }

    @Override
    public void hideLocationInfoField() {
        // Clearing the text fires onLocationInfoChanged, so the presenter also receives an empty
        // location info.
        locationInfoEt.getText().clear();

        locationInfoTitle.setVisibility(View.GONE);
        locationInfoCV.setVisibility(View.GONE);
    }

    @Override
    public void openSelectLocationScreen() {
        Intent intent = new Intent(getContext(), SelectLocationActivity.class);
        // The result comes back to onActivityResult under REQUEST_CODE_SELECT_LOCATION.
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    @Override
    public void openSelectLocationScreen(double latitude, double longitude) {
        Intent intent = new Intent(getContext(), SelectLocationActivity.class);
        // Uses the same extra keys that onActivityResult reads back.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    @Override
    public void showLocationOptions() {
        new AlertDialog.Builder(getContext())
                .setItems(R.array.selected_location_options, ((dialog, which) -> {
                    // Item 0 of selected_location_options changes the location; any other index
                    // removes it.
                    if (which == 0) {
                        presenter.changeLocation();
                    } else {
                        presenter.removeLocation();
                    }
                }))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showDeleteNotAllowedAlert() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.delete_task_not_allowed_message)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showChangeLocationNotAllowedAlert() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.change_location_not_allowed_message)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showAlreadyCheckedInAlert(String workspaceName) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.checked_in_location_message, workspaceName))
                .setPositiveButton(R.string.check_in, ((dialog, which) -> presenter.handleForceCheckInAction()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showCheckOutSuggestion(String workspaceName) {
        // Three choices: complete the task only, cancel, or complete and also check out.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.check_out_suggestion_title)
                .setMessage(getString(R.string.check_out_suggestion_message, workspaceName))
                .setPositiveButton(R.string.complete_task, ((dialog, which) -> presenter.completeTask()))
                .setNeutralButton(R.string.cancel, null)
                .setNegativeButton(R.string.complete_and_check_out, ((dialog, which) -> presenter.completeTaskAndCheckOut()))
                .show();
    }

    @Override
    public void showCheckInConfirmation(String workspaceName) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.check_in_confirmation, workspaceName))
                .setPositiveButton(R.string.check_in, ((dialog, which) -> presenter.checkIn()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showCheckOutConfirmation(String workspaceName) {
        // Offers check out alone or together with completion; the latter uses the same
        // completeTaskAndCheckOut as the check-out suggestion.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.check_out_confirmation, workspaceName))
                .setPositiveButton(R.string.check_out, ((dialog, which) -> presenter.checkOut()))
                .setNeutralButton(R.string.cancel, null)
                .setNegativeButton(R.string.check_out_and_complete, ((dialog, which) -> presenter.completeTaskAndCheckOut()))
                .show();
    }

    @Override
    public void showTaskUpdatedAlert() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.task_updated_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showTaskDeletedAlert() {
        // Not cancelable, so the user must press OK, which leaves the screen through back().
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.task_deleted_message)
                .setPositiveButton(R.string.ok, ((dialog, which) -> back()))
                .show();
    }

    @Override
    public void showTaskReopenedMessage() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.task_reopened_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showTaskCompletedMessage() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.task_completed_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses any open progress dialog before the view is torn down.
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void back() {
        // Skipped once detached, since the activity is needed for the drawer and fragment manager;
        // the host is cast to MainTabsActivity.
        if (getActivity() != null) {
            if (descriptionEt != null) {
                KeyboardUtil.hideKeyboard(descriptionEt);
            }

            ((MainTabsActivity) getActivity()).unlockDrawer();

            // Removes this fragment in its own transaction and then pops the back stack, after
            // hiding the keyboard and unlocking the drawer.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();

            fragmentManager.popBackStack();
        }
    }

    @Override
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public void openAddWorkspaceScreen(List<Workspace> workspaces) {
        // Gives the navigator a new ArrayList copy of workspaces.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator()
                    .openChooseWorkspaceScreen(
                            63,
                            new ArrayList<>(workspaces),
                            true);
        }
    }

    @Override
    public void openAddUserScreen(List<User> users) {
        // Gives the navigator a new ArrayList copy of users, titled with add_members.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity())
                    .getNavigator()
                    .openChooseMembersScreen(
                            78,
                            new ArrayList<>(users),
                            true,
                            R.string.add_members);
        }

    }

    @Override
    public void setUsersNames(String users) {
        assigneeTv.setText(users);
    }

    @Override
    public void setUsersDefaultText() {
        assigneeTv.setText(R.string.choose_from_list);
    }

    @Override
    public void setWorkspacesNames(String workspaces) {
        addWorkspaceTv.setText(workspaces);
    }

    @Override
    public void setWorkspacesDefaultText() {
        addWorkspaceTv.setText(R.string.choose_from_list);
    }

    @OnClick(2131296425)
    void onBackClicked() {
        // Same exit path that the deleted-task dialog uses.
        back();
    }

    @OnClick(2131296878)
    public void onLocationClick() {
        presenter.handleSelectLocationClick();
    }

    /**
     * Fires whether or not disableLocationInfoField has made the field unfocusable.
     */
    @OnClick(R.id.location_info_et)
    public void onLocationInfoClick() {
        presenter.handleLocationInfoClick();
    }

    @OnClick(R.id.container)
    public void onClicked() {
        KeyboardUtil.hideKeyboard(descriptionEt);
    }

    /**
     * Opens the actions popup, whose items are recomputed from presenter state on every opening.
     */
    @OnClick(2131296980)
    void onActionClicked(View view) {
        showOptionsMenu(view, R.menu.edit_task_actions_menu);
    }

    @OnClick(R.id.save_changes_bt)
    void onSaveChangesClick() {
        presenter.handleSaveAction();
    }

    @OnClick(2131297036)
    public void onPriorityClicked() {
        // Ignored while locked; a chosen priority arrives in onMenuItemClick.
        if (isLocked) {
            return;
        }

        showPriorityMenu(priorityImg, R.menu.priority_context_menu);
    }

    @OnClick(2131296407)
    void chooseUserClicked() {
        if (descriptionEt != null) {
            KeyboardUtil.hideKeyboard(descriptionEt);
        }
        presenter.handleChooseUserClick();
    }

    @OnClick(2131296384)
    void chooseWorkspaceClicked() {
        if (descriptionEt != null) {
            KeyboardUtil.hideKeyboard(descriptionEt);
        }
        presenter.handleChooseWorkspaceClick();
    }

    /**
     * Also fires when setDescription fills the field, so the presenter receives its own value
     * back.
     */
    @OnTextChanged(R.id.description_et)
    void onDescriptionChanged(CharSequence desc) {
        presenter.handleDescriptionChange(desc.toString());
    }

    @OnTextChanged(R.id.location_info_et)
    void onLocationInfoChanged(CharSequence locationInfo) {
        presenter.handleLocationInfoChanged(locationInfo.toString());
    }

    /**
     * All three image entry points start with a permission check; the picker itself opens only in
     * onPermissionsGranted.
     */
    @OnClick({R.id.choose_img_cv, R.id.edit_imag_tv, R.id.cam_img})
    void onChooseImageClicked() {
        if (isLocked) {
            return;
        }

        if (descriptionEt != null) {
            KeyboardUtil.hideKeyboard(descriptionEt);
        }

        permissionsDispatcher.showPickedImagePermissionCheck(EditTaskFragment.this);
    }

    @OnClick(R.id.date_layout)
    void onDateClicked() {
        if (descriptionEt != null) {
            KeyboardUtil.hideKeyboard(descriptionEt);
        }

        presenter.handleDateClickAction();
    }

    @Override
    @OnClick({R.id.delete_tv, R.id.close_img})
    public void removeImage() {
        if (isLocked) {
            return;
        }

        // Restores the empty state, hiding the preview and edit controls, clearing the drawable
        // and showing the picker card again, before the presenter is told.
        addedImg.setVisibility(View.GONE);
        addedImg.setImageResource(0);
        editImageLl.setVisibility(View.GONE);
        chooseImgCv.setVisibility(View.VISIBLE);
        presenter.handleRemoveAction();
    }


    /**
     * Items are looked up with null checks because menuRes decides which exist; the check-in item
     * is used without a check, so any menu passed here must contain it.
     */
    private void showOptionsMenu(View view, int menuRes) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        popup.setOnMenuItemClickListener(this);

        Menu menu = popup.getMenu();
        if (menu.findItem(R.id.action_reopen) != null) {
            // Reopen shows only for a completed task, and complete only for any other status.
            boolean isTaskComplete = presenter.getTaskStatus().equals(TaskStatus.COMPLETED);
            menu.findItem(R.id.action_reopen).setVisible(isTaskComplete);
        }

        if (menu.findItem(R.id.action_complete_task) != null) {
            boolean isTaskComplete = presenter.getTaskStatus().equals(TaskStatus.COMPLETED);
            menu.findItem(R.id.action_complete_task).setVisible(!isTaskComplete);
        }

        MenuItem checkInCheckOutMenuItem = menu.findItem(R.id.action_checkin_checkout);
        // When available, the check-in item's title follows isCheckedIn: "check out" while checked
        // in, "check in" otherwise.
        if (presenter.checkInOptionAvailable()) {
            checkInCheckOutMenuItem.setVisible(true);

            boolean isCheckedIn = presenter.isCheckedIn();
            if (isCheckedIn) {
                checkInCheckOutMenuItem.setTitle(R.string.check_out);
            } else {
                checkInCheckOutMenuItem.setTitle(R.string.check_in);
            }

        } else {
            checkInCheckOutMenuItem.setVisible(false);
        }

        popup.show();
    }

    /**
     * Shares onMenuItemClick with the actions menu; item ids keep the two apart.
     */
    private void showPriorityMenu(View view, int menuRes) {
        PopupMenu priorityPopup = new PopupMenu(view.getContext(), view);
        priorityPopup.getMenuInflater().inflate(menuRes, priorityPopup.getMenu());
        priorityPopup.setOnMenuItemClickListener(this);
        priorityPopup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Priority items update both the presenter and the label, while action items only forward
        // to the presenter; unknown ids return false, so the menu treats them as unhandled.
        switch (menuItem.getItemId()) {
            case R.id.high:
                presenter.setPriority(PriorityType.HIGH);
                priorityTv.setText(R.string.high);
                return true;
            case R.id.medium:
                presenter.setPriority(PriorityType.MEDIUM);
                priorityTv.setText(R.string.medium);
                return true;
            case R.id.low:
                presenter.setPriority(PriorityType.LOW);
                priorityTv.setText(R.string.low);
                return true;
            case R.id.action_delete:
                presenter.handleDeleteAction();
                return true;
            case R.id.action_complete_task:
                presenter.handleCompleteAction();
                return true;
            case R.id.action_checkin_checkout:
                presenter.handleCheckInAction();
                return true;
            case R.id.action_reopen:
                presenter.handleReopenAction();
                return true;

        }
        return false;
    }

    @Override
    public void showDatePicker(Calendar date) {
        // Two steps: the date dialog opens at the given date, then timePicker asks for the time,
        // and only then does the presenter get a result; cancelling either dialog sends nothing.
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year1, monthOfYear, dayOfMonth)
                -> timePicker(date, year1, monthOfYear, dayOfMonth), year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void setDateText(String data) {
        dateTv.setText(data);
    }

    @Override
    public void resetDateText() {
        dateTv.setText(R.string.pick_date);
    }

    @Override
    public void setDescription(String description) {
        // Setting text fires onDescriptionChanged, so the presenter receives this value as a
        // change.
        descriptionEt.setText(description);
    }

    @Override
    public void setDescriptionFieldEnabled(boolean enabled) {
        descriptionEt.setEnabled(enabled);
    }

    @Override
    public void setPriority(String priority) {
        priorityTv.setText(priority);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Writes into the same Calendar that showDatePicker received; e.g. picking 5 March and 14:30
     * sets MONTH 2, DAY_OF_MONTH 5, HOUR_OF_DAY 14 and MINUTE 30, leaving seconds untouched. false
     * selects a 12-hour dial, but hourOfDay still arrives as 0–23.
     */
    private void timePicker(Calendar calendar, int year, int month, int day) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view, hourOfDay, minute1) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);
            presenter.handleSelectedDate(calendar);
        }, hour, minute, false);

        timePickerDialog.show();
    }

    /**
     * Stores the task in the fragment arguments under TASK_KEY, where onViewCreated reads it; the
     * arguments are kept when the fragment is recreated.
     */
    public static EditTaskFragment newInstance(Task task) {
        Bundle args = new Bundle();
        args.putParcelable(TASK_KEY, task);

        EditTaskFragment fragment = new EditTaskFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
