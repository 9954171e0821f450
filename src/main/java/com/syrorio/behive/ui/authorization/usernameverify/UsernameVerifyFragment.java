/*
 * Shows a single text field for a user name and hands every user action to
 * UsernameVerifyPresenter. Edits clear the error. The next button or the keyboard's Done action
 * submits the current text, and the back button goes to the presenter. The presenter answers
 * through the UsernameVerifyView methods, which set or clear the field's error and toggle the next
 * button's loading state. The fragment also manages focus and the soft keyboard. It opens the
 * keyboard when the view is created and again on resume, and it clears focus whenever the keyboard
 * closes. The keyboard listener is registered in onViewCreated and released in onDestroyView.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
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
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class UsernameVerifyFragment extends BaseFragment implements UsernameVerifyView {

    public static final String TAG = "UsernameVerifyFragment";

    /**
     * Package-private so the generated PresentersBinder can assign the instance returned by
     * providePresenter.
     */
    @InjectPresenter
    UsernameVerifyPresenter presenter;

    @BindView(R.id.email_et)
    EditText emailEt;

    @BindView(R.id.email_ti)
    TextInputLayout emailTi;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;

    /**
     * Set in onViewCreated and released in onDestroyView, so each view lifetime registers exactly
     * one keyboard listener.
     */
    private Unregistrar unregistrar;

    public static UsernameVerifyFragment newInstance() {
        return new UsernameVerifyFragment();
    }

    /**
     * Moxy calls this through the PresentersBinder instead of constructing the presenter itself,
     * so the instance comes from the auth component's graph.
     */
    @ProvidePresenter
    UsernameVerifyPresenter providePresenter() {
        return getAuthComponent().provideEmailPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the base fragment's injected UserInteractor, which is the only member the
        // generated members injector sets.
        getAuthComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_username_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFilters replaces any filters set in the layout, leaving only the space filter from
        // ViewUtil.
        emailEt.setFilters(new InputFilter[]{ViewUtil.getInputSpaceFilter()});
        // When the keyboard closes by any route, the field loses focus too, so the cursor does not
        // stay in a field with no keyboard.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            if (!isOpen) ViewUtil.cancelEditTextFocus(emailEt);
        });

        // Every editor action clears focus, hides the keyboard and is consumed by returning true.
        // Only IME_ACTION_DONE also submits.
        emailEt.setOnEditorActionListener((v, actionId, event) -> {
            clearEmailFocusAndHideKeyboard();
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.handleLoginAction(emailEt.getText().toString());
            }
            return true;
        });

        // Opens the keyboard at once. onResume asks again with a delay, after first giving the
        // field focus.
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboardDelayed(emailEt);
    }

    @Override
    public void onDestroyView() {
        // unregistrar is non-null here because onViewCreated always assigns it before the view can
        // be destroyed.
        unregistrar.unregister();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        presenter.handleBackClick();
        return true;
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        KeyboardUtil.hideKeyboard(emailEt);
        ViewUtil.cancelEditTextFocus(emailEt);
    }

    @Override
    public void showCheckUsernameError() {
        emailTi.setError(getString(R.string.incorrect_username));
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @Override
    public void hideCheckUsernameError() {
        emailTi.setError("");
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
    }

    @OnClick(R.id.next_button_view)
    void onLoginClicked() {
        clearEmailFocusAndHideKeyboard();
        // Sends the raw field text with no local checks; validation happens in the presenter's
        // existence check.
        presenter.handleLoginAction(emailEt.getText().toString());
    }

    private void clearEmailFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(emailEt);
        KeyboardUtil.hideKeyboard(emailEt);
    }

    @OnClick(R.id.email_et)
    void onEmailClicked() {
        ViewUtil.setEditTextFocus(emailEt);
        KeyboardUtil.showKeyboard(emailEt);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        clearFocusAndHideKeyboard();
        presenter.handleBackClick();
    }

    @OnTextChanged(R.id.email_et)
    void onEmailTextChanged(final CharSequence emailText) {
        presenter.handleEmailTextChanged(emailText.toString());
    }
}
