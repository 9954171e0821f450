/*
 * Shows the account email screen in one of three states: no email with an input to add one, an
 * unverified email with a resend row, or a verified email. A single action button either adds the
 * typed email or removes the current one. The presenter picks the state through VerifyEmailView
 * calls. The fragment records hasEmail and emailVerified so that later button clicks and
 * hideProgress act on the last state shown. Add, resend and remove go back to the presenter, and
 * removal waits for a Yes in a confirmation dialog.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ScreenUtil;
import com.syrorio.behive.util.ViewUtil;

public class VerifyEmailFragment extends BaseFragment implements VerifyEmailView {
    public static final String TAG = "VerifyEmailFragment";
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.tv_resend_resend)
    TextView tvResend;
    @BindView(R.id.resend_layout)
    LinearLayout resendLayout;
    @BindView(R.id.tv_verified_state)
    TextView tvVerifiedState;
    @BindView(R.id.ed_email)
    TextInputEditText edEmail;
    @BindView(R.id.tv_input)
    TextInputLayout emailInputLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.add_email_container)
    RelativeLayout addEmailContainer;

    /**
     * Kept so onDestroyView can close a dialog that is still open. Only the latest dialog is
     * tracked, because each createAndShowAlert call overwrites this field.
     */
    private AlertDialog dialog;

    @InjectPresenter
    VerifyEmailPresenter presenter;

    /**
     * Set by showAdd, showRemove and the three mode methods. When true, the action button opens
     * the remove confirmation instead of sending the typed text.
     */
    private boolean hasEmail;

    /**
     * Read only by hideProgress. showNoEmailMode leaves it unchanged, but that is harmless because
     * hideProgress checks hasEmail first.
     */
    private boolean emailVerified;

    public static VerifyEmailFragment newInstance() {
        VerifyEmailFragment fragment = new VerifyEmailFragment();
        return fragment;
    }

    @ProvidePresenter
    VerifyEmailPresenter provideVerifyEmailPresenter() {
        // Moxy calls this through the presenters binder, so the presenter receives its RxBus and
        // UserInteractor from the main tabs component.
        return ComponentManager.getInstance().getMainTabsComponent().provideVerifyEmailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected members, namely the base fragment's user interactor, before any view
        // exists.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because it needs getActivity() for the screen height and also the bound
        // addEmailContainer, and both exist by this point.
        setCreateUpButtonTopMargin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_email, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setResendText();
    }

    @Override
    public void onDestroyView() {
        // Closes an open confirmation dialog so its Yes button cannot call the presenter after the
        // view is gone. The field is then cleared so the dialog is not held.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
    }

    private void setResendText() {
        // The two-argument Html.fromHtml exists only from API 24, so older devices use the
        // one-argument form. toString drops any styling, so the TextView receives plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvResend.setText(
                    Html.fromHtml(getString(R.string.resend_info_resend), Html.FROM_HTML_MODE_LEGACY)
                            .toString());
        } else {
            tvResend.setText(Html.fromHtml(getString(R.string.resend_info_resend)).toString());
        }
    }

    @OnClick(R.id.tv_resend_resend)
    public void resend() {
        presenter.handleResendAction();
    }

    @OnClick(R.id.back)
    public void onBackClick(View view) {
        back();
    }

    @OnClick(R.id.btn_action)
    void addEmailClicked() {
        // The typed text is passed on as is, because the presenter validates it. With an email
        // present, nothing is removed until the user taps Yes in the dialog.
        if (!hasEmail) {
            presenter.handleAddEmailAction(edEmail.getText().toString());
        } else {
            createAndShowAlert(getString(R.string.remove_email_confirmation_message));
        }
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        clearFocusAndHideKeyboard();
    }

    @OnClick(R.id.ed_email)
    void onEmailClick() {
        ViewUtil.setEditTextFocus(edEmail);
        KeyboardUtil.showKeyboard(edEmail);
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(edEmail);
        KeyboardUtil.hideKeyboard(edEmail);
    }

    @Override
    public void back() {
        // The null checks let back run safely even if the views are already unbound or the
        // fragment has left its activity. This can happen when a request finishes and the
        // presenter calls back.
        if (edEmail != null) {
            KeyboardUtil.hideKeyboard(edEmail);
        }
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showProgress() {
        // INVISIBLE keeps the button's space in the layout, while the resend row is removed until
        // hideProgress decides whether it comes back.
        btnAction.setVisibility(View.INVISIBLE);
        resendLayout.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdd() {
        // Keeps the click routing in step with the button label, so a tap sends the typed email.
        hasEmail = false;

        btnAction.setText(getString(R.string.add_email));
        // Fixed colours and backgrounds visually distinguish the add style from the remove style.
        btnAction.setTextColor(Color.parseColor("#ffffff"));
        btnAction.setBackgroundResource(R.drawable.ic_blue_btn_bg);
    }

    @Override
    public void showRemove() {
        hasEmail = true;

        btnAction.setText(getString(R.string.remove_email));
        btnAction.setTextColor(Color.parseColor("#f05659"));
        btnAction.setBackgroundResource(R.drawable.ic_gray_rounded_btn_bg);
    }

    @Override
    public void showResend() {
        resendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoEmailMode() {
        hasEmail = false;

        // Re-enables the field that both email modes disable, then focuses it and opens the
        // keyboard so the user can type straight away.
        edEmail.setEnabled(true);
        tvVerifiedState.setVisibility(View.GONE);
        resendLayout.setVisibility(View.GONE);
        edEmail.requestFocus();
        KeyboardUtil.showKeyboard(edEmail);
    }

    @OnTextChanged(R.id.ed_email)
    public void onTextChanged() {
        // Any edit removes an invalid-email error at once, including edits made by setText in the
        // email modes.
        hideInvalidEmailError();
    }

    @Override
    public void showNoVerifiedEmailMode(String email) {
        hasEmail = true;
        emailVerified = false;

        edEmail.setText(email);
        // A shown email cannot be edited here; the user must remove it before adding a different
        // one.
        edEmail.setEnabled(false);
        resendLayout.setVisibility(View.VISIBLE);
        tvVerifiedState.setVisibility(View.VISIBLE);
        tvVerifiedState.setText(getString(R.string.email_not_verified_info));
    }

    @Override
    public void showVerifiedEmailMode(String email) {
        hasEmail = true;
        emailVerified = true;

        edEmail.setText(email);
        edEmail.setEnabled(false);
        resendLayout.setVisibility(View.GONE);
        tvVerifiedState.setVisibility(View.VISIBLE);
        tvVerifiedState.setText(getString(R.string.email_verified_info));
    }

    @Override
    public void hideProgress() {
        btnAction.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

        // The resend row returns only when an unverified email exists. The no-email state keeps it hidden.
        if (hasEmail && !emailVerified) {
            resendLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvalidEmailError() {
        // Error display is enabled before the message is set, and hideInvalidEmailError undoes the
        // two steps in reverse order.
        emailInputLayout.setErrorEnabled(true);
        emailInputLayout.setError(getString(R.string.invalid_email));
    }

    @Override
    public void hideInvalidEmailError() {
        emailInputLayout.setError(null);
        emailInputLayout.setErrorEnabled(false);
    }

    private void createAndShowAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        // The lambda parameter shadows the dialog field, so each button dismisses the
        // DialogInterface it was given.
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Removal starts only on Yes. The presenter shows progress and closes the screen if
            // the request succeeds.
            presenter.handleRemoveAction();
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.show();
    }

    // Places the action container near the bottom of the screen.
    private void setCreateUpButtonTopMargin() {
        // The three subtractions add up to 106 dp. For example, if getHeight returns 1920 and
        // dpToPx maps 1 dp to 2 px, topMargin is 1920 - 108 - 60 - 44 = 1708, and the 48 dp
        // container then ends 58 dp above that height.
        int topMargin = ScreenUtil.getHeight(
                getActivity()) - Dimens.dpToPx(54) - Dimens.dpToPx(30) - Dimens.dpToPx(22);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(48));
        // Replacing the layout params drops any rules the container had in its XML, leaving only
        // the 35 dp side margins and the computed top margin.
        params.setMargins(Dimens.dpToPx(35), topMargin, Dimens.dpToPx(35), 0);
        addEmailContainer.setLayoutParams(params);
    }
}
