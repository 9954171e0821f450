/*
 * Gives Dagger the NavigatorHolder of a MainWizardNavigationModule. get() asks the held module
 * anew on each call and throws if it returns null, and the static proxy does the same for a caller
 * that already holds a module.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class MainWizardNavigationModule_ProvideNavigatorHolderFactory
    implements Factory<NavigatorHolder> {
  private final MainWizardNavigationModule module;

  public MainWizardNavigationModule_ProvideNavigatorHolderFactory(
      MainWizardNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // Each call goes back to the module, which reads the holder from its single Cicerone field
    // rather than building a new navigation stack.
    return Preconditions.checkNotNull(
        module.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainWizardNavigationModule_ProvideNavigatorHolderFactory create(
      MainWizardNavigationModule module) {
    return new MainWizardNavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder(MainWizardNavigationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
