/*
 * Implements the password-entry screen of the authorization flow. It forwards text edits, the Next
 * button, the keyboard Done action and back presses to CreatePassPresenter. It implements
 * CreatePassView, so the presenter can switch the eye-toggle icon, show or clear errors and toggle
 * loading on the Next button. Both the presenter and the fragment's injection come from the auth
 * DI component. A keyboard-visibility listener clears the field's focus whenever the soft keyboard
 * closes.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CheckableImageButton;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class CreatePassFragment extends BaseFragment implements CreatePassView {
    public static final String TAG = "CreatePassFragment";

    @InjectPresenter
    CreatePassPresenter presenter;

    @BindView(R.id.pass_toggle)
    CheckableImageButton passToggleImg;
    @BindView(R.id.pass_et)
    EditText passEt;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.password_ti)
    CustomTextInputLayout passTi;
    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;

    private Unregistrar unregistrar;
    /**
     * Created once per fragment and reapplied on every view creation; setFilters replaces any
     * filters the layout defined.
     */
    private InputFilter spaceFilter = ViewUtil.getInputSpaceFilter();

    public static CreatePassFragment newInstance() {
        return new CreatePassFragment();
    }

    @ProvidePresenter
    CreatePassPresenter provideCreatePassPresenter() {
        return getAuthComponent().provideCreatePassPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created more than once for one fragment, so the previous keyboard
        // listener is removed first to avoid stacking listeners.
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(),
                isOpen -> {
                    if (!isOpen) {
                        ViewUtil.cancelEditTextFocus(passEt);
                    }
                });
        // Returning true consumes every editor action, not only Done, so the keyboard's default
        // handling never runs.
        passEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearEmailFocusAndHideKeyboard();
                presenter.handleNextAction(passEt.getText().toString());
            }
            return true;
        });
        passEt.setFilters(new InputFilter[]{spaceFilter});
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboardDelayed(passEt);
        // When the view comes back with text already entered, no text-change event fires, so the
        // active eye icon is restored here.
        if (passEt.getText().toString().length() > 0) {
            showActivePasswordToggle();
        }
    }

    @Override
    public void onDestroy() {
        unregistrar.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        presenter.handleBackClick();
        // Returning true marks the back press as handled and leaves navigation to the presenter.
        return true;
    }

    @OnClick(R.id.next_button_view)
    void onNextClicked() {
        clearEmailFocusAndHideKeyboard();
        presenter.handleNextAction(passEt.getText().toString());
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        presenter.handleBackClick();
        clearEmailFocusAndHideKeyboard();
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
    public void showPasswordValidationError() {
        // The field is refocused and the keyboard shown so that the user can correct the password
        // at once.
        passTi.setError(getString(R.string.pass_lenght_error_text));
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboard(passEt);
    }

    @Override
    public void hidePasswordValidationError() {
        // Also removes the red tint that showPasswordEmptyError puts on the field background.
        passTi.setError("");
        passEt.getBackground().clearColorFilter();
    }

    @Override
    public void showPasswordEmptyError() {
        // The empty case only tints the field background and sets no message text.
        passEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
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
        clearEmailFocusAndHideKeyboard();
        // The hint is restored only when the field is empty.
        if (passEt.length() == 0) {
            passTi.setHint(getString(R.string.create_a_password_hint));
        }
    }

    private void clearEmailFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(passEt);
        KeyboardUtil.hideKeyboard(passEt);
    }

    @SuppressLint("RestrictedApi")
    @OnClick(R.id.pass_toggle)
    void onToggleClicked() {
        // Checked state means the password is shown as plain text.
        passToggleImg.toggle();
        if (passToggleImg.isChecked()) {
            passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the display mode changes.
        passEt.setSelection(passEt.getText().length());
    }

    @OnClick(R.id.pass_et)
    void onPasswordClicked() {
        ViewUtil.setEditTextFocus(passEt);
        KeyboardUtil.showKeyboard(passEt);
        passTi.setHint(getString(R.string.create_a_password_hint));
    }

    @OnTextChanged(R.id.pass_et)
    void onPasswordChanged(CharSequence text) {
        // Fires on every change, so the presenter gets the full current text after each keystroke.
        presenter.handlePasswordChanged(text.toString());
    }
}
