/*
 * Supplies CreateOrJoinWizardPart by getting an AuthWizardSmartRouter from smartRouterProvider and
 * calling AuthModule.provideCreateOrJoinWizardPart with it. get() holds no state beyond the two
 * final fields, so each call fetches the router anew and repeats the module call. The static
 * create builds the factory from a provider, and the static proxy method applies the same call and
 * null check to a router already in hand.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCreateOrJoinWizardPartFactory
    implements Factory<CreateOrJoinWizardPart> {
  private final AuthModule module;

  private final Provider<AuthWizardSmartRouter> smartRouterProvider;

  public AuthModule_ProvideCreateOrJoinWizardPartFactory(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    this.module = module;
    this.smartRouterProvider = smartRouterProvider;
  }

  @Override
  public CreateOrJoinWizardPart get() {
    // Throws NullPointerException with the message below when the module returns null, so the
    // missing step is reported where it is injected.
    return Preconditions.checkNotNull(
        module.provideCreateOrJoinWizardPart(smartRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideCreateOrJoinWizardPartFactory create(
      AuthModule module, Provider<AuthWizardSmartRouter> smartRouterProvider) {
    return new AuthModule_ProvideCreateOrJoinWizardPartFactory(module, smartRouterProvider);
  }

  public static CreateOrJoinWizardPart proxyProvideCreateOrJoinWizardPart(
      AuthModule instance, AuthWizardSmartRouter smartRouter) {
    return Preconditions.checkNotNull(
        instance.provideCreateOrJoinWizardPart(smartRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
