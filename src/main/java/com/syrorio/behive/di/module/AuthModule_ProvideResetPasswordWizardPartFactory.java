/*
 * Supplies ResetPasswordWizardPart by taking an AuthWizardSmartRouter from smartRouterProvider and
 * passing it to AuthModule.provideResetPasswordWizardPart. Nothing is cached, so every get() asks
 * the provider for the router again and reruns the module method. The static create wraps a module
 * and provider in a new factory, and the static proxy method does the same call and null check
 * with a router supplied directly.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideResetPasswordWizardPartFactory
    implements Factory<ResetPasswordWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideResetPasswordWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public ResetPasswordWizardPart get() {
    // Throws NullPointerException with the message below if the router's getter yields null, so
    // the missing step is caught where it is injected.
    return Preconditions.checkNotNull(
        module.provideResetPasswordWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideResetPasswordWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideResetPasswordWizardPartFactory(module, smartRouterProvider);
  }

  public static ResetPasswordWizardPart proxyProvideResetPasswordWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideResetPasswordWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
