/*
 * Supplies LoginWizardPart by fetching an AuthWizardSmartRouter from smartRouterProvider and
 * handing it to AuthModule.provideLoginWizardPart. Each get() repeats the provider lookup and the
 * module call, since the factory stores no result. The static create builds the factory, and the
 * static proxy method runs the same call and null check for a router the caller already has.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideLoginWizardPartFactory implements Factory<LoginWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideLoginWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public LoginWizardPart get() {
    // A null from the module becomes a NullPointerException with this message, so the faulty
    // binding fails at injection.
    return Preconditions.checkNotNull(
        module.provideLoginWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideLoginWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideLoginWizardPartFactory(module, smartRouterProvider);
  }

  public static LoginWizardPart proxyProvideLoginWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideLoginWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
