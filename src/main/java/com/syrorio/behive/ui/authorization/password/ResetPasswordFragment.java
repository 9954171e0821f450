/*
 * Screen for asking for password-reset instructions. The fragment forwards text edits, the send
 * click and the back click to ResetPasswordPresenter. The presenter answers through the
 * ResetPasswordView methods, which toggle the button's loading state, show or clear field errors,
 * or show the confirmation dialog. The presenter comes from the auth component through
 * provideLoginPresenter, and the view fields are filled from their @BindView annotations, so
 * username, emailTi and textButtonView may be used only while the layout is bound.
 */
package com.syrorio.behive.ui.authorization.password;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.statusline.CustomTextButtonView;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {
    public static final String TAG = ResetPasswordFragment.class.getSimpleName();

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email_ti)
    TextInputLayout emailTi;
    @BindView(R.id.text_button_view)
    CustomTextButtonView textButtonView;

    @InjectPresenter
    ResetPasswordPresenter presenter;

    @ProvidePresenter
    ResetPasswordPresenter provideLoginPresenter() {
        // Called by the presenter binder's providePresenter, so Moxy receives whatever instance
        // the auth component supplies.
        return ComponentManager.getInstance().getAuthComponent().provideResetPasswordFragment();
    }

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BaseFragment members, such as the user interactor, from the auth component
        // once super.onCreate has run.
        ComponentManager.getInstance().getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the field and opening the keyboard on every resume lets the user type the
        // username at once, including after returning from another screen.
        ViewUtil.setEditTextFocus(username);
        KeyboardUtil.showKeyboard(username);
    }

    @OnTextChanged(R.id.username)
    public void onUsernameChanged(CharSequence text) {
        // Any edit, even deleting a character, clears a username error and the error tint.
        presenter.handleEmailTextChanged(text.toString());
    }

    @OnClick(R.id.text_button_view)
    public void onSendInstructionsClick() {
        // Reads the text at click time. An empty value is rejected by the presenter without
        // sending a request.
        presenter.handleSendInstructions(username.getText().toString());
    }

    @OnClick(R.id.username)
    void onEmailClicked() {
        ViewUtil.setEditTextFocus(username);
        KeyboardUtil.showKeyboard(username);
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping outside the field drops focus and hides the keyboard.
        clearEmailFocusAndHideKeyboard();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        // Back leaves through the same wizard callback as confirming the instructions-sent dialog.
        presenter.goBack();
    }

    private void clearEmailFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(username);
        KeyboardUtil.hideKeyboard(username);
    }

    @Override
    public void showProgress() {
        textButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        textButtonView.hideLoading();
    }

    @Override
    public void showInstructionsSentAlert() {
        // Confirming the dialog calls goBack, so the wizard moves on only after the user
        // acknowledges the message.
        new AlertDialog.Builder(getContext())
                .setTitle("Instructions Sent!")
                .setMessage("Instructions to reset your password have been sent to your email.")
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.goBack())
                .show();
    }

    @Override
    public void showUsernameEmptyError() {
        // Tints the field background with the error color. hideCheckUsernameError removes the tint
        // on the next edit.
        username.getBackground().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showCheckUsernameError() {
        ViewUtil.setEditTextFocus(username);
        KeyboardUtil.showKeyboard(username);
        // Refocuses the field so the user can correct a username that forgotPassword rejected with
        // a UserCheckException.
        emailTi.setError(getString(R.string.incorrect_username));
    }

    @Override
    public void hideCheckUsernameError() {
        // An empty error string clears the message the TextInputLayout shows.
        emailTi.setError("");
        username.getBackground().clearColorFilter();
    }

    @Override
    public void showEmailValidationError() {
        ViewUtil.setEditTextFocus(username);
        KeyboardUtil.showKeyboard(username);
        emailTi.setError(getString(R.string.no_email_attached_error));
    }
}
