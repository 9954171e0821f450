/*
 * A screen for editing a company's name and picture. On create it reads the company id from its
 * arguments and hands it to the presenter, which looks up the company and fills in the name, image
 * or initials through the view callbacks. Saving, from the button or the keyboard's done key,
 * sends the trimmed name to the presenter. Picking a picture opens the crop screen; the cropped
 * file's Uri goes to the presenter for encoding, and the image view shows it at once. A keyboard
 * listener clears the name field's focus whenever the keyboard closes.
 */
package com.syrorio.behive.ui.company.editcompany;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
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
import com.syrorio.behive.common.widget.statusline.CustomSaveButtonView;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class EditCompanyFragment extends BaseFragment implements EditCompanyView {

    public static final String TAG = EditCompanyFragment.class.getSimpleName();

    /**
     * This is the argument key under which newInstance(int) stores the id; onCreate reads it back
     * and passes it to the presenter as the branch id.
     */
    public static String COMPANY_ID = "company_id";


    @InjectPresenter
    EditCompanyPresenter presenter;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.comp_name_ti)
    TextInputLayout compNameTi;

    @BindView(R.id.comp_name_et)
    EditText compNameEt;

    @BindView(R.id.initial_tv)
    TextView initialTv;

    @BindView(R.id.comp_img)
    ImageView companyImg;

    @BindView(R.id.save_button_view)
    CustomSaveButtonView saveButtonView;

    private Unregistrar unregistrar;


    /**
     * The id has to reach the presenter before the presenter first attaches a view, because
     * getBranchData reads branchId at that moment.
     */
    public static EditCompanyFragment newInstance(int brachId) {
        EditCompanyFragment fragment = new EditCompanyFragment();
        Bundle args = new Bundle();
        args.putInt(COMPANY_ID, brachId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, onCreate never calls setBranchId, so the presenter keeps its default
     * branch id of 0.
     */
    public static EditCompanyFragment newInstance() {
        return new EditCompanyFragment();
    }

    /**
     * The presenter binder calls this when a presenter must be created; the instance comes from
     * the main-tabs component rather than from a constructor here.
     */
    @ProvidePresenter
    EditCompanyPresenter provideEditCompanyPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideEditCompanyPresenter();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The members injector for this fragment sets only the inherited user interactor.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            // If the bundle lacks the key, getInt returns 0, and 0 becomes the branch id.
            presenter.setBranchId(args.getInt(COMPANY_ID));
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        System.out.println(" on create view--------- " + presenter);

        return inflater.inflate(R.layout.fragment_edit_company,
                container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated can run again for a new view while the fragment lives, so any earlier
        // keyboard listener is removed first, which leaves a single listener registered.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(),
                isOpen -> {
                    // When the keyboard closes, focus is dropped from the name field so its cursor
                    // does not stay active.
                    if (!isOpen) {
                        ViewUtil.cancelEditTextFocus(compNameEt);
                    }
                });
        // The done key behaves like the save button: focus is cleared, the keyboard is hidden and
        // the trimmed name is sent to the presenter.
        compNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleSaveAction(compNameEt.getText().toString().trim());
            }
            // Returning true for every action id marks the action as handled, so the editor's
            // default handling does not also run.
            return true;
        });
        System.out.println(" on view created --------- " + presenter);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the crop screen's result is handled; if the user cancels, or any other result code
        // comes back, the presenter and the image stay unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The presenter encodes the file in the background while the image is shown
                // straight away; the presenter's success callback later sets the same Uri again.
                presenter.handleImageUri(resultUri);
                setCompanyImage(resultUri);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener registered in onViewCreated.
        unregistrar.unregister();
        super.onDestroy();
    }

    /**
     * Follows the same path as a crop result: the presenter encodes the picture for saving and the
     * view displays it.
     */
    public void onImageSelected(Uri imageUri) {
        presenter.handleImageUri(imageUri);
        setCompanyImage(imageUri);
    }

    @Override
    public void setCompanyImage(Uri uri) {
        initialTv.setVisibility(View.GONE);
        companyImg.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            RequestOptions options = new RequestOptions().override(Dimens.dpToPx(110))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();
            Glide.with(getActivity())
                    .load(uri)
                    .apply(options)
                    .into(companyImg);
        }
    }

    /**
     * Loads the saved image from a URL at 70 dp, showing the placeholder drawable while loading
     * and on failure. The caller, setCompanyData, sets the visibility of the image and the
     * initials.
     */
    public void setCompanyImage(String url) {
        int size = Dimens.dpToPx(70);
        RequestOptions options = new RequestOptions().override(size)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.bg_w)
                .error(R.drawable.bg_w)
                .centerCrop();

        Glide.with(getActivity())
                .load(url)
                .apply(options)
                .into(companyImg);
    }

    @Override
    public void showCompanyNameCheckError() {
        compNameTi.setError(getString(R.string.company_name_error));
    }

    @Override
    public void hideCompanyNameCheckError() {
        // The presenter calls this on every edit of the name, replacing the message set by
        // showCompanyNameCheckError.
        compNameTi.setError("");
    }

    @Override
    public void showProgress() {
        saveButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        saveButtonView.hideLoading();
    }

    @Override
    public void back() {
        // Hides the keyboard before going back, and does nothing while the fragment is detached
        // from an activity.
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(compNameEt);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setCompanyData(Company company) {
        if (company == null) {
            return;
        }

        compNameEt.setText(company.getName());
        // With a valid image URL the picture is shown; otherwise up to two initials from the name
        // are shown in its place.
        if (StringUtil.isValidUrl(company.getImageUrl())) {
            companyImg.setVisibility(View.VISIBLE);
            initialTv.setVisibility(View.INVISIBLE);
            setCompanyImage(company.getImageUrl());
        } else {
            companyImg.setVisibility(View.INVISIBLE);
            initialTv.setVisibility(View.VISIBLE);
            // split returns a single element when no second word follows the first
            String[] name = company.getName().split("\\s+");
            // The first initial is the name's first character and the second is the first
            // character of the second whitespace-separated word. For example, "acme trading co"
            // gives "AT", and "acme" gives "A".
            if (name.length < 2) {
                initialTv.setText(String.valueOf(company.getName().charAt(0)).toUpperCase());
            } else {
                String last = name[1];
                initialTv.setText(String.valueOf(company.getName().charAt(0)).toUpperCase() +
                        String.valueOf(last.charAt(0)).toUpperCase());

            }
        }
    }

    @Override
    public void showNameError() {
        // Tints the name field's background with the error colour.
        compNameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.save_button_view)
    void onSaveClicked() {
        clearFocusAndHideKeyboard();
        // The name is trimmed before handing it off, so a name that differs from the stored one
        // only by surrounding spaces counts as unchanged in the presenter.
        presenter.handleSaveAction(compNameEt.getText().toString().trim());
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping outside the field dismisses the keyboard and drops focus from the field.
        clearFocusAndHideKeyboard();
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(compNameEt);
        KeyboardUtil.hideKeyboard(compNameEt);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        back();
    }

    @OnClick(R.id.comp_img_fl)
    void onCompImgClicked() {
        // The cropper opens only when isClickAllowed permits. It crops to a fixed-ratio rectangle
        // saved as PNG, without flipping, and because this fragment is passed to start, the result
        // arrives in its onActivityResult.
        if (isClickAllowed()) {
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
        // Tapping the field gives it focus and opens the keyboard explicitly.
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboard(compNameEt);
    }

    @OnTextChanged(R.id.comp_name_et)
    void onCompNameChanged() {
        // Every text change clears the name-check error, including the change made by setText in
        // setCompanyData.
        presenter.handleCompNameChanged();
    }
}
