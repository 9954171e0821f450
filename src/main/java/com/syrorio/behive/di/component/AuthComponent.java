/*
 * Declares the Dagger subcomponent for the authorization flow: one activity and the fragments for
 * login, sign-in, verification, password reset and creation, and user and company creation steps.
 * It draws on AuthModule and MainWizardNavigationModule plus every binding of the root
 * AppComponent, and ComponentManager builds it through AppComponent.plus(AuthModule). Objects
 * bound with @PerAuth live as long as one instance of this component, so clearing and rebuilding
 * it in ComponentManager restarts the flow with new ones.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.MainWizardNavigationModule;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthPresenter;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.login.LoginPresenter;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter;

import dagger.Subcomponent;

@PerAuth
@Subcomponent(modules = {AuthModule.class, MainWizardNavigationModule.class})
public interface AuthComponent {

    // Provision methods let a screen pull its presenter straight from the graph rather than
    // through field injection. Repeated calls on one component return the same object only when
    // that presenter's binding is @PerAuth-scoped.
    AuthPresenter provideAuthPresenter();
    LoginPresenter provideLoginPresenter();
    UsernameVerifyPresenter provideEmailPresenter();
    SignInPresenter provideSignInPresenter();
    // Dagger keys a provision method by its return type, so this yields a ResetPasswordPresenter
    // whatever the method is called.
    ResetPasswordPresenter provideResetPasswordFragment();
    CreatePassPresenter provideCreatePassPresenter();
    CreateUserPresenter provideCreateUserPresenter();
    UsernameRegPresenter provideEmailRegPresenter();
    CreateOrJoinPresenter provideCreateOrJoinPresenter();
    CreateCompanyPresenter provideCreateCompanyPresenter();
    CompCodeVerifyPresenter provideCompCodeVerifyPresenter();

    // Each inject fills the @Inject members of a screen instance that Android constructs, since
    // constructor injection is not available there.
    void inject(AuthActivity activity);
    void inject(LoginFragment fragment);
    void inject(SignInFragment fragment);
    void inject(UsernameVerifyFragment fragment);
    void inject(ResetPasswordFragment fragment);
    void inject(CreatePassFragment fragment);
    void inject(CreateUserFragment fragment);
    void inject(UsernameRegFragment fragment);
    void inject(CreateOrJoinFragment fragment);
    void inject(CreateCompanyFragment fragment);
    void inject(CompCodeVerifyFragment fragment);
}
