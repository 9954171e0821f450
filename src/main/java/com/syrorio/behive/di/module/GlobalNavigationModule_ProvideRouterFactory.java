/*
 * Hands the GlobalNavigationModule's Router to Dagger in one of two ways: get() on a factory that
 * holds the module, or the static proxy given a module directly. Both call provideRouter() and
 * throw if it returns null.
 */
package com.syrorio.behive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class GlobalNavigationModule_ProvideRouterFactory
    implements Factory<Router> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideRouterFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalNavigationModule_ProvideRouterFactory create(GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideRouterFactory(module);
  }

  /**
   * Skips the factory object and applies the same null check as get().
   */
  public static Router proxyProvideRouter(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
