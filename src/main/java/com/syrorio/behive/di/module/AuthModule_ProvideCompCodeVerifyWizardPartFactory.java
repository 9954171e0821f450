/*
 * Supplies CompCodeVerifyWizardPart by taking an AuthWizardSmartRouter from smartRouterProvider
 * and handing it to AuthModule.provideCompCodeVerifyWizardPart. The factory keeps only its two
 * final fields and caches nothing, so every get() fetches the router again and reruns the module
 * method. The static create builds the factory from a provider, and the static proxy method does
 * the same call and null check for a router the caller already has.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCompCodeVerifyWizardPartFactory
    implements Factory<CompCodeVerifyWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideCompCodeVerifyWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public CompCodeVerifyWizardPart get() {
    // If the router's getter yields null, this throws NullPointerException with the message below,
    // so a missing step surfaces at injection time.
    return Preconditions.checkNotNull(
        module.provideCompCodeVerifyWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideCompCodeVerifyWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideCompCodeVerifyWizardPartFactory(module, smartRouterProvider);
  }

  public static CompCodeVerifyWizardPart proxyProvideCompCodeVerifyWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideCompCodeVerifyWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
