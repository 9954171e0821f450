/*
 * Sign-in screen that shows the app version and passes taps on its two text buttons to
 * SignInPresenter. The presenter comes from the auth component through provideSignInPresenter. The
 * presenter sends the version text back through showAppVersion. onCreate injects the fragment's
 * own members from that same component, and onViewCreated underlines the sign-up label before it
 * is shown.
 */
package com.syrorio.behive.ui.authorization.signin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;

public class SignInFragment extends BaseFragment implements SignInView {

    public static final String TAG = SignInFragment.class.getSimpleName();

    @BindView(R.id.app_version_tv)
    TextView appVersionTv;

    @BindView(R.id.sign_in)
    TextView signInTv;

    @BindView(R.id.sign_up_bt)
    TextView signUpTv;

    @InjectPresenter
    SignInPresenter presenter;

    /**
     * SignInFragment$$PresentersBinder calls this to create the presenter, so the presenter comes
     * from the auth component with its dependencies already set.
     */
    @ProvidePresenter
    SignInPresenter provideSignInPresenter() {
        return ComponentManager.getInstance().getAuthComponent()
                .provideSignInPresenter();
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String sinUp = getResources().getString(R.string.sign_up);
        SpannableString signUpSS = new SpannableString(sinUp);
        // The span runs from index 0 to the string's length with flags 0, so the whole sign-up
        // label is underlined; an empty string gives an empty span.
        signUpSS.setSpan(new UnderlineSpan(), 0, sinUp.length(), 0);
        signUpTv.setText(signUpSS);
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance()
                .getAuthComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fragment's injected fields, such as the user interactor set by
        // SignInFragment_MembersInjector, before later lifecycle steps use them.
        getAuthComponent().inject(this);
    }

    @OnClick(R.id.sign_up_bt)
    void onSinUpClicked() {
        presenter.handleSignUpClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.sign_in)
    void handleSignInClick() {
        presenter.handleSignInClick();
    }


    @Override
    public void showAppVersion(String versionName) {
        appVersionTv.setText(versionName);
    }

}
