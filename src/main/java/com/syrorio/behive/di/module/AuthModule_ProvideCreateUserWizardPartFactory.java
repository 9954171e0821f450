/*
 * Supplies CreateUserWizardPart by taking an AuthWizardSmartRouter from smartRouterProvider and
 * giving it to AuthModule.provideCreateUserWizardPart. No result is cached, so every get() asks
 * for the router again and reruns the module method. The static create builds the factory from a
 * module and provider, and the static proxy method does the same call and null check for a router
 * passed in directly.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCreateUserWizardPartFactory
    implements Factory<CreateUserWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideCreateUserWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public CreateUserWizardPart get() {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than injecting a null step.
    return Preconditions.checkNotNull(
        module.provideCreateUserWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideCreateUserWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideCreateUserWizardPartFactory(module, smartRouterProvider);
  }

  public static CreateUserWizardPart proxyProvideCreateUserWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideCreateUserWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
