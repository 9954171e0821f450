/*
 * Supplies the globalNavigation NavigatorHolder by calling
 * GlobalNavigationModule.provideNavigatorHolder. That method needs no other dependency, so the
 * factory holds only the module. Nothing is cached here, and each result comes from the module's
 * cicerone field. The static create and proxy methods build the factory or make the checked call
 * directly.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class GlobalNavigationModule_ProvideNavigatorHolderFactory
    implements Factory<NavigatorHolder> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideNavigatorHolderFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // A null holder from the module is rejected with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalNavigationModule_ProvideNavigatorHolderFactory create(
      GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
