/*
 * Change-password screen: three masked inputs send their trimmed text to
 * ChangePasswordPresenter.handleSaveClicked, either from the save button or from the confirm
 * field's Done key. The presenter answers through the ChangePasswordView callbacks below, which
 * toggle the progress bar, set TextInputLayout errors or tint field backgrounds with the error
 * color. Typing in a field removes its tint and asks the presenter to drop the related error. The
 * bound views must already be set when onViewCreated's super call returns, because the setup after
 * it uses them directly.
 */
package com.syrorio.behive.ui.settings.changepassword;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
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
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {
    public static final String TAG = "ChangePasswordFragment";

    /**
     * Filled by the MVP library through ChangePasswordFragment$$PresentersBinder, which gets the
     * instance from provideChangePasswordPresenter.
     */
    @InjectPresenter
    ChangePasswordPresenter presenter;

    @BindView(R.id.save_bt)
    TextView saveBt;
    @BindView(R.id.old_pass_et)
    EditText oldPassEt;
    @BindView(R.id.old_pass_ti)
    TextInputLayout oldPassTi;
    @BindView(R.id.new_pass_et)
    EditText newPassEt;
    @BindView(R.id.conf_pass_et)
    EditText confPassEt;
    @BindView(R.id.conf_pass_ti)
    TextInputLayout confPassTi;
    @BindView(R.id.progress)
    ProgressBar progress;


    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    /**
     * Called from the presenters binder when a presenter is needed; the instance comes from the
     * main-tabs component, so ComponentManager must already hold that component.
     */
    @ProvidePresenter
    ChangePasswordPresenter provideChangePasswordPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideChangePasswordPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills this fragment's injectable members from the main-tabs component, which includes
        // the UserInteractor kept on the BaseFragment part.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each field gets its own masking instance, which shows every character as '*' while
        // keeping the real length.
        oldPassEt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        newPassEt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        confPassEt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // Returning true for every action tells the EditText the action was handled, so the
        // keyboard's default handling never runs; only Next does anything here, moving focus to
        // the new-password field.
        oldPassEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtil.setEditTextFocus(newPassEt);
            }

            return true;
        });

        newPassEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtil.setEditTextFocus(confPassEt);
            }

            return true;
        });

        // Done on the last field acts like the save button: it hides the keyboard, then submits
        // the trimmed texts of all three fields.
        confPassEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtil.hideKeyboard(oldPassEt);
                KeyboardUtil.hideKeyboard(newPassEt);
                KeyboardUtil.hideKeyboard(confPassEt);
                presenter.handleSaveClicked(oldPassEt.getText().toString().trim(),
                        newPassEt.getText().toString().trim(),
                        confPassEt.getText().toString().trim());
            }

            return true;
        });
    }

    @OnClick(R.id.back)
    public void onBackClick(View view) {
        back();
    }

    /**
     * A tap outside the fields removes focus from all three and hides the keyboard.
     */
    @OnClick(R.id.container)
    void onContainerClicked() {
        ViewUtil.cancelEditTextsFocus(oldPassEt, newPassEt, confPassEt);
        KeyboardUtil.hideKeyboard(oldPassEt);
    }

    /**
     * Focus is moved by hand: the other two fields lose focus first, then this one gains it and
     * the keyboard opens for it.
     */
    @OnClick(R.id.old_pass_et)
    void onOldPassClick() {
        ViewUtil.cancelEditTextsFocus(newPassEt, confPassEt);
        ViewUtil.setEditTextFocus(oldPassEt);
        KeyboardUtil.showKeyboard(oldPassEt);
    }

    @OnClick(R.id.new_pass_et)
    void onNewPassClick() {
        ViewUtil.cancelEditTextsFocus(oldPassEt, confPassEt);
        ViewUtil.setEditTextFocus(newPassEt);
        KeyboardUtil.showKeyboard(newPassEt);
    }

    @OnClick(R.id.conf_pass_et)
    void onConfPassClick() {
        ViewUtil.cancelEditTextsFocus(oldPassEt, newPassEt);
        ViewUtil.setEditTextFocus(confPassEt);
        KeyboardUtil.showKeyboard(confPassEt);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Runs for the back button and for the presenter after a successful change. The null check
     * covers a call after unbind has cleared the view fields, and getActivity() is null once the
     * fragment is detached.
     */
    @Override
    public void back() {
        if (oldPassEt != null) {
            KeyboardUtil.hideKeyboard(oldPassEt);
        }

        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The mismatch error and the length error share the confirm field's layout, so whichever is
     * shown last replaces the other, and hidePassNotMatchError clears either one.
     */
    @Override
    public void showPassNotMatchError() {
        confPassTi.setError("Inserted passwords do not match");
    }

    @Override
    public void hidePassNotMatchError() {
        confPassTi.setError("");
    }

    @Override
    public void showCurrentPassIncorrectError() {
        oldPassTi.setError("Current password is incorrect");
    }

    @Override
    public void hideCurrentPassIncorrectError() {
        oldPassTi.setError("");
    }

    @Override
    public void showPasswordValidationError() {
        confPassTi.setError(getString(R.string.pass_lenght_error_text));
    }

    @Override
    public void showNewPasswordEmptyError() {
        // Empty-field errors tint the EditText background with the error color using SRC_ATOP,
        // which keeps the drawable's shape; the tint stays until a text-change handler clears it.
        newPassEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showConfirmPasswordEmptyError() {
        confPassEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showCurrentPasswordEmptyError() {
        oldPassEt.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.save_bt)
    void onSaveClick() {
        KeyboardUtil.hideKeyboard(oldPassEt);
        KeyboardUtil.hideKeyboard(newPassEt);
        KeyboardUtil.hideKeyboard(confPassEt);
        presenter.handleSaveClicked(oldPassEt.getText().toString().trim(),
                newPassEt.getText().toString().trim(),
                confPassEt.getText().toString().trim());
    }

    /**
     * Any edit of the current password removes its tint, even an edit that empties the field, and
     * asks the presenter to clear the incorrect-password error.
     */
    @OnTextChanged(R.id.old_pass_et)
    void onOldPassTextChanged(CharSequence s) {
        oldPassEt.getBackground().clearColorFilter();
        presenter.handleOldTextChanged();
    }

    /**
     * Both the new and the confirm field call this, so an edit in either one re-checks both. A
     * tint is cleared only on a field that now has text. Example: new is empty and tinted, and the
     * user types 'a' into confirm; confirm's tint clears and new stays tinted.
     */
    @OnTextChanged({R.id.conf_pass_et, R.id.new_pass_et})
    void onNewPassTextChanged(CharSequence s) {
        if (newPassEt.length() > 0) {
            newPassEt.getBackground().clearColorFilter();
        }
        if (confPassEt.length() > 0) {
            confPassEt.getBackground().clearColorFilter();
        }
        presenter.handleNewTextChanged();
    }

    /**
     * Shows every character as '*' instead of the platform's default mask. The length comes from
     * the source text, so cursor positions still match what was typed.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;
            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }
            public char charAt(int index) {
                return '*'; // Every character is shown masked
            }
            public int length() {
                return mSource.length();
            }
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }
}
