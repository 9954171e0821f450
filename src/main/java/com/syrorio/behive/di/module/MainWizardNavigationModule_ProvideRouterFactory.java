/*
 * Gives Dagger the Router of a MainWizardNavigationModule: get() calls provideRouter() on the held
 * module, the static proxy calls it on a passed instance, and either one throws when the result is
 * null.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class MainWizardNavigationModule_ProvideRouterFactory
    implements Factory<Router> {
  private final MainWizardNavigationModule module;

  public MainWizardNavigationModule_ProvideRouterFactory(MainWizardNavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // When this factory and the NavigatorHolder factory hold the same module instance, the router
    // and holder come from one Cicerone.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainWizardNavigationModule_ProvideRouterFactory create(
      MainWizardNavigationModule module) {
    return new MainWizardNavigationModule_ProvideRouterFactory(module);
  }

  public static Router proxyProvideRouter(MainWizardNavigationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
