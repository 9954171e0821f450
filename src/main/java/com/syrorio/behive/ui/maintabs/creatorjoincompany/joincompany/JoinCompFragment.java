/*
 * Screen for entering a company code. The user types into a PIN field and confirms with the next
 * button or the keyboard's done action, and the fragment passes the text to JoinCompPresenter. It
 * then shows progress, inline errors or an alert as the presenter calls back through JoinCompView.
 * Dependencies come from the main-tabs component, which injects the fragment in onCreate and
 * builds the presenter that Moxy binds. A keyboard visibility listener is registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.PinEditText;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.MainTabsComponent;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class JoinCompFragment extends BaseFragment implements JoinCompView {
    public static final String TAG = JoinCompFragment.class.getSimpleName();

    @BindView(R.id.pin_view)
    PinEditText pinEt;

    @BindView(R.id.error_tv)
    TextView errorTv;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.next_bt)
    ImageView nextBt;

    @InjectPresenter
    JoinCompPresenter presenter;

    private Unregistrar unregistrar;

    public static JoinCompFragment newInstance() {
        return new JoinCompFragment();
    }

    @ProvidePresenter
    JoinCompPresenter provideJoinCompPresenter() {
        // Moxy calls this through the presenter binder when it needs a new instance, so the
        // presenter comes from the component with all its dependencies rather than from a bare
        // constructor.
        return getComponent().provideJoinCompPresenter();
    }

    @NonNull
    private MainTabsComponent getComponent() {
        return ComponentManager.getInstance().getMainTabsComponent();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the injected base-class fields, such as the user
        // interactor.
        getComponent().inject(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comp_join, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any change in the PIN's entered state goes to the presenter, which clears the error
        // text.
        pinEt.setOnPinEnteredListener(entered -> presenter.handlePinChanged(entered));

        // When the keyboard closes by any means, for example the system back key, the PIN field
        // loses focus so it does not stay focused with no keyboard shown.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            if (!isOpen) {
                ViewUtil.cancelEditTextFocus(pinEt);
            }
        });

        // Returning true consumes every editor action, not only DONE, so other IME actions get no
        // default handling.
        pinEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHideKeyboard();
                presenter.handleNextAction(pinEt.getText().toString());
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the PIN field each time the screen comes back to the foreground.
        KeyboardUtil.showKeyboardDelayed(pinEt);
    }

    @Override
    public boolean onBackPressed() {
        clearFocusAndHideKeyboard();
        // The keyboard is hidden before the back press is reported with false.
        return false;
    }

    @Override
    public void onDestroyView() {
        // unregistrar is only assigned in onViewCreated, so this needs that call to have run for
        // the current view. Unregistering stops callbacks into a view that is going away.
        unregistrar.unregister();
        super.onDestroyView();
    }

    @Override
    public void showPinValidationError() {
        errorTv.setText(R.string.incorrect_company_code);
    }

    @Override
    public void showCompanyCodeValidationError() {
        // Unlike the PIN error, which is inline text, this error is a dialog. The OK button has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.already_in_company_error_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void hidePinValidationError() {
        // Clears the text instead of hiding the view, so the error line itself stays visible.
        errorTv.setText("");
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void clearFocusAndHideKeyboard() {
        ViewUtil.cancelEditTextFocus(pinEt);
        KeyboardUtil.hideKeyboard(pinEt);
    }

    @OnClick(R.id.next_bt)
    void onNextClicked() {
        clearFocusAndHideKeyboard();
        // Follows the same path as the keyboard's done action: the keyboard closes first, then the
        // current text goes to the presenter.
        presenter.handleNextAction(pinEt.getText().toString());
    }

    @OnClick(R.id.pin_view)
    void onPinClicked() {
        ViewUtil.setEditTextFocus(pinEt);
        KeyboardUtil.showKeyboard(pinEt);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        back();
    }

    /**
     * The host must be MainTabsActivity or the cast throws. With no attached activity, nothing
     * happens. The bottom menu is restored before the activity handles back.
     */
    public void back() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).openBottomMenu();
            clearFocusAndHideKeyboard();
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        // Tapping outside the PIN field drops its focus and closes the keyboard.
        clearFocusAndHideKeyboard();
    }

    @Override public void finish() {
    }
}
