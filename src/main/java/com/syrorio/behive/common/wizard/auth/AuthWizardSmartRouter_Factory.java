/*
 * Builds an AuthWizardSmartRouter from two Router providers, one local and one global, and pulls a
 * value from both providers each time an instance is requested.
 */
package com.syrorio.behive.common.wizard.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AuthWizardSmartRouter_Factory implements Factory<AuthWizardSmartRouter> {
  private final Provider<Router> localRouterProvider;

  private final Provider<Router> globalRouterProvider;

  public AuthWizardSmartRouter_Factory(
      Provider<Router> localRouterProvider, Provider<Router> globalRouterProvider) {
    this.localRouterProvider = localRouterProvider;
    this.globalRouterProvider = globalRouterProvider;
  }

  @Override
  public AuthWizardSmartRouter get() {
    // Both arguments have the type Router, so the compiler cannot catch a swap; the local router
    // must stay first and the global second to match the constructor.
    return new AuthWizardSmartRouter(localRouterProvider.get(), globalRouterProvider.get());
  }

  public static AuthWizardSmartRouter_Factory create(
      Provider<Router> localRouterProvider, Provider<Router> globalRouterProvider) {
    return new AuthWizardSmartRouter_Factory(localRouterProvider, globalRouterProvider);
  }
}
