/*
 * Runs the screen for editing a workspace's name, initials and avatar image. onCreate reads the
 * Workspace from the intent extra and hands it to the presenter. Taps, keyboard actions and crop
 * results go to the presenter, which calls back through the EditWorkspaceView methods
 * (showWorkspace, the error flags, progress, back). The editor-action listeners on the two text
 * fields are rewired depending on whether the workspace has an image URL, and again after a new
 * image is cropped. The branch DI component serves onCreate and provideEditWorkspacePresenter, and
 * onDestroy clears it.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ScreenUtil;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class EditWorkspaceActivity extends BaseActivity implements EditWorkspaceView {

    public static final String TAG = "EditWorkspaceActivity";

    /**
     * Key under which getStartIntent stores the Workspace Parcelable and onCreate reads it back,
     * so both sides must use this constant.
     */
    public static final String EXTRA_WORKSPACE = "com.syrorio.behive.intent.extra.WORKSPACE";

    /**
     * Assigned by EditWorkspaceActivity$$PresentersBinder, which casts and sets it directly, so it
     * must stay visible within this package.
     */
    @InjectPresenter
    EditWorkspacePresenter presenter;

    /**
     * This and the view fields below are set by EditWorkspaceActivity_ViewBinding from the
     * matching layout ids and set back to null by its unbind.
     */
    @BindView(R.id.name_input)
    TextInputLayout nameInput;

    @BindView(R.id.initial_input)
    TextInputLayout initialsInput;

    @BindView(R.id.name_et)
    EditText etName;

    @BindView(R.id.initials_et)
    EditText etInitials;

    @BindView(R.id.btn_save)
    Button saveButton;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.avatar_img)
    ImageView avatarImg;

    @BindView(R.id.upload_pic)
    ImageView uploadPic;

    @BindView(R.id.save_bt_container)
    RelativeLayout saveBtnContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_workspace);
        // Injects from the branch component; provideEditWorkspacePresenter reads the same
        // component, and onDestroy clears it.
        ComponentManager.getInstance().getBranchComponent().inject(this);

        setupActionBar();
        setInitialsEditTextFilters();
        setCreateUpButtonTopMargin();

        // Requires the intent to carry EXTRA_WORKSPACE, as getStartIntent sets it; without it,
        // workspace is null and the getImageUrl call below throws.
        Workspace workspace = getIntent().getParcelableExtra(EXTRA_WORKSPACE);
        presenter.setWorkspace(workspace);

        // With an image URL, the initials text is greyed and any editor action on the name field
        // saves directly. Without one, the Next action moves focus and the keyboard to the
        // initials field.
        if (workspace.getImageUrl() != null) {
            etInitials.setTextColor(Color.parseColor("#b4bac2"));
            etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                clearFocusAndHideKeyboard();
                presenter.handleSaveAction(etName.getText().toString(), etInitials.getText().toString());
                return true;
            });
        } else {
            etName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            etName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                ViewUtil.cancelEditTextsFocus(etName);
                ViewUtil.setEditTextFocus(etInitials);
                KeyboardUtil.showKeyboard(etInitials);
                return true;
            });
        }

        // Saves only on the Done action, but returns true for every action so that the default
        // editor handling never runs.
        etInitials.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleSaveAction(etName.getText().toString(), etInitials.getText().toString());
            }
            return true;
        });

    }

    /**
     * Keeps any filters already on the field and puts three in front, in this order: the
     * alphanumeric filter, a 2-character limit, then upper-casing. Typing a third character is
     * therefore dropped by the length limit.
     */
    private void setInitialsEditTextFilters() {
        ArrayList<InputFilter> inputFilters = new ArrayList<>(
                Arrays.asList(etInitials.getFilters()));

        inputFilters.add(0, new CreateWorkspaceFragment.AlphaNumericInputFilter());
        inputFilters.add(1, new InputFilter.LengthFilter(2));
        inputFilters.add(2, new InputFilter.AllCaps());

        // toArray with a presized array fills that same array, which setFilters then receives.
        InputFilter[] fArray = new InputFilter[inputFilters.size()];
        inputFilters.toArray(fArray);

        etInitials.setFilters(fArray);
    }

    /**
     * Called by Moxy through the presenters binder when it needs a new presenter. It draws from
     * the branch component, so that component must exist at that moment.
     */
    @ProvidePresenter
    EditWorkspacePresenter provideEditWorkspacePresenter() {
        return ComponentManager.getInstance().getBranchComponent().provideEditWorkspacePresenter();
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        back();
    }

    /**
     * Moves focus from initials to name and raises the keyboard for it.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.name_et)
    void onNameClick() {
        ViewUtil.cancelEditTextsFocus(etInitials);
        ViewUtil.setEditTextFocus(etName);
        KeyboardUtil.showKeyboard(etName);
    }

    /**
     * Mirror of onNameClick for the initials field. After disableInitials replaces this view's
     * click listener, this method is no longer reached.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.initials_et)
    void onInitialsClick() {
        ViewUtil.cancelEditTextsFocus(etName);
        ViewUtil.setEditTextFocus(etInitials);
        KeyboardUtil.showKeyboard(etInitials);
    }

    /**
     * Tapping the background drops focus from both fields and hides the keyboard for each.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.container)
    void onContainerClicked() {
        ViewUtil.cancelEditTextsFocus(etName, etInitials);
        KeyboardUtil.hideKeyboard(etInitials);
        KeyboardUtil.hideKeyboard(etName);
    }

    /**
     * Fills both fields; loadWorkspaceImageOrAvatar may then set the initials again or disable the
     * initials field.
     */
    @Override
    public void showWorkspace(Workspace workspace) {
        etName.setText(workspace.getName());
        etInitials.setText(workspace.getInitials());
        loadWorkspaceImageOrAvatar(workspace);
    }

    /**
     * Fires on edits to both name and initials. Any edit clears both error flags and the tint that
     * showWorkspaceNameError put on the name background. The text argument is not read.
     */
    @SuppressWarnings("unused")
    @OnTextChanged({R.id.name_et, R.id.initials_et})
    void onEmailTextChanged(CharSequence avatarInitials) {
        showInitialError(false);
        showNameError(false);
        etName.getBackground().clearColorFilter();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_save)
    void onSaveClick() {

        // No checks here: the raw, untrimmed texts go straight to the presenter.
        presenter.handleSaveAction(etName.getText().toString(), etInitials.getText().toString());
    }

    /**
     * Opens the cropper with guidelines on, flipping off, a fixed aspect ratio and PNG output. The
     * result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.avatar_fl)
    void onAvatarClicked() {
        CropImage.activity().
                setGuidelines(CropImageView.Guidelines.ON).
                setAllowFlipping(false)
                .setFixAspectRatio(true)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .start(this);
    }

    /**
     * Only a successful crop is handled; other result codes are ignored. After a new image, the
     * initials are disabled and greyed, and Done on the name field saves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                presenter.handleImageUri(resultUri);
                disableInitials();
                etInitials.setTextColor(Color.parseColor("#b4bac2"));
                etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
                etName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        clearFocusAndHideKeyboard();
                        presenter.handleSaveAction(etName.getText().toString(), etInitials.getText().toString());
                    }
                    return true;
                });
            }
        }
    }

    /**
     * A single space as the error text turns on the field's error state with no visible message;
     * an empty string clears it.
     */
    @Override
    public void showNameError(boolean showError) {
        nameInput.setErrorEnabled(showError);
        String error = showError ? " " : "";
        nameInput.setError(error);
    }

    @Override
    public void showInitialError(boolean showError) {
        initialsInput.setErrorEnabled(showError);
        String error = showError ? " " : "";
        initialsInput.setError(error);
    }

    /**
     * Tints the name field's background with the error colour; the next edit of either field
     * removes it in onEmailTextChanged.
     */
    @Override
    public void showWorkspaceNameError() {
        etName.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Swaps the save button for the spinner so the button can't be tapped while the spinner shows;
     * hideProgress swaps them back.
     */
    @Override
    public void showProgress() {
        saveButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLeaveWorkspaceError() {
        // Informational only: the OK button has no listener and just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.leave_workspace_not_allowed_title)
                .setMessage(R.string.leave_workspace_not_allowed_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Routes presenter-requested exits and the back view through the normal back handling.
     */
    @Override
    public void back() {
        onBackPressed();
    }

    /**
     * Shows the cropped file at 110dp with memory and disk caching off, so each load reads the
     * file afresh.
     */
    @Override
    public void showImage(Uri resultUri) {
        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .centerCrop();
        Glide.with(this)
                .load(resultUri)
                .apply(options)
                .into(avatarImg);

        avatarImg.setVisibility(View.VISIBLE);
        uploadPic.setVisibility(View.VISIBLE);
    }

    /**
     * Puts an info icon at the end of the initials field and makes it unfocusable. The new click
     * listener replaces the one that called onInitialsClick, so a tap now opens a dialog with
     * disabled_initial_text instead of editing.
     */
    @Override
    public void disableInitials() {
        etInitials.
                setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_initial_info), null);
        etInitials.setFocusable(false);
        etInitials.setOnClickListener(view ->
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.disabled_initial_text))
                        .setNegativeButton(R.string.ok, null)
                        .show()
        );    }

    /**
     * When getAvatar is a valid URL, the avatar view is shown, getImageUrl is loaded into it and
     * the initials are disabled; otherwise the initials text is set again. The upload icon is
     * shown in both cases.
     */
    public void loadWorkspaceImageOrAvatar(Workspace workspace) {

        if (StringUtil.isValidUrl(workspace.getAvatar())) {
            avatarImg.setVisibility(View.VISIBLE);
            loadImage(workspace.getImageUrl());
            disableInitials();
        } else {
            etInitials.setText(workspace.getInitials());
        }

        uploadPic.setVisibility(View.VISIBLE);
    }

    /**
     * Runs before each keyboard-triggered save so that both fields lose focus and the keyboard is
     * down.
     */
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextsFocus(etName, etInitials);
        KeyboardUtil.hideKeyboard(etName);
        KeyboardUtil.hideKeyboard(etInitials);
    }

    /**
     * Like showImage, but it shows ic_empty_workspace while loading; caching is also off, so every
     * call fetches the image again.
     */
    void loadImage(String imageUrl) {

        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .placeholder(R.drawable.ic_empty_workspace)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .centerCrop();
        Glide.with(this)
                .load(imageUrl)
                .apply(options)
                .into(avatarImg);
    }

    private void showDeleteWorkspaceConfirmation() {
        // Only the positive button reaches handleDeleteAction; cancel just dismisses.
        new AlertDialog.Builder(this)
                .setTitle(R.string.delete_workspace_confirmation_title)
                .setMessage(R.string.delete_workspace_confirmation_message)
                .setPositiveButton(R.string.delete_bt, (dialogInterface, i) -> presenter.handleDeleteAction())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showLeaveWorkspaceConfirmation() {
        // Only the positive button reaches handleLeaveWorkspaceAction; cancel just dismisses.
        new AlertDialog.Builder(this)
                .setMessage(R.string.leave_workspace_confirmation_message)
                .setPositiveButton(R.string.leave, (dialogInterface, i) -> presenter.handleLeaveWorkspaceAction())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the branch component on every destroy, including configuration changes, after
        // which onCreate fetches it again.
        ComponentManager.getInstance().clearBranchComponent();
    }

    public static Intent getStartIntent(Context context, Workspace workspace) {
        Intent starter = new Intent(context, EditWorkspaceActivity.class);
        // NEW_TASK lets a caller that is not an activity start this screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_WORKSPACE, workspace);
        return starter;
    }


    // Places the save button container near the bottom of the screen.
    private void setCreateUpButtonTopMargin() {
        // Top margin is the screen height minus 54 + 30 + 22 = 106dp. For example, with 3px per dp
        // on a 1920px-tall screen, that is 1920 - 318 = 1602px.
        int btnTopMargin = ScreenUtil.getHeight(this)
                - Dimens.dpToPx(54)
                - Dimens.dpToPx(30)
                - Dimens.dpToPx(22);


        // These params replace whatever the layout set: full width, 48dp tall, with 35dp on each
        // side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Dimens.dpToPx(48));
        params.setMargins(Dimens.dpToPx(35), btnTopMargin, Dimens.dpToPx(35), 0);
        saveBtnContainer.setLayoutParams(params);
    }

}
