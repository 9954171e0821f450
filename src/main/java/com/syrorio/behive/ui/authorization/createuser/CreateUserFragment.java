/*
 * Collects a new user's first name, last name, optional phone number and optional cropped avatar,
 * and hands them to CreateUserPresenter. onViewCreated wires keyboard and focus handling so that
 * "next" actions step through the fields and only one field holds focus at a time. Both the next
 * button and the Done key on the phone field run the same phone check, then build a User from the
 * current field text and pass it to the presenter. The presenter calls back into showProgress,
 * hideProgress and the empty-name error methods. The avatar flow starts the image cropper, and its
 * result returns through onActivityResult to onImageSelected.
 */
package com.syrorio.behive.ui.authorization.createuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.CustomTextInputLayout;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class CreateUserFragment extends BaseFragment implements CreateUserView {
    /**
     * Argument key under which newInstance stores the button text; the framework keeps a
     * fragment's arguments when it recreates the fragment.
     */
    private static final String BUTTON_TEXT_KEY = "buttonTextKey";
    private static final int REQUEST_CODE = 65;
    public static final String TAG = "CreateUserFragment";

    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.first_name_et)
    EditText firstNameEt;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.first_name_ti)
    TextInputLayout firstNameTi;
    @BindView(R.id.last_name_et)
    EditText lastNameEt;
    @BindView(R.id.last_name_ti)
    TextInputLayout lastNameTi;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.phone_code_tv)
    CountryCodePicker phoneCodePicker;
    @BindView(R.id.phone_number_ti)
    CustomTextInputLayout phoneNumberTi;
    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @InjectPresenter
    CreateUserPresenter presenter;

    private Unregistrar unregistrar;

    public CreateUserFragment() {
    }

    /**
     * The text goes into the argument bundle rather than a constructor parameter, because the
     * framework recreates fragments through the empty constructor and then restores their
     * arguments.
     */
    public static CreateUserFragment newInstance(@NonNull String buttonText) {
        CreateUserFragment fragment = new CreateUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUTTON_TEXT_KEY, buttonText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies the presenter from the auth component, so the dependency graph builds it instead of
     * the default constructor.
     */
    @ProvidePresenter
    CreateUserPresenter provideCreateUserPresenter() {
        return getAuthComponent().provideCreateUserPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this fragment's dependencies from the auth component before any view exists.
        getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_user, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Links the number field to the country picker, so the picker's validity check and
        // full-number formatting read the digits typed here together with the chosen country code.
        phoneCodePicker.registerCarrierNumberEditText(phoneNumberEt);

        // When the keyboard closes, every field loses focus. A handle from an earlier view is
        // released here, and the last one in onDestroy.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            if (!isOpen) {
                ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
            }
        });

        // Next on the first-name keyboard moves focus and the keyboard to the last name; returning
        // true consumes every editor action, so the default IME handling never runs.
        firstNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtil.cancelEditTextFocus(firstNameEt);
                ViewUtil.setEditTextFocus(lastNameEt);
                KeyboardUtil.showKeyboard(lastNameEt);
            }
            return true;
        });

        // Same hand-off from the last name to the phone field.
        lastNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtil.cancelEditTextFocus(lastNameEt);
                ViewUtil.setEditTextFocus(phoneNumberEt);
                KeyboardUtil.showKeyboard(phoneNumberEt);
            }
            return true;
        });

        phoneNumberEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                // A visible progress bar marks a request in flight, so Done does nothing until
                // hideProgress sets the bar back to GONE.
                if (progress.getVisibility() == View.GONE) {
                    // A blank phone counts as no number, and a non-blank one must be a full valid
                    // number for the picker's country. For "" or spaces the User is built with
                    // phone "", while digits the picker rejects only set the error text and make
                    // no presenter call.
                    if (!StringUtil.isBlank(phoneNumberEt.getText().toString().trim()) && !phoneCodePicker.isValidFullNumber()) {
                        errorTv.setText("Incorrect phone number");
                    } else {
                        presenter.handleNextAction(buildUser());
                    }
                }
            }
            return true;
        });

        phoneNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Empties the floating hint as soon as the field gains focus.
                if (hasFocus) phoneNumberTi.setHint("");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts focus and the keyboard on the first-name field, including a resume
        // after returning from the cropper.
        ViewUtil.setEditTextFocus(firstNameEt);
        KeyboardUtil.showKeyboard(firstNameEt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only cropper results are handled, and only on RESULT_OK; a cancelled crop leaves the
        // avatar unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                onImageSelected(result.getUri());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.handleBackClick();
        return true;
    }

    @Override
    public void onDestroy() {
        unregistrar.unregister();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // The progress bar's visibility doubles as the busy flag that the Done handler on the
        // phone field reads.
        nextButtonView.showLoading();
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        nextButtonView.hideLoading();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showUsersFirstNameEmptyError() {
        // Marks the field by tinting its background drawable with the error colour through
        // SRC_ATOP, which keeps the drawable's shape and replaces its colours.
        firstNameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showUsersLastNameEmptyError() {
        lastNameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    public void onImageSelected(Uri uri) {
        // The presenter receives the uri before the preview loads. The preview is sized to 110dp
        // converted to pixels and skips both Glide caches, so each load reads the uri afresh.
        presenter.handleImageUri(uri);

        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        Glide
                .with(getActivity())
                .load(uri)
                .apply(options)
                .into(avatarImg);
    }


    @OnClick(R.id.next_button_view)
    void onClicked() {
        // Same phone check and User construction as the Done key on the phone field.
        if (!StringUtil.isBlank(phoneNumberEt.getText().toString().trim()) && !phoneCodePicker.isValidFullNumber()) {
            errorTv.setText("Incorrect phone number");
        } else {
            presenter.handleNextAction(buildUser());
        }
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping the background clears focus from all three fields and hides the keyboard.
        ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
        KeyboardUtil.hideKeyboard(firstNameEt);
    }


    @OnTextChanged(R.id.phone_number_et)
    void onPhoneNumChanged(CharSequence s) {
        // Any edit to the number clears both the field error and the error line.
        phoneNumberTi.setError("");
        errorTv.setText("");
    }

    @OnClick(R.id.first_name_et)
    void onFirstNameClicked() {
        // Each field's click handler clears the other two fields first, so at most one field holds
        // focus when the keyboard opens.
        ViewUtil.cancelEditTextsFocus(lastNameEt, phoneNumberEt);
        ViewUtil.setEditTextFocus(firstNameEt);
        KeyboardUtil.showKeyboard(firstNameEt);
    }

    @OnClick(R.id.last_name_et)
    void onLastNameCliched() {
        ViewUtil.cancelEditTextsFocus(firstNameEt, phoneNumberEt);
        ViewUtil.setEditTextFocus(lastNameEt);
        KeyboardUtil.showKeyboard(lastNameEt);
    }

    @OnClick(R.id.phone_number_et)
    void onPhoneNumberClicked() {
        ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt);
        ViewUtil.setEditTextFocus(phoneNumberEt);
        KeyboardUtil.showKeyboard(phoneNumberEt);
    }

    @OnClick(R.id.arrow_down)
    void onArrowClick() {
        // The country picked in this dialog becomes the prefix used by isValidFullNumber and
        // getFullNumberWithPlus.
        phoneCodePicker.launchCountrySelectionDialog();
    }

    @OnClick(R.id.avatar_img)
    void onAvatarClicked() {
        // The cropper opens only when isClickAllowed() passes. The result returns to
        // onActivityResult because this fragment is passed to start.
        if (isClickAllowed()) {
            CropImage
                    .activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAllowFlipping(false)
                    .setFixAspectRatio(true)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(getContext(), this);
        }
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
        KeyboardUtil.hideKeyboard(phoneNumberEt);
    }

    /**
     * Names are taken as typed, while the phone is trimmed only to test for blank. A non-blank
     * number is replaced by the picker's full form with a plus and the country code, and a blank
     * one becomes "".
     */
    private User buildUser() {
        String phone = phoneNumberEt.getText().toString().trim();
        return new User.UserBuilder()
                .setFirstName(firstNameEt.getText().toString())
                .setLastName(lastNameEt.getText().toString())
                .setPhoneNumber(StringUtil.isBlank(phone) ? "" : phoneCodePicker.getFullNumberWithPlus())
                .build();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        // The presenter is told first, and focus and keyboards are cleared afterwards.
        presenter.handleBackClick();

        clearEmailFocusAndHideKeyboard();
    }

    private void clearEmailFocusAndHideKeyboard() {
        // Hides the keyboard through each field in turn, then drops focus from all three.
        KeyboardUtil.hideKeyboard(firstNameEt);
        KeyboardUtil.hideKeyboard(lastNameEt);
        KeyboardUtil.hideKeyboard(phoneNumberEt);
        ViewUtil.cancelEditTextFocus(firstNameEt);
        ViewUtil.cancelEditTextFocus(lastNameEt);
        ViewUtil.cancelEditTextFocus(phoneNumberEt);
    }
}
