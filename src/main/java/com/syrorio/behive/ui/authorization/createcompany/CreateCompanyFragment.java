/*
 * Runs the company creation screen, where the user types a company name and may pick a logo image.
 * Each user action goes to CreateCompanyPresenter, and the presenter drives the screen back
 * through the CreateCompanyView methods: name errors, progress on the next button and the chosen
 * image. A name can be submitted from the next button or from the keyboard Done action. A keyboard
 * visibility listener is registered in onViewCreated and released in onDestroy. Picking a logo
 * opens an image cropper; its result returns through onActivityResult and goes both to the
 * presenter and to the image view.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.CustomTextInputLayout;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.jetbrains.annotations.NotNull;

public class CreateCompanyFragment extends BaseFragment implements CreateCompanyView {

    public final static String TAG = CreateCompanyFragment.class.getSimpleName();

    /**
     * The view fields are filled by the ButterKnife view binding after inflation and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.comp_name_ti)
    CustomTextInputLayout compNameTi;
    @BindView(R.id.comp_name_et)
    EditText compNameEt;
    @BindView(R.id.comp_img)
    ImageView companyImg;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;

    /**
     * Filled by the MVP library through the presenters binder, which calls
     * provideCreateCompanyPresenter; the Dagger member injection in onCreate does not set it.
     */
    @InjectPresenter
    CreateCompanyPresenter presenter;

    /**
     * Handle for the keyboard visibility listener; it is replaced on every onViewCreated and
     * released in onDestroy.
     */
    private Unregistrar unregistrar;

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////

    public static CreateCompanyFragment newInstance() {
        return new CreateCompanyFragment();
    }

    @ProvidePresenter
    CreateCompanyPresenter provideCreateCompanyPresenter() {
        // The presenter comes from the auth component held by ComponentManager, so it arrives with
        // its interactor and wizard callback already set.
        return getAuthComponent().provideCreateCompanyPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the Dagger member injection for fields declared in BaseFragment, such as the user
        // interactor, after super.onCreate.
        getAuthComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_create_company, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is recreated while the fragment lives, so the
        // old listener is released first to keep listeners from piling up on the activity.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar =
                KeyboardVisibilityEvent.registerEventListener(
                        getActivity(),
                        visible -> {
                            // When the keyboard closes, focus is taken off the name field so it
                            // does not stay active with no keyboard.
                            if (!visible) {
                                ViewUtil.cancelEditTextFocus(compNameEt);
                            }
                        });

        compNameEt.setOnEditorActionListener((v, actionId, event) -> {
            // Done submits the name like the next button but passes the text untrimmed; the
            // presenter's check trims on its own, so a blank name is still rejected.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleCreateAction(compNameEt.getText().toString());
            }
            // Returns true for every editor action, Done or not, so the default IME handling never
            // runs.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the field gets focus, the keyboard opens after a delay, and any earlier
        // name error is cleared.
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboardDelayed(compNameEt);
        hideCompanyNameCheckError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only the cropper's request code is handled; results with any other code are ignored.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // A cancelled crop changes neither the presenter state nor the image.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The presenter encodes the file in the background and sets the image again
                    // when that finishes; the direct call below shows it right away.
                    presenter.handleImageUri(resultUri);
                    setCompanyImage(resultUri);
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter, and true is returned for every back press.
        presenter.handleBackClick();
        return true;
    }

    @Override
    public void onDestroy() {
        // Relies on onViewCreated having run, because unregistrar is assigned only there.
        unregistrar.unregister();
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event handlers
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.next_button_view)
    void onCreateClicked() {
        clearFocusAndHideKeyboard();
        // Trims here, unlike the Done-key path, though the presenter trims for its own emptiness
        // check anyway.
        presenter.handleCreateAction(compNameEt.getText().toString().trim());
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping outside the field closes the keyboard and drops focus.
        clearFocusAndHideKeyboard();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        // Only the keyboard is hidden before the presenter navigates back; focus is left as it is.
        KeyboardUtil.hideKeyboard(compNameEt);
        presenter.handleBackClick();
    }


    @Override
    protected void clearFocusAndHideKeyboard() {
        // Overrides the BaseFragment hook: the keyboard is hidden first and then focus leaves the
        // name field.
        KeyboardUtil.hideKeyboard(compNameEt);
        ViewUtil.cancelEditTextFocus(compNameEt);
    }

    @OnClick(R.id.comp_img)
    void onCompImgClicked() {
        // The cropper opens only when isClickAllowed() returns true. Its result returns through
        // onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (isClickAllowed()) {
            // Square crop through a fixed aspect ratio, no flipping, PNG output; passing this
            // fragment to start sends the result to this fragment's onActivityResult.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAllowFlipping(false)
                    .setFixAspectRatio(true)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(getContext(), this);
        }
    }

    @OnClick(R.id.comp_name_et)
    void onCompNameClicked() {
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboard(compNameEt);
    }

    @OnTextChanged(R.id.comp_name_et)
    void onEmailTextChanged(CharSequence text) {
        // Every edit clears the name-check error; the presenter does not use the text itself.
        presenter.handleEmailTextChanged(text.toString());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setCompanyImage(Uri uri) {
        // 110 dp converted to pixels is the size Glide decodes the image to.
        final int smallSize = Dimens.dpToPx(110);
        // Disk and memory caches are both skipped, so each load reads the current contents at the
        // URI instead of a cached copy.
        RequestOptions options = new RequestOptions()
                .override(smallSize)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        Glide
                .with(getActivity())
                .load(uri)
                .apply(options)
                .into(companyImg);
    }

    @Override
    public void showCompanyNameCheckError() {
        // Sets the error text on the input layout and puts focus and the keyboard back on the
        // field so the name can be corrected.
        compNameTi.setError(getString(R.string.company_name_error));
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboard(compNameEt);
    }

    @Override
    public void showCompanyNameEmptyError() {
        // An empty name only tints the field's background with the error color; no message text is
        // shown.
        compNameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void hideCompanyNameCheckError() {
        // Clears both kinds of error: the layout's message and the background tint set for an
        // empty name.
        compNameTi.setError("");
        compNameEt.getBackground().clearColorFilter();
    }

    @Override
    public void showProgress() {
        // Progress appears on the next button.
        nextButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        nextButtonView.hideLoading();
    }

    @Override
    public void hideCheckCompanyNameError() {
        // Clears the error set on the EditText itself, which is separate from the input layout's
        // error, and removes the tint.
        compNameEt.setError(null);
        compNameEt.getBackground().clearColorFilter();
    }

}
