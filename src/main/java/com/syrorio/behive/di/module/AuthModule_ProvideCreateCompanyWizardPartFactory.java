/*
 * Supplies CreateCompanyWizardPart by pulling an AuthWizardSmartRouter from smartRouterProvider
 * and passing it to AuthModule.provideCreateCompanyWizardPart. Nothing is cached: each get() asks
 * the provider for the router again and reruns the module method. The static create wraps a module
 * and provider in a new factory, and the static proxy method performs the same call and null check
 * with a router passed in directly.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCreateCompanyWizardPartFactory
    implements Factory<CreateCompanyWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideCreateCompanyWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public CreateCompanyWizardPart get() {
    // A null step from the router becomes a NullPointerException carrying this message, instead of
    // a null reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideCreateCompanyWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideCreateCompanyWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideCreateCompanyWizardPartFactory(module, smartRouterProvider);
  }

  public static CreateCompanyWizardPart proxyProvideCreateCompanyWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideCreateCompanyWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
