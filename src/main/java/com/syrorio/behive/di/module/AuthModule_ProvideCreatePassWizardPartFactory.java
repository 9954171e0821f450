/*
 * Supplies CreatePassWizardPart by fetching an AuthWizardSmartRouter from smartRouterProvider and
 * passing it to AuthModule.provideCreatePassWizardPart. Each get() repeats both the provider
 * lookup and the module call, because the factory stores no result. The static create builds the
 * factory from a module and provider, and the static proxy method runs the same call and null
 * check with a router supplied by the caller.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCreatePassWizardPartFactory
    implements Factory<CreatePassWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideCreatePassWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public CreatePassWizardPart get() {
    // A null from the router's getter is turned into a NullPointerException with this message, so
    // injection stops at the faulty binding.
    return Preconditions.checkNotNull(
        module.provideCreatePassWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideCreatePassWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideCreatePassWizardPartFactory(module, smartRouterProvider);
  }

  public static CreatePassWizardPart proxyProvideCreatePassWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideCreatePassWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
