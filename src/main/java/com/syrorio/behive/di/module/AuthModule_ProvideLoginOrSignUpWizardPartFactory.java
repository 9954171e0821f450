/*
 * Supplies LoginOrSignUpWizardPart by pulling an AuthWizardSmartRouter from smartRouterProvider
 * and calling AuthModule.provideLoginOrSignUpWizardPart with it. The factory keeps only its two
 * final fields, so every get() fetches the router again and reruns the module method. The static
 * create builds the factory from a module and provider, and the static proxy method performs the
 * same call and null check with a router given directly.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideLoginOrSignUpWizardPartFactory
    implements Factory<LoginOrSignUpWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideLoginOrSignUpWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public LoginOrSignUpWizardPart get() {
    // When the router's getter returns null, this throws NullPointerException with the message
    // below instead of handing a null to the caller.
    return Preconditions.checkNotNull(
        module.provideLoginOrSignUpWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideLoginOrSignUpWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideLoginOrSignUpWizardPartFactory(module, smartRouterProvider);
  }

  public static LoginOrSignUpWizardPart proxyProvideLoginOrSignUpWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideLoginOrSignUpWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
