/*
 * Screen for entering a username during registration. It forwards typed text, Next and back
 * actions to UsernameRegPresenter, and shows the validation state the presenter pushes back
 * through the UsernameRegView methods. Moxy assigns the presenter, which is created through the
 * auth component, and ButterKnife binds the views from fragment_username_reg. A keyboard
 * visibility listener is registered in onViewCreated and unregistered in onDestroyView. The error
 * methods set a message on the CustomTextInputLayout and refocus the field with the keyboard open;
 * the empty-input case only tints the field.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class UsernameRegFragment extends BaseFragment implements UsernameRegView {

    public static final String TAG = UsernameRegFragment.class.getSimpleName();

    public static UsernameRegFragment newInstance() {
        return new UsernameRegFragment();
    }

    /**
     * Assigned by the Moxy binder from provideEmailRegPresenter. The field is package-private so
     * that the binder in this package can set it.
     */
    @InjectPresenter
    UsernameRegPresenter presenter;

    @ProvidePresenter
    UsernameRegPresenter provideEmailRegPresenter() {
        return getAuthComponent().provideEmailRegPresenter();
    }

    @BindView(R.id.email_et)
    EditText emailEt;

    @BindView(R.id.email_ti)
    CustomTextInputLayout emailTi;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;

    /**
     * Fetches the auth component from the ComponentManager singleton on every call. Both member
     * injection and presenter creation go through it.
     */
    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    private Unregistrar unregistrar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate. The shown members injector sets only the
        // UserInteractor inherited from BaseFragment.
        getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_username_reg, container, false);
    }

    /**
     * Returning true marks the back press as handled here, which leaves the navigation decision to
     * the presenter, as the back button does.
     */
    @Override
    public boolean onBackPressed() {
        presenter.handleBackClick();
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the keyboard closes, the field loses focus. If it is still empty, the hint is set
        // back to Username.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            if (!isOpen) {
                ViewUtil.cancelEditTextFocus(emailEt);
                if (emailEt.length() == 0) {
                    emailTi.setHint("Username");
                }
            }
        });

        // Only the Done action clears focus and submits the text. Any action, Done or not, is
        // reported as consumed by returning true.
        emailEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearEmailFocusAndHideKeyboard();
                presenter.handleNextAction(emailEt.getText().toString());
            }
            return true;
        });
    }

    /**
     * Every resume focuses the field and opens the keyboard after a delay, not only the first
     * showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboardDelayed(emailEt);
    }

    /**
     * Unregistering before super.onDestroyView stops the keyboard listener from reaching emailEt
     * once the view is gone. unregistrar is assigned in onViewCreated, which the lifecycle runs
     * before this.
     */
    @Override
    public void onDestroyView() {
        unregistrar.unregister();
        super.onDestroyView();
    }

    @Override
    public void showUsernameCheckError() {
        emailTi.setError(getString(R.string.username_already_taken));
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void showUsernameNoValidError() {
        emailTi.setError("Use either an email address or letters, numbers and underscores");
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    /**
     * Clears both the message and any tint left by showUsernameIsEmptyError.
     * hideCheckUsernameError does exactly the same.
     */
    @Override
    public void hideUsernameError() {
        emailTi.setError("");
        emailEt.getBackground().clearColorFilter();
    }

    /**
     * Loading is shown on the Next button itself.
     */
    @Override
    public void showProgress() {
        nextButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        nextButtonView.hideLoading();
    }

    @Override
    public void showUsernameLengthError() {
        emailTi.setError("Username must be at least 3 characters");
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void showEmailNoValidError() {
        emailTi.setError("Use either an email address or letters, numbers and underscores");
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void showUsernameSpacedError() {
        emailTi.setError("Username cannot contain spaces.");
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void showUsernameIsEmptyError() {
        // Only tints the field's background, with no message. The hide methods remove the tint.
        emailEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void hideCheckUsernameError() {
        emailTi.setError("");
        emailEt.getBackground().clearColorFilter();
    }

    /**
     * Fires on every edit, so the presenter receives the field's full text after each keystroke.
     */
    @OnTextChanged(R.id.email_et)
    void onEmailTextChanged(CharSequence text) {
        presenter.handleEmailTextChanged(text.toString());
    }

    @OnClick(R.id.email_et)
    void onEmailClicked() {
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        presenter.handleBackClick();
    }

    /**
     * Tapping outside the field dismisses the keyboard without submitting anything.
     */
    @OnClick(R.id.container)
    void onContainerClicked() {
        clearEmailFocusAndHideKeyboard();
    }

    /**
     * Reads the field text at click time and submits it, the same path the Done key takes.
     */
    @OnClick(R.id.next_button_view)
    void onNextClicked() {
        clearEmailFocusAndHideKeyboard();
        presenter.handleNextAction(emailEt.getText().toString());
    }

    private void clearEmailFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(emailEt);
        KeyboardUtil.hideKeyboard(emailEt);
    }
}
