/*
 * Dagger module for the authorization flow. Nine bindings hand out wizard steps by asking the
 * injected AuthWizardSmartRouter for each step object, and one binds the AuthRepo interface to
 * AuthRepoImpl. Every binding carries the @PerAuth scope, so a component of that scope serves one
 * object per binding for its lifetime. The steps are not built here: each injected step is
 * whatever object the router's matching getter returns, so code injecting a step and the router
 * refer to the same step object.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.AuthRepoImpl;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {
    @PerAuth
    @Provides
    public LoginOrSignUpWizardPart provideLoginOrSignUpWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getLoginOrSignUpWizardPart();
    }

    @PerAuth
    @Provides
    public LoginWizardPart provideLoginWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getLoginWizardPart();
    }

    @PerAuth
    @Provides
    public ResetPasswordWizardPart provideResetPasswordWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getResetPasswordWizardPart();
    }

    @PerAuth
    @Provides
    public CreateOrJoinWizardPart provideCreateOrJoinWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getCreateOrJoinWizardPart();
    }

    /**
     * Despite the method name, this binding is for UsernameWizardPart. Its factory class,
     * AuthModule_ProvideEmailRegWizardPartFactory, takes its name from the method, so renaming the
     * method renames that class as well.
     */
    @PerAuth
    @Provides
    public UsernameWizardPart provideEmailRegWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getUsernameWizardPart();
    }

    @PerAuth
    @Provides
    public CreateUserWizardPart provideCreateUserWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getCreateUserWizardPart();
    }

    @PerAuth
    @Provides
    public CreatePassWizardPart provideCreatePassWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getCreatePassWizardPart();
    }

    @PerAuth
    @Provides
    public CreateCompanyWizardPart provideCreateCompanyWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getCreateCompanyWizardPart();
    }

    @PerAuth
    @Provides
    public CompCodeVerifyWizardPart provideCompCodeVerifyWizardPart(AuthWizardSmartRouter smartRouter) {
        return smartRouter.getCompCodeVerifyWizardPart();
    }

    /**
     * Dagger supplies the AuthRepoImpl argument, and anything asking for AuthRepo within the auth
     * scope receives that same object.
     */
    @PerAuth
    @Provides
    public AuthRepo provideAuthRepo(AuthRepoImpl authRepo) {
        return authRepo;
    }
}
