/*
 * Supplies UsernameWizardPart, under the method name provideEmailRegWizardPart, by getting an
 * AuthWizardSmartRouter from smartRouterProvider and passing it to that module method. get()
 * caches nothing, so each call repeats the router lookup and the module call. The static create
 * builds the factory, and the static proxy method applies the same call and null check to a router
 * the caller holds.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideEmailRegWizardPartFactory
    implements Factory<UsernameWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideEmailRegWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public UsernameWizardPart get() {
    // A null step from the router raises NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(
        module.provideEmailRegWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideEmailRegWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideEmailRegWizardPartFactory(module, smartRouterProvider);
  }

  public static UsernameWizardPart proxyProvideEmailRegWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideEmailRegWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
