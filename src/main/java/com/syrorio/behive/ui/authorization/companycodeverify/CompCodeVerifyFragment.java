/*
 * A screen where the user types a company code into a pin field and submits it. Each user action
 * is forwarded to CompCodeVerifyPresenter, which calls back through the CompCodeVerifyView methods
 * to show or hide loading on the next button and to show or clear an incorrect-code message. Views
 * are bound through ButterKnife annotations and the presenter through Moxy. Focus and keyboard are
 * handled by hand around every submit, back and background tap. The keyboard-visibility listener
 * registered in onViewCreated has to be released in onDestroyView.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.PinEditText;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class CompCodeVerifyFragment extends BaseFragment implements CompCodeVerifyView {
    public static final String TAG = "CompCodeVerifyFragment";

    @InjectPresenter
    CompCodeVerifyPresenter presenter;

    @BindView(R.id.pin_view)
    PinEditText pinEt;

    @BindView(R.id.error_tv)
    TextView errorTv;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.next_button_view)
    CustomNextButtonView nextButtonView;

    /**
     * Set in onViewCreated and used in onDestroyView, so it is null until the view has been
     * created.
     */
    private Unregistrar unregistrar;

    public static CompCodeVerifyFragment newInstance() {
        return new CompCodeVerifyFragment();
    }

    @ProvidePresenter
    CompCodeVerifyPresenter provideCompCodeVerifyPresenter() {
        return getAuthComponent().provideCompCodeVerifyPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BaseFragment members, such as the user interactor, from the auth component
        // after the superclass has run its own onCreate.
        getAuthComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comp_code_verfy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both this callback and onPinChange end in handlePinChanged, which only clears the error,
        // so the boolean passed here does not change the outcome.
        pinEt.setOnPinEnteredListener(p -> presenter.handlePinChanged(p));
        unregistrar = KeyboardVisibilityEvent.registerEventListener(
                getActivity(),
                isOpen -> {
                    // Whenever the keyboard closes, including by the system back key, focus leaves
                    // the pin field so it no longer looks active.
                    if (!isOpen) ViewUtil.cancelEditTextFocus(pinEt);
                });
        // The keyboard's Done key acts like the Next button: the keyboard is hidden first, then
        // the current text is submitted.
        pinEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleNextAction(pinEt.getText().toString());
            }
            // Returning true consumes every editor action, not only DONE, so other actions get no
            // default handling.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard reopens when the user comes back to this screen;
        // KeyboardUtil applies the delay.
        KeyboardUtil.showKeyboardDelayed(pinEt);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter clears the stored company code and moves the wizard back. Returning true
        // reports the event as consumed.
        presenter.handleBackClick();
        return true;
    }

    @Override
    public void onDestroyView() {
        // Releases the listener added in onViewCreated so it stops calling into pinEt once the
        // view is gone.
        unregistrar.unregister();
        super.onDestroyView();
    }

    @Override
    public void showPinValidationError() {
        // Besides showing the message, focus and keyboard are put back on the pin so the user can
        // retype right away.
        errorTv.setText(R.string.incorrect_company_code);
        ViewUtil.setEditTextFocus(pinEt);
        KeyboardUtil.showKeyboard(pinEt);
    }

    @Override
    public void hidePinValidationError() {
        // An empty string hides the message while keeping the TextView's visibility unchanged.
        errorTv.setText("");
    }

    @Override
    public void showProgress() {
        // Loading is shown inside the next button view, not through the progressBar field.
        nextButtonView.showLoading();
    }

    @Override
    public void hideProgress() {
        nextButtonView.hideLoading();
    }

    @OnClick(R.id.next_button_view)
    void onNextClicked() {
        clearFocusAndHideKeyboard();
        // The raw text is sent, even when it is empty or short. Deciding whether it is valid is
        // left to verifyCompanyPin in the presenter.
        presenter.handleNextAction(pinEt.getText().toString());
    }

    @OnClick(R.id.pin_view)
    void onPinClicked() {
        ViewUtil.setEditTextFocus(pinEt);
        KeyboardUtil.showKeyboard(pinEt);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        KeyboardUtil.hideKeyboard(pinEt);
        // Unlike onBackPressed, this hides the keyboard before delegating.
        presenter.handleBackClick();
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // A tap anywhere on the background dismisses the keyboard and drops focus.
        clearFocusAndHideKeyboard();
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(pinEt);
        KeyboardUtil.hideKeyboard(pinEt);
    }

    @OnTextChanged(R.id.pin_view)
    void onPinChange() {
        // Called on every text change, including the first typed character, so any edit clears an
        // error that is showing.
        presenter.handlePinChanged(true);
    }
}
