/*
 * Screen for creating a company: the user types a name, can pick and crop an image, and then taps
 * create or the keyboard's Done action. Each input goes to CreateCompPresenter, which validates it
 * and calls back through the CreateCompView methods here to toggle progress, show or clear the
 * name errors and show the chosen image. The fields marked BindView and the click and text
 * handlers are wired by CreateCompFragment_ViewBinding, so they are only usable between view
 * creation and view destruction.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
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
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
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

public class CreateCompFragment extends BaseFragment implements CreateCompView{

    public static final String TAG = "CreateCompFragment";

    /**
     * Left package-private so the presenter binder can assign it; Moxy fills it from
     * provideCreateCompPresenter.
     */
    @InjectPresenter
    CreateCompPresenter presenter;
    @BindView(R.id.comp_name_et)
    EditText compNameEt;
    @BindView(R.id.create_bt)
    ImageView createBt;
    @BindView(R.id.comp_img)
    ImageView companyImg;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.comp_name_ti)
    CustomTextInputLayout compNameTi;

    private Unregistrar unregistrar;

    public static CreateCompFragment newInstance() {
        return new CreateCompFragment();
    }

    /**
     * Each call asks the main-tabs component for a presenter; whether that is a new object depends
     * on how the component scopes it.
     */
    @ProvidePresenter
    CreateCompPresenter provideCreateCompPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent()
                .provideCreateCompPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fragment's injected fields from the same main-tabs component that supplies the
        // presenter.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_comp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the closing event acts: it drops focus from the name field, and opening the
        // keyboard changes nothing.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(),
                isOpen -> {
                    if (!isOpen) ViewUtil.cancelEditTextFocus(compNameEt);
                });
        // Done sends the raw text, while the create button trims first; the presenter trims only
        // for its emptiness test, so surrounding spaces reach the name check on this path.
        // Returning true consumes every editor action, not just Done.
        compNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleCreateAction(compNameEt.getText().toString());
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts focus back in the name field and requests the keyboard after a delay
        // rather than at once.
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboardDelayed(compNameEt);
    }

    /**
     * Only crop-screen results are handled, and a cancelled crop leaves the image and the stored
     * encoding as they were. On success the URI goes to the presenter for encoding and is also
     * shown at once; the presenter shows it again once encoding finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                presenter.handleImageUri(resultUri);
                setCompanyImage(resultUri);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        clearFocusAndHideKeyboard();
        return false;
    }

    @Override
    public void onDestroyView() {
        unregistrar.unregister();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unregistrar.unregister();
        super.onDestroy();
    }

    @Override
    public void setCompanyImage(Uri uri) {
        // The image is requested as a fixed 110 dp square converted to pixels, and both Glide
        // caches are bypassed, so each call decodes the URI again instead of reusing a cached
        // bitmap.
        int size = Dimens.dpToPx(110);
        RequestOptions requestOptions = new RequestOptions()
                .override(size)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();
        Glide.with(getActivity())
                .load(uri)
                .apply(requestOptions)
                .into(companyImg);
    }

    @Override
    public void showCompanyNameCheckError() {
        // Called when the name check fails with CompanyCheckException; focus and the keyboard
        // return to the field so the name can be edited.
        compNameTi.setError(getString(R.string.company_name_error));
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboard(compNameEt);
    }

    @Override
    public void hideCompanyNameCheckError() {
        // Clears both error styles, the layout's error text and the tint set by
        // showCompanyNameEmptyError; the presenter calls this on every text change and before each
        // emptiness test.
        compNameTi.setError("");
        compNameEt.getBackground().clearColorFilter();
    }

    @Override
    public void showCompanyNameEmptyError() {
        // An empty name is marked only by tinting the field's background with the error color; no
        // message text is set.
        compNameEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void finish() {

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.create_bt)
    void onCreateClicked(){
        clearFocusAndHideKeyboard();
        presenter.handleCreateAction(compNameEt.getText().toString().trim());
    }

    @OnClick(R.id.back)
    void onBackClicked(){
        back();
    }

    public void back() {
        // getActivity is null once the fragment is detached, and the guard then skips everything.
        // The cast requires the host to be MainTabsActivity, and the bottom menu is reopened and
        // the keyboard hidden before the activity's back handling runs.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).openBottomMenu();
            clearFocusAndHideKeyboard();
            getActivity().onBackPressed();
        }

    }

    @OnClick(R.id.container)
    void onContainerClicked(){
        clearFocusAndHideKeyboard();
    }

    // Hide soft keyboard and clear edittext focus
    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(compNameEt);
        KeyboardUtil.hideKeyboard(compNameEt);
    }

    @OnClick(R.id.comp_img)
    void onCompImgClicked() {
        // Opens the crop screen with guidelines, a fixed aspect ratio and a rectangle shape;
        // starting it against this fragment sends the result to onActivityResult above.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAllowFlipping(false)
                .setFixAspectRatio(true)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .start(getContext(), this);
    }

    @OnClick(R.id.comp_name_et)
    void onCompNameClicked(){
        ViewUtil.setEditTextFocus(compNameEt);
        KeyboardUtil.showKeyboard(compNameEt);
    }

    @OnTextChanged(R.id.comp_name_et)
    void onTextChange(){
        // Any edit clears the name-check error and the empty-name tint by way of the presenter.
        presenter.handleTextChanged();
    }
}
