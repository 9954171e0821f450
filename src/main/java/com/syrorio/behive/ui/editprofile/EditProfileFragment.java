/*
 * Screen for editing the user's first name, last name, phone number and avatar, acting as the view
 * for EditProfilePresenter. The initViews callback fills the fields from a User. On save, the
 * fragment checks the phone with the country picker and passes a User built from the trimmed
 * fields to the presenter. The presenter answers through the error, progress, showImage and back
 * callbacks. An avatar tap opens the cropper activity, and its result returns in onActivityResult
 * and goes to the presenter. A keyboard-visibility listener registered in onViewCreated clears
 * field focus when the keyboard closes, and onDestroy unregisters it.
 */
package com.syrorio.behive.ui.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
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

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.jetbrains.annotations.NotNull;

public class EditProfileFragment extends BaseFragment implements EditProfileView {

  public final static String TAG = EditProfileFragment.class.getSimpleName();


  @BindView(R.id.avatar_img)
  ImageView avatarImg;

  @BindView(R.id.upload_pic)
  ImageView uploadPic;

  @BindView(R.id.first_name_et)
  EditText firstNameEt;

  @BindView(R.id.first_name_ti)
  TextInputLayout firstNameTi;

  @BindView(R.id.initial_tv)
  TextView initialTv;

  @BindView(R.id.last_name_et)
  EditText lastNameEt;

  @BindView(R.id.last_name_ti)
  TextInputLayout lastNameTi;

  @BindView(R.id.phone_number_et)
  EditText phoneNumberEt;

  @BindView(R.id.phone_code_tv)
  CountryCodePicker phoneCodePicker;

  @BindView(R.id.save)
  TextView saveTv;

  @InjectPresenter
  EditProfilePresenter presenter;

  /**
   * The presenter binder calls this to build the presenter, so it relies on ComponentManager
   * already holding a main-tabs component at that point.
   */
  @ProvidePresenter
  EditProfilePresenter provideEditProfilePresenter() {
    return ComponentManager
      .getInstance()
      .getMainTabsComponent()
      .provideEditProfilePresenter();
  }

  /**
   * Handle for the keyboard-visibility listener. onDestroy calls unregister on it with no null
   * check, so it expects onViewCreated to have run before.
   */
  private Unregistrar unregistrar;


  public EditProfileFragment() {
    // Required empty public constructor
  }

  public static EditProfileFragment newInstance() {
    return new EditProfileFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Per EditProfileFragment_MembersInjector, injection sets the user interactor that
    // BaseFragment declares.
    ComponentManager
      .getInstance()
      .getMainTabsComponent()
      .inject(this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
    return view;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Links the picker to the phone field, so isValidFullNumber and getFullNumberWithPlus read the
    // digits typed there.
    phoneCodePicker.registerCarrierNumberEditText(phoneNumberEt);
    // When the view is created again, the listener from the earlier view is dropped first, so only
    // one listener stays active.
    if (unregistrar != null) {
      unregistrar.unregister();
    }
    unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
      if (!isOpen) {
        ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
      }
    });

    // Returning true consumes every editor action, so only IME_ACTION_NEXT does anything here, and
    // it moves focus and the keyboard to the last name field.
    firstNameEt.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        ViewUtil.cancelEditTextFocus(firstNameEt);
        ViewUtil.setEditTextFocus(lastNameEt);
        KeyboardUtil.showKeyboard(lastNameEt);
      }
      return true;
    });
    lastNameEt.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        ViewUtil.cancelEditTextFocus(lastNameEt);
        ViewUtil.setEditTextFocus(phoneNumberEt);
        KeyboardUtil.showKeyboard(phoneNumberEt);
      }
      return true;
    });
    // Typing into a name field removes the error tint that an empty save left on it.
    TextWatcher clearNameErrors = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // One watcher serves both fields, so both are checked on every change, and a field that is
        // still empty keeps its error tint.
        if (firstNameEt.length() > 0) firstNameEt.getBackground().clearColorFilter();
        if (lastNameEt.length() > 0) lastNameEt.getBackground().clearColorFilter();
      }
    };
    firstNameEt.addTextChangedListener(clearNameErrors);
    lastNameEt.addTextChangedListener(clearNameErrors);
    // Done on the last field closes the keyboard instead of moving focus.
    phoneNumberEt.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        clearFocusAndHideKeyboard();
      }
      return true;
    });
  }

  @Override
  public void initViews(User user) {
    // Set firstname and lastname fields
    firstNameEt.setText(user.getFirstName());
    lastNameEt.setText(user.getLastName());
    // Set phone fields
    if (!StringUtil.isBlank(user.getPhoneNumber())) {
      // The empty default region means parse succeeds only when the stored number starts with +
      // and a country code. Otherwise it throws, and the phone fields stay empty.
      PhoneNumberUtil util = PhoneNumberUtil.createInstance(getActivity());
      try {
        // Example: "+14155550123" gives national number 4155550123 and country code 1, so the
        // picker switches to that code.
        Phonenumber.PhoneNumber phoneNumber = util.parse(user.getPhoneNumber(), "");
        phoneNumberEt.setText(String.valueOf(phoneNumber.getNationalNumber()));
        phoneCodePicker.setCountryForPhoneCode(phoneNumber.getCountryCode());
      } catch (NumberParseException e) {
        e.printStackTrace();
      }
    }
    // Set avatar field
    if (!StringUtil.isValidUrl(user.getAvatar())) {
      // Initials come from the first letter of getName and of getLastName, upper-cased. "anna" and
      // "lee" give "AL", and an empty last name gives just "A".
      initialTv.setVisibility(View.VISIBLE);
      initialTv.setText((user.getName().isEmpty() ? "" : String.valueOf(user.getName().charAt(0)).toUpperCase()) + (user.getLastName().isEmpty() ? "" : String.valueOf(user.getLastName().charAt(0)).toUpperCase()));
    } else {
      initialTv.setVisibility(View.GONE);
      avatarImg.setVisibility(View.VISIBLE);
      loadImage(user.getAvatarUrl());
    }
  }

  /**
   * Loads the avatar at a 110 dp target size with a placeholder. Disk and memory caches are
   * skipped, so every call fetches from the source.
   */
  void loadImage(String path) {
    RequestOptions options = new RequestOptions()
      .override(Dimens.dpToPx(110))
      .placeholder(R.drawable.ic_empty_user)
      .dontAnimate()
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .skipMemoryCache(true)
      .fitCenter()
      .centerCrop();
    Glide
      .with(getActivity())
      .load(path)
      .apply(options)
      .into(avatarImg);
  }

  /**
   * Clears focus and hides the keyboard before leaving. The cast requires the host activity to be
   * MainTabsActivity.
   */
  @Override
  public void back() {
    clearFocusAndHideKeyboard();
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).unlockDrawer();
      getActivity().onBackPressed();
    }
  }

  // Validation callbacks start
  @Override
  public void showEditedFirstnameFieldEmptyError() {
    // Error display is only a red background tint. The text watcher set up in onViewCreated
    // removes it once the field has text.
    firstNameEt.
      getBackground().
      setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public void showEditedLastnameFieldEmptyError() {
    lastNameEt.
      getBackground().
      setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public void showLastNameAndFirstNameEmptyError() {
    lastNameEt.
      getBackground().
      setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    firstNameEt.
      getBackground().
      setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
  }
  // Validation callbacks end

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from the cropper are handled. A result that is not RESULT_OK, such as a
    // cancelled crop, is ignored.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      if (resultCode == Activity.RESULT_OK) {
        Uri resultUri = result.getUri();
        presenter.handleImageUri(resultUri);
      }
    }
  }

  @Override
  public void showProgress() {
    showProgressDialog();
  }

  @Override
  public void hideProgress() {
    hideProgressDialog();
  }

  /**
   * Unlocks the drawer on the way out and returns false, leaving the back press to the caller.
   */
  @Override
  public boolean onBackPressed() {
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).unlockDrawer();
    }
    return false;
  }

  @OnClick(R.id.back)
  public void onBackClicked() {
    back();
  }

  /**
   * A tap on the background clears focus from all three fields and hides the keyboard.
   */
  @OnClick(R.id.container)
  void onContainerClicked() {
    ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
    KeyboardUtil.hideKeyboard(firstNameEt);
  }

  /**
   * Focus is set by hand: the other two fields lose focus, then this one gains focus and shows the
   * keyboard.
   */
  @OnClick(R.id.first_name_et)
  void onFirstNameClicked() {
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

  @OnClick(R.id.picker_arrow_down)
  void onArrowClick() {
    phoneCodePicker.launchCountrySelectionDialog();
  }

  /**
   * Used by save, back and the Done action. Any of the fields could serve as the view for hiding
   * the keyboard.
   */
  @Override
  protected void clearFocusAndHideKeyboard() {
    ViewUtil.cancelEditTextsFocus(firstNameEt, lastNameEt, phoneNumberEt);
    KeyboardUtil.hideKeyboard(phoneNumberEt);
  }

  /**
   * Dismisses a progress dialog that may still be showing, and releases the keyboard listener.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    hideProgressDialog();
    unregistrar.unregister();
  }

  @OnClick(R.id.avatar_img)
  void onAvatarClicked() {
    // The cropper opens only when isClickAllowed reports true. It uses a fixed aspect ratio and
    // PNG output. Passing this fragment to start routes the result to onActivityResult.
    if (isClickAllowed()) {
      CropImage
        .activity()
        .setGuidelines(CropImageView.Guidelines.ON)
        .setAllowFlipping(false)
        .setFixAspectRatio(true)
        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
        .setCropShape(CropImageView.CropShape.RECTANGLE)
        .start(getContext(), this);
    }
  }

  /**
   * The phone number is optional. When it is blank, the profile is saved with an empty phone. When
   * it is not blank, it must be a valid full number for the picked country; for example, "123"
   * with code +1 shows the toast and nothing is sent to the presenter.
   */
  @OnClick(R.id.save)
  void onSaveClicked() {
    clearFocusAndHideKeyboard();
    if (!StringUtil.isBlank(phoneNumberEt.getText().toString().trim())) {
      if (!phoneCodePicker.isValidFullNumber()) {
        Toast.makeText(getActivity(), "Incorrect phone number", Toast.LENGTH_SHORT).show();
      } else
        presenter.handleUpdateProfileAction(buildUser());
    } else
      presenter.handleUpdateProfileAction(buildUser());
  }

  /**
   * Shows the cropped image without a placeholder. The initials are hidden even when no activity
   * is attached and nothing was loaded.
   */
  @Override
  public void showImage(Uri uri) {
    if (getActivity() != null) {
      RequestOptions options = new RequestOptions()
        .override(Dimens.dpToPx(110))
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .fitCenter()
        .centerCrop();
      Glide
        .with(getActivity())
        .load(uri)
        .apply(options)
        .into(avatarImg);
    }
    initialTv.setVisibility(View.GONE);
  }


  /**
   * Only the names and phone are set. The phone is stored as the full number with a plus sign,
   * such as "+14155550123", or as "" when blank, which is the form initViews can parse back.
   */
  private User buildUser() {
    String phoneNumber = phoneNumberEt.getText().toString().trim();
    return new User.UserBuilder()
      .setFirstName(firstNameEt.getText().toString().trim())
      .setLastName(lastNameEt.getText().toString().trim())
      .setPhoneNumber(StringUtil.isBlank(phoneNumber) ? "" : phoneCodePicker.getFullNumberWithPlus())
      .build();
  }
}
