/*
 * Password step of the login flow. User input, clicks and the IME done action go to
 * LoginPresenter, and the presenter calls back through the LoginView methods to swap the eye icon,
 * show or clear the error and show loading on the next button. The presenter comes from the auth
 * component through provideLoginPresenter, and onCreate injects the fragment's own members from
 * that same component. onViewCreated sets the input filter, a keyboard-visibility listener and the
 * underlined forgot-password text, and onDestroy unregisters that listener and dismisses a shown
 * dialog.
 */
package com.syrorio.behive.ui.authorization.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CheckableImageButton;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class LoginFragment extends BaseFragment implements LoginView {
    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Filled by LoginFragment$$PresentersBinder with the result of provideLoginPresenter, not
     * created by this class.
     */
    @InjectPresenter
    LoginPresenter presenter;
    @BindView(R.id.password_ti) CustomTextInputLayout passTi;
    @BindView(R.id.pass_toggle) CheckableImageButton passToggleImg;
    @BindView(R.id.pass_et) EditText passEt;
    @BindView(R.id.forgot_password_tv) TextView forgotPasswordTv;
    @BindView(R.id.next_button_view) CustomNextButtonView nextButtonView;
    @BindView(R.id.progress) ProgressBar progressBar;

    private Unregistrar unregistrar;
    private AlertDialog dialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @ProvidePresenter
    LoginPresenter provideLoginPresenter() {
        return getAuthComponent().provideLoginPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the members that LoginFragment_MembersInjector handles, the user interactor kept by
        // BaseFragment.
        getAuthComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts focus in the password field and opens the keyboard so typing can start
        // at once.
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboard(passEt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setFilters replaces any filters from the layout, leaving only the filter from ViewUtil.
        passEt.setFilters(new InputFilter[] {ViewUtil.getInputSpaceFilter()});

        // onViewCreated runs again whenever the view is recreated, so the earlier keyboard
        // listener is removed before a new one is added, and only one stays active.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            // When the keyboard closes, the field drops focus instead of keeping a cursor with no
            // keyboard.
            if (!isOpen) {
                ViewUtil.cancelEditTextFocus(passEt);
            }
        });
        // Only IME_ACTION_DONE submits, but returning true for every action marks all editor
        // actions as handled, so other actions do nothing.
        passEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleNextAction(passEt.getText().toString());
            }
            return true;
        });
        String forgotText = getResources().getString(R.string.forgot_password);
        SpannableString content = new SpannableString(forgotText);
        // Underlines the whole string, from index 0 to its length, with no span flags.
        content.setSpan(new UnderlineSpan(), 0, forgotText.length(), 0);
        forgotPasswordTv.setText(content);
    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener registered in onViewCreated.
        unregistrar.unregister();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled here, and the presenter decides where to
        // navigate.
        presenter.handleBackClick();
        return true;
    }

    @Override
    public void showActivePasswordToggle() {
        passToggleImg.setImageResource(R.drawable.eye_hover);
    }

    @Override
    public void showInactivePasswordToggle() {
        passToggleImg.setImageResource(R.drawable.pass_eye_toggle);
    }

    @Override
    public void showPasswordIsEmptyError() {
    }

    @Override
    public void showPasswordValidationError() {
        // Shows the error under the field, then refocuses it with the keyboard open so the
        // password can be typed again.
        passTi.setError(getString(R.string.incorrect_password));
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboard(passEt);
    }

    @Override
    public void hidePasswordValidationError() {
        // An empty string clears the error text.
        passTi.setError("");
    }

    @Override
    public void showProgress() {
        nextButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        nextButtonView.hideLoading();
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        clearFocusAndHideKeyboard();
    }

    @OnClick(R.id.next_button_view)
    void onNextClicked() {
        clearFocusAndHideKeyboard();
        // The next button and the IME done action both hide the keyboard first, then pass the
        // field's current text to the presenter.
        presenter.handleNextAction(passEt.getText().toString());
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        presenter.handleBackClick();
        clearFocusAndHideKeyboard();
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(passEt);
        KeyboardUtil.hideKeyboard(passEt);
    }

    /**
     * RestrictedApi is suppressed because CheckableImageButton's toggle belongs to the support
     * library's restricted API.
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.pass_toggle)
    void onToggleClicked() {
        // toggle flips the checked state first, so isChecked reads the new state: checked shows
        // the password as plain text, and unchecked masks it again.
        passToggleImg.toggle();
        if (passToggleImg.isChecked()) {
            passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else {
            passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the transformation has changed.
        passEt.setSelection(passEt.getText().length());
    }

    @OnClick(R.id.pass_et)
    void onPasswordClicked() {
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboard(passEt);
    }

    @OnClick(R.id.forgot_password_tv)
    void onForgotClicked() {
        presenter.handleForgotClicked();
    }

    @OnTextChanged(R.id.pass_et)
    void onPasswordChanged(CharSequence s) {
        // Runs on every edit, including each typed character, and always passes the full current
        // text.
        presenter.handlePasswordChanged(s.toString());
    }
}
