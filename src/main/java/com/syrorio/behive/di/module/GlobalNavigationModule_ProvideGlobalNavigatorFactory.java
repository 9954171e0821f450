/*
 * Supplies the globalNavigation Navigator by taking a GlobalNavigator from globalNavigatorProvider
 * and passing it to GlobalNavigationModule.provideGlobalNavigator, which returns it under the
 * Navigator interface. get() caches nothing, so each call asks the provider again and reruns the
 * module method. The static create builds the factory from a module and provider, and the static
 * proxy method applies the same call and null check to a navigator the caller already has.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.navigator.GlobalNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Navigator;

public final class GlobalNavigationModule_ProvideGlobalNavigatorFactory
    implements Factory<Navigator> {
  private final GlobalNavigationModule module;

  private final Provider<GlobalNavigator> globalNavigatorProvider;

  public GlobalNavigationModule_ProvideGlobalNavigatorFactory(
      GlobalNavigationModule module, Provider<GlobalNavigator> globalNavigatorProvider) {
    this.module = module;
    this.globalNavigatorProvider = globalNavigatorProvider;
  }

  @Override
  public Navigator get() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, so the failure shows up at injection.
    return Preconditions.checkNotNull(
        module.provideGlobalNavigator(globalNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalNavigationModule_ProvideGlobalNavigatorFactory create(
      GlobalNavigationModule module, Provider<GlobalNavigator> globalNavigatorProvider) {
    return new GlobalNavigationModule_ProvideGlobalNavigatorFactory(
        module, globalNavigatorProvider);
  }

  public static Navigator proxyProvideGlobalNavigator(
      GlobalNavigationModule instance, GlobalNavigator globalNavigator) {
    return Preconditions.checkNotNull(
        instance.provideGlobalNavigator(globalNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
