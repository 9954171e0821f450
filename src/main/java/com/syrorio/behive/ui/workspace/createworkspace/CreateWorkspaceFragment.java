/*
 * Form for creating a workspace: the user types a name and up to two letter-or-digit initials, may
 * pick and crop a picture that replaces the initials, and may open a member picker. The fragment
 * only collects input and shows state. CreateWorkspacePresenter receives the text on submit, the
 * cropped image Uri and add-member taps. It calls back through the CreateWorkspaceView methods to
 * show errors, progress, the member count or the image, or to open the new workspace's chat. The
 * keyboard-visibility listener registered in onViewCreated must be removed in onDestroyView.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ScreenUtil;
import com.syrorio.behive.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class CreateWorkspaceFragment extends BaseFragment implements CreateWorkspaceView {

    public static final String TAG = CreateWorkspaceFragment.class.getSimpleName();
    /**
     * Request code handed to the navigator when opening the add-members screen.
     */
    public final static int REQUEST_CODE = 27;

    @BindView(R.id.name_ti) TextInputLayout nameTi;
    @BindView(R.id.initials_ti) TextInputLayout initialsTi;
    @BindView(R.id.name_et) EditText nameEt;
    @BindView(R.id.initials_et) EditText initialsEt;

    @BindView(R.id.et_add_members) EditText addMember;

    @BindView(R.id.create_bt_container) RelativeLayout createBtContainer;

    @BindView(R.id.create_bt) Button createBt;
    @BindView(R.id.progress) ProgressBar progressBar;

    @BindView(R.id.members_count_tv) TextView membersCountTv;
    @BindView(R.id.upload_pic) ImageView uploadPic;
    @BindView(R.id.avatar_img) ImageView avatarImg;

    /**
     * Filled by the MVP framework through CreateWorkspaceFragment$$PresentersBinder, which obtains
     * the instance from provideWorkspacePresenter.
     */
    @InjectPresenter CreateWorkspacePresenter presenter;
    /**
     * Handle for the keyboard listener; null when none is registered.
     */
    private Unregistrar unregistrar;

    @ProvidePresenter CreateWorkspacePresenter provideWorkspacePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideCreateWorkspacePresenter();
    }

    public static CreateWorkspaceFragment newInstance() {

        Bundle args = new Bundle();

        CreateWorkspaceFragment fragment = new CreateWorkspaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, because it sets layout params on createBtContainer.
        setCreateUpButtonTopMargin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_workspase, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the keyboard closes, both text fields drop focus.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            if (!isOpen) ViewUtil.cancelEditTextsFocus(nameEt, initialsEt);
        });

        setInitialsEditTextFilters();

        nameEt.requestFocus();
        KeyboardUtil.showKeyboard(nameEt);

        // NEXT moves focus and the keyboard to the initials field. DONE, which the name field uses
        // after an image is chosen, submits the form.
        nameEt.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtil.cancelEditTextsFocus(nameEt);
                ViewUtil.setEditTextFocus(initialsEt);
                KeyboardUtil.showKeyboard(initialsEt);
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                createWorkspaceClickActionPerformed();
            }

            // Returning true consumes every action, including ones not handled here, so the
            // keyboard's default behaviour never runs.
            return true;
        });

        initialsEt.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                createWorkspaceClickActionPerformed();
            }

            return true;
        });
    }

    @Override
    public void onDestroyView() {
        // The null check keeps a second destroy, or one with no registration, from failing.
        if (unregistrar != null) {
            unregistrar.unregister();
            unregistrar = null;
        }
        super.onDestroyView();
    }

    private void setInitialsEditTextFilters() {

        // Keeps any filters already set on the field and puts the new ones ahead of them.
        ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(initialsEt.getFilters()));

        // Filters run in list order: non-alphanumerics are dropped first, then the text is capped
        // at two characters, then upper-cased, e.g. pasting "a-b1" yields "AB".
        filters.add(0, new AlphaNumericInputFilter());
        filters.add(1, new InputFilter.LengthFilter(2));
        filters.add(2, new InputFilter.AllCaps());

        InputFilter[] finalArray = filters.toArray(new InputFilter[filters.size()]);

        initialsEt.setFilters(finalArray);
    }

    @OnClick(R.id.back_arrow)
    public void onBackClicked() {
        back();
    }

    private void setCreateUpButtonTopMargin() {

        int rootHeight = ScreenUtil.getHeight(getActivity());
        // Places the button container near the screen bottom: screen height minus its own 48 dp
        // height and 24 dp plus 16 dp of spacing. If dpToPx doubled its input on a 1920 px screen,
        // the margin would be 1920 - 96 - 48 - 32 = 1744 px.
        int topMargin = rootHeight
                - Dimens.dpToPx(48)
                - Dimens.dpToPx(24)
                - Dimens.dpToPx(16);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dimens.dpToPx(48)
        );

        // 35 dp side margins; the bottom margin is zero because the position comes from the top
        // margin.
        layoutParams.setMargins(Dimens.dpToPx(35), topMargin, Dimens.dpToPx(35), 0);

        createBtContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void showNameError(boolean show) {
        nameTi.setErrorEnabled(show);
        // A single space turns on the error styling without visible text; the empty string removes
        // it.
        nameTi.setError(show ? " " : "");
    }

    @Override
    public void showInitialError(boolean show) {
        initialsTi.setErrorEnabled(show);
        initialsTi.setError(show ? " " : "");
    }

    @Override
    public void showProgress() {
        createBt.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // While the presenter works, the add-members field is made unclickable and unfocusable so
        // the picker cannot be opened; hideProgress restores all four flags.
        addMember.setClickable(false);
        addMember.setFocusable(false);
        addMember.setFocusableInTouchMode(false);
        addMember.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        createBt.setVisibility(View.VISIBLE);
        addMember.setClickable(true);
        addMember.setFocusable(true);
        addMember.setFocusableInTouchMode(true);
        addMember.setEnabled(true);
    }

    @Override
    public void showDefaultText() {
        membersCountTv.setText(getString(R.string.choose_members_to_add_to_this_workspace));
    }

    @Override
    public void showCountText(String count) {
        // The count string is substituted into the localized members_count_text pattern.
        membersCountTv.setText(String.format(Locale.getDefault(), getString(R.string.members_count_text), count));
    }

    @Override
    public void back() {
        // Does nothing once detached from the activity; otherwise the keyboard is hidden first,
        // then the activity handles back.
        if (getActivity() != null) {
            clearFocusAndHideKeyboard();
            getActivity().onBackPressed();
        }

    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping outside the fields closes the keyboard.
        clearFocusAndHideKeyboard();
    }

    @OnClick(R.id.create_bt)
    void onCreateClicked() {
        createWorkspaceClickActionPerformed();
    }

    private void createWorkspaceClickActionPerformed() {
        // Sends the raw field texts with no checks here; problems come back through showNameError
        // and the other error methods.
        presenter.handleCreateAction(nameEt.getText().toString(), initialsEt.getText().toString());
    }

    @OnClick(R.id.name_et)
    void onNameEmailClicked() {
        ViewUtil.cancelEditTextsFocus(initialsEt);
        ViewUtil.setEditTextFocus(nameEt);
        KeyboardUtil.showKeyboard(nameEt);
    }

    @OnClick(R.id.et_add_members)
    void onAddMemberClicked() {
        presenter.handleAddMemberOpenAction();
    }

    @Override
    public void openAddMemberScreen(ArrayList<User> selectedUsers) {
        clearFocusAndHideKeyboard();
        // Requires the host activity to be MainTabsActivity; any other host makes this cast fail.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openAddMembersScreen(
                    REQUEST_CODE,
                    selectedUsers,
                    R.string.add_members,
                    true,
                    false
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of image cropping
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled or failed crop changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                /** call presenter and say, we have image Uri. **/
                presenter.handleImageUri(resultUri);
                // Once a picture is chosen, the initials field is locked and greyed. The name
                // field's keyboard action becomes DONE, so the editor listener submits straight
                // from the name field.
                disableInitials();

                nameEt.setImeOptions(EditorInfo.IME_ACTION_DONE);

                initialsEt.setTextColor(Color.parseColor("#b4bac2"));
            }

        }
    }

    private void disableInitials() {

        initialsEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_initial_info), null);
        // Unfocusable, so the field can no longer be typed into.
        initialsEt.setFocusable(false);

        // This listener replaces the one bound to initials_et through @OnClick, so taps now show
        // the explanation dialog instead of focusing the field.
        initialsEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.disabled_initial_text))
                        .setNegativeButton(R.string.ok, null)
                        .show();
            }
        });


    }


    @Override
    public void showImage(Uri uri) {

        if (getActivity() != null) {
            // Caching is turned off in memory and on disk, so each call loads the Uri's current
            // content rather than an earlier picture stored under the same Uri.
            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();

            Glide.with(getActivity())
                    .load(uri)
                    .apply(options)
                    .into(avatarImg);
        }

        // The upload icon is shown even when the fragment is detached and no image load started.
        uploadPic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWorkspaceInitialError() {
        // Tints the field's background in the error color until the next text change clears it.
        initialsEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showWorkspaceNameError() {
        nameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void openWorkspaceChat(Workspace workspace) {
        ChatActivity.showChat(getContext(), workspace);
        // Pops this fragment off the back stack after starting the chat, so going back from the
        // chat skips the form.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.avatar_img)
    void onAvatarClicked() {
        // Opens the crop screen with guidelines, a fixed aspect ratio and no flipping. Its result
        // arrives in onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE because
        // this fragment is passed as the caller.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAllowFlipping(false)
                .setFixAspectRatio(true)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .start(getContext(), this);
    }

    @OnClick(R.id.initials_et)
    void onnInitialsClicked() {
        ViewUtil.cancelEditTextsFocus(nameEt);
        ViewUtil.setEditTextFocus(initialsEt);
        KeyboardUtil.showKeyboard(initialsEt);
    }

    @OnTextChanged(R.id.name_et)
    void onNameTextChanged(CharSequence charSequence) {
        // Any edit removes the error tint set by showWorkspaceNameError.
        nameEt.getBackground().clearColorFilter();
    }

    @OnTextChanged(R.id.initials_et)
    void onInitialTextChanged() {
        initialsEt.getBackground().clearColorFilter();
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        // Both fields are handled because either may hold focus.
        ViewUtil.cancelEditTextsFocus(nameEt, initialsEt);
        KeyboardUtil.hideKeyboard(nameEt);
        KeyboardUtil.hideKeyboard(initialsEt);
    }

    void loadImage(String url) {

        // Same uncached request as showImage, but for a URL and with a placeholder until it loads.
        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .placeholder(R.drawable.ic_empty_user)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .centerCrop();

        Glide.with(getActivity())
                .load(url)
                .apply(options)
                .into(avatarImg);
    }

    /** Input filter that accept only alphabetical and number values. */
    public static class AlphaNumericInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Create a builder for any values that pass
            StringBuilder filtered = new StringBuilder();

            // Scans only the inserted range start..end; dest is not read, so text already in the
            // field is never rechecked.
            for (int x = start; x < end; x++) {
                char current = source.charAt(x);
                // check conditions to allow the character
                if (Character.isLetterOrDigit(current)) {
                    filtered.append(current);
                }
            }

            // keep the original input when every character was accepted
            boolean allAccepted = filtered.length() == end - start;
            // Null tells the framework to insert the source unchanged. Otherwise only the kept
            // characters go in, e.g. inserting "a-1" inserts "a1", and inserting only "-" inserts
            // an empty string.
            return allAccepted ? null : filtered.toString();
        }
    }
}
